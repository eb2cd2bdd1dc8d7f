/*
 * Derives a device name from Build fields and asks the server's loadReseller for the reseller
 * record. A non-null result is stored in HomeViewModel.resellerData. ReloadResellerCoroutine wraps
 * the call as a SuspendJob.
 */
package viewmodel.home

import android.os.Build

import com.zallevex.topup.model.ApiClient
import coroutines.SuspendJob

suspend fun reloadResellerCoroutine(androidId: String, viewModel: HomeViewModel, fcmToken: String) {
    val model = Build.MODEL
    val manufacturer = Build.MANUFACTURER
    // With manufacturer "Google" and model "Pixel 7", the model lacks the prefix, so the name is
    // the capitalized manufacturer, a space, then "Pixel 7".
    val deviceName = if (model.startsWith(manufacturer)) {
        HomeViewModel.capitalize(model)
    } else {
        HomeViewModel.capitalize(manufacturer) + " " + model
    }

    val resource = ApiClient.SERVER_API.loadReseller(androidId, deviceName, fcmToken)
    // A null response leaves resellerData unchanged.
    resource?.let { viewModel.resellerData.value = it }
}

class ReloadResellerCoroutine(
    private val androidId: String, private val viewModel: HomeViewModel, private val fcmToken: String, continuation: Any?
) : SuspendJob {
    override suspend fun run() = reloadResellerCoroutine(androidId, viewModel, fcmToken)
}
