package app.registration;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zallevex.topup.model.JsonResponse;
import com.zallevex.topup.model.StockType;

import retrofit2.Response;

import java.util.List;

/**
 * Registration: the registration result and the reseller types to choose from.
 */
public final class RegistrationViewModel extends ViewModel {
    public final MutableLiveData<Response<JsonResponse>> registerLiveData = new MutableLiveData<>();
    /**
     * The reseller types for the level picker; ResultCallback kind 12 copies them into the
     * fragment's items.
     */
    public final MutableLiveData<Response<List<StockType>>> formTypesLiveData = new MutableLiveData<>();
}
