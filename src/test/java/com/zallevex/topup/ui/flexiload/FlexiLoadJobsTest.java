/*
 * Robolectric tests of the flexiload form, which recharges a typed number either by a typed amount
 * or by a listed offer, each confirmed in a PIN dialog. open waits for both the operator list and
 * the offer list, then clears Robolectric's dialog records so that later lookups see only this
 * form's dialogs. The helpers find a recharge-type radio button by its label, tap the first row of
 * a list, read the message of the result dialog and count the server's recharge records. The tests
 * cover the amount path, the offer path, the operator link to drive offers, operator detection
 * from the number prefix, form checks and PIN checks.
 */
package com.zallevex.topup.ui.flexiload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.zallevex.topup.AppDriver;
import com.zallevex.topup.R;
import com.zallevex.topup.ServerStandIn;
import com.zallevex.topup.model.AppConstants;
import com.zallevex.topup.model.Operator;
import com.zallevex.topup.ui.package_recharge.PackageFragment;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import packages.PackageArgs;

@RunWith(RobolectricTestRunner.class)
public class FlexiLoadJobsTest {

    /** Home's flexiload action: the form, once its operators and the default offers have loaded. */
    static FlexiLoadFragment open(AppDriver app) {
        app.nav().navigate(2131296354, new Bundle());
        // planList is non-null once the offers have loaded, and the offer tests tap those rows
        // without waiting again.
        app.waitFor(() -> app.screen() instanceof FlexiLoadFragment && !app.screen(FlexiLoadFragment.class).operatorList.isEmpty()
                && app.screen(FlexiLoadFragment.class).planList != null);
        // Without this reset, result could return home's notice before the recharge answer
        // arrives.
        ShadowAlertDialog.reset(); // home's notice
        // Without this reset, getLatestDialog could return an earlier dialog instead of this
        // form's PIN dialog.
        ShadowDialog.reset();
        return app.screen(FlexiLoadFragment.class);
    }

    static RadioButton radio(FlexiLoadFragment f, String label) {
        // The recharge-type buttons have no bindings of their own, so they are found among the
        // siblings of the postpaid button in its RadioGroup.
        RadioGroup group = (RadioGroup) f.binding.postpaidButton.getParent();
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton button = (RadioButton) group.getChildAt(i);
            if (button.getText().toString().equals(label)) return button;
        }
        // An unknown label fails the test, with the label as the message.
        throw new AssertionError(label);
    }

    /** Taps the first item of a list. */
    public static void tapFirst(AppDriver app, RecyclerView list) {
        // settle runs first so that row 0 has been laid out and has a view holder.
        app.settle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    /** Waits for the result dialog and returns its message. */
    public static String result(AppDriver app) {
        // The wait works only after open's reset; otherwise any earlier alert dialog would satisfy
        // it.
        app.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    static int recharges() {
        // Counts every recharge on the server; tests compare this count before and after they act.
        return ServerStandIn.start().recharges().size();
    }

    @Test
    public void flexiloadRechargesTheNumberAfterThePin() {
        AppDriver app = AppDriver.signedIn();
        FlexiLoadFragment f = open(app);
        f.binding.numberInput.setText("01711111111");
        radio(f, "Postpaid").setChecked(true);
        // Checking Postpaid sets selectedNetwork to 0; Prepaid is then checked again, and the
        // record later shows is_prepaid as "1".
        assertEquals(0, f.selectedNetwork);
        radio(f, "Prepaid").setChecked(true);
        f.binding.amountInput.setText("100");
        // isloadneed is cleared here so the assertion below can show that a successful recharge
        // sets it back to true.
        AppConstants.Companion.setIsloadneed(false);
        int before = recharges();

        // Done opens the PIN dialog, which shows the commission for the typed amount along with
        // the operator detected from the number.
        f.binding.doneButton.performClick();
        Dialog pin = ShadowDialog.getLatestDialog();
        assertEquals("Commission: 2.8 TK | Grameenphone", ((TextView) pin.findViewById(R.id.commission)).getText().toString());
        ((EditText) pin.findViewById(R.id.dilogpin)).setText("1234");
        // cbutton confirms the PIN; 1234 is the PIN the signed-in reseller is accepted with
        // throughout these tests.
        pin.findViewById(R.id.cbutton).performClick();

        assertEquals("Flexiload 100.00 to 01711111111", result(app));
        assertTrue(AppConstants.Companion.getIsloadneed());
        List<Map<String, Object>> recharges = ServerStandIn.start().recharges();
        assertEquals(before + 1, recharges.size());
        assertEquals("1", recharges.get(before).get("is_prepaid"));
    }

    @Test
    public void anOfferOfTheTypedNumbersOperatorIsRecharged() {
        AppDriver app = AppDriver.signedIn();
        FlexiLoadFragment f = open(app);
        f.binding.numberInput.setText("01811111111");
        // Typing an 018 number narrows the offers to those of the detected operator, which leaves
        // one.
        assertEquals(1, f.binding.planRecycler.getAdapter().getItemCount());
        tapFirst(app, f.binding.planRecycler);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog comes prefilled with the typed number.
        assertEquals("01811111111", ((EditText) confirm.findViewById(R.id.flexi_offer_number)).getText().toString());
        ((EditText) confirm.findViewById(R.id.flexi_offer_pin)).setText("1234");
        // Six seconds pass on the Robolectric clock, so this offer does not come within five
        // seconds of an earlier request.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6));
        confirm.findViewById(R.id.flexi_offer_button).performClick();

        assertEquals("Offer 77.00 to 01811111111", result(app));
        // The newest recharge is the last record, and its operator map names the operator of the
        // offer.
        assertEquals("Robi", ((Map<?, ?>) ServerStandIn.start().recharges().get(recharges() - 1).get("operator")).get("name"));
    }

    @Test
    public void theOperatorTextOpensTheDriveOffers() {
        AppDriver app = AppDriver.signedIn();
        // Tapping the operator text opens PackageFragment for drive offers, with isDrive set in
        // its args.
        open(app).binding.operatorText.performClick();
        app.waitFor(() -> app.screen() instanceof PackageFragment && !app.screen(PackageFragment.class).packageList.isEmpty());
        PackageFragment packages = app.screen(PackageFragment.class);
        PackageArgs args = (PackageArgs) packages.args.getValue();
        assertTrue(args.isDrive);
        assertEquals("\u09a1\u09cd\u09b0\u09be\u0987\u09ad \u0985\u09ab\u09be\u09b0", args.title);
        assertEquals("Drive 10GB", packages.packageList.get(0).getTitle());

        // Back on the form, the operators come from the "OPERATOR_LOCAL" preference that the first load saved.
        app.nav().popBackStack();
        // Six operators come back after the pop, this time read from the saved preference instead
        // of the server.
        app.waitFor(() -> app.screen() instanceof FlexiLoadFragment && app.screen(FlexiLoadFragment.class).operatorList.size() == 6);
        // The log line under the FlexiLoadViewModel tag is what shows the list came from local
        // storage rather than from the network.
        assertEquals("getOperatorList: Operator from local storage", ShadowLog.getLogsForTag("FlexiLoadViewModel").get(0).msg);
    }

    @Test
    public void theNumbersPrefixPicksTheOperator() {
        AppDriver app = AppDriver.signedIn();
        FlexiLoadFragment f = open(app);
        // Each pair is a prefix and the operator code expected for it: 013 and 017 share a code,
        // and so do 014 and 019.
        String[][] prefixes = {{"013", "GP"}, {"014", "BL"}, {"015", "TT"}, {"016", "AT"}, {"017", "GP"}, {"018", "RB"}, {"019", "BL"}};
        for (String[] prefix : prefixes) {
            f.binding.numberInput.setText(prefix[0] + "12345678");
            // The prefix serves as the failure message, so a failure names the case that broke.
            assertEquals(prefix[0], prefix[1], f.selectedOperator.getCode());
        }
        // 012 matches no operator, so the field is cut back to "01" and a toast is shown.
        f.binding.numberInput.setText("01212345678");
        assertEquals("Invalid Number !!", ShadowToast.getTextOfLatestToast());
        assertEquals("01", f.binding.numberInput.getText().toString());
        // An invalid number also clears the selection of every operator.
        for (Object operator : f.operatorList) assertFalse(((Operator) operator).is_selected());
    }

    @Test
    public void doneChecksTheOperatorTheNumberAndTheAmount() {
        AppDriver app = AppDriver.signedIn();
        FlexiLoadFragment f = open(app);
        // With nothing entered, the operator check fails first; the checks after it are filled
        // fields, number length and then the amount range.
        f.binding.doneButton.performClick();
        assertEquals("\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u098f\u0995\u099f\u09bf \u0985\u09aa\u09be\u09b0\u09c7\u099f\u09b0 \u09b8\u09bf\u09b2\u09c7\u0995\u09cd\u099f \u0995\u09b0\u09c1\u09a8 ",
                ShadowToast.getTextOfLatestToast());
        f.binding.numberInput.setText("01711111111");
        f.binding.doneButton.performClick();
        assertEquals("Please Insert number and amount", ShadowToast.getTextOfLatestToast());
        // Ten digits, one fewer than the eleven used elsewhere, is refused as an invalid number.
        f.binding.numberInput.setText("0171111111");
        f.binding.amountInput.setText("100");
        f.binding.doneButton.performClick();
        assertEquals("Enter A valid Number", ShadowToast.getTextOfLatestToast());
        f.binding.numberInput.setText("01711111111");
        // 8 and 20001 are each one step past a limit; 99999999999 does not fit in an int and still
        // gets the same range toast.
        for (String amount : new String[]{"8", "20001", "99999999999"}) {
            f.binding.amountInput.setText(amount);
            f.binding.doneButton.performClick();
            assertEquals("Min BDT 9 and MAX BDT 20000", ShadowToast.getTextOfLatestToast());
        }
        // None of the refused taps opened the PIN dialog.
        assertNull(ShadowDialog.getLatestDialog());
        // 9 is the lower limit itself, and it is accepted.
        f.binding.amountInput.setText("9");
        f.binding.doneButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aRechargeWaitsForTheRightPin() {
        AppDriver app = AppDriver.signedIn();
        FlexiLoadFragment f = open(app);
        int before = recharges();
        f.binding.numberInput.setText("01811111111");
        f.binding.amountInput.setText("50");
        f.binding.doneButton.performClick();
        Dialog pin = ShadowDialog.getLatestDialog();
        // An empty PIN is refused before it is compared with anything.
        pin.findViewById(R.id.cbutton).performClick();
        assertEquals("Enter Your Pin please", ShadowToast.getTextOfLatestToast());
        ((EditText) pin.findViewById(R.id.dilogpin)).setText("9999");
        pin.findViewById(R.id.cbutton).performClick();
        assertEquals("Your Pin Mismatch", ShadowToast.getTextOfLatestToast());

        // The offer's PIN: a wrong one, the right one at once, then another offer within 5 seconds.
        tapFirst(app, f.binding.planRecycler);
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((EditText) confirm.findViewById(R.id.flexi_offer_pin)).setText("9999");
        // The clock moves past the gap so that the wrong PIN, not the timing, is what refuses this
        // offer.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6));
        confirm.findViewById(R.id.flexi_offer_button).performClick();
        assertEquals("Sorry! \u09ad\u09c1\u09b2 \u09aa\u09bf\u09a8 \u09a6\u09c7\u0993\u09df\u09be \u09b9\u09df\u09c7\u099b\u09c7 !", ShadowToast.getTextOfLatestToast());
        assertEquals(before, recharges());
        ((EditText) confirm.findViewById(R.id.flexi_offer_pin)).setText("1234");
        // The right PIN sends this offer; no clock advance follows, so the next offer comes too
        // soon after it.
        confirm.findViewById(R.id.flexi_offer_button).performClick();
        tapFirst(app, f.binding.planRecycler);
        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.flexi_offer_pin)).setText("1234");
        again.findViewById(R.id.flexi_offer_button).performClick();
        // This is the same toast the mobile banking form shows for a second quick submit, and here
        // it refuses the second offer.
        assertEquals("\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u09eb \u09b8\u09c7\u0995\u09c7\u09a8\u09cd\u09a1 \u09aa\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8",
                ShadowToast.getTextOfLatestToast());
        // After waiting for one new record, settling and counting again shows that the refused
        // offer does not arrive late.
        app.waitFor(() -> recharges() == before + 1);
        app.settle();
        assertEquals(before + 1, recharges());
    }
}
