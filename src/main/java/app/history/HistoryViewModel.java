package app.history;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.t_2;

import com.zallevex.topup.model.AllHistory;
import com.zallevex.topup.model.BankingHistory;
import com.zallevex.topup.model.MobileBankingHistory;

import retrofit.ext.Resource;

import java.util.List;

/**
 * Holds one observable result per history list (cards, transactions, accounts), each wrapping its
 * list in a Resource.
 */
public final class HistoryViewModel extends ViewModel {
   public final t_2<Resource<List<AllHistory>>> cardsResult = new t_2<>();
   public final t_2<Resource<List<MobileBankingHistory>>> transactionsResult = new t_2<>();
   public final t_2<Resource<List<BankingHistory>>> accountsResult = new t_2<>();
}
