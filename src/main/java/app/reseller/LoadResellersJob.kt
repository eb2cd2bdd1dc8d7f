/*
 * Loads the reseller list from the server API into resellersLiveData, skipping the update on a
 * null response.
 */
package app.reseller

import com.zallevex.topup.model.ApiClient
import coroutines.SuspendJob

class LoadResellersJob(private val viewModel: MyResellersViewModel) : SuspendJob {
    /**
     * The continuation argument is discarded.
     */
    constructor(viewModel: MyResellersViewModel, continuation: Any?) : this(viewModel)

    override suspend fun run() {
        ApiClient.SERVER_API.resellers()?.let { resellers ->
            viewModel.resellersLiveData.value = resellers
        }
    }

}
