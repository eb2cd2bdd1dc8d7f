/*
 * Sends a login request with credentials, PIN and device details. Any non-null response is posted
 * to loginResult on the login view model. LoginCoroutine keeps the arguments and runs the call as
 * a SuspendJob.
 */
package viewmodel.login

import com.zallevex.topup.model.ApiClient
import coroutines.SuspendJob

import kotlin.jvm.internal.Ref

/**
 * deviceName must already hold a value, or the force-unwrap throws; sdkVersion and release may be null.
 */
suspend fun loginCoroutine(loginViewModel: LoginViewModel, username: String, password: String, pin: String, androidId: String, deviceName: Ref.ObjectRef<String>, sdkVersion: Ref.ObjectRef<String>, release: Ref.ObjectRef<String>) {
    // The refs are read only at this point, so a value written into a ref after construction but
    // before run is the one sent.
    val resource = ApiClient.SERVER_API.login(username, password, pin, androidId, deviceName.element!!, sdkVersion.element, release.element)
    // postValue lets this finish on a background thread, and a null response posts nothing.
    resource?.let { loginViewModel.loginResult.postValue(it) }
}

/**
 * Holds the Ref objects rather than their contents, so the job shares them with whoever created
 * them.
 */
class LoginCoroutine(
    private val loginViewModel: LoginViewModel, private val username: String, private val password: String,
    private val pin: String, private val androidId: String, private val deviceName: Ref.ObjectRef<String>,
    private val sdkVersion: Ref.ObjectRef<String>, private val release: Ref.ObjectRef<String>, continuation: Any?
) : SuspendJob {
    override suspend fun run() =
        loginCoroutine(loginViewModel, username, password, pin, androidId, deviceName, sdkVersion, release)
}
