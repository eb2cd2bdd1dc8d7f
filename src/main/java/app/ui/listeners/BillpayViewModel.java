package app.ui.listeners;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import retrofit2.Response;

import com.zallevex.topup.model.BillHistory;
import com.zallevex.topup.model.BillProvider;
import com.zallevex.topup.model.JsonResponse;

import java.util.List;

/**
 * ViewModel for Billpay — holds LiveData for billers, bills, and a response.
 */
public final class BillpayViewModel extends ViewModel {
    /**
     * Each stream wraps its data in a Response so observers get the load state with the value.
     */
    public final MutableLiveData<Response<List<BillProvider>>> providersData
            = new MutableLiveData<Response<List<BillProvider>>>();
    public final MutableLiveData<Response<List<BillHistory>>> historyData
            = new MutableLiveData<Response<List<BillHistory>>>();
    /**
     * The bill request result.
     */
    public final MutableLiveData<Response<JsonResponse>> resultData
            = new MutableLiveData<Response<JsonResponse>>();
}
