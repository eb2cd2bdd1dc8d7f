/*
 * Looks up a reseller by phone number and posts the reply to searchResult, which stays unchanged
 * on a null body. The class holds the arguments for run.
 */
package app.sendmoney

import com.zallevex.topup.model.ApiClient
import coroutines.SuspendJob

suspend fun searchResellerByPhoneCoroutine(phone: String, sendMoneyViewModel: SendMoneyViewModel) {

    val body =  ApiClient.SERVER_API.searchResellerByPhone(phone)
    body?.let{
     sendMoneyViewModel.searchResult.value = it
    }

}

class SearchResellerByPhoneCoroutine(
    private val phone: String, private val sendMoneyViewModel: SendMoneyViewModel, continuation: Any?
) : SuspendJob {
    override suspend fun run() = searchResellerByPhoneCoroutine(phone, sendMoneyViewModel)
}
