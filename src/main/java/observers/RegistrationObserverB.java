package observers;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.navigation.NavOptions;

import com.zallevex.topup.R;
import com.zallevex.topup.model.AppSettings;
import com.zallevex.topup.ui.login.LoginFragment;

import databinding.LoginBinding;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

import util.BindingUtils;

/**
 * Observes a screen's second result; kind selects the screen: 7 the login screen's app settings.
 */
public final class RegistrationObserverB implements Observer {
    public final int kind;
    public final Object target;

    public RegistrationObserverB(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            // The app settings, the last step of a login: then home, which replaces the login screen.
            case 7: {
                LoginFragment fragment = (LoginFragment) this.target;
                Response response = (Response) obj;
                LoginBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.progressBar.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    AppSettings.instance = (AppSettings) response.body();
                    BindingUtils.findNavController(fragment).navigate(R.id.navigation_home, null,
                            new NavOptions.Builder().setPopUpTo(R.id.navigation_login, true).build());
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
