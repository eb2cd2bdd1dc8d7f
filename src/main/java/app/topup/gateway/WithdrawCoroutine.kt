/*
 * Sends a withdrawal for one gateway to the server API and stores any non-null response in
 * redirectData. WithdrawCoroutine keeps the inputs so a SuspendJob runner can start the call later
 * through run.
 */
package app.topup.gateway

import com.zallevex.topup.model.ApiClient
import coroutines.SuspendJob

suspend fun withdrawCoroutine(
    gatewayId: String,
    number: String,
    trxId: String,
    amount: String,
    balanceType: String,
    viewModel: ResultViewModel
) {
    // The five strings are passed by position, so their order here must match withdraw's parameter
    // order.
    val withdrawResponse = ApiClient.SERVER_API.withdraw(
        gatewayId, number, trxId, amount, balanceType
    )

    // A null response leaves the previous result untouched.
    withdrawResponse?.let { response ->
        viewModel.redirectData.value = response
    }

}

class WithdrawCoroutine(
    private val gatewayId: String, private val number: String, private val trxId: String, private val amount: String,
    private val balanceType: String, private val viewModel: ResultViewModel, continuation: Any?
) : SuspendJob {
    override suspend fun run() = withdrawCoroutine(gatewayId, number, trxId, amount, balanceType, viewModel)
}
