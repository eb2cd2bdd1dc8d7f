package app.altetix

import com.zallevex.topup.model.ApiClient
import coroutines.SuspendJob

class SendAltetixRequestJob(private val bankId: String, private val amount: String, private val accountNum: String,
                             private val viewModel: AltetixViewModel) : SuspendJob {
    constructor(bankId: String, amount: String, accountNum: String, viewModel: AltetixViewModel, continuation: Any?) :
        this(bankId, amount, accountNum, viewModel)

    override suspend fun run(){
        // The result is written even when null, so observers must handle a missing altetix
        // result.
        val result = ApiClient.SERVER_API.sendAltetixRequest(bankId, amount, accountNum)
        viewModel.optionsLiveData.value = result
    }

}
