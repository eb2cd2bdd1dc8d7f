/*
 * Handles two asynchronous results for a LoginFragment. onComplete logs under the fragment's TAG
 * whether a Play services task succeeded. onChanged takes a login Response and hides the progress
 * bar. On a "success" status it stores the session, then either switches the screen to OTP entry
 * with a 120-second resend countdown or shows progress and launches a reseller-loading coroutine.
 * Otherwise it shows a toast and restores inputs. It needs the fragment's binding to be non-null
 * and, on the non-OTP path, its viewModel to be set.
 */
package viewmodel.login;

import util.BindingUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import coroutines.CoroutineLauncher;

import databinding.LoginBinding;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.zallevex.topup.model.DialogHelper;
import com.zallevex.topup.model.PreferenceStore;
import com.zallevex.topup.model.SessionManager;
import com.zallevex.topup.ui.login.LoginFragment;

import retrofit2.Response;

import e.CountdownTask;

public final class LoginCallback implements OnCompleteListener, Observer {
    public final LoginFragment fragment;

    public LoginCallback(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        LoginFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        String msg = task.isSuccessful() ? "Subscribed" : "Subscribe failed";
        Log.d(this$0.TAG, msg);
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        SessionManager authModel;
        Boolean isOtp;
        // The cast needs the observed value to be a Response; any other type throws
        // ClassCastException.
        Response response = (Response) obj;
        LoginFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        LoginBinding binding = this$0.binding;
        Intrinsics.checkNotNull(binding);
        // Hidden first so each branch starts with it gone; only the non-OTP success path shows it
        // again, while the next request runs.
        binding.progressBar.setVisibility(View.GONE);
        if (response.isSuccessful()) {
            authModel = (SessionManager) response.body();
            String statusMsg = authModel != null ? authModel.getStatus() : null;
            // A successful HTTP response with no body or no status stops here with a
            // NullPointerException instead of reaching the error branches.
            Intrinsics.checkNotNull(statusMsg);
            if (statusMsg.equals("success")) {
                // Stored in the static SessionManager.instance before the OTP check, so both paths
                // below have the session set.
                SessionManager.instance = authModel;
                isOtp = authModel.getIs_otp();
                Intrinsics.checkNotNullExpressionValue(isOtp, "authModel.is_otp");
                // A null is_otp fails the check above. True switches to OTP entry; false goes
                // straight on to loading reseller data.
                if (isOtp) {
                    new DialogHelper().success(this$0.requireContext(), authModel.getResponse(), "\u0993\u099f\u09bf\u09aa\u09bf \u09ad\u09c7\u09b0\u09bf\u09ab\u09be\u0987 \u0995\u09b0\u09c1\u09a8");
                    LoginBinding credentialsBinding = this$0.binding;
                    Intrinsics.checkNotNull(credentialsBinding);
                    credentialsBinding.credentialsGroup.setVisibility(View.GONE);
                    LoginBinding otpBinding = this$0.binding;
                    Intrinsics.checkNotNull(otpBinding);
                    otpBinding.otpGroup.setVisibility(View.VISIBLE);
                    // With isProcessing false, a resend click (actionId 0 in LoginClickListener)
                    // only records the attempt time and launches no resend request.
                    this$0.isProcessing = false;
                    // The count is kept in an IntRef so CountdownTask shares this value. It starts
                    // at 120, matching the 120.00 shown in the resend text below.
                    Ref.IntRef timer = new Ref.IntRef();
                    timer.element = 120;
                    LoginBinding resendBinding = this$0.binding;
                    Intrinsics.checkNotNull(resendBinding);
                    resendBinding.resendOtpText.setText("\u09aa\u09c1\u09a8\u09b0\u09be\u09df \u0993\u099f\u09bf\u09aa\u09bf \u09aa\u09be\u09a0\u09be\u09a8  120.00 \u09b8\u09c7\u0995\u09a8\u09cd\u09a1 \u09aa\u09b0");
                    Handler handler = new Handler();
                    // The first tick runs one second later. new Handler() binds to the calling
                    // thread's Looper; LiveData observers run on the main thread, which has one.
                    handler.postDelayed(new CountdownTask(this$0, timer, handler, 1), 1000L);
                } else {
                    LoginBinding progressBinding = this$0.binding;
                    Intrinsics.checkNotNull(progressBinding);
                    progressBinding.progressBar.setVisibility(View.VISIBLE);
                    LoginViewModel loginViewModel = this$0.viewModel;
                    if (loginViewModel != null) {
                        String androidId = this$0.getAndroidId();
                        Intrinsics.checkNotNull(androidId);
                        // The FCM token saved under "FCM_TOKEN" is sent together with the device's
                        // Android id.
                        String fcmToken = PreferenceStore.Companion.get_a_saved_string("FCM_TOKEN", this$0.requireContext());
                        CoroutineLauncher.launch(BindingUtils.getViewModelScope(loginViewModel), null, new LoadResellerCoroutine(loginViewModel, androidId, fcmToken, null), 3);
                    } else {
                        // Reached only if viewModel was never assigned; this call throws, so throw
                        // null never runs.
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
            } else {
                // A status other than "success": shows the server's response text and makes the
                // password field visible again.
                Toast.makeText(this$0.getActivity(), "Response: " + authModel.getResponse(), Toast.LENGTH_SHORT).show();
                LoginBinding passwordBinding = this$0.binding;
                Intrinsics.checkNotNull(passwordBinding);
                passwordBinding.passwordInput.setVisibility(View.VISIBLE);
                LoginBinding progressBinding = this$0.binding;
                Intrinsics.checkNotNull(progressBinding);
                progressBinding.progressBar.setVisibility(View.GONE);
            }
        } else {
            // A non-2xx HTTP status, such as 401: the toast ends with that numeric code, the
            // credentials group is shown again and the login button is relabelled.
            Toast.makeText(this$0.getActivity(), "\u09b0\u09bf\u0995\u09c1\u09df\u09c7\u09b8\u09cd\u099f \u09b8\u09ab\u09b2 \u09b9\u09df \u09a8\u09bf \u0964 \u0995\u09cb\u09a1\u0983 " + response.code(), Toast.LENGTH_SHORT).show();
            LoginBinding credentialsBinding = this$0.binding;
            Intrinsics.checkNotNull(credentialsBinding);
            credentialsBinding.credentialsGroup.setVisibility(View.VISIBLE);
            LoginBinding loginButtonBinding = this$0.binding;
            Intrinsics.checkNotNull(loginButtonBinding);
            loginButtonBinding.loginButton.setText("\u09aa\u09b0\u09ac\u09b0\u09a4\u09c0");
            LoginBinding progressBinding = this$0.binding;
            Intrinsics.checkNotNull(progressBinding);
            progressBinding.progressBar.setVisibility(View.GONE);
        }
    }
}
