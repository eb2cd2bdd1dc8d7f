/*
 * Asks the server to resend the one-time code and assigns any non-null reply to resendOtpResult.
 * ResendOtpCoroutine wraps the call as a SuspendJob.
 */
package viewmodel.login

import com.zallevex.topup.model.ApiClient
import coroutines.SuspendJob

suspend fun resendOtpCoroutine(loginViewModel: LoginViewModel) {
    val resource = ApiClient.SERVER_API.resendOtp()
    resource?.let { loginViewModel.resendOtpResult.value = it }
}

class ResendOtpCoroutine(private val loginViewModel: LoginViewModel, continuation: Any?) : SuspendJob {
    override suspend fun run() = resendOtpCoroutine(loginViewModel)
}
