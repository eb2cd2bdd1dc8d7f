/*
 * Handles the confirm button of a PIN dialog for a flexi load request. A non-empty PIN closes the
 * dialog. If that PIN equals the session's, the fragment shows its progress bar, clears its amount
 * and number fields and starts a FlexiloadRequestJob for the stored offer in the view model's
 * scope. A wrong PIN only shows a toast, and an empty one leaves the dialog open.
 */
package app.recharge.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import util.BindingUtils;
import coroutines.CoroutineLauncher;
import databinding.FlexiLoadBinding;
import kotlin.jvm.internal.Intrinsics;
import util.EditTextUtils;

import com.zallevex.topup.model.FlexiRequest;
import com.zallevex.topup.model.UserSession;
import com.zallevex.topup.ui.flexiload.FlexiLoadFragment;

public final class PinConfirmListener implements View.OnClickListener {
    public final FlexiRequest offer;
    public final EditText pinInput;
    public final FragmentActivity context;
    public final UserSession account;
    public final Dialog dialog;
    public final FlexiLoadFragment fragment;


    public PinConfirmListener(
            EditText pinInput,
            FragmentActivity context,
            Dialog dialog,
            UserSession account,
            FlexiLoadFragment fragment,
            FlexiRequest offer
    ) {
        this.pinInput = pinInput;
        this.context = context;
        this.dialog = dialog;
        this.account = account;
        this.fragment = fragment;
        this.offer = offer;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = this.dialog;
        FlexiLoadFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FlexiRequest offer = this.offer;
        EditText pinInput = this.pinInput;
        // An empty PIN skips everything here and falls through to the prompt toast at the end,
        // with the dialog still open.
        if (!EditTextUtils.textEquals(pinInput, "")) {
            // The dialog is dismissed before the check, so a wrong PIN also closes it.
            dialog.dismiss();
            UserSession account = this.account;

            // With no session the right side is null, and the non-empty text never equals null, so
            // the mismatch toast is shown.
            if (Intrinsics.areEqual(pinInput.getText().toString(), account != null ? account.getPin() : null)) {
                FlexiLoadBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.progressBar.setVisibility(View.VISIBLE);
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // The job is handed the offer captured at construction, not the texts of these
                // fields.
                binding.amountInput.setText("");
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.numberInput.setText("");
                FlexiLoadViewModel viewModel = fragment.viewModel;
                // An unset viewModel throws the uninitialized-property exception instead of
                // launching.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                CoroutineLauncher.launch(
                        BindingUtils.getViewModelScope(viewModel),
                        null,
                        new FlexiloadRequestJob(offer, viewModel, null),
                        3);
            } else {
                Toast.makeText(this.context, "Your Pin Mismatch", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        Toast.makeText(this.context, "Enter Your Pin please", Toast.LENGTH_SHORT).show();
    }
}
