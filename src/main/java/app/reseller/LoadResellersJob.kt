package app.reseller

import com.zallevex.topup.model.ApiClient

class LoadResellersJob(private val viewModel: MyResellersViewModel) {

    suspend fun run() {
        // A null response leaves the previously loaded resellers in place.
        ApiClient.SERVER_API.resellers()?.let { resellers ->
            viewModel.resellers.value = resellers
        }
    }

}
