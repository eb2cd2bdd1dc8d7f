/*
 * Robolectric tests of the mobile banking form, driven from the signed-in home screen and checked
 * against the records the server keeps under "mobile". open waits until the gateway list has an
 * adapter and then advances the clock six seconds. pickGateway taps a gateway row so its options
 * fill the option views. One test sends a request and compares record counts before and after. The
 * other checks that each refused submit leaves the spinner hidden and the count unchanged.
 */
package com.zallevex.topup.ui.altetix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import com.zallevex.topup.AppDriver;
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
public class MobileBankingJobsTest {

    /** Home's mobile banking button: the gateways loaded into their row. */
    static AltetixFragment open(AppDriver app) {
        app.nav().navigate(2131296356, new Bundle());
        // waitFor keeps polling until the fragment is on screen and its gateway list has an
        // adapter, so pickGateway has rows to look up.
        app.waitFor(() -> app.screen() instanceof AltetixFragment && app.screen(AltetixFragment.class).binding.recyclerView.getAdapter() != null);
        app.settle();
        // Moves Robolectric's system clock ahead six seconds, so the first submit of a test does
        // not come too close to an earlier one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6));
        return app.screen(AltetixFragment.class);
    }

    static void pickGateway(AltetixFragment f, int position) {
        // Position is an adapter index; findViewHolderForAdapterPosition returns null for a row
        // that is not laid out, and this call would then throw.
        f.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void submitSendsThePickedOptionOfThePickedGateway() {
        AppDriver app = AppDriver.signedIn();
        AltetixFragment f = open(app);
        // A hidden spinner means loading has finished, and the later waits rely on that same sign.
        assertEquals(View.GONE, f.binding.progressBar.getVisibility());
        pickGateway(f, 0);
        assertEquals("Cash In", f.binding.firstOption.getText().toString());
        assertEquals("Send Money", f.binding.secondOption.getText().toString());
        // Gateway 0 has only two options, so the third option view stays hidden.
        assertEquals(View.GONE, f.binding.thirdOption.getVisibility());
        f.binding.secondOption.performClick();
        assertEquals("Selected: Send Money", ShadowToast.getTextOfLatestToast());
        f.binding.niyomText.setText("01711111111");
        f.binding.rechargeAmount.setText("1000");
        // Counting the records first lets the test find its own record at index before, whatever
        // earlier tests left on the server.
        int before = ServerStandIn.start().payments("mobile").size();

        // Inside this block the server holds its answer, so the spinner can be seen in its sending
        // state and a second tap lands while the first request is still pending.
        ServerStandIn.holdingAnswers(() -> {
            f.binding.submitButton.performClick();
            assertEquals(View.VISIBLE, f.binding.progressBar.getVisibility());
            // The second tap only shows this toast; the count check below confirms one record was
            // added, not two.
            f.binding.submitButton.performClick();
            assertEquals("\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u09eb \u09b8\u09c7\u0995\u09c7\u09a8\u09cd\u09a1 \u09aa\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8", ShadowToast.getTextOfLatestToast());
        });
        // The spinner returns to GONE once the answer has been handled, and by then the result
        // dialog has been shown.
        app.waitFor(() -> f.binding.progressBar.getVisibility() == View.GONE);
        AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Success Request", shadowOf(result).getTitle().toString());
        assertEquals("bKash Send Money 1000.00 to 01711111111", shadowOf(result).getMessage().toString());
        List<Map<String, Object>> requests = ServerStandIn.start().payments("mobile");
        assertEquals(before + 1, requests.size());
        // The record stores the picked option as a map, and Send Money, the second option view,
        // has id "2".
        assertEquals("2", ((Map<?, ?>) requests.get(before).get("option")).get("id"));
    }

    @Test
    public void submitWantsAnOptionBothFieldsAndAnAmountWithinTheOptionsLimits() {
        AppDriver app = AppDriver.signedIn();
        AltetixFragment f = open(app);
        int before = ServerStandIn.start().payments("mobile").size();
        // With no gateway picked, the option check fails first; the checks that follow are the
        // fields and then the amount range.
        f.binding.submitButton.performClick();
        assertEquals("Please Select An Option", ShadowToast.getTextOfLatestToast());
        pickGateway(f, 1);
        f.binding.submitButton.performClick();
        assertEquals("Please Insert number and amount", ShadowToast.getTextOfLatestToast());
        f.binding.niyomText.setText("01711111111");
        // 49 and 25001 each fall one step outside the 50 to 25000 range that the toast states.
        for (String amount : new String[]{"49", "25001"}) {
            f.binding.rechargeAmount.setText(amount);
            f.binding.submitButton.performClick();
            assertEquals("Min BDT 50.0 and MAX BDT 25000.0", ShadowToast.getTextOfLatestToast());
        }
        // The spinner never showed and the count is unchanged, so none of the refused taps reached
        // the server.
        assertEquals(View.GONE, f.binding.progressBar.getVisibility());
        assertEquals(before, ServerStandIn.start().payments("mobile").size());
    }
}
