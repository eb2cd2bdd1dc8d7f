package app.registration

import com.zallevex.topup.model.ApiClient

suspend fun createUnderResellerCoroutine(
    viewModel: RegistrationViewModel,
    name: String,
    surname: String,
    email: String,
    phone: String,
    password: String,
    pin: String
) {
    // Phone is passed both first and seventh, and "under" marks this as a reseller created under
    // another account.
    val body = ApiClient
        .SERVER_API
        .registerReseller(phone, surname, email, name, password, pin, phone, "under")

    // A null body leaves createResult unchanged, so observers see no new value.
    body?.let {
        viewModel.createResult.value = it
    }
}
