package viewmodel.home

import android.os.Build

import com.zallevex.topup.model.ApiClient

/**
 * Builds a readable device name, then posts any non-null reseller result.
 */
suspend fun reloadResellerCoroutine(phone: String, homeRepository: HomeRepository, deviceId: String) {
    val model = Build.MODEL
    val manufacturer = Build.MANUFACTURER
    // Avoids repeating the maker, e.g. "Samsung SM-G1" rather than "Samsung Samsung SM-G1".
    val deviceName = if (model.startsWith(manufacturer)) {
        HomeRepository.capitalize(model)
    } else {
        HomeRepository.capitalize(manufacturer) + " " + model
    }

    val resource = ApiClient.SERVER_API.loadReseller(phone, deviceName, deviceId)
    resource?.let { homeRepository.resellerResult.j(it) }
}
