package app.topup.gateway

import com.zallevex.topup.model.ApiClient
import coroutines.SuspendJob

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

    // A null response leaves the previous result untouched.
    withdrawResponse?.let { response ->
        viewModel.redirectData.value = response
    }

}

class WithdrawCoroutine(
    private val bankId: String, private val name: String, private val accountNumber: String, private val zilla: String,
    private val branch: String, private val viewModel: ResultViewModel, continuation: Any?
) : SuspendJob {
    override suspend fun run() = withdrawCoroutine(bankId, name, accountNumber, zilla, branch, viewModel)
}
