package app.altetix

import com.zallevex.topup.model.ApiClient

class LoadGatewaysJob(private val viewModel: AltetixViewModel) {

    suspend fun run() {
        val result = ApiClient.SERVER_API.gateways()
        // The result is stored as returned, so a null response also replaces the current gateways.
        viewModel.gateways.value = result
    }

}
