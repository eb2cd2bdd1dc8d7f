/*
 * Robolectric test of the bank transfer form. It opens the form from the signed-in home screen,
 * picks a bank from a sideways-scrolling list, fills every field, and then checks the result
 * dialog and the new record the server adds under "banking". On this form the submit button shows
 * progress itself: it is hidden while the answer is held and shown again once the answer has been
 * handled.
 */
package com.zallevex.topup.ui.banking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
public class BankingJobsTest {

    @Test
    public void submitSendsTheTransferToThePickedBank() {
        AppDriver app = AppDriver.signedIn();
        app.nav().navigate(2131296351, new Bundle());
        // An adapter on the list means the banks have arrived; settle follows so the rows are laid
        // out before the lookup below.
        app.waitFor(() -> app.screen() instanceof BankingFragment && app.screen(BankingFragment.class).binding.recyclerView.getAdapter() != null);
        app.settle();
        BankingFragment f = app.screen(BankingFragment.class);
        RecyclerView banks = f.binding.recyclerView;
        // The bank list scrolls horizontally, so only the rows that fit are laid out, and position
        // 1 has to be one of them.
        assertEquals(RecyclerView.HORIZONTAL, ((LinearLayoutManager) banks.getLayoutManager()).getOrientation());
        View brac = banks.findViewHolderForAdapterPosition(1).itemView;
        // The name is checked before the tap, so a reordered bank list fails here instead of
        // sending to another bank.
        assertEquals("BRAC Bank", ((TextView) brac.findViewById(R.id.name)).getText().toString());
        brac.performClick();
        f.binding.accountNumberInput.setText("12345678");
        f.binding.amountInput.setText("1000");
        f.binding.branchInput.setText("Gulshan");
        f.binding.holderNameInput.setText("Rahim Uddin");
        f.binding.districtInput.setText("Dhaka");
        f.binding.mobileInput.setText("01711111111");
        int before = ServerStandIn.start().payments("banking").size();
        // Moves the Robolectric clock ahead six seconds so the submit does not follow too closely
        // on earlier requests.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6));

        ServerStandIn.holdingAnswers(() -> {
            f.binding.topupBtn.performClick();
            // If the button stays visible, the latest toast becomes the failure message and tells
            // why the submit was refused.
            assertEquals(ShadowToast.getTextOfLatestToast(), View.GONE, f.binding.topupBtn.getVisibility());
        });
        // The button shows again once the held answer has been released and handled.
        app.waitFor(() -> f.binding.topupBtn.getVisibility() == View.VISIBLE);
        AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Success Request", shadowOf(result).getTitle().toString());
        assertEquals("Bank transfer 1000.00 to 12345678 (BRAC Bank)", shadowOf(result).getMessage().toString());
        List<Map<String, Object>> transfers = ServerStandIn.start().payments("banking");
        assertEquals(before + 1, transfers.size());
        // The holder name field is stored under accountant_name in the record.
        assertEquals("Rahim Uddin", transfers.get(before).get("accountant_name"));
    }
}
