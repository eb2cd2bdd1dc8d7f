package app.profile

import com.zallevex.topup.model.ApiClient
import coroutines.SuspendJob

class ChangePasswordJob(private val oldPassword: String, private val newPassword: String,
                        private val viewModel: ProfileViewModel) : SuspendJob {
    constructor(oldPassword: String, newPassword: String, viewModel: ProfileViewModel, continuation: Any?) :
        this(oldPassword, newPassword, viewModel)

    override suspend fun run(){
        // Shares statusLiveData with the other profile jobs, and a null response throws a
        // NullPointerException.
        ApiClient.SERVER_API.changePassword(oldPassword, newPassword).let {
            viewModel.statusLiveData.value = it!!
        }
    }
}
