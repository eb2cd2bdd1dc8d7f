/*
 * One Observer class serves three screens: the constructor's kind picks which fragment type target
 * is cast to and how the Retrofit response is shown. Each branch first hides that screen's
 * progress view, then reports the outcome; the password and registration branches share
 * showResult, while the profile branch may replace the session's UserSession and rebind the
 * profile. Kind and target must match, or the cast throws ClassCastException.
 */
package callbacks;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.zallevex.topup.R;
import com.zallevex.topup.model.DialogHelper;
import com.zallevex.topup.model.JsonResponse;
import com.zallevex.topup.model.UserSession;
import com.zallevex.topup.ui.login.ForgetPasswordFragment;
import com.zallevex.topup.ui.profile.ProfileFragment;
import com.zallevex.topup.ui.registration.RegistrationFragment;

import databinding.ProfileBinding;
import databinding.RegistrationBinding;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

/**
 * Observes a screen's request result; kind selects the screen: 2 the password form, 11 the profile's reseller,
 * 12 the registration.
 */
public final class FragmentObserver implements Observer {
    public final int kind;
    /**
     * Cast on each change to the fragment type that kind names.
     */
    public final Object target;

    public FragmentObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 2: {
                ForgetPasswordFragment fragment = (ForgetPasswordFragment) this.target;
                // The progress view is hidden whatever the outcome, before any dialog appears.
                fragment.requireView().findViewById(R.id.forget_progress).setVisibility(View.GONE);
                showResult(fragment.requireContext(), (Response) obj, "পাসওয়ার্ড পরিবর্তন সফল হয়েছে", "পাসওয়ার্ড পরিবর্তন ব্যর্থ হয়েছে");
                return;
            }
            // The profile's reload of the reseller: it becomes the session's reseller and the header shows it.
            case 11: {
                ProfileFragment fragment = (ProfileFragment) this.target;
                Response response = (Response) obj;
                ProfileBinding binding = fragment.binding;
                // Throws NullPointerException if the fragment's binding is already null, e.g.
                // after its view is gone.
                Intrinsics.checkNotNull(binding);
                binding.profileProgress.setVisibility(View.GONE);
                UserSession reseller = (UserSession) response.body();
                // Three outcomes: a success body replaces the session's reseller and rebinds; any
                // other body shows its response text in a toast; no body shows a fixed message
                // with the HTTP code, e.g. ending in 401.
                if (response.isSuccessful() && reseller != null && "success".equals(reseller.getStatus())) {
                    UserSession.Companion.setInstance(reseller);
                    fragment.bindProfile();
                    return;
                }
                if (reseller != null) {
                    Toast.makeText(fragment.getActivity(), "Response: " + reseller.getResponse(), Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(fragment.getActivity(), "\u09b0\u09bf\u0995\u09c1\u09df\u09c7\u09b8\u09cd\u099f \u09b8\u09ab\u09b2 \u09b9\u09df \u09a8\u09bf \u0964 \u0995\u09cb\u09a1\u0983 " + response.code(), Toast.LENGTH_SHORT).show();
                return;
            }
            case 12: {
                RegistrationFragment fragment = (RegistrationFragment) this.target;
                RegistrationBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.progress.setVisibility(View.GONE);
                showResult(fragment.requireContext(), (Response) obj, "রেজিস্ট্রেশন সফল হয়েছে", "রেজিস্ট্রেশন ব্যর্থ হয়েছে");
                return;
            }
            // Any other kind does nothing.
            default:
                return;
        }
    }

    /** The server's answer in a success or an error dialog; a failed request shows its HTTP code. */
    private static void showResult(Context context, Response response, String successTitle, String errorTitle) {
        JsonResponse jsonResponse = (JsonResponse) response.body();
        // Nothing is read from the body when the HTTP call failed or had none; the message is a
        // fixed text plus the code, e.g. ending in 500.
        if (!response.isSuccessful() || jsonResponse == null) {
            new DialogHelper().error(context, "\u09b0\u09bf\u0995\u09c1\u09df\u09c7\u09b8\u09cd\u099f \u09b8\u09ab\u09b2 \u09b9\u09df \u09a8\u09bf \u0964 \u0995\u09cb\u09a1\u0983 " + response.code(), errorTitle);
        } else if (jsonResponse.getStatus().equals("success")) {
            new DialogHelper().success(context, jsonResponse.getResponse(), successTitle);
        } else {
            new DialogHelper().error(context, jsonResponse.getResponse(), errorTitle);
        }
    }
}
