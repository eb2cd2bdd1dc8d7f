/*
 * Submits a PIN change to the server API and posts the response to the statusLiveData shared by
 * the profile jobs.
 */
package app.profile

import com.zallevex.topup.model.ApiClient
import coroutines.SuspendJob

class ChangePinJob(private val oldPin: String, private val newPin: String,
                   private val viewModel: ProfileViewModel) : SuspendJob {
    constructor(oldPin: String, newPin: String, viewModel: ProfileViewModel, continuation: Any?) :
        this(oldPin, newPin, viewModel)

     override suspend fun run(){
         ApiClient.SERVER_API.changePin(oldPin, newPin).let {
             // A null response throws a NullPointerException here.
             viewModel.statusLiveData.value = it!!
         }
    }
}
