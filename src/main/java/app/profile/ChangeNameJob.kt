package app.profile

import com.zallevex.topup.model.ApiClient
import coroutines.SuspendJob

class ChangeNameJob(private val newName: String, private val viewModel: ProfileViewModel) : SuspendJob {
    constructor(newName: String, viewModel: ProfileViewModel, continuation: Any?) : this(newName, viewModel)

    override suspend fun run(){
        // A null response throws a NullPointerException here instead of reaching statusLiveData.
        ApiClient.SERVER_API.changeName(newName).let {
            viewModel.statusLiveData.value = it!!
        }
    }
}
