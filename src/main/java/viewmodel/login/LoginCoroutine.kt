package viewmodel.login

import com.zallevex.topup.model.ApiClient
import coroutines.SuspendJob

import kotlin.jvm.internal.Ref

/**
 * fcm must already hold a value, or the force-unwrap throws; token and release may be null.
 */
suspend fun loginCoroutine(loginViewModel: LoginViewModel, phoneNumber: String, deviceID: String, deviceManufacturer: String, deviceName: String, fcm: Ref.ObjectRef<String>, token: Ref.ObjectRef<String>, release: Ref.ObjectRef<String>) {
    val resource = ApiClient.SERVER_API.login(phoneNumber, deviceID, deviceManufacturer, deviceName, fcm.element!!, token.element, release.element)
    resource?.let { loginViewModel.loginResult.postValue(it) }
}

class LoginCoroutine(
    private val loginViewModel: LoginViewModel, private val phoneNumber: String, private val deviceID: String,
    private val deviceManufacturer: String, private val deviceName: String, private val fcm: Ref.ObjectRef<String>,
    private val token: Ref.ObjectRef<String>, private val release: Ref.ObjectRef<String>, continuation: Any?
) : SuspendJob {
    override suspend fun run() =
        loginCoroutine(loginViewModel, phoneNumber, deviceID, deviceManufacturer, deviceName, fcm, token, release)
}
