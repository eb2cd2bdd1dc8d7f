/*
 * Fetches the bill payment history through the server API and publishes it to the view model's
 * historyData; a null response keeps the previous value.
 */
package app.ui.listeners

import com.zallevex.topup.model.ApiClient
import coroutines.SuspendJob

class LoadBillpayHistoryJob(val viewModel: BillpayViewModel) : SuspendJob {
    constructor(viewModel: BillpayViewModel, continuation: Any?) : this(viewModel)

    override suspend fun run() {
        val response = ApiClient.SERVER_API.getBillpayHistory()
        if (response != null) {
            viewModel.historyData.value = response
        }
    }
}
