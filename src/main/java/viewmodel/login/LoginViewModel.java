/*
 * Holds the login screen's four LiveData results, each wrapping a Retrofit Response, and the
 * CoroutineLauncher it is built with. All of these are set once in the constructor. deviceName
 * builds a readable device label from Build.MANUFACTURER and Build.MODEL, using capitalize.
 */
package viewmodel.login;

import kotlin.jvm.internal.Intrinsics;

import coroutines.CoroutineLauncher;

import android.os.Build;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zallevex.topup.model.AppSettings;
import com.zallevex.topup.model.JsonResponse;
import com.zallevex.topup.model.SessionManager;
import com.zallevex.topup.model.UserSession;

import retrofit2.Response;

public final class LoginViewModel extends ViewModel {
    public final MutableLiveData<Response<SessionManager>> loginResult;
    public final MutableLiveData<Response<AppSettings>> settingsResult;
    public final CoroutineLauncher repository;
    public final MutableLiveData<Response<UserSession>> resellerResult;
    public final MutableLiveData<Response<JsonResponse>> resendOtpResult;

    public LoginViewModel(CoroutineLauncher repository) {
        this.repository = repository;
        this.loginResult = new MutableLiveData<>();
        this.resellerResult = new MutableLiveData<>();
        this.settingsResult = new MutableLiveData<>();
        this.resendOtpResult = new MutableLiveData<>();
    }

    /**
     * Upper-cases only the first character and leaves the rest unchanged. An empty string returns
     * "", and a string that already starts with an upper-case letter comes back as is; "phone"
     * becomes "Phone".
     */
    public static String capitalize(String str) {
        if (str.length() == 0) {
            return "";
        }
        char charAt = str.charAt(0);
        if (!Character.isUpperCase(charAt)) {
            char upperCase = Character.toUpperCase(charAt);
            String substring = str.substring(1);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
            str = upperCase + substring;
        }
        return str;
    }

    public final String deviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        Intrinsics.checkNotNullExpressionValue(model, "model");
        Intrinsics.checkNotNullExpressionValue(manufacturer, "manufacturer");
        // startsWith is case-sensitive. Manufacturer "acme" with model "acme X1" gives "Acme X1",
        // but model "Acme X1" does not match and gives "Acme Acme X1".
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        }
        return capitalize(manufacturer) + " " + model;
    }
}
