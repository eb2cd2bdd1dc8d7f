package viewmodel.login

import com.zallevex.topup.model.ApiClient

import kotlin.jvm.internal.Ref

/**
 * fcm must already hold a value, or the force-unwrap throws; token and release may be null.
 */
suspend fun loginCoroutine(loginViewModel: LoginViewModel, phoneNumber: String, deviceID: String, deviceManufacturer: String, deviceName: String, fcm: Ref.ObjectRef<String>, token: Ref.ObjectRef<String>, release: Ref.ObjectRef<String>) {
    val resource = ApiClient.SERVER_API.login(phoneNumber, deviceID, deviceManufacturer, deviceName, fcm.element!!, token.element, release.element)
    resource?.let { loginViewModel.loginResult.i(it) }
}
