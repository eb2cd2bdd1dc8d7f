package app.profile

import com.zallevex.topup.model.ApiClient

class ChangePasswordJob(private val oldPassword: String, private val newPassword: String,
                        private val viewModel: ProfileViewModel) {

    suspend fun run(){
        // Shares jsonResult with the other profile jobs, and a null response throws a
        // NullPointerException.
        ApiClient.SERVER_API.changePassword(oldPassword, newPassword).let {
            viewModel.jsonResult.value = it!!
        }
    }
}
