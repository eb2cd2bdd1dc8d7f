/*
 * Robolectric tests of the login screen and its forgotten-password form, driven through AppDriver
 * and checked against ServerStandIn. The submit helper fills phone, password and PIN and then
 * clicks login. otpLogin runs an OTP-enabled account up to the point where the OTP group shows.
 * idle moves the main looper's clock forward, so the resend countdown and the five-second tap
 * limit can be tested without real waiting. The tests cover the messaging token on first start,
 * signing in again from a saved session, the OTP countdown, resend and verification, and how bad
 * input and server refusals are handled.
 */
package com.zallevex.topup.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import com.zallevex.topup.AppDriver;
import com.zallevex.topup.R;
import com.zallevex.topup.ServerStandIn;
import com.zallevex.topup.model.AppSettings;
import com.zallevex.topup.model.PreferenceStore;
import com.zallevex.topup.model.SessionManager;
import com.zallevex.topup.ui.home.HomeFragment;
import databinding.LoginBinding;
import java.time.Duration;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Reads the binding field of the current LoginFragment.
     */
    private static LoginBinding login(AppDriver app) {
        return app.screen(LoginFragment.class).binding;
    }

    /**
     * All three fields are set before the click, and an empty string is allowed so the tests can
     * reach the empty-input check.
     */
    private static void submit(LoginBinding b, String phone, String password, String pin) {
        b.usernameInput.setText(phone);
        b.passwordInput.setText(password);
        b.pinInput.setText(pin);
        b.loginButton.performClick();
    }

    /** Karim's login (OTP on), up to the OTP group. */
    private static AppDriver otpLogin() {
        AppDriver app = AppDriver.start();
        LoginBinding b = login(app);
        submit(b, "01700000002", "karim123", "2222");
        // The OTP group becoming visible marks the end of the credential step; this is the
        // condition the helper waits on before returning.
        app.waitFor(() -> b.otpGroup.getVisibility() == View.VISIBLE);
        return app;
    }

    private static void idle(int seconds) {
        // idleFor advances the paused main looper's clock by the given seconds and runs every task
        // that comes due, which is what moves the countdown text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void firstStartSubscribesToAllAndKeepsTheMessagingToken() {
        AppDriver app = AppDriver.start();
        // Reads the token saved under "FCM_TOKEN"; the latest toast must be msg_token_fmt
        // formatted with that same token.
        String token = PreferenceStore.Companion.get_a_saved_string("FCM_TOKEN", app.activity);
        assertEquals(app.activity.getString(R.string.msg_token_fmt, token), ShadowToast.getTextOfLatestToast());
        // The "topics" string set in that preferences file must contain "all". An empty set is the
        // default when the key is absent.
        assertTrue(app.activity.getSharedPreferences("com.google.android.gms.appid", 0).getStringSet("topics", Set.of()).contains("all"));
    }

    @Test
    public void savedSessionSignsInAgainOnTheNextStart() {
        // Signs in, then ends the activity through pause, stop and destroy. Clearing
        // AppSettings.instance forces the next start to load the settings again.
        AppDriver.signedIn().controller.pause().stop().destroy();
        AppSettings.instance = null;
        AppDriver app = AppDriver.start();
        assertTrue(ShadowToast.showedToast("লগ-ইন হচ্ছে ... "));
        app.waitFor(() -> app.screen() instanceof HomeFragment);
        // The running notice being set again shows that the settings were reloaded by the
        // automatic sign-in.
        assertEquals("Welcome to the top-up service.", AppSettings.instance.getRunning_notice());
    }

    @Test
    public void otpLoginCountsDownAndVerifiesTheCode() {
        AppDriver app = otpLogin();
        LoginBinding b = login(app);
        AlertDialog sent = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("ওটিপি ভেরিফাই করুন", shadowOf(sent).getTitle().toString());
        assertEquals("An OTP was sent to 01700000002", shadowOf(sent).getMessage().toString());
        assertEquals(View.GONE, b.credentialsGroup.getVisibility());
        assertEquals("পুনরায় ওটিপি পাঠান  120.00 সেকন্ড পর", b.resendOtpText.getText().toString());
        idle(1);
        assertEquals("পুনরায় ওটিপি পাঠান  119.00 সেকন্ড পর", b.resendOtpText.getText().toString());
        // The expected code is fetched from ServerStandIn using the session's access value, which
        // the login step has just set.
        b.otpInput.setText(ServerStandIn.start().otp(SessionManager.instance.getAccess()));
        b.submitButton.performClick();
        app.waitFor(() -> app.screen() instanceof HomeFragment);
    }

    @Test
    public void resendWaitsForTheCountdownAndFiveSecondsBetweenTaps() {
        AppDriver app = otpLogin();
        LoginBinding b = login(app);
        String access = SessionManager.instance.getAccess();
        // Keeps the code issued at login, so a resend can be detected as a change of code.
        String first = ServerStandIn.start().otp(access);
        idle(6);
        // At 6 seconds about 114 remain on the countdown, so this tap must not replace the code.
        b.resendOtpText.performClick();
        app.settle();
        assertEquals(first, ServerStandIn.start().otp(access));
        // 120 more seconds put the total at 126, past the 120-second countdown, so the label drops
        // its seconds.
        idle(120);
        assertEquals("পুনরায় ওটিপি পাঠান", b.resendOtpText.getText().toString());
        b.resendOtpText.performClick();
        // A second tap straight after the first is refused by the five-second limit. The first tap
        // still issues a new code, which the final wait detects.
        b.resendOtpText.performClick();
        assertEquals("দয়া করে ৫ সেকেন্ড পর চেষ্টা করুন", ShadowToast.getTextOfLatestToast());
        app.waitFor(() -> !first.equals(ServerStandIn.start().otp(access)));
    }

    @Test
    public void loginRefusesEmptyFieldsAWrongPinAndAWrongOtp() {
        AppDriver app = AppDriver.start();
        LoginBinding b = login(app);
        submit(b, "01700000001", "rahim123", "");
        // The empty PIN is refused at once, with no wait and no request.
        assertEquals("Please Insert All Inputs", ShadowToast.getTextOfLatestToast());
        submit(b, "01700000001", "rahim123", "9999");
        app.waitFor(() -> "Response: Wrong phone number, password or PIN".equals(ShadowToast.getTextOfLatestToast()));
        // After a refused login the credential fields stay visible for another try.
        assertEquals(View.VISIBLE, b.credentialsGroup.getVisibility());
        submit(b, "01700000002", "karim123", "2222");
        app.waitFor(() -> b.otpGroup.getVisibility() == View.VISIBLE);
        b.submitButton.performClick();
        // The OTP step has its own empty-input check.
        assertEquals("Please Insert All Inputs", ShadowToast.getTextOfLatestToast());
        // A seven-digit code that the server rejects; the screen must stay on login.
        b.otpInput.setText("0000000");
        b.submitButton.performClick();
        app.waitFor(() -> "Response: Wrong OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(app.screen() instanceof LoginFragment);
    }

    @Test
    public void forgottenPasswordLinkOpensTheFormAndItsSubmitShowsTheAnswer() {
        AppDriver app = AppDriver.start();
        LoginBinding b = login(app);
        // The action text doubles as the link to the password form.
        assertEquals("পাসওয়ার্ড ভুলে গেছেন?", b.actionText.getText().toString());
        b.actionText.performClick();
        app.settle();
        View form = app.screen(ForgetPasswordFragment.class).requireView();
        ((EditText) form.findViewById(R.id.forget_old_password)).setText("rahim123");
        ((EditText) form.findViewById(R.id.forget_new_password)).setText("rahim456");
        ((EditText) form.findViewById(R.id.forget_retype_password)).setText("rahim456");
        ServerStandIn.holdingAnswers(() -> {
            form.findViewById(R.id.forget_submit_button).performClick();
            assertEquals(View.VISIBLE, form.findViewById(R.id.forget_progress).getVisibility());
        });
        app.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
        // No session on the login screen: the server refuses the change.
        assertEquals("পাসওয়ার্ড পরিবর্তন ব্যর্থ হয়েছে", shadowOf(answer).getTitle().toString());
        assertEquals("রিকুয়েস্ট সফল হয় নি । কোডঃ 401", shadowOf(answer).getMessage().toString());
        assertEquals(View.GONE, form.findViewById(R.id.forget_progress).getVisibility());
        // The record's stored password must be unchanged after the refusal.
        assertEquals("rahim123", ServerStandIn.start().reseller("01700000001").get("_password"));
    }

    @Test
    public void passwordFormWantsEveryFieldAndTheSameNewPasswordTwice() {
        AppDriver app = AppDriver.start();
        login(app).actionText.performClick();
        app.settle();
        View form = app.screen(ForgetPasswordFragment.class).requireView();
        // Submitting with every field empty gives the input toast.
        form.findViewById(R.id.forget_submit_button).performClick();
        assertEquals("Please Insert All Inputs", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.forget_old_password)).setText("rahim123");
        ((EditText) form.findViewById(R.id.forget_new_password)).setText("rahim456");
        ((EditText) form.findViewById(R.id.forget_retype_password)).setText("rahim457");
        form.findViewById(R.id.forget_submit_button).performClick();
        assertEquals("নতুন পাসওয়ার্ড দুইবার একই দিন", ShadowToast.getTextOfLatestToast());
        // The progress bar stays hidden, so both refusals happen before any request shows
        // progress.
        assertEquals(View.GONE, form.findViewById(R.id.forget_progress).getVisibility());
    }
}
