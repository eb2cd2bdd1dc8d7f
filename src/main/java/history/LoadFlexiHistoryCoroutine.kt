package history

import app.history.HistoryViewModel
import com.zallevex.topup.model.ApiClient
import coroutines.SuspendJob

/** Loads the flexiload history (tab 0) into flexiHistoryItems, which GatewayListObserver 5 shows. */
class LoadFlexiHistoryCoroutine(private val viewModel: HistoryViewModel) : SuspendJob {
    /**
     * The continuation argument is ignored; only the view model is kept.
     */
    constructor(viewModel: HistoryViewModel, continuation: Any?) : this(viewModel)

    override suspend fun run() {
        // Each run replaces the previous list; nothing is merged.
        viewModel.flexiHistoryItems.value = ApiClient.SERVER_API.flexiHistory()
    }
}
