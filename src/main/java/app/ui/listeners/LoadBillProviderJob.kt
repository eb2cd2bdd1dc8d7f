/*
 * Fetches the bill provider list through the server API and publishes it to the view model's
 * providersData; a null response leaves the existing value untouched.
 */
package app.ui.listeners

import com.zallevex.topup.model.ApiClient
import coroutines.SuspendJob

class LoadBillProviderJob(val viewModel: BillpayViewModel) : SuspendJob {
    constructor(viewModel: BillpayViewModel, continuation: Any?) : this(viewModel)

    override suspend fun run() {
        val response = ApiClient.SERVER_API.getBillProviders()
        if (response != null) {
            viewModel.providersData.value = response
        }
    }
}
