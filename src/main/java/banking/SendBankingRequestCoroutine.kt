/*
 * Sends a bank transfer built from a BankRequest to the server API and puts the result, null
 * included, in requestResult. SendBankingRequestCoroutine keeps the request so a SuspendJob runner
 * can start it through run.
 */
package banking

import com.zallevex.topup.model.ApiClient
import com.zallevex.topup.model.BankRequest
import coroutines.SuspendJob

suspend fun sendBankingRequestCoroutine(
    request: BankRequest,
    viewModel: BankingViewModel
)
{
    // Named arguments tie each BankRequest field to its API parameter, so the order of these lines
    // does not matter.
    val result = ApiClient.SERVER_API.sendBankingRequest(
        bankId = request.bank_id,
        name = request.name,
        accountNumber = request.account_number,
        zilla = request.zilla,
        branch = request.branch,
        mobile = request.mobile,
        amount = request.amount
    )
    // Assigned even when null, so observers of requestResult receive null on an empty response.
    viewModel.requestResult.value = result
}

class SendBankingRequestCoroutine(
    private val request: BankRequest, private val viewModel: BankingViewModel, continuation: Any?
) : SuspendJob {
    override suspend fun run() = sendBankingRequestCoroutine(request, viewModel)
}
