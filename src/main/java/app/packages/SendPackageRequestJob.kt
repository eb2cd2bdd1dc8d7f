/*
 * Sends a package request for a number and, when the response is non-null, posts it to the view
 * model's rechargeLiveData.
 */
package app.packages

import com.zallevex.topup.model.ApiClient
import coroutines.SuspendJob

class SendPackageRequestJob(
    private val packageId: String,
    private val number: String,
    private val viewModel: PackageViewModel
) : SuspendJob {
    /**
     * The continuation argument is ignored; this delegates straight to the primary constructor.
     */
    constructor(packageId: String, number: String, viewModel: PackageViewModel, continuation: Any?) :
        this(packageId, number, viewModel)

    override suspend fun run() {
        // A null response leaves rechargeLiveData unchanged, so observers see no new result.
        ApiClient.SERVER_API.sendPackageRequest(packageId, number)?.let { response ->
            viewModel.rechargeLiveData.value = response
        }
    }

}
