/*
 * Fetches the gateway list from the server API and publishes it through the view model.
 */
package app.altetix

import com.zallevex.topup.model.ApiClient
import coroutines.SuspendJob

class LoadGatewaysJob(private val viewModel: AltetixViewModel) : SuspendJob {
    constructor(viewModel: AltetixViewModel, continuation: Any?) : this(viewModel)

    override suspend fun run() {
        val result = ApiClient.SERVER_API.gateways()
        // Assigned without a null check, unlike the notice and package loaders.
        viewModel.gatewaysLiveData.value = result
    }

}
