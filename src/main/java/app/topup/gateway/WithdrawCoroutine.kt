package app.topup.gateway

import com.zallevex.topup.model.ApiClient

/**
 * Suspends until the withdraw call returns; call from a coroutine, not the main thread directly.
 */
suspend fun withdrawCoroutine(
    bankId: String,
    name: String,
    accountNumber: String,
    zilla: String,
    branch: String,
    viewModel: ResultViewModel
) {
    val withdrawResponse = ApiClient.SERVER_API.withdraw(
        bankId, name, accountNumber, zilla, branch
    )

    // A null response leaves the previous result untouched, and a null result holder skips the
    // update too.
    withdrawResponse?.let { response ->
        viewModel.result?.value = response
    }

}
