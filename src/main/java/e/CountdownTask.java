package e;

import android.os.Handler;

import com.zallevex.topup.ui.login.LoginFragment;

import databinding.LoginBinding;

import kotlin.jvm.internal.Ref;

/**
 * The OTP resend countdown of the login screen (kind 1): one tick a second on the given handler; at zero
 * the resend link works again.
 */
public final class CountdownTask implements Runnable {
    public final LoginFragment fragment;
    public final Ref.IntRef timer;
    public final Handler handler;
    public final int kind;

    public CountdownTask(LoginFragment fragment, Ref.IntRef timer, Handler handler, int kind) {
        this.fragment = fragment;
        this.timer = timer;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void run() {
        LoginBinding binding = this.fragment.binding;
        // The countdown ends with the login view.
        if (binding == null) {
            return;
        }
        // The count drops before it is shown. Started at 60, the text shows 59 down to 1, and the
        // tick that reaches 0 posts nothing more.
        this.timer.element--;
        if (this.timer.element > 0) {
            binding.resendOtpText.setText("\u09aa\u09c1\u09a8\u09b0\u09be\u09df \u0993\u099f\u09bf\u09aa\u09bf \u09aa\u09be\u09a0\u09be\u09a8  " + this.timer.element + ".00 \u09b8\u09c7\u0995\u09a8\u09cd\u09a1 \u09aa\u09b0");
            // Reposting itself keeps the countdown going; returning without a post ends it.
            this.handler.postDelayed(this, 1000L);
            return;
        }
        // Reached once the count is 0 or below, and no further tick is posted after it.
        this.fragment.isProcessing = true;
        binding.resendOtpText.setText("\u09aa\u09c1\u09a8\u09b0\u09be\u09df \u0993\u099f\u09bf\u09aa\u09bf \u09aa\u09be\u09a0\u09be\u09a8");
    }
}
