package app.topup.gateway

import com.zallevex.topup.model.ApiClient

suspend fun fetchManualGatewaysCoroutine(
    viewModel: GatewayViewModel
) {

    val result = ApiClient.SERVER_API.getManualGateways()

    // On a null response the old manualGateways value stays, so observers see no change.
    result?.let { response ->
        viewModel.manualGateways.value = response
    }

}
