package app.packages

import com.zallevex.topup.model.ApiClient
import coroutines.SuspendJob

class LoadPackagesJob(
    private val operator: String,
    private val isDrive: String,
    private val viewModel: PackageViewModel
) : SuspendJob {
    constructor(operator: String, isDrive: String, viewModel: PackageViewModel, continuation: Any?) :
        this(operator, isDrive, viewModel)

    override suspend fun run() {
        // Packages are replaced only on a non-null response for this operator and drive flag.
        ApiClient.SERVER_API.packages(operator, isDrive)?.let { packages ->
            viewModel.packagesLiveData.value = packages
        }
    }

}
