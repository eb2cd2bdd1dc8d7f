package app.topup.gateway

import com.zallevex.topup.model.ApiClient
import coroutines.SuspendJob

suspend fun loadAllGatewaysCoroutine(
    viewModel: GatewayViewModel
) {

    val result = ApiClient.SERVER_API.getAllGateways()

    // A null response keeps the previous gateways value rather than clearing it.
    result?.let { response ->
        viewModel.gateways.value = response
    }

}

class LoadAllGatewaysCoroutine(private val viewModel: GatewayViewModel, continuation: Any?) : SuspendJob {
    override suspend fun run() = loadAllGatewaysCoroutine(viewModel)
}
