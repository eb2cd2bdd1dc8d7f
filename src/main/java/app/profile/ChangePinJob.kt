package app.profile

import com.zallevex.topup.model.ApiClient

class ChangePinJob(private val oldPin: String, private val newPin: String,
                   private val viewModel: ProfileViewModel){

     suspend fun run(){
         // The '!!' throws on a null response, so the caller's coroutine must catch it.
         ApiClient.SERVER_API.changePin(oldPin, newPin).let {
             viewModel.jsonResult.value = it!!
         }
    }
}
