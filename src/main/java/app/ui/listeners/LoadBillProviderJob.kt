package app.ui.listeners

import com.zallevex.topup.model.ApiClient

class LoadBillProviderJob(val viewModel: BillpayViewModel) {

    suspend fun run() {
        val response = ApiClient.SERVER_API.getBillProviders()
        if (response != null) {
            viewModel.billProviders.j(response)
        }
    }
}
