package app.ui.listeners

import com.zallevex.topup.model.ApiClient

class LoadBillpayHistoryJob(val viewModel: BillpayViewModel) {

    suspend fun run() {
        val response = ApiClient.SERVER_API.getBillpayHistory()
        if (response != null) {
            viewModel.billpayHistory.j(response)
        }
    }
}
