/*
 * Uploads an image part held in a reference cell and stores the server's response in
 * uploadLiveData.
 */
package app.profile

import com.zallevex.topup.model.ApiClient
import coroutines.SuspendJob
import kotlin.jvm.internal.Ref
import okhttp3.MultipartBody

class UploadImageJob(
    private val imageData: Ref.ObjectRef<MultipartBody.Part>, private val viewModel: ProfileViewModel
) : SuspendJob {
    constructor(imageData: Ref.ObjectRef<MultipartBody.Part>, viewModel: ProfileViewModel, continuation: Any?) :
        this(imageData, viewModel)

    override suspend fun run(){
        // The part is read from the reference when run executes, not when the job is constructed.
        val result = ApiClient.SERVER_API.uploadImage(imageData.element)
        // A null upload response throws a NullPointerException before uploadLiveData is set.
        viewModel.uploadLiveData.value = result!!
    }
}
