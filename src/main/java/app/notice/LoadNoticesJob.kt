/*
 * Loads notices from the server API into the view model's noticesLiveData.
 */
package app.notice

import com.zallevex.topup.model.ApiClient
import coroutines.SuspendJob

class LoadNoticesJob(private val viewModel: NoticeViewModel) : SuspendJob {
    constructor(viewModel: NoticeViewModel, continuation: Any?) : this(viewModel)

    override suspend fun run(){
        // A null response leaves the previously posted notices in place.
        ApiClient.SERVER_API.notices()?.let {
            viewModel.noticesLiveData.value = it
        }
    }
}
