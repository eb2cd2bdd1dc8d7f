/*
 * Drives the registration screen through AppDriver under Robolectric, then checks both what the
 * screen shows and the record ServerStandIn keeps. fromLogin reaches the form through the login
 * screen's link. submit fills the five inputs and moves the shadow clock past the throttle before
 * tapping. waitForDialog polls until the latest alert carries the wanted title, then compares its
 * message. The tests cover a self registration from login, a registration under the signed-in
 * reseller with a chosen level, and the refusals for empty input, a quick second tap and a number
 * already on record.
 */
package com.zallevex.topup.ui.registration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import com.zallevex.topup.AppDriver;
import com.zallevex.topup.R;
import com.zallevex.topup.ServerStandIn;
import com.zallevex.topup.ui.login.LoginFragment;
import databinding.LoginBinding;
import databinding.RegistrationBinding;
import java.time.Duration;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegistrationJobsTest {

    /** The login screen's link to registration (a reseller's own). */
    private static RegistrationFragment fromLogin(AppDriver app) {
        LoginBinding login = app.screen(LoginFragment.class).binding;
        // The link text is asserted first, so a wrong starting screen fails here rather than later
        // at the fragment lookup.
        assertEquals("নতুন একাউন্ট খুলুন", login.profileText.getText().toString());
        login.profileText.performClick();
        // The settle sits between the click and the lookup, so the navigation the click starts has
        // run before screen() is asked for RegistrationFragment.
        app.settle();
        return app.screen(RegistrationFragment.class);
    }

    /** Fills the form (name, email, phone, password, PIN) and submits it after the 5-second throttle. */
    private static void submit(RegistrationBinding b, String phone) {
        b.editUsername.setText("New Shop");
        b.editEmail.setText("new@example.com");
        b.editPhone.setText(phone);
        // The value typed into editAddress comes back as the record's _password, and editCity's
        // value comes back as its pin, as the first test checks.
        b.editAddress.setText("secret1");
        b.editCity.setText("5555");
        // Six seconds is one more than the 5-second throttle, so this tap is not turned away as a
        // quick repeat.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6));
        b.actionButton.performClick();
    }

    private static void waitForDialog(AppDriver app, String title, String message) {
        // Polling on the title means neither an older dialog nor a dialog still on its way ends
        // the wait. String.valueOf turns a missing title into the text "null" instead of throwing,
        // so the poll just keeps waiting.
        app.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && title.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        assertEquals(message, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void loginLinkOpensSelfRegistrationWhichRegistersTheReseller() {
        AppDriver app = AppDriver.start();
        RegistrationFragment f = fromLogin(app);
        // When the form is reached from login, the level selector is GONE, so a self registration
        // submits without a level.
        assertEquals(View.GONE, f.binding.typeSelector.getVisibility());
        submit(f.binding, "01790000001");
        waitForDialog(app, "রেজিস্ট্রেশন সফল হয়েছে", "Registered 01790000001");
        Map<String, Object> r = ServerStandIn.start().reseller("01790000001");
        assertEquals("New Shop", r.get("name"));
        assertEquals("secret1", r.get("_password"));
        assertEquals("5555", r.get("pin"));
        // For a self registration, _parent is the empty string; the second test expects the
        // signed-in account's number there instead.
        assertEquals("", r.get("_parent"));
    }

    @Test
    public void underResellerRegistrationOffersTheLowerLevelsAndRegistersUnderMe() {
        AppDriver app = AppDriver.signedIn();
        Bundle args = new Bundle();
        // The screen is opened with registration_type false, which is the form whose level
        // selector this test uses.
        args.putBoolean("registration_type", false);
        app.nav().navigate(R.id.action_navigation_home_to_registrationFragment, args);
        app.settle();
        RegistrationFragment f = app.screen(RegistrationFragment.class);
        // The wait is for four loaded items, yet the picker offers only three, so one loaded level
        // is not shown. Index 2 is Distributor, and index 1, picked next, is Dealer.
        app.waitFor(() -> f.items.size() == 4);
        f.binding.typeSelector.performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ListView levels = picker.getListView();
        assertEquals(3, levels.getAdapter().getCount());
        assertEquals("Distributor", levels.getAdapter().getItem(2));
        shadowOf(picker).clickOnItem(1);
        assertEquals("Dealer", f.binding.typeSelector.getText().toString());
        // Picking list index 1 leaves currentStep at 2.
        assertEquals(2, f.currentStep);
        submit(f.binding, "01790000002");
        waitForDialog(app, "রেজিস্ট্রেশন সফল হয়েছে", "Registered 01790000002");
        Map<String, Object> r = ServerStandIn.start().reseller("01790000002");
        // _parent holds the registering account's number, and type is stored as a map whose title
        // is the picked level.
        assertEquals("01700000001", r.get("_parent"));
        assertEquals("Dealer", ((Map<?, ?>) r.get("type")).get("title"));
    }

    @Test
    public void registrationRefusesEmptyFieldsATakenNumberAndQuickRepeats() {
        AppDriver app = AppDriver.start();
        RegistrationBinding b = fromLogin(app).binding;
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6));
        // With every input empty, this tap ends in the missing-input toast and sends nothing.
        b.actionButton.performClick();
        assertEquals("Please Insert All Inputs", ShadowToast.getTextOfLatestToast());
        submit(b, "01700000003");
        // A second tap without advancing the clock is refused by the throttle, while the server's
        // refusal of the first tap is still on its way.
        b.actionButton.performClick();
        assertEquals("দয়া করে ৫ সেকেন্ড পর চেষ্টা করুন", ShadowToast.getTextOfLatestToast());
        // The number is already on record, so the failure comes from the server as a dialog, not
        // from the form.
        waitForDialog(app, "রেজিস্ট্রেশন ব্যর্থ হয়েছে", "This number is already registered");
    }
}
