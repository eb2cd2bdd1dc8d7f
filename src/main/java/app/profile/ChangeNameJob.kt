package app.profile

import com.zallevex.topup.model.ApiClient

class ChangeNameJob(private val newName: String, private val viewModel: ProfileViewModel) {

    suspend fun run(){
        // A null response throws a NullPointerException here instead of reaching jsonResult.
        ApiClient.SERVER_API.changeName(newName).let {
            viewModel.jsonResult.value = it!!
        }
    }
}
