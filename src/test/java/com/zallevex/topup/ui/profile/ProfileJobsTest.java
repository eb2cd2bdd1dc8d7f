/*
 * Robolectric tests of the profile screen: showing the reloaded reseller, changing name, password
 * or PIN, uploading a cropped photo, sharing the store page, opening the rules, and logging out.
 * open navigates to the profile and waits for the reload, then clears dialog records so latest()
 * sees only profile dialogs. change drives the change card's list dialog, fills the form built in
 * the next dialog and sends it, then waits until the reply dialog replaces it. Results are checked
 * against ServerStandIn's record for PHONE, and changeIsSavedAndLogsOut writes the old value back
 * in a finally block.
 */
package com.zallevex.topup.ui.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageOptions;
import com.zallevex.topup.AppDriver;
import com.zallevex.topup.R;
import com.zallevex.topup.ServerStandIn;
import com.zallevex.topup.model.SessionManager;
import com.zallevex.topup.model.UserSession;
import com.zallevex.topup.ui.login.LoginFragment;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * The phone of the account AppDriver.signedIn() signs in with, used to look up its record.
     */
    private static final String PHONE = "01700000001";

    /** The profile, opened by its destination id, once the reseller has reloaded from the server. */
    private static ProfileFragment open(AppDriver app) {
        app.nav().navigate(R.id.profileFragment, new Bundle());
        // The hidden progress bar marks the end of the reseller reload.
        app.waitFor(() -> app.screen() instanceof ProfileFragment
                && app.screen(ProfileFragment.class).binding.profileProgress.getVisibility() == View.GONE);
        ShadowAlertDialog.reset(); // home's notice
        ShadowDialog.reset();
        return app.screen(ProfileFragment.class);
    }

    private static AlertDialog latest() {
        // Casts to the platform AlertDialog; the androidx confirm dialog is handled separately by
        // yes.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /** Picks a change (0 name, 1 password, 2 PIN) on the change card, fills its form and sends it. */
    private static void change(AppDriver app, ProfileFragment f, int which, String old, String now) {
        f.binding.changeGateway.performClick();
        // Item 0 is name, 1 is password and 2 is PIN; the click opens that option's form dialog,
        // which becomes the latest.
        shadowOf(latest()).clickOnItem(which);
        LinearLayout form = (LinearLayout) shadowOf(latest()).getView();
        // Only the password and PIN forms have an old-value field as their first child; the name
        // form gets just the new value.
        if (which != 0) ((EditText) form.getChildAt(0)).setText(old);
        ((EditText) form.getChildAt(form.getChildCount() - 1)).setText(now);
        // Keeps the form dialog so the wait below can tell when a different dialog, the reply, has
        // become the latest.
        AlertDialog sent = latest();
        sent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.waitFor(() -> latest() != sent);
    }

    /** Yes on the shown confirm dialog (androidx's). */
    private static void yes(AppDriver app) {
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
    }

    private static String message() {
        return shadowOf(latest()).getMessage().toString();
    }

    @Test
    public void showsTheResellerReloadedFromTheServer() {
        AppDriver app = AppDriver.signedIn();
        UserSession before = UserSession.Companion.getInstance();
        ProfileFragment f = open(app);
        // The session object must be a new instance, showing the profile reloaded the reseller.
        assertNotSame(before, UserSession.Companion.getInstance());
        assertEquals("Rahim Telecom", f.binding.username.getText().toString());
        assertEquals("লেভেলঃ House", f.binding.usertype.getText().toString());
        assertEquals("লেভেল এর স্টক ব্যালেন্সঃ 0.0", f.binding.userStillBalance.getText().toString());
        assertNotNull(f.binding.userImg.getDrawable());
    }

    /** A change (0 name, 1 password, 2 PIN) of the account's key from old to now: saved, said, then logged out (the status observer's success). */
    private static void changeIsSavedAndLogsOut(int which, String key, String old, String now, String said) {
        AppDriver app = AppDriver.signedIn();
        Map<String, Object> me = ServerStandIn.start().reseller(PHONE);
        try {
            change(app, open(app), which, old, now);
            assertEquals(said, message());
            assertEquals(now, me.get(key));
            app.waitFor(() -> app.screen() instanceof LoginFragment);
        } finally {
            me.put(key, old);
        }
    }

    @Test
    public void aNameChangeIsSavedAndLogsOut() {
        changeIsSavedAndLogsOut(0, "name", "Rahim Telecom", "Rahim Store", "Name changed");
    }

    @Test
    public void aPasswordChangeIsSavedAndLogsOut() {
        changeIsSavedAndLogsOut(1, "_password", "rahim123", "rahim456", "Password changed");
    }

    @Test
    public void aPinChangeIsSavedAndLogsOut() {
        changeIsSavedAndLogsOut(2, "pin", "1234", "5678", "PIN changed");
    }

    @Test
    public void aChangeNeedsEveryInputAndTheRightOldValue() {
        AppDriver app = AppDriver.signedIn();
        ProfileFragment f = open(app);
        f.binding.changeGateway.performClick();
        shadowOf(latest()).clickOnItem(2);
        // Sends the PIN form with every field empty; showedToast checks all toasts shown, not only
        // the latest one.
        latest().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
        assertTrue(ShadowToast.showedToast("Please Insert All Inputs"));

        // A wrong old PIN gives a failure dialog, leaves the record unchanged and, unlike a
        // success, does not log out.
        change(app, f, 2, "9999", "5678");
        assertEquals("The old PIN is wrong", message());
        assertEquals("Failed!", shadowOf(latest()).getTitle().toString());
        assertEquals("1234", ServerStandIn.start().reseller(PHONE).get("pin"));
        app.settle();
        assertTrue(app.screen() instanceof ProfileFragment);
    }

    @Test
    public void aNewPhotoIsCroppedAndUploaded() throws Exception {
        AppDriver app = AppDriver.signedIn();
        ProfileFragment f = open(app);
        f.binding.userImg.performClick();
        // Confirming the photo prompt launches the crop activity for a result; fixAspectRatio must
        // be set on the crop options.
        yes(app);
        Intent crop = shadowOf(app.activity).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        CropImageOptions square = crop.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE).getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS);
        assertTrue(square.fixAspectRatio);

        File cropped = new File(app.activity.getCacheDir(), "cropped.jpg");
        // Five arbitrary bytes written to a cache file stand as the crop output, so the upload can
        // be compared byte for byte.
        byte[] image = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3};
        Files.write(cropped.toPath(), image);
        Intent result = new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(null, Uri.fromFile(cropped), null, new float[0], null, 0, null, 1));
        // Keeps the confirm dialog so the wait can detect the upload's reply dialog replacing it.
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Delivers RESULT_OK to the crop request, carrying the file's Uri in the crop result
        // extra.
        shadowOf(app.activity).receiveResult(crop, Activity.RESULT_OK, result);
        app.waitFor(() -> ShadowDialog.getLatestDialog() != confirm);
        assertTrue(message().startsWith("Photo uploaded "));
        assertEquals("Success!", shadowOf(latest()).getTitle().toString());
        // Reading the record's photo URL back must return exactly the written bytes.
        try (InputStream photo = new URL((String) ServerStandIn.start().reseller(PHONE).get("photo")).openStream()) {
            assertArrayEquals(image, photo.readAllBytes());
        }
    }

    @Test
    public void sharesTheAppsStorePage() {
        AppDriver app = AppDriver.signedIn();
        open(app).binding.shareAppBtn.performClick();
        Intent chooser = shadowOf(app.activity).getNextStartedActivity();
        // The share intent sits inside the chooser under EXTRA_INTENT; its text must be the store
        // URL for this package name.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=" + app.activity.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theDocumentCardOpensTheRules() {
        AppDriver app = AppDriver.signedIn();
        open(app).binding.openDocBtn.performClick();
        app.settle();
        assertEquals(R.id.rulesRegulationFragment, app.nav().getCurrentDestination().getId());
    }

    @Test
    public void logoutClearsTheSessionAndReturnsToLogin() {
        AppDriver app = AppDriver.signedIn();
        SharedPreferences saved = app.activity.getSharedPreferences("com.mayerduwa.adminsharedprfs", 0);
        // A value must be saved under this key before logout so that its removal can be checked.
        assertNotNull(saved.getString("aldk3iaxkfjsdkSuth", null));
        open(app).binding.userLogoutbtn.performClick();
        yes(app);
        // After the confirm, the session singleton and the saved value are cleared and the login
        // screen is current.
        assertNull(SessionManager.instance);
        assertNull(saved.getString("aldk3iaxkfjsdkSuth", null));
        assertTrue(app.screen() instanceof LoginFragment);
    }
}
