package viewmodel.login;

import B1.BindingUtils;

import B4.IntRef;
import B4.Intrinsics;

import K4.CoroutineLauncher;

import databinding.LoginBinding;

import p2.OnCompleteListener;
import p2.Task;

import android.os.Handler;
import android.util.Log;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import com.zallevex.topup.model.DialogHelper;
import com.zallevex.topup.model.PreferenceStore;
import com.zallevex.topup.model.SessionManager;
import com.zallevex.topup.ui.login.LoginFragment;

import retrofit.ext.Response;

import e.CountdownTask;

import soup.neumorphism.NeumorphButton;

/**
 * Handles two kinds of results for the login fragment: a subscription Task completing and the
 * LiveData login response.
 */
public final class LoginCallback implements OnCompleteListener, Observer {
    public final LoginFragment fragment;

    public LoginCallback(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override // p2.OnCompleteListener
    public final void onComplete(Task task) {
        LoginFragment this$0 = this.fragment;
        Intrinsics.f(this$0, "this$0");
        Intrinsics.f(task, "task");
        // Only logs the outcome; a failed subscription does not change the UI.
        String msg = task.n() ? "Subscribed" : "Subscribe failed";
        Log.d(this$0.TAG, msg);
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        SessionManager authModel;
        Boolean isOtp;
        Response response = (Response) obj;
        LoginFragment this$0 = this.fragment;
        Intrinsics.f(this$0, "this$0");
        LoginBinding historyItemBinding = this$0.binding;
        Intrinsics.c(historyItemBinding);
        ((ProgressBar) historyItemBinding.progressBar).setVisibility(8);
        // A successful transport can still carry an error status, so the body status is checked as
        // well.
        if (response.a.c()) {
            authModel = (SessionManager) response.b;
            String statusMsg = authModel != null ? authModel.getStatus() : null;
            // A null body or null status fails this check instead of being treated as not
            // successful.
            Intrinsics.c(statusMsg);
            if (J4.j_2.H(statusMsg, "success")) {
                // The session is stored globally only when the status matches success.
                SessionManager.instance = authModel;
                isOtp = authModel.getIs_otp();
                Intrinsics.e(isOtp, "authModel.is_otp");
                // An OTP login swaps the credentials group for the OTP group and starts a 120
                // second resend countdown.
                if (isOtp) {
                    new DialogHelper().success(this$0.P(), authModel.getResponse(), "\u0993\u099f\u09bf\u09aa\u09bf \u09ad\u09c7\u09b0\u09bf\u09ab\u09be\u0987 \u0995\u09b0\u09c1\u09a8");
                    LoginBinding historyItemBinding2 = this$0.binding;
                    Intrinsics.c(historyItemBinding2);
                    ((Group) historyItemBinding2.credentialsGroup).setVisibility(8);
                    LoginBinding historyItemBinding3 = this$0.binding;
                    Intrinsics.c(historyItemBinding3);
                    ((Group) historyItemBinding3.otpGroup).setVisibility(0);
                    // Cleared so the resend button stays blocked until the countdown ends.
                    this$0.isProcessing = false;
                    IntRef timer = new IntRef();
                    timer.l = 120;
                    LoginBinding historyItemBinding4 = this$0.binding;
                    Intrinsics.c(historyItemBinding4);
                    historyItemBinding4.resendOtpText.setText("\u09aa\u09c1\u09a8\u09b0\u09be\u09df \u0993\u099f\u09bf\u09aa\u09bf \u09aa\u09be\u09a0\u09be\u09a8  120.00 \u09b8\u09c7\u0995\u09a8\u09cd\u09a1 \u09aa\u09b0");
                    Handler handler = new Handler();
                    // The first tick runs after 1000 ms; the task is given the same handler so it
                    // can queue the next tick.
                    handler.postDelayed(new CountdownTask(this$0, timer, handler, 1), 1000L);
                } else {
                    LoginBinding historyItemBinding5 = this$0.binding;
                    Intrinsics.c(historyItemBinding5);
                    ((ProgressBar) historyItemBinding5.progressBar).setVisibility(0);
                    LoginViewModel loginViewModel = this$0.viewModel;
                    if (loginViewModel != null) {
                        String androidId = this$0.getAndroidId();
                        Intrinsics.c(androidId);
                        // The saved FCM token is passed along as read; nothing here checks whether
                        // it is present.
                        String fcmToken = PreferenceStore.Companion.get_a_saved_string("FCM_TOKEN", this$0.P());
                        CoroutineLauncher.launch(BindingUtils.getScope(loginViewModel), null, new LoadResellerCoroutine(loginViewModel, androidId, fcmToken, null), 3);
                    } else {
                        Intrinsics.k("viewModel");
                        throw null;
                    }
                }
            } else {
                // Reached only when the status is not success; the body is already known to be
                // non-null.
                Toast.makeText(this$0.i(), "Response: " + authModel.getResponse(), 0).show();
                LoginBinding historyItemBinding6 = this$0.binding;
                Intrinsics.c(historyItemBinding6);
                ((EditText) historyItemBinding6.passwordInput).setVisibility(0);
                LoginBinding historyItemBinding7 = this$0.binding;
                Intrinsics.c(historyItemBinding7);
                ((ProgressBar) historyItemBinding7.progressBar).setVisibility(8);
            }
        } else {
            // A transport failure shows the response code and puts back the credentials form with
            // its next button.
            Toast.makeText(this$0.i(), "\u09b0\u09bf\u0995\u09c1\u09df\u09c7\u09b8\u09cd\u099f \u09b8\u09ab\u09b2 \u09b9\u09df \u09a8\u09bf \u0964 \u0995\u09cb\u09a1\u0983 " + response.a.n, 0).show();
            LoginBinding historyItemBinding8 = this$0.binding;
            Intrinsics.c(historyItemBinding8);
            ((Group) historyItemBinding8.credentialsGroup).setVisibility(0);
            LoginBinding historyItemBinding9 = this$0.binding;
            Intrinsics.c(historyItemBinding9);
            ((NeumorphButton) historyItemBinding9.nextButton).setText("\u09aa\u09b0\u09ac\u09b0\u09a4\u09c0");
            LoginBinding historyItemBinding10 = this$0.binding;
            Intrinsics.c(historyItemBinding10);
            ((ProgressBar) historyItemBinding10.progressBar).setVisibility(8);
        }
    }
}
