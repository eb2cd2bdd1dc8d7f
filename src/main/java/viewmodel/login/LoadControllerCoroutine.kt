package viewmodel.login

import com.zallevex.topup.model.ApiClient

/**
 * A null response is dropped and nothing is posted.
 */
suspend fun loadControllerCoroutine(loginViewModel: LoginViewModel) {
    val resource = ApiClient.SERVER_API.loadController()
    resource?.let { loginViewModel.controllerResult.j(it) }
}
