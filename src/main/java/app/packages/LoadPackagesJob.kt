package app.packages

import com.zallevex.topup.model.ApiClient
import coroutines.SuspendJob

class LoadPackagesJob(
    private val type: String,
    private val operatorId: String,
    private val viewModel: PackageViewModel
) : SuspendJob {
    constructor(type: String, operatorId: String, viewModel: PackageViewModel, continuation: Any?) :
        this(type, operatorId, viewModel)

    override suspend fun run() {
        // Packages are replaced only on a non-null response for this type and operator.
        ApiClient.SERVER_API.packages(type, operatorId)?.let { packages ->
            viewModel.messageLiveData.value = packages
        }
    }

}
