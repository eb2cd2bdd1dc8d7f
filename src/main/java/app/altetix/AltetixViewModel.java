package app.altetix;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zallevex.topup.model.AltetixGateway;
import com.zallevex.topup.model.JsonResponse;

import retrofit2.Response;

import java.util.List;

/**
 * Mobile banking: the gateway list and the result of a mobile-banking request.
 */
public final class AltetixViewModel extends ViewModel {
    /**
     * Holds the raw Retrofit response, so observers must check isSuccessful and handle a null body
     * themselves.
     */
    public final MutableLiveData<Response<List<AltetixGateway>>> gatewaysLiveData = new MutableLiveData<>();
    /**
     * A non-2xx reply is posted here as a Response too, with a null body and the error in
     * errorBody.
     */
    public final MutableLiveData<Response<JsonResponse>> requestLiveData = new MutableLiveData<>();
}
