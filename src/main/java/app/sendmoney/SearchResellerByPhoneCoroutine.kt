package app.sendmoney

import com.zallevex.topup.model.ApiClient

suspend fun searchResellerByPhoneCoroutine(phone: String, sendMoneyViewModel: SendMoneyViewModel) {

    // Assigning value requires the main thread, so callers must resume there.
    val body =  ApiClient.SERVER_API.searchResellerByPhone(phone)
    body?.let{
     sendMoneyViewModel.resellerSearchResult.value = it
    }

}
