package app.topup.gateway

import com.zallevex.topup.model.ApiClient

suspend fun loadAllGatewaysCoroutine(
    viewModel: GatewayViewModel
) {

    val result = ApiClient.SERVER_API.getAllGateways()

    // A null response keeps the previous allGateways value rather than clearing it.
    result?.let { response ->
        viewModel.allGateways.value = response
    }

}
