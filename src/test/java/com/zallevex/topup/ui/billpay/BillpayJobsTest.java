/*
 * Robolectric tests of the bill pay form, where a payment is sent by pressing and holding the logo
 * view instead of tapping it. open waits until the biller items have loaded. fill types every
 * field except the biller and the date. hold sends a touch down, waits for the fragment's
 * isLoading flag to clear, and then sends the touch up. The first test pays a bill and then checks
 * the history tab. The second walks through each check that stops a send and confirms that none of
 * them adds a record under "bill".
 */
package com.zallevex.topup.ui.billpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.zallevex.topup.AppDriver;
import com.zallevex.topup.R;
import com.zallevex.topup.ServerStandIn;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BillpayJobsTest {

    /** Home's bill pay button: the form, its billers loaded. */
    static BillpayFragment open(AppDriver app) {
        app.nav().navigate(2131296352, new Bundle());
        // The form is usable only once items, the billers offered by the picker, is non-empty.
        app.waitFor(() -> app.screen() instanceof BillpayFragment && !app.screen(BillpayFragment.class).items.isEmpty());
        return app.screen(BillpayFragment.class);
    }

    static void touch(BillpayFragment f, int action) {
        // MotionEvent.obtain takes downTime, eventTime, action, x, y and metaState; zero times are
        // enough because the hold check reads the wall clock, not event times.
        f.binding.billpayLogo.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    /** Presses the send view and holds it until the hold check ends: three seconds of the wall clock that it reads. */
    static void hold(AppDriver app, BillpayFragment f) {
        touch(f, MotionEvent.ACTION_DOWN);
        // Waiting on isLoading takes the place of sleeping through the three-second hold.
        app.waitFor(() -> !f.isLoading);
        touch(f, MotionEvent.ACTION_UP);
    }

    static void fill(BillpayFragment f, String pin) {
        f.binding.billerNameInput.setText("Abdul Karim");
        f.binding.accountNumberInput.setText("556677");
        f.binding.amountInput.setText("500");
        f.binding.phoneInput.setText("01811111111");
        f.binding.areaInput.setText("Mirpur");
        f.binding.pinInput.setText(pin);
    }

    @Test
    public void holdingSendPaysThePickedBillerAndTheHistoryListsIt() {
        AppDriver app = AppDriver.signedIn();
        BillpayFragment f = open(app);
        // Tapping the title opens the biller picker as a list dialog; picking item 1 writes its
        // name into the biller field.
        f.binding.billpayTitle.performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Palli Bidyut", picker.getListView().getAdapter().getItem(1));
        shadowOf(picker).clickOnItem(1);
        assertEquals("Palli Bidyut", f.binding.billerInput.getText().toString());
        f.binding.billpaySubtitle.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 2 is March; March 5, 2024 then shows as
        // 03/05/24, in month/day/two-digit-year order.
        date.updateDate(2024, 2, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // settle lets the date callback run before the field is read.
        app.settle();
        assertEquals("03/05/24", f.binding.dateInput.getText().toString());
        fill(f, "1234");
        int before = ServerStandIn.start().payments("bill").size();

        hold(app, f);
        assertEquals("Bill Pay sent!", ShadowToast.getTextOfLatestToast());
        // The picker was the latest alert dialog, so a different latest one means the result
        // dialog has appeared.
        app.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != picker);
        AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Success Request", shadowOf(result).getTitle().toString());
        assertEquals("Bill 500.00 for 556677 (Palli Bidyut)", shadowOf(result).getMessage().toString());
        List<Map<String, Object>> bills = ServerStandIn.start().payments("bill");
        assertEquals(before + 1, bills.size());
        Map<String, Object> bill = bills.get(before);
        // The four fields are compared as one list, so a mismatch shows all of them at once.
        assertEquals(List.of("Abdul Karim", "01811111111", "03/05/24", "Mirpur"),
                List.of(bill.get("biller_name"), bill.get("mobile"), bill.get("bill_date"), bill.get("area")));

        // Tab 1 hides the form, shows the history and starts loading it, as the toast reports.
        f.binding.bpTabs.getTabAt(1).select();
        assertEquals(View.GONE, f.binding.formLayout.getVisibility());
        assertEquals(View.VISIBLE, f.binding.historyLayout.getVisibility());
        assertEquals("Loading bill pay ....", ShadowToast.getTextOfLatestToast());
        app.waitFor(() -> f.binding.billpayHistory.getAdapter() != null);
        app.settle();
        // The newest bill comes first, so row 0 is the one just paid.
        View row = f.binding.billpayHistory.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Bill No: 556677", ((TextView) row.findViewById(R.id.accountnumber)).getText().toString());
        f.binding.bpTabs.getTabAt(0).select();
        assertEquals(View.VISIBLE, f.binding.formLayout.getVisibility());
        assertEquals(View.GONE, f.binding.historyLayout.getVisibility());
    }

    @Test
    public void sendingWantsAFullHoldThePinEveryFieldAndABiller() {
        AppDriver app = AppDriver.signedIn();
        BillpayFragment f = open(app);
        int before = ServerStandIn.start().payments("bill").size();
        fill(f, "9999");
        // Toasts are cleared so the assertNull below proves that the short press showed nothing at
        // all.
        ShadowToast.reset();
        // This press is released right after settling, before the hold check ends, so it is too
        // short to send.
        touch(f, MotionEvent.ACTION_DOWN);
        app.settle();
        touch(f, MotionEvent.ACTION_UP);
        // Waiting past the three seconds, with 100 ms to spare, shows the released press does not
        // send late either.
        long end = System.currentTimeMillis() + 3100;
        app.waitFor(() -> System.currentTimeMillis() > end);
        assertNull(ShadowToast.getTextOfLatestToast());
        // A full hold with PIN 9999 gets past the hold check and is then stopped by the PIN.
        hold(app, f);
        assertEquals("Wrong PIN", ShadowToast.getTextOfLatestToast());
        f.binding.pinInput.setText("1234");
        hold(app, f);
        // With the right PIN, the empty date is what is missing, and it is reported in a dialog
        // rather than a toast.
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please Enter All Field", shadowOf(warning).getMessage().toString());
        f.binding.dateInput.setText("03/05/24");
        hold(app, f);
        // With every field filled, the biller that was never picked stops the send with this
        // toast.
        assertEquals("\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u09ac\u09bf\u09b2 \u098f\u09b0 \u09a7\u09b0\u09a8 \u09b8\u09bf\u09b2\u09c7\u0995\u09cd\u099f \u0995\u09b0\u09c1\u09a8 ", ShadowToast.getTextOfLatestToast());
        // None of the refused sends added a bill record.
        assertEquals(before, ServerStandIn.start().payments("bill").size());
    }
}
