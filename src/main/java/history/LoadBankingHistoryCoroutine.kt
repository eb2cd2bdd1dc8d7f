package history

import app.history.HistoryViewModel
import com.zallevex.topup.model.ApiClient
import coroutines.SuspendJob

/** Loads the banking history (tab 1) into bankingHistoryItems, which ObserverDispatcher 5 shows. */
class LoadBankingHistoryCoroutine(private val viewModel: HistoryViewModel) : SuspendJob {
    /**
     * The continuation argument is ignored; only the view model is kept.
     */
    constructor(viewModel: HistoryViewModel, continuation: Any?) : this(viewModel)

    override suspend fun run() {
        // Each run replaces the previous list; nothing is merged.
        viewModel.bankingHistoryItems.value = ApiClient.SERVER_API.bankingHistory()
    }
}
