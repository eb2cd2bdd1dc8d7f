package app.sendmoney;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zallevex.topup.model.JsonResponse;

import retrofit2.Response;

/**
 * Send money: the transfer result and the result of a receiver search by phone.
 */
public final class SendMoneyViewModel extends ViewModel {
    /**
     * Both hold the whole Response, so observers can read the HTTP code when a call fails.
     */
    public final MutableLiveData<Response<JsonResponse>> result = new MutableLiveData<>();
    public final MutableLiveData<Response<JsonResponse>> searchResult = new MutableLiveData<>();
}
