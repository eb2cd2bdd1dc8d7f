package app.registration

import com.zallevex.topup.model.ApiClient

suspend fun selfRegistrationCoroutine(
    viewModel: RegistrationViewModel,
    name: String,
    surname: String,
    email: String,
    phone: String,
    password: String,
    pin: String
) {
    // Phone is passed both first and seventh, and "self" marks this as a self registration.
    val body = ApiClient
        .SERVER_API
        .registerSelf(phone, surname, email, name, password, pin, phone, "self")

    // A null body leaves createResult unchanged, so observers see no new value.
    body?.let {
        viewModel.createResult.value = it
    }
}
