package viewmodel.login

import com.zallevex.topup.model.ApiClient

suspend fun loadResellerCoroutine(loginViewModel: LoginViewModel, phone: String, deviceId: String) {
   // Throws if the view model gives no device name.
   val resource = ApiClient.SERVER_API.loadReseller(phone, loginViewModel.getDeviceName()!!, deviceId)

    resource?.let { loginViewModel.resellerResult.i(it) }
}
