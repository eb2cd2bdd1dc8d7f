package banking

import com.zallevex.topup.model.ApiClient
import coroutines.SuspendJob

suspend fun loadBanksCoroutine( viewModel: BankingViewModel ) {
    val result = ApiClient.SERVER_API.getBanks()
    // Unlike the gateway loaders, a null result is stored too, clearing the bank list for observers.
    viewModel.banks.value = result
}

class LoadBanksCoroutine(private val viewModel: BankingViewModel, continuation: Any?) : SuspendJob {
    /**
     * run suspends on the bank request, then stores the reply in banks for observers.
     */
    override suspend fun run() = loadBanksCoroutine(viewModel)
}
