package app.history;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zallevex.topup.model.AllHistory;
import com.zallevex.topup.model.BankingHistory;
import com.zallevex.topup.model.AltetixHistory;

import retrofit2.Response;

import java.util.List;

/**
 * Holds one observable result per history list (cards, transactions, accounts), each wrapping its
 * list in a retrofit Response.
 */
public final class HistoryViewModel extends ViewModel {
   public final MutableLiveData<Response<List<AllHistory>>> flexiHistoryItems = new MutableLiveData<>();
   public final MutableLiveData<Response<List<AltetixHistory>>> altetixHistoryItems = new MutableLiveData<>();
   public final MutableLiveData<Response<List<BankingHistory>>> bankingHistoryItems = new MutableLiveData<>();
}
