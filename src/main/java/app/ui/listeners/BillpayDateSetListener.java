/*
 * Writes the date picked in the dialog into the shared Calendar and shows it in the billpay date
 * field as MM/dd/yy. When DatePickerClickListener is given the same Calendar, the next dialog
 * opens on the last date picked.
 */
package app.ui.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.databinding.BillpayBinding;

import com.zallevex.topup.ui.billpay.BillpayFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callback listener for date selection from the date picker dialog.
 * Sets the displayed date text based on user's chosen day, month, year.
 */
public final class BillpayDateSetListener implements DatePickerDialog.OnDateSetListener {
    /**
     * Changed in place on each pick, so every holder of this Calendar sees the new date.
     */
    public final Calendar calendar;
    public final BillpayFragment fragment;

    public BillpayDateSetListener(Calendar calendar, BillpayFragment fragment) {
        this.calendar = calendar;
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        final BillpayFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        final Calendar calendar = this.calendar;
        calendar.set(Calendar.YEAR, year);
        // DatePicker months are zero-based, as Calendar.MONTH is, so the value is set without
        // adjusting it.
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        // Locale.US keeps ASCII digits in the text; the year is written with two digits.
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yy", Locale.US);

        BillpayBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        String formatted = format.format(calendar.getTime());

        binding.dateInput.setText(formatted);
    }
}
