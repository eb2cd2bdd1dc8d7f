package observers;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.zallevex.topup.model.PreferenceStore;
import com.zallevex.topup.model.SessionManager;
import com.zallevex.topup.model.UserSession;
import com.zallevex.topup.ui.login.LoginFragment;

import coroutines.CoroutineLauncher;

import databinding.LoginBinding;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

import util.BindingUtils;

import viewmodel.login.LoadControllerCoroutine;

/**
 * Observes a screen's first result; kind selects the screen: 7 the login screen's reseller.
 */
public final class RegistrationObserverA implements Observer {
    public final int kind;
    public final Object target;

    public RegistrationObserverA(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            // The reseller of a login, an OTP check or a saved session: it is kept, the session is saved
            // for the next start, then the app settings are loaded.
            case 7: {
                LoginFragment fragment = (LoginFragment) this.target;
                Response response = (Response) obj;
                LoginBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                UserSession reseller = (UserSession) response.body();
                if (response.isSuccessful() && reseller != null && reseller.getStatus().equals("success")) {
                    UserSession.Companion.setInstance(reseller);
                    PreferenceStore.Companion.save_string("aldk3iaxkfjsdkSuth", new Gson().toJson(SessionManager.instance), fragment.requireContext());
                    CoroutineLauncher.launch(BindingUtils.getViewModelScope(fragment.viewModel), null, new LoadControllerCoroutine(fragment.viewModel, null), 3);
                    return;
                }
                binding.progressBar.setVisibility(View.GONE);
                if (reseller != null) {
                    Toast.makeText(fragment.getActivity(), "Response: " + reseller.getResponse(), Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(fragment.getActivity(), "\u09b0\u09bf\u0995\u09c1\u09df\u09c7\u09b8\u09cd\u099f \u09b8\u09ab\u09b2 \u09b9\u09df \u09a8\u09bf \u0964 \u0995\u09cb\u09a1\u0983 " + response.code(), Toast.LENGTH_SHORT).show();
                binding.credentialsGroup.setVisibility(View.VISIBLE);
                binding.otpGroup.setVisibility(View.GONE);
                return;
            }
            default:
                return;
        }
    }
}
