package app.ui.listeners

import com.zallevex.topup.model.ApiClient
import com.zallevex.topup.model.BillRequest

class SendBillRequestJob(val request: BillRequest, val viewModel: BillpayViewModel) {

    suspend fun run() {
        val response = ApiClient.SERVER_API.sendBillRequest(
            request.account_number,
            request.amount,
            request.bill_provider,
            request.bill_date,
            request.area,
            request.biller_name,
            request.phone
        )
        if (response != null) {
            viewModel.billRequestResult.j(response)
        }
    }
}
