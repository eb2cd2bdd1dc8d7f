/*
 * Opens a DatePickerDialog on the fragment's activity, starting at the year, month and day now in
 * the Calendar, and hands the picked date to the given BillpayDateSetListener. requireActivity
 * throws if the fragment is detached, so no dialog opens in that case.
 */
package app.ui.listeners;

import android.app.DatePickerDialog;
import android.view.View;

import com.zallevex.topup.ui.billpay.BillpayFragment;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for date pick button — shows DatePickerDialog.
 */
public final class DatePickerClickListener implements View.OnClickListener {
    public final BillpayFragment fragment;
    public final BillpayDateSetListener dateListener;
    public final Calendar calendar;

    public DatePickerClickListener(BillpayFragment fragment, BillpayDateSetListener dateListener, Calendar calendar) {
        this.fragment = fragment;
        this.dateListener = dateListener;
        this.calendar = calendar;
    }

    @Override
    public void onClick(View view) {
        BillpayFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        BillpayDateSetListener dateListener = this.dateListener;
        Calendar calendar = this.calendar;
        // The dialog starts from the Calendar's current fields, so a Calendar the date listener
        // has already changed reopens on that date.
        new DatePickerDialog(fragment.requireActivity(),
                dateListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
