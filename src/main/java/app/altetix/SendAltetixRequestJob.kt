package app.altetix

import com.zallevex.topup.model.ApiClient

class SendAltetixRequestJob(private val bankId: String, private val amount: String, private val accountNum: String,
                             private val viewModel: AltetixViewModel) {

    suspend fun run(){
        // The result is written even when null, so observers must handle a missing altetix
        // result.
        val result = ApiClient.SERVER_API.sendAltetixRequest(bankId, amount, accountNum)
        viewModel.altetixResult.value = result
    }

}
