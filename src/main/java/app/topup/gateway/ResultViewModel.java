package app.topup.gateway;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.t_2;

import com.zallevex.topup.model.JsonResponse;

import retrofit.ext.Resource;

/**
 * Holds the latest result of a request for observers to read.
 */
public final class ResultViewModel extends ViewModel {
    public final t_2<Resource<JsonResponse>> result = new t_2<>();

}
