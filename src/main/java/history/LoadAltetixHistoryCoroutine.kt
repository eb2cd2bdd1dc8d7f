/*
 * On run, fetches the mobile-banking history from the server API and stores it as the value of
 * altetixHistoryItems; the secondary constructor ignores its second argument.
 */
package history

import app.history.HistoryViewModel
import com.zallevex.topup.model.ApiClient
import coroutines.SuspendJob

/** Loads the mobile-banking history (tab 2) into altetixHistoryItems. */
class LoadAltetixHistoryCoroutine(private val viewModel: HistoryViewModel) : SuspendJob {
    constructor(viewModel: HistoryViewModel, continuation: Any?) : this(viewModel)

    override suspend fun run() {
        viewModel.altetixHistoryItems.value = ApiClient.SERVER_API.altetixHistory()
    }
}
