package banking;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zallevex.topup.model.Bank;
import com.zallevex.topup.model.JsonResponse;

import retrofit2.Response;

import java.util.List;

/**
 * Banking: the bank list (banks, shown by ObserverDispatcher 1) and the result of a banking
 * request (requestResult).
 */
public final class BankingViewModel extends ViewModel {
    /**
     * The banking request result, kept as the full Response so its HTTP code stays readable on
     * failure.
     */
    public final MutableLiveData<Response<JsonResponse>> requestResult = new MutableLiveData<>();
    public final MutableLiveData<Response<List<Bank>>> banks = new MutableLiveData<>();
}
