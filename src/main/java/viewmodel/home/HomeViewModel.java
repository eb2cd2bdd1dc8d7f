/*
 * View model that exposes the result of reloading the reseller as LiveData. It also offers two
 * static helpers: capitalize, and prepareButtons, which switches off home buttons whose module the
 * app settings mark inactive.
 */
package viewmodel.home;

import coroutines.CoroutineLauncher;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;

import com.zallevex.topup.model.AppSettings;
import com.zallevex.topup.model.HomeButton;
import com.zallevex.topup.model.Modules;
import com.zallevex.topup.model.UserSession;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.Iterator;

public final class HomeViewModel extends ViewModel {

    public final MutableLiveData<Response<UserSession>> resellerData = new MutableLiveData<>();

    /** Reloads the reseller (balances) into resellerData. */
    public final void loadData(String androidId, String fcmToken) {
        // Runs in viewModelScope, so the coroutine is cancelled when the view model is cleared. It
        // receives this view model along with the device id and the token.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, new ReloadResellerCoroutine(androidId, this, fcmToken, null), 3);
    }

    public static String capitalize(String str) {
        // The empty check keeps charAt(0) from throwing. "abc" gives "Abc", while "Abc" and "1ab"
        // come back with the same text.
        if (str.length() == 0) {
            return "";
        }
        char charAt = str.charAt(0);
        if (!Character.isUpperCase(charAt)) {
            char upperCase = Character.toUpperCase(charAt);
            String substring = str.substring(1);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
            return upperCase + substring;
        }
        return str;
    }

    public static void prepareButtons(ArrayList<HomeButton> buttons) {
        Iterable<Modules> modulesList = AppSettings.getInstance().getModulesList();
        Iterator<HomeButton> buttonIterator = buttons.iterator();
        while (buttonIterator.hasNext()) {
            HomeButton button = buttonIterator.next();
            Intrinsics.checkNotNullExpressionValue(modulesList, "modules");
            Iterator<Modules> moduleIterator = modulesList.iterator();
            while (moduleIterator.hasNext()) {
                Modules module = moduleIterator.next();
                // A button is switched off when any module with the same code is inactive, and
                // nothing here switches it back on. Buttons with no matching module keep their
                // status.
                if (Intrinsics.areEqual(module.getCode(), button.getCode()) && !module.getStatus()) {
                    button.setStatus(false);
                }
            }
        }
    }

}
