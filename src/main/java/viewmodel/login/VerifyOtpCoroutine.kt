/*
 * Submits the one-time code together with the phone number and device details for verification. A
 * non-null reply becomes the login view model's resellerResult. VerifyOtpCoroutine runs the call
 * as a SuspendJob.
 */
package viewmodel.login

import com.zallevex.topup.model.ApiClient
import coroutines.SuspendJob

import kotlin.jvm.internal.Ref

/**
 * Throws when deviceName returns null; a null response posts nothing to resellerResult.
 */
suspend fun verifyOtpCoroutine(loginViewModel: LoginViewModel, phoneNumber: String, deviceId: String, fcm: Ref.ObjectRef<String>, release: Ref.ObjectRef<String>, code: String) {
    // fcm and release are read from their refs at call time and may be null.
    val resource = ApiClient.SERVER_API.verifyOtp(phoneNumber, deviceId, loginViewModel.deviceName()!!, fcm.element, release.element, code)
    // This assigns value directly instead of posting, unlike loadResellerCoroutine, which writes
    // the same resellerResult.
    resource?.let { loginViewModel.resellerResult.value = it }
}

class VerifyOtpCoroutine(
    private val loginViewModel: LoginViewModel, private val phoneNumber: String, private val deviceId: String,
    private val fcm: Ref.ObjectRef<String>, private val release: Ref.ObjectRef<String>, private val code: String,
    continuation: Any?
) : SuspendJob {
    override suspend fun run() = verifyOtpCoroutine(loginViewModel, phoneNumber, deviceId, fcm, release, code)
}
