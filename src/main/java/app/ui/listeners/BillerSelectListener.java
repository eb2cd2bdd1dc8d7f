package app.ui.listeners;

import android.content.DialogInterface;

import app.databinding.BillpayBinding;

import com.zallevex.topup.model.BillProvider;
import com.zallevex.topup.ui.billpay.BillpayFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener for biller selection from the picker dialog.
 * Stores the chosen biller's id and shows its name.
 */
public final class BillerSelectListener implements DialogInterface.OnClickListener {
    public final ArrayList billerNames;

    public final BillpayFragment fragment;

    public BillerSelectListener(ArrayList billerNames, BillpayFragment fragment) {
        this.billerNames = billerNames;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final ArrayList billerNames = this.billerNames;
        final BillpayFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // which is the 0-based index of the tapped row in the dialog's list.
        String name = (String) billerNames.get(which);
        // Assumes billerNames and fragment.items share order and size; the chosen biller's id is
        // stored in title.
        fragment.title = ((BillProvider) fragment.items.get(which)).getId();
        // binding is null once the fragment's view is gone; checkNotNull then throws
        // NullPointerException.
        BillpayBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        binding.billerInput.setText(name);
    }
}
