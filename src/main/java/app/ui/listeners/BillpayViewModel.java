package app.ui.listeners;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import retrofit.ext.Resource;

import com.zallevex.topup.model.BillHistory;
import com.zallevex.topup.model.BillProvider;
import com.zallevex.topup.model.JsonResponse;

import java.util.List;

// ============================================================
// Billpay ViewModel with LiveData
// ============================================================

/**
 * ViewModel for Billpay — holds LiveData for billers, bills, and a response.
 */
public final class BillpayViewModel extends ViewModel {
    /**
     * Each stream wraps its data in Resource so observers get the load state with the value.
     */
    public final MutableLiveData<Resource<List<BillProvider>>> billers
            = new MutableLiveData<Resource<List<BillProvider>>>();
    public final MutableLiveData<Resource<List<BillHistory>>> bills
            = new MutableLiveData<Resource<List<BillHistory>>>();
    /**
     * Named balance but typed as a generic JsonResponse.
     */
    public final MutableLiveData<Resource<JsonResponse>> balance
            = new MutableLiveData<Resource<JsonResponse>>();
}
