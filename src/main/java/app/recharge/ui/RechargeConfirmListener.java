/*
 * Handles the confirm button of a recharge dialog for two screens, chosen by which constructor
 * ran: mode 0 sends an amount offer from FlexiLoadFragment, and mode 1 sends a package from
 * PackageFragment. Both paths need a non-empty number and PIN, and a PIN equal to the session's.
 * They then disable the submit button, launch a request job in the view model's scope and dismiss
 * the dialog. Mode 0 also refuses a send within five seconds of the time held in the fragment's
 * requestTimestamp, which it shares with the fragment.
 */
package app.recharge.ui;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.packages.PackageViewModel;
import app.packages.SendPackageRequestJob;

import util.BindingUtils;
import coroutines.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import util.EditTextUtils;

import com.zallevex.topup.model.AmountOffer;
import com.zallevex.topup.model.PackageItems;
import com.zallevex.topup.model.UserSession;
import com.zallevex.topup.ui.flexiload.FlexiLoadFragment;
import com.zallevex.topup.ui.package_recharge.PackageFragment;

public final class RechargeConfirmListener implements View.OnClickListener  {
    /**
     * Stored as Object, as fragment is stored as Fragment, and onClick casts both back by mode, so
     * mode must match the types passed in.
     */
    public final Object offer;
    public final Dialog dialog;
    public final EditText pinInput;
    public final Fragment fragment;
    public final EditText numberInput;
    /**
     * The session is read from the holder at click time, so one set after construction is still
     * seen.
     */
    public final Ref.ObjectRef accountHolder;
    public final Button submitButton;
    public final int mode;

    public RechargeConfirmListener(
            final FlexiLoadFragment fragment,
            final Dialog dialog,
            final EditText numberInput,
            final EditText pinInput,
            final Ref.ObjectRef accountHolder,
            final Button submitButton,
            final AmountOffer offer
    ) {
        this.mode = 0;
        this.fragment = fragment;
        this.dialog = dialog;
        this.numberInput = numberInput;
        this.pinInput = pinInput;
        this.accountHolder = accountHolder;
        this.submitButton = submitButton;
        this.offer = offer;
    }

    public RechargeConfirmListener(
            final EditText numberInput,
            final EditText pinInput,
            final PackageFragment fragment,
            final Ref.ObjectRef accountHolder,
            final Button submitButton,
            final PackageItems offer,
            final Dialog dialog
    ) {
        this.mode = 1;
        this.numberInput = numberInput;
        this.pinInput = pinInput;
        this.fragment = fragment;
        this.accountHolder = accountHolder;
        this.submitButton = submitButton;
        this.offer = offer;
        this.dialog = dialog;

    }

    @Override
    public void onClick(final View view) {
        if (this.mode != 0){

            final EditText numberInput = this.numberInput;
            final EditText pinInput = this.pinInput;

            // This cast relies on mode 1 having been set by the package constructor.
            PackageFragment fragment = (PackageFragment)this.fragment;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Ref.ObjectRef accountHolder = this.accountHolder;
            Button submitButton = this.submitButton;
            Dialog dialog = this.dialog;

            // Both fields must be non-empty; otherwise the input prompt toast is shown and the
            // dialog stays open.
            if (!EditTextUtils.textEquals(numberInput, "") && !EditTextUtils.textEquals(pinInput, "")){
                final String pin = pinInput.getText().toString();
                final String number = numberInput.getText().toString();
                UserSession account = (UserSession) accountHolder.element;
                // A null session makes the right side null, which a non-empty PIN never equals, so
                // the error toast shows and the dialog stays open.
                if (Intrinsics.areEqual((Object) pin, (Object) account != null ? account.getPin() : null)){
                    // Disabled before launching so a second tap cannot send again; nothing in this
                    // class enables it again.
                    submitButton.setEnabled(false);
                    PackageViewModel viewModel = fragment.viewModel;
                    String itemId = null;
                    if (viewModel == null){
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // A null offer leaves itemId null, and checkNotNull below throws before any
                    // job starts.
                    if ((((PackageItems)this.offer) != null)){
                        itemId = ((PackageItems)this.offer).getId();}
                    final String packageID = itemId;
                    Intrinsics.checkNotNull((Object)packageID);
                    final String packageNumber = number;
                    Intrinsics.checkNotNull((Object)packageNumber);
                    // The job gets the package id and the typed number, and the dialog closes only
                    // after the launch.
                    CoroutineLauncher.launch(
                            BindingUtils.getViewModelScope(viewModel),
                            null,
                            new SendPackageRequestJob(packageID, packageNumber, viewModel, null),
                            3
                    );
                    dialog.dismiss();}
                else{
                    Toast.makeText(fragment.getContext(), "Sorry! \u09ad\u09c1\u09b2 \u09aa\u09bf\u09a8 \u09a6\u09c7\u0993\u09df\u09be \u09b9\u09df\u09c7\u099b\u09c7 !", Toast.LENGTH_SHORT).show();
                }
            }
            else{
                Toast.makeText(fragment.getContext(), "Please Insert All Input!", Toast.LENGTH_SHORT).show();
            }
        }else{

            FlexiLoadFragment fragment = (FlexiLoadFragment)this.fragment;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Dialog dialog = this.dialog;
            EditText numberInput = this.numberInput;
            EditText pinInput = this.pinInput;
            Ref.ObjectRef accountHolder = this.accountHolder;
            AmountOffer offer = (AmountOffer)this.offer;
            Button submitButton = this.submitButton;
            // elapsedRealtime counts milliseconds since boot, so wall-clock changes do not affect
            // the gap. Example: a last send at 120000 and a click at 123000 give 3000, under 5000,
            // so the click is refused; at 126000 it passes. Unlike a PIN mismatch, a refused click
            // also dismisses the dialog.
            if (SystemClock.elapsedRealtime() - fragment.requestTimestamp < 5000){
                Toast.makeText(fragment.requireContext(), "\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u09eb \u09b8\u09c7\u0995\u09c7\u09a8\u09cd\u09a1 \u09aa\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                return;
            }
            if (!EditTextUtils.textEquals(numberInput, "") && !EditTextUtils.textEquals(pinInput, "")){
                final String pin = pinInput.getText().toString();
                final String number = numberInput.getText().toString();
                UserSession account = (UserSession) accountHolder.element;
                if (Intrinsics.areEqual((Object) pin, (Object) account != null ? account.getPin() : null)){
                    // Only a recharge that is sent starts the five second wait.
                    fragment.requestTimestamp = SystemClock.elapsedRealtime();
                    submitButton.setEnabled(false);
                    FlexiLoadViewModel viewModel = fragment.viewModel;
                    if (viewModel == null){
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // offer must be non-null, since getId is called on it directly.
                    final String offerID = offer.getId();
                    Intrinsics.checkNotNullParameter((Object)number, "number");
                    Intrinsics.checkNotNullParameter((Object)offerID, "offerID");
                    // Arguments go number first, then offer id, the reverse of the order given to
                    // SendPackageRequestJob.
                    CoroutineLauncher.launch(
                            BindingUtils.getViewModelScope(viewModel),
                            null,
                            new OfferRechargeJob(number, offerID, viewModel, null),
                            3
                    );
                    dialog.dismiss();}
                else{
                    Toast.makeText(fragment.getContext(), "Sorry! \u09ad\u09c1\u09b2 \u09aa\u09bf\u09a8 \u09a6\u09c7\u0993\u09df\u09be \u09b9\u09df\u09c7\u099b\u09c7 !", Toast.LENGTH_SHORT).show();
                }
            }
            else{
                Toast.makeText(fragment.getContext(), "Please Insert All Input!", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
