/*
 * Exercises the send-money screen under Robolectric. It covers searching a reseller by number,
 * sending from one of the balance sources, the checks confirm makes and their order, and hiding
 * sources the settings turn off. open navigates with a number argument and waits for the fragment.
 * confirm moves the shadow clock six seconds before tapping and returns the latest toast. turn
 * flips AppSettings flags by reflection. Results are read from toasts, from the latest alert
 * dialog and from the ledger ServerStandIn keeps, whose last entry the tests read as the newest
 * posting.
 */
package com.zallevex.topup.ui.sendmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import com.zallevex.topup.AppDriver;
import com.zallevex.topup.ServerStandIn;
import com.zallevex.topup.model.AppSettings;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SendMoneyJobsTest {

    /** Send money opened as home and my resellers open it: with the number argument. */
    static SendMoneyFragment open(AppDriver app, String number) {
        Bundle bundle = new Bundle();
        bundle.putString("number", number);
        app.nav().navigate(2131296364, bundle);
        // Polls until the current screen is a SendMoneyFragment, and only then fetches it as one.
        app.waitFor(() -> app.screen() instanceof SendMoneyFragment);
        return app.screen(SendMoneyFragment.class);
    }

    /** Taps confirm once the 5 s throttle has passed; returns the toast shown. */
    static String confirm(SendMoneyFragment f) {
        // Six seconds passes the 5 s throttle, so each call is a fresh tap. The returned toast is
        // the latest overall, so if this tap shows none, an older toast is returned.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6));
        f.binding.confirmButton.performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void theSearchedResellerGetsTheAmountFromTheChosenBalance() {
        AppDriver app = AppDriver.signedIn();
        SendMoneyFragment f = open(app, "01700000003");
        // The number argument fills the input, and the send button stays GONE until a search finds
        // the reseller.
        assertEquals("01700000003", f.binding.numberInput.getText().toString());
        assertEquals(View.GONE, f.binding.sendButton.getVisibility());

        f.binding.searchButton.performClick();
        // The send button turning VISIBLE marks the end of the search; balanceText then holds the
        // found reseller's name.
        app.waitFor(() -> f.binding.sendButton.getVisibility() == View.VISIBLE);
        assertEquals("Salma Mobile", f.binding.balanceText.getText().toString());
        f.binding.sendButton.performClick();
        app.settle();
        // The send tap switches the form: the amount input shows and the search button hides.
        assertEquals(View.VISIBLE, f.binding.amountInput.getVisibility());
        assertEquals(View.GONE, f.binding.searchButton.getVisibility());

        // driveRadio chooses the source that shows up in the ledger as _balance "drive".
        f.binding.driveRadio.setChecked(true);
        f.binding.amountInput.setText("100");
        f.binding.pinInput.setText("1234");
        // The current dialog is kept before the tap, so the wait below ends only when a new dialog
        // appears.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        confirm(f);
        app.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("\u09b8\u09c7\u09a8\u09cd\u09a1 \u09ae\u09be\u09a8\u09bf \u09b8\u09ab\u09b2 \u09b9\u09df\u09c7\u099b\u09c7 ! ", shadowOf(result).getTitle().toString());
        assertEquals("Sent 100.00 to 01700000003", shadowOf(result).getMessage().toString());
        // A successful send clears the PIN input.
        assertEquals("", f.binding.pinInput.getText().toString());
        List<Map<String, Object>> ledger = ServerStandIn.start().ledger();
        // The last ledger row is the recipient's credit: _phone is the recipient, the message
        // names the sender, and the amount is stored with two decimals, so 100 becomes "100.00".
        Map<String, Object> received = ledger.get(ledger.size() - 1);
        assertEquals("Received from 01700000001", received.get("message"));
        assertEquals("01700000003", received.get("_phone"));
        assertEquals("drive", received.get("_balance"));
        assertEquals("100.00", received.get("amount"));
    }

    @Test
    public void theSearchNeedsTheNumberOfAReseller() {
        AppDriver app = AppDriver.signedIn();
        SendMoneyFragment f = open(app, "");
        // With an empty number, the search stops at a toast. The unknown number below does reach
        // the server, whose refusal shows as a toast prefixed "Response:".
        f.binding.searchButton.performClick();
        assertEquals("\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u09b0\u09bf\u09b8\u09c7\u09b2\u09be\u09b0 \u098f\u09b0 \u09a8\u09be\u09ae\u09cd\u09ac\u09be\u09b0 \u09a6\u09bf\u09a8", ShadowToast.getTextOfLatestToast());
        f.binding.numberInput.setText("01799999999");
        f.binding.searchButton.performClick();
        app.waitFor(() -> f.binding.progressBar.getVisibility() == View.GONE);
        assertEquals("Response: No reseller has this number", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, f.binding.sendButton.getVisibility());
    }

    @Test
    public void confirmChecksTheFieldsTheSourceThePinTheNumberAndTheAmountThenTheServerMayRefuse() {
        AppDriver app = AppDriver.signedIn();
        SendMoneyFragment f = open(app, "");
        // The ledger size is taken before the checks; it must still match after them, so no
        // refused confirm posted anything.
        int posted = ServerStandIn.start().ledger().size();
        // Going by the test's name, confirm checks the fields, then the source, then the PIN, then
        // the number, then the amount. Each step below fixes only the input the previous toast
        // refused.
        assertEquals("\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u098f\u09ae\u09be\u0989\u09a8\u09cd\u099f \u0986\u09b0 \u09b0\u09bf\u09b8\u09c7\u09b2\u09be\u09b0 \u098f\u09b0 \u09a8\u09be\u09ae\u09cd\u09ac\u09be\u09b0 \u09a6\u09bf\u09a8", confirm(f));
        f.binding.numberInput.setText("01700000003");
        f.binding.amountInput.setText("100");
        // 9999 is refused while 1234 is accepted later. The PIN is reached only once a source is
        // chosen.
        f.binding.pinInput.setText("9999");
        assertEquals("\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u09ac\u09cd\u09af\u09be\u09b2\u09c7\u09a8\u09cd\u09b8 \u0985\u09aa\u09b6\u09a8 \u09b8\u09bf\u09b2\u09c7\u0995\u09cd\u099f \u0995\u09b0\u09c1\u09a8", confirm(f));
        f.binding.bankRadio.setChecked(true);
        assertEquals("\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u09b8\u09a0\u09bf\u0995 \u09aa\u09bf\u09a8 \u09a8\u09ae\u09cd\u09ac\u09b0 \u09a6\u09bf\u09a8", confirm(f));
        f.binding.pinInput.setText("1234");
        // Ten digits instead of eleven makes the number check fail.
        f.binding.numberInput.setText("0170000000");
        assertEquals("\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u09ad\u09cd\u09af\u09be\u09b2\u09bf\u09a1 \u09a8\u09be\u09ae\u09cd\u09ac\u09be\u09b0 \u09a6\u09bf\u09a8", confirm(f));
        f.binding.numberInput.setText("01700000003");
        // 9.5 is below the 10 accepted later, and "." is no number at all; both give the same
        // toast.
        for (String amount : new String[]{"9.5", "."}) {
            f.binding.amountInput.setText(amount);
            assertEquals(" \u09ae\u09bf\u09a8\u09bf\u09ae\u09be\u09ae 10 \u099f\u09be\u0995\u09be \u09b8\u09c7\u09a8\u09cd\u09a1 \u09ae\u09be\u09a8\u09bf \u0995\u09b0\u09a4\u09c7 \u09aa\u09be\u09b0\u09ac\u09c7\u09a8 ", confirm(f));
        }
        // The settle lets anything a refused tap might have started finish before the ledger is
        // counted again.
        app.settle();
        assertEquals(posted, ServerStandIn.start().ledger().size());

        // A right retry at once is sent; only a tap right after a sent one waits 5 seconds.
        f.binding.amountInput.setText("10");
        // 10 passes the amount check. The number is the signed-in account's own, so it passes the
        // form but is refused by the server with the dialog below.
        f.binding.numberInput.setText("01700000001");
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        f.binding.confirmButton.performClick();
        f.binding.confirmButton.performClick();
        // This toast comes from the second tap and is read before the server has answered the
        // first.
        assertEquals("\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u09eb \u09b8\u09c7\u0995\u09c7\u09a8\u09cd\u09a1 \u09aa\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8", ShadowToast.getTextOfLatestToast());
        app.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("\u09b8\u09c7\u09a8\u09cd\u09a1 \u09ae\u09be\u09a8\u09bf \u09ac\u09cd\u09af\u09b0\u09cd\u09a5 \u09b9\u09df\u09c7\u099b\u09c7 ", shadowOf(refused).getTitle().toString());
        assertEquals("No other reseller has this number", shadowOf(refused).getMessage().toString());
        // After a refusal the send button stays enabled, so a retry is possible.
        assertTrue(f.binding.sendButton.isEnabled());
    }

    /** Turns the settings' balance switches as the server's controller would. */
    static void turn(boolean on, String... switches) throws ReflectiveOperationException {
        for (String name : switches) {
            // The name must be a declared field of AppSettings, or getDeclaredField throws
            // NoSuchFieldException. setBoolean also throws if that field is not a boolean.
            Field setting = AppSettings.class.getDeclaredField(name);
            setting.setAccessible(true);
            setting.setBoolean(AppSettings.instance, on);
        }
    }

    @Test
    public void theSettingsHideTheSourcesThatAreOff() throws ReflectiveOperationException {
        AppDriver app = AppDriver.signedIn();
        // AppSettings.instance is shared, so the finally block switches both sources back on even
        // when an assertion fails.
        turn(false, "topup_balance_active", "bank_balance_active");
        try {
            SendMoneyFragment f = open(app, "");
            assertEquals(View.GONE, f.binding.topupRadio.getVisibility());
            assertEquals(View.VISIBLE, f.binding.driveRadio.getVisibility());
            assertEquals(View.GONE, f.binding.bankRadio.getVisibility());
        } finally {
            turn(true, "topup_balance_active", "bank_balance_active");
        }
    }
}
