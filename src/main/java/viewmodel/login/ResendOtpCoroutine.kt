package viewmodel.login

import com.zallevex.topup.model.ApiClient

/**
 * A null response leaves resendOtpResult untouched.
 */
suspend fun resendOtpCoroutine(loginViewModel: LoginViewModel) {
    val resource = ApiClient.SERVER_API.resendOtp()
    resource?.let { loginViewModel.resendOtpResult.j(it) }
}
