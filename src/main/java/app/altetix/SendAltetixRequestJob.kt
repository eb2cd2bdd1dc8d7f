package app.altetix

import com.zallevex.topup.model.ApiClient
import coroutines.SuspendJob

class SendAltetixRequestJob(private val optionId: String, private val amount: String, private val number: String,
                             private val viewModel: AltetixViewModel) : SuspendJob {
    constructor(optionId: String, amount: String, number: String, viewModel: AltetixViewModel, continuation: Any?) :
        this(optionId, amount, number, viewModel)

    override suspend fun run(){
        // The result is written even when null, so observers must handle a missing altetix
        // result.
        val result = ApiClient.SERVER_API.sendAltetixRequest(optionId, amount, number)
        viewModel.requestLiveData.value = result
    }

}
