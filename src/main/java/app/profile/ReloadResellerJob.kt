package app.profile

import android.os.Build
import com.zallevex.topup.model.ApiClient
import coroutines.SuspendJob

class ReloadResellerJob(
    private val keys: String, private val viewModel: ProfileViewModel
) : SuspendJob {
    constructor(keys: String, viewModel: ProfileViewModel, continuation: Any?) : this(keys, viewModel)

    override suspend fun run() {
        // For example, MANUFACTURER "samsung" with MODEL "SM-G960F" gives "Samsung SM-G960F".
        val brand = Build.MANUFACTURER
        val model = Build.MODEL
        // Device name: capitalized model, prefixed by the manufacturer unless the model already starts with it
        val phoneModel =
            if (model.startsWith(brand)) model.capitalize() else "${brand.capitalize()} $model"

        // The third argument is always null from this job.
        ApiClient.SERVER_API.reloadReseller(keys, phoneModel, null).let {
            viewModel.updateProfileLiveData.value = it!!
        }
    }

}
