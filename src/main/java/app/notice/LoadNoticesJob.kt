package app.notice

import com.zallevex.topup.model.ApiClient

class LoadNoticesJob(private val viewModel: NoticeViewModel){

    suspend fun run(){
        // A null response keeps the notices already shown.
        ApiClient.SERVER_API.notices()?.let {
            viewModel.notices.value = it
        }
    }
}
