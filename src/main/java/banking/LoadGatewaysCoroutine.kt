package banking

import com.zallevex.topup.model.ApiClient

suspend fun loadGatewaysCoroutine( viewModel: BankingViewModel ) {
    val result = ApiClient.SERVER_API.getBanks()
    // Unlike the gateway loaders, a null result is stored too, clearing gateways for observers.
    viewModel.gateways.value = result
}
