package app.sendmoney

import com.zallevex.topup.model.ApiClient

suspend fun sendTheMoneyCoroutine(
    from: String,
    to: String,
    amount: String,
    sendMoneyViewModel: SendMoneyViewModel
) {
    // Amount stays a string as given, and a null body skips the update.
    val body = ApiClient.SERVER_API.sendMoney(from, to, amount)
    body?.let {
        sendMoneyViewModel.transferResult.value = it
    }
}
