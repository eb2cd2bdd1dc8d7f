/*
 * Drives the add-balance flow through AppDriver: sign in, open the gateway list, pick a gateway,
 * fill in its form and submit. The helpers run the main looper until the screen or dialog they
 * need appears, and the server's ledger shows what reached it. One test checks both gateway tabs
 * and their rows. One checks a successful submit that credits the topup balance. One checks the
 * refusals: missing inputs, no balance chosen, a repeated submit and an amount under the minimum.
 */
package com.zallevex.topup.ui.addbalance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.TextView;
import com.zallevex.topup.AppDriver;
import com.zallevex.topup.R;
import com.zallevex.topup.ServerStandIn;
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
public class AddBalanceJobsTest {

    /** Home's add-balance button: the gateway list, its first tab (the automatic gateways) loaded. */
    static SelectGatewayFragment open(AppDriver app) {
        // Navigates by the raw destination id with an empty bundle, then waits until the screen is
        // up and its topupAdapter is no longer null.
        app.nav().navigate(2131296363, new Bundle());
        app.waitFor(() -> app.screen() instanceof SelectGatewayFragment && app.screen(SelectGatewayFragment.class).topupAdapter != null);
        app.settle();
        return app.screen(SelectGatewayFragment.class);
    }

    static String row(SelectGatewayFragment f, int i, int id) {
        // Reads the text of the given view id in the i-th child the RecyclerView has attached, so
        // it reaches only rows that have been laid out.
        return ((TextView) f.binding.rvGateways.getChildAt(i).findViewById(id)).getText().toString();
    }

    /** The bKash gateway's form, the submit throttle passed. */
    static AddBalanceFragment form(AppDriver app) {
        open(app).binding.rvGateways.getChildAt(0).performClick();
        app.waitFor(() -> app.screen() instanceof AddBalanceFragment);
        // Moves the clock six seconds, past the submit throttle's window, so a test's first submit
        // is not refused for coming too soon.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6));
        return app.screen(AddBalanceFragment.class);
    }

    static AlertDialog nextDialog(AppDriver app, Runnable action) {
        // The latest dialog is noted before the action, and the wait ends only when a different
        // dialog is the latest, so a dialog left over from an earlier step is not taken for the
        // answer.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        action.run();
        app.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void theTabsListTheAutomaticAndTheManualGateways() {
        AppDriver app = AppDriver.signedIn();
        SelectGatewayFragment f = open(app);
        assertEquals(2, f.binding.rvGateways.getAdapter().getItemCount());
        assertEquals("bKash Personal", row(f, 0, R.id.title_gateway));
        assertEquals("01800000000", row(f, 0, R.id.number_gateway));

        f.binding.tabLayoutGateway.getTabAt(1).select();
        app.waitFor(() -> f.driveAdapter != null);
        app.settle();
        assertEquals(1, f.binding.rvGateways.getAdapter().getItemCount());
        assertEquals("Islami Bank", row(f, 0, R.id.title_gateway));
        assertEquals("A/C 2050-1234567 Islami Bank, Motijheel", row(f, 0, R.id.number_gateway));
    }

    @Test
    public void aGatewaysFormAddsTheSentAmountToTheChosenBalance() {
        AppDriver app = AppDriver.signedIn();
        AddBalanceFragment f = form(app);
        assertEquals("bKash Personal", f.binding.gatewayName.getText().toString());
        // The nanoTime suffix gives each run a new transaction id, because every test in the JVM
        // shares the same server.
        String trx = "TX" + System.nanoTime();
        f.binding.firstInput.setText("500");
        f.binding.secondInput.setText("01711111111");
        f.binding.thirdInput.setText(trx);
        f.binding.topupOption.setChecked(true);

        AlertDialog result = nextDialog(app, f.binding.submitButton::performClick);
        assertEquals("\u098f\u09a1 \u09ac\u09cd\u09af\u09be\u09b2\u09c7\u09a8\u09cd\u09b8 \u09b8\u09ab\u09b2 \u09b9\u09df\u09c7\u099b\u09c7 ! ", shadowOf(result).getTitle().toString());
        // The amount of 500 comes back with two decimals.
        assertEquals("Added 500.00 to the topup balance", shadowOf(result).getMessage().toString());
        List<Map<String, Object>> ledger = ServerStandIn.start().ledger();
        // The newest ledger entry is the one this submit posted; it records the message with the
        // transaction id, the signed-in phone and the chosen balance.
        Map<String, Object> posted = ledger.get(ledger.size() - 1);
        assertEquals("bKash " + trx, posted.get("message"));
        assertEquals("01700000001", posted.get("_phone"));
        assertEquals("topup", posted.get("_balance"));
    }

    @Test
    public void theFormNeedsEveryFieldAndABalanceThenWaitsFiveSeconds() {
        AppDriver app = AppDriver.signedIn();
        AddBalanceFragment f = form(app);
        // The ledger size before any submit; the last assertion compares against it to show that
        // none of the refused attempts reached the ledger.
        int posted = ServerStandIn.start().ledger().size();
        f.binding.submitButton.performClick();
        assertEquals("Please Insert All Inputs", ShadowToast.getTextOfLatestToast());
        f.binding.firstInput.setText("50");
        f.binding.secondInput.setText("01711111111");
        f.binding.thirdInput.setText("TX" + System.nanoTime());
        f.binding.submitButton.performClick();
        assertEquals("\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u09ac\u09cd\u09af\u09be\u09b2\u09c7\u09a8\u09cd\u09b8 \u0985\u09aa\u09b6\u09a8 \u09b8\u09bf\u09b2\u09c7\u0995\u09cd\u099f \u0995\u09b0\u09c1\u09a8", ShadowToast.getTextOfLatestToast());

        f.binding.driveOption.setChecked(true);
        // The two clicks come one right after the other. The second is checked against a toast at
        // once, while the answer to the first arrives later as a dialog.
        AlertDialog refused = nextDialog(app, () -> {
            f.binding.submitButton.performClick();
            f.binding.submitButton.performClick();
            assertEquals("\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u09eb \u09b8\u09c7\u0995\u09c7\u09a8\u09cd\u09a1 \u09aa\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8", ShadowToast.getTextOfLatestToast());
        });
        assertEquals("\u098f\u09a1 \u09ac\u09cd\u09af\u09be\u09b2\u09c7\u09a8\u09cd\u09b8 \u09ac\u09cd\u09af\u09be\u09b0\u09cd\u09a5 \u09b9\u09df\u09c7\u099b\u09c7 ", shadowOf(refused).getTitle().toString());
        // The amount of 50 is under the least amount of 100.0, so the dialog carries that message
        // and the ledger keeps its size.
        assertEquals("The least amount is 100.0", shadowOf(refused).getMessage().toString());
        assertEquals(posted, ServerStandIn.start().ledger().size());
    }
}
