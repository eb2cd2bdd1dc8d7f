/*
 * Loads the reseller record for this device and FCM token and hands any non-null result to
 * resellerResult. LoadResellerCoroutine wraps the call as a SuspendJob.
 */
package viewmodel.login

import com.zallevex.topup.model.ApiClient
import coroutines.SuspendJob

suspend fun loadResellerCoroutine(loginViewModel: LoginViewModel, androidId: String, fcmToken: String?) {
   // Throws NullPointerException if deviceName returns null, before any request is made.
   val resource = ApiClient.SERVER_API.loadReseller(androidId, loginViewModel.deviceName()!!, fcmToken)

    // postValue hands the value over asynchronously, so this works from any thread.
    resource?.let { loginViewModel.resellerResult.postValue(it) }
}

class LoadResellerCoroutine(
    private val loginViewModel: LoginViewModel, private val androidId: String, private val fcmToken: String?, continuation: Any?
) : SuspendJob {
    override suspend fun run() = loadResellerCoroutine(loginViewModel, androidId, fcmToken)
}
