package app.packages

import com.zallevex.topup.model.ApiClient

class SendPackageRequestJob(
    private val productId: String,
    private val operatorId: String,
    private val viewModel: PackageViewModel
) {

    suspend fun run() {
        // A null response leaves packageResult unchanged, so observers see no new result.
        ApiClient.SERVER_API.sendPackageRequest(productId, operatorId)?.let { response ->
            viewModel.packageResult.value = response
        }
    }

}
