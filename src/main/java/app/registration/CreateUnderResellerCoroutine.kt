package app.registration

import com.zallevex.topup.model.ApiClient
import coroutines.SuspendJob

suspend fun createUnderResellerCoroutine(
    viewModel: RegistrationViewModel,
    name: String,
    surname: String,
    email: String,
    phone: String,
    password: String,
    pin: String,
    typeId: Int
) {
    // Phone is passed both first and seventh, and "under" marks this as a reseller created under
    // another account, at the level picked for it (typeId).
    val body = ApiClient
        .SERVER_API
        .registerReseller(phone, surname, email, name, password, pin, phone, "under", typeId)

    // A null body leaves registerLiveData unchanged, so observers see no new value.
    body?.let {
        viewModel.registerLiveData.value = it
    }
}

class CreateUnderResellerCoroutine(
    private val viewModel: RegistrationViewModel, private val name: String, private val surname: String,
    private val email: String, private val phone: String, private val password: String, private val pin: String,
    private val typeId: Int, continuation: Any?
) : SuspendJob {
    override suspend fun run() = createUnderResellerCoroutine(viewModel, name, surname, email, phone, password, pin, typeId)
}
