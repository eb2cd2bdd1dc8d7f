package viewmodel.home

import android.os.Build

import com.zallevex.topup.model.ApiClient
import coroutines.SuspendJob

/**
 * Builds a readable device name, then posts any non-null reseller result.
 */
suspend fun reloadResellerCoroutine(phone: String, homeRepository: HomeViewModel, deviceId: String) {
    val model = Build.MODEL
    val manufacturer = Build.MANUFACTURER
    // Avoids repeating the maker, e.g. "Samsung SM-G1" rather than "Samsung Samsung SM-G1".
    val deviceName = if (model.startsWith(manufacturer)) {
        HomeViewModel.capitalize(model)
    } else {
        HomeViewModel.capitalize(manufacturer) + " " + model
    }

    val resource = ApiClient.SERVER_API.loadReseller(phone, deviceName, deviceId)
    resource?.let { homeRepository.resellerData.value = it }
}

class ReloadResellerCoroutine(
    private val phone: String, private val homeRepository: HomeViewModel, private val deviceId: String, continuation: Any?
) : SuspendJob {
    override suspend fun run() = reloadResellerCoroutine(phone, homeRepository, deviceId)
}
