/*
 * One click listener serves two login-screen buttons, chosen by actionId. A value of 0 resends the
 * OTP; any other value submits username, password and pin. Both paths read and write state on the
 * shared LoginFragment (lastAttemptTime, isProcessing, binding, viewModel). Both hand the network
 * call to a coroutine launched in the view model's scope, so onClick returns at once. The
 * fragment's binding must be non-null when a click arrives, and the checkNotNull calls throw if it
 * is not.
 */
package viewmodel.login;

import util.BindingUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import coroutines.CoroutineLauncher;

import databinding.LoginBinding;

import android.os.Build;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import com.zallevex.topup.ui.login.LoginFragment;

public final class LoginClickListener implements View.OnClickListener {
    public final int actionId;
    public final LoginFragment fragment;

    public LoginClickListener(LoginFragment loginFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = loginFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any actionId other than 0, not only 1, takes the submit path.
        switch (this.actionId) {
            case 0:
                LoginFragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // elapsedRealtime is monotonic, so changes to the wall clock do not affect the
                // 5-second throttle. For example, a click 3200 ms after the last attempt is
                // refused, while one at 5000 ms passes.
                long timeSinceLastAttempt = SystemClock.elapsedRealtime() - this$0.lastAttemptTime;
                if (timeSinceLastAttempt < 5000) {
                    Toast.makeText(this$0.requireContext(), "\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u09eb \u09b8\u09c7\u0995\u09c7\u09a8\u09cd\u09a1 \u09aa\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_SHORT).show();
                } else {
                    // The time is reset even when isProcessing is false and no request is sent, so
                    // that click also restarts the 5-second wait.
                    this$0.lastAttemptTime = SystemClock.elapsedRealtime();
                    if (this$0.isProcessing) {
                        LoginViewModel viewModel = this$0.viewModel;
                        if (viewModel != null) {
                            CoroutineLauncher.launch(BindingUtils.getViewModelScope(viewModel), null, new ResendOtpCoroutine(viewModel, null), 3);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    }
                }
                return;
            default:
                LoginFragment loginFragment = this.fragment;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                LoginBinding usernameBinding = loginFragment.binding;
                Intrinsics.checkNotNull(usernameBinding);
                // Username, password and pin must each be non-empty; only spaces still count as
                // input. If any field is empty, control drops to the toast at the end.
                if (!usernameBinding.usernameInput.getText().toString().equals("")) {
                    LoginBinding passwordBinding = loginFragment.binding;
                    Intrinsics.checkNotNull(passwordBinding);
                    if (!passwordBinding.passwordInput.getText().toString().equals("")) {
                        LoginBinding pinBinding = loginFragment.binding;
                        Intrinsics.checkNotNull(pinBinding);
                        if (!pinBinding.pinInput.getText().toString().equals("")) {
                            LoginBinding sentUsernameBinding = loginFragment.binding;
                            Intrinsics.checkNotNull(sentUsernameBinding);
                            String username = sentUsernameBinding.usernameInput.getText().toString();
                            LoginBinding sentPasswordBinding = loginFragment.binding;
                            Intrinsics.checkNotNull(sentPasswordBinding);
                            String password = sentPasswordBinding.passwordInput.getText().toString();
                            LoginBinding sentPinBinding = loginFragment.binding;
                            Intrinsics.checkNotNull(sentPinBinding);
                            String pin = sentPinBinding.pinInput.getText().toString();
                            LoginBinding progressBinding = loginFragment.binding;
                            Intrinsics.checkNotNull(progressBinding);
                            // Shown here; LoginCallback.onChanged hides it again for each login
                            // response it handles.
                            progressBinding.progressBar.setVisibility(View.VISIBLE);
                            LoginViewModel loginViewModel = loginFragment.viewModel;
                            if (loginViewModel != null) {
                                String androidId = loginFragment.getAndroidId();
                                Intrinsics.checkNotNull(androidId);
                                Intrinsics.checkNotNullParameter(username, "username");
                                Intrinsics.checkNotNullParameter(password, "password");
                                Intrinsics.checkNotNullParameter(pin, "pin");
                                // Device details go into Ref.ObjectRef holders passed to
                                // LoginCoroutine along with the credentials and Android id.
                                Ref.ObjectRef<String> deviceName = new Ref.ObjectRef<>();
                                deviceName.element = loginViewModel.deviceName();
                                Ref.ObjectRef<String> release = new Ref.ObjectRef<>();
                                release.element = Build.VERSION.RELEASE;
                                Ref.ObjectRef<String> sdkVersion = new Ref.ObjectRef<>();
                                // The SDK level is sent as a string, for example "33", next to the
                                // release name from Build.VERSION.RELEASE.
                                sdkVersion.element = String.valueOf(Build.VERSION.SDK_INT);
                                CoroutineLauncher.launch(BindingUtils.getViewModelScope(loginViewModel), null, new LoginCoroutine(loginViewModel, username, password, pin, androidId, deviceName, sdkVersion, release, null), 3);
                                return;
                            }
                            // Only reached when the fragment's viewModel is null; the call throws,
                            // so throw null never runs.
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    }
                }
                // Shown when any of the three fields is empty; no request is launched and no
                // progress bar appears.
                Toast.makeText(loginFragment.getActivity(), "Please Insert All Inputs", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
