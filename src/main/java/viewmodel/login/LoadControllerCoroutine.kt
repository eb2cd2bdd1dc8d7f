/*
 * Fetches controller settings from the server. A non-null response is assigned to settingsResult
 * on the login view model. LoadControllerCoroutine runs this as a SuspendJob.
 */
package viewmodel.login

import com.zallevex.topup.model.ApiClient
import coroutines.SuspendJob

suspend fun loadControllerCoroutine(loginViewModel: LoginViewModel) {
    val resource = ApiClient.SERVER_API.loadController()
    resource?.let { loginViewModel.settingsResult.value = it }
}

class LoadControllerCoroutine(private val loginViewModel: LoginViewModel, continuation: Any?) : SuspendJob {
    override suspend fun run() = loadControllerCoroutine(loginViewModel)
}
