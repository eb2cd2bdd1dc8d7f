/*
 * Submits a bill request's fields to the server API and publishes a non-null reply to the view
 * model's resultData; ActionRunnable's hold-to-send branch starts this job in viewModelScope.
 */
package app.ui.listeners

import com.zallevex.topup.model.ApiClient
import com.zallevex.topup.model.BillRequest
import coroutines.SuspendJob

class SendBillRequestJob(val request: BillRequest, val viewModel: BillpayViewModel) : SuspendJob {
    /**
     * The continuation argument is ignored and only provides an extra constructor signature.
     */
    constructor(request: BillRequest, viewModel: BillpayViewModel, continuation: Any?) : this(request, viewModel)

    override suspend fun run() {
        // Seven request fields are passed positionally in this order; biller_phone is not among
        // them.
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
            viewModel.resultData.value = response
        }
    }
}
