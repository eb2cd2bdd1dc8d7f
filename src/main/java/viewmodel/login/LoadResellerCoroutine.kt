package viewmodel.login

import com.zallevex.topup.model.ApiClient
import coroutines.SuspendJob

suspend fun loadResellerCoroutine(loginViewModel: LoginViewModel, phone: String, deviceId: String?) {
   // Throws if the view model gives no device name.
   val resource = ApiClient.SERVER_API.loadReseller(phone, loginViewModel.deviceName()!!, deviceId)

    resource?.let { loginViewModel.resellerResult.postValue(it) }
}

class LoadResellerCoroutine(
    private val loginViewModel: LoginViewModel, private val phone: String, private val deviceId: String?, continuation: Any?
) : SuspendJob {
    override suspend fun run() = loadResellerCoroutine(loginViewModel, phone, deviceId)
}
