package app.registration

import com.zallevex.topup.model.ApiClient

suspend fun loadResellerTypesCoroutine(
    viewModel: RegistrationViewModel
) {
    // A null body keeps the previous reseller types in the LiveData.
    val body = ApiClient.SERVER_API.getResellerTypes()
    body?.let {
        viewModel.resellerTypes.value = it
    }
}
