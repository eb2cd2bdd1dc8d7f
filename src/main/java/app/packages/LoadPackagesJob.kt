package app.packages

import com.zallevex.topup.model.ApiClient

class LoadPackagesJob(
    private val type: String,
    private val operatorId: String,
    private val viewModel: PackageViewModel
) {

    suspend fun run() {
        // Packages are replaced only on a non-null response for this type and operator.
        ApiClient.SERVER_API.packages(type, operatorId)?.let { packages ->
            viewModel.packages.value = packages
        }
    }

}
