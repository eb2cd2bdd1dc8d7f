/*
 * Robolectric tests that buy a mobile package through the package screen and check the recharge
 * records ServerStandIn keeps. open navigates to the package destination with the same arguments
 * the home action passes, waits for the first operator's list and clears the recorded dialogs.
 * buyFirst taps the first package and fills and sends the confirm dialog, and tests reuse the
 * FlexiLoadJobsTest helpers for the tap and the result text. Tests then check either a completed
 * purchase or refused input.
 */
package com.zallevex.topup.ui.package_recharge;

import static com.zallevex.topup.ui.flexiload.FlexiLoadJobsTest.result;
import static com.zallevex.topup.ui.flexiload.FlexiLoadJobsTest.tapFirst;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import com.zallevex.topup.AppDriver;
import com.zallevex.topup.R;
import com.zallevex.topup.ServerStandIn;
import com.zallevex.topup.model.AppConstants;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PackageJobsTest {

    /** Home's package action with its arguments, once the first operator's packages have loaded. */
    static PackageFragment open(AppDriver app) {
        // The arguments are is_drive false and a title string, given as escapes.
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_drive", false);
        bundle.putString("title", "\u09b0\u09c7\u0997\u09c1\u09b2\u09be\u09b0 \u09aa\u09cd\u09af\u09be\u0995\u09c7\u099c");
        // Navigates with the raw destination id 2131296360 and the bundle.
        app.nav().navigate(2131296360, bundle);
        // Both conditions are needed: the screen must be the package fragment and its list must be
        // non-empty, meaning the first operator's packages have arrived.
        app.waitFor(() -> app.screen() instanceof PackageFragment && !app.screen(PackageFragment.class).packageList.isEmpty());
        // Clearing both dialog records means the later getLatestDialog calls can only return
        // dialogs opened on this screen.
        ShadowAlertDialog.reset(); // home's notice
        ShadowDialog.reset();
        return app.screen(PackageFragment.class);
    }

    static Dialog buyFirst(AppDriver app, PackageFragment f, String number, String pin) {
        tapFirst(app, f.binding.recyclerView);
        // The confirm dialog opened by the tap is the latest one recorded.
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((EditText) confirm.findViewById(R.id.flexi_offer_number)).setText(number);
        ((EditText) confirm.findViewById(R.id.flexi_offer_pin)).setText(pin);
        confirm.findViewById(R.id.flexi_offer_button).performClick();
        // Returns the dialog so a caller can refill its fields and send it again.
        return confirm;
    }

    @Test
    public void anOperatorsPackageIsBoughtAfterThePin() {
        AppDriver app = AppDriver.signedIn();
        PackageFragment f = open(app);
        assertEquals("5GB + 300 minutes", f.packageList.get(0).getTitle());
        // Switching operator toasts its label first; the wait that follows lasts until the first
        // package title changes to the new operator's.
        f.binding.blBtn.performClick();
        assertEquals("BL", ShadowToast.getTextOfLatestToast());
        app.waitFor(() -> f.packageList.get(0).getTitle().equals("8GB internet"));
        // Back from another screen, the view made again shows the kept list before the reload answers.
        ServerStandIn.holdingAnswers(() -> {
            app.nav().navigate(R.id.helplineFragment);
            app.settle();
            app.nav().popBackStack();
            app.settle();
            assertEquals("8GB internet", f.packageList.get(0).getTitle());
        });
        // Clearing the flag first means a true value afterwards proves the purchase set it.
        AppConstants.Companion.setIsloadneed(false);

        buyFirst(app, f, "01911111111", "1234");
        assertEquals("Package 349.00 to 01911111111", result(app));
        assertTrue(AppConstants.Companion.getIsloadneed());
        // The newest recharge record is the last element of the list.
        Map<String, Object> last = ServerStandIn.start().recharges().get(ServerStandIn.start().recharges().size() - 1);
        assertEquals("01911111111", last.get("number"));
        assertEquals("Package", last.get("service"));
    }

    @Test
    public void aPackageWaitsForTheNumberAndTheRightPin() {
        AppDriver app = AppDriver.signedIn();
        PackageFragment f = open(app);
        // Counts the recharges first so the test can prove that no refused attempt adds one.
        int before = ServerStandIn.start().recharges().size();
        Dialog confirm = buyFirst(app, f, "", "1234");
        // The empty number is refused even though a PIN is present.
        assertEquals("Please Insert All Input!", ShadowToast.getTextOfLatestToast());
        ((EditText) confirm.findViewById(R.id.flexi_offer_number)).setText("01711111111");
        ((EditText) confirm.findViewById(R.id.flexi_offer_pin)).setText("9999");
        confirm.findViewById(R.id.flexi_offer_button).performClick();
        assertEquals("Sorry! \u09ad\u09c1\u09b2 \u09aa\u09bf\u09a8 \u09a6\u09c7\u0993\u09df\u09be \u09b9\u09df\u09c7\u099b\u09c7 !", ShadowToast.getTextOfLatestToast());
        // A wrong PIN leaves the confirm dialog open so the user can correct it.
        assertTrue(confirm.isShowing());
        app.settle();
        // Settling lets any pending work run before the count is compared, so a late request would
        // still be caught.
        assertEquals(before, ServerStandIn.start().recharges().size());
    }
}
