package listener;

import com.zallevex.topup.model.AllHistory;
import com.zallevex.topup.model.AltetixHistory;

/**
 * A tap on a history row: the history screen shows the admin message of the flexiload or mobile banking
 * entry tapped.
 */
public interface HistoryInterface {
    /**
     * AllHistory and AltetixHistory are separate types, so each kind of row has its own callback.
     */
    void onFlexiHistoryClicked(AllHistory allHistory);

    void onAltetixHistoryClicked(AltetixHistory mobileBankingHistory);
}
