package app.packages

import com.zallevex.topup.model.ApiClient
import coroutines.SuspendJob

class SendPackageRequestJob(
    private val productId: String,
    private val operatorId: String,
    private val viewModel: PackageViewModel
) : SuspendJob {
    constructor(productId: String, operatorId: String, viewModel: PackageViewModel, continuation: Any?) :
        this(productId, operatorId, viewModel)

    override suspend fun run() {
        // A null response leaves packagesLiveData unchanged, so observers see no new result.
        ApiClient.SERVER_API.sendPackageRequest(productId, operatorId)?.let { response ->
            viewModel.packagesLiveData.value = response
        }
    }

}
