/*
 * Sends amount from one account to another and posts the server's reply to result. The class
 * stores the arguments so that run can make the call later.
 */
package app.sendmoney

import com.zallevex.topup.model.ApiClient
import coroutines.SuspendJob

suspend fun sendTheMoneyCoroutine(
    from: String,
    to: String,
    amount: String,
    sendMoneyViewModel: SendMoneyViewModel
) {
    // Amount is passed on as the raw string, with no parsing or checks here.
    val body = ApiClient.SERVER_API.sendMoney(from, to, amount)
    body?.let {
        sendMoneyViewModel.result.value = it
    }
}

class SendTheMoneyCoroutine(
    private val from: String, private val to: String, private val amount: String,
    private val sendMoneyViewModel: SendMoneyViewModel, continuation: Any?
) : SuspendJob {
    override suspend fun run() = sendTheMoneyCoroutine(from, to, amount, sendMoneyViewModel)
}
