/*
 * Holds an observable slot for a Retrofit response with a JsonResponse body; it stays empty until
 * a value is set or posted.
 */
package app.topup.gateway;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zallevex.topup.model.JsonResponse;

import retrofit2.Response;

public final class ResultViewModel extends ViewModel {
    public final MutableLiveData<Response<JsonResponse>> redirectData = new MutableLiveData<>();

}
