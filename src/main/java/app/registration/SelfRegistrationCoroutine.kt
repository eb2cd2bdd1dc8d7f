/*
 * Registers an account for the user themself and posts the server's reply to registerLiveData.
 * SelfRegistrationCoroutine stores the form fields so that a SuspendJob runner can make the call
 * later through run.
 */
package app.registration

import com.zallevex.topup.model.ApiClient
import coroutines.SuspendJob

suspend fun selfRegistrationCoroutine(
    viewModel: RegistrationViewModel,
    name: String,
    surname: String,
    email: String,
    phone: String,
    password: String,
    pin: String
) {
    // Phone is passed as both the first and the seventh argument, and "self" marks the account as
    // self-registered, so no reseller level is sent.
    val body = ApiClient
        .SERVER_API
        .registerSelf(phone, surname, email, name, password, pin, phone, "self")

    // A null body leaves registerLiveData unchanged, so observers see no new value.
    body?.let {
        viewModel.registerLiveData.value = it
    }
}

class SelfRegistrationCoroutine(
    private val viewModel: RegistrationViewModel, private val name: String, private val surname: String,
    private val email: String, private val phone: String, private val password: String, private val pin: String,
    continuation: Any?
) : SuspendJob {
    override suspend fun run() = selfRegistrationCoroutine(viewModel, name, surname, email, phone, password, pin)
}
