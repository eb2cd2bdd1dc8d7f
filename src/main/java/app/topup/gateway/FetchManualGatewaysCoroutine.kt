package app.topup.gateway

import com.zallevex.topup.model.ApiClient
import coroutines.SuspendJob

suspend fun fetchManualGatewaysCoroutine(
    viewModel: GatewayViewModel
) {

    val result = ApiClient.SERVER_API.getManualGateways()

    // On a null response the old bankGateways value stays, so observers see no change.
    result?.let { response ->
        viewModel.bankGateways.value = response
    }

}

class FetchManualGatewaysCoroutine(private val viewModel: GatewayViewModel, continuation: Any?) : SuspendJob {
    override suspend fun run() = fetchManualGatewaysCoroutine(viewModel)
}
