package app.ui.listeners;

import android.content.DialogInterface;

import app.databinding.BillpayBinding;

import com.zallevex.topup.model.BillProvider;
import com.zallevex.topup.ui.billpay.BillpayFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

// ============================================================
// Operator Select Listener
// ============================================================

/**
 * Listener for biller selection from the picker dialog.
 * Stores the chosen biller's id and shows its name.
 */
public final class OperatorSelectListener implements DialogInterface.OnClickListener {
    public final ArrayList operators;

    public final BillpayFragment fragment;

    public OperatorSelectListener(ArrayList operators, BillpayFragment fragment) {
        this.operators = operators;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface s, int i) {
        final ArrayList operators = this.operators;
        final BillpayFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        String name = (String) operators.get(i);
        // Assumes operators and fragment.items share order and size; the chosen biller's id is
        // stored in title.
        fragment.title = ((BillProvider) fragment.items.get(i)).getId();
        BillpayBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        binding.billerInput.setText(name);
    }
}
