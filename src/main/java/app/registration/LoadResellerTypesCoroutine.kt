/*
 * Fetches the reseller types from the server and posts them to formTypesLiveData, which keeps its
 * previous value when the body is null.
 */
package app.registration

import com.zallevex.topup.model.ApiClient
import coroutines.SuspendJob

suspend fun loadResellerTypesCoroutine(
    viewModel: RegistrationViewModel
) {
    val body = ApiClient.SERVER_API.getResellerTypes()
    body?.let {
        viewModel.formTypesLiveData.value = it
    }
}

class LoadResellerTypesCoroutine(private val viewModel: RegistrationViewModel, continuation: Any?) : SuspendJob {
    override suspend fun run() = loadResellerTypesCoroutine(viewModel)
}
