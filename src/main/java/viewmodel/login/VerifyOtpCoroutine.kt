package viewmodel.login

import com.zallevex.topup.model.ApiClient

import kotlin.jvm.internal.Ref

/**
 * Throws when getDeviceName returns null; a null response posts nothing to resellerResult.
 */
suspend fun verifyOtpCoroutine(loginViewModel: LoginViewModel, phoneNumber: String, deviceId: String, fcm: Ref.ObjectRef<String>, release: Ref.ObjectRef<String>, code: String) {
    val resource = ApiClient.SERVER_API.verifyOtp(phoneNumber, deviceId, loginViewModel.getDeviceName()!!, fcm.element, release.element, code)
    resource?.let { loginViewModel.resellerResult.j(it) }
}
