/*
 * Handles form taps on five screens, choosing the case by kind and casting target to that case's
 * fragment; an unknown kind returns without acting. The submit cases follow one order. They refuse
 * a tap within 5 seconds of the last sent request, read the fragment's binding fields, and refuse
 * empty or out-of-range input with a toast. Then they stamp the fragment's timestamp, show
 * progress or hide the button, and launch a job on the view model's scope through
 * CoroutineLauncher.launch. The profile case instead builds two AlertDialogs in turn and launches
 * its job from the second dialog's Yes button. Kind 4 only asks HomeFragment to reload its data.
 */
package listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.history.DialogDismissClickListener;
import app.profile.ChangeNameJob;
import app.profile.ChangePasswordJob;
import app.profile.ChangePinJob;
import app.profile.ProfileViewModel;

import app.topup.gateway.AddBalanceFragmentArgs;
import app.topup.gateway.ResultViewModel;
import app.topup.gateway.WithdrawCoroutine;
import app.registration.CreateUnderResellerCoroutine;
import app.registration.RegistrationViewModel;
import app.registration.SelfRegistrationCoroutine;

import com.zallevex.topup.ui.addbalance.AddBalanceFragment;
import com.zallevex.topup.ui.home.HomeFragment;
import com.zallevex.topup.ui.profile.ProfileFragment;
import com.zallevex.topup.ui.registration.RegistrationFragment;
import com.zallevex.topup.ui.banking.BankingFragment;
import com.zallevex.topup.model.Bank;
import com.zallevex.topup.model.BankRequest;

import coroutines.CoroutineLauncher;
import coroutines.SuspendJob;

import databinding.AddBalanceBinding;
import databinding.RegistrationBinding;
import databinding.BankingBinding;

import kotlin.jvm.internal.Intrinsics;

import util.BindingUtils;
import banking.BankingViewModel;
import banking.SendBankingRequestCoroutine;

/**
 * Click listener shared by several screens; kind selects the action: 1 the add-balance form's submit, 2 the banking form's submit, 4 the home screen's drive balance
 * card, 5 the profile's change card, 6 the registration form's submit.
 */
public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Picks the case in onClick; target must be the fragment that the case casts it to, or the
     * cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public FragmentClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The cases appear in the order 6, 4, 2, 1, 5; this order has no effect.
        switch (this.kind) {
            // One request each 5 seconds, all fields filled. Without a level to choose (readOnly) the new
            // reseller registers itself; otherwise the logged-in reseller registers one under itself, at the
            // picked level (currentStep counts the loaded types from 1).
            // The result comes to FragmentObserver (kind 12).
            case 6: {
                RegistrationFragment fragment = (RegistrationFragment) this.target;
                // The fragment's timestamp holds the elapsedRealtime of the last sent request, in
                // milliseconds. A tap 3000 ms later gives 3000 < 5000 and is refused.
                if (SystemClock.elapsedRealtime() - fragment.timestamp < 5000) {
                    Toast.makeText(fragment.getActivity(), "\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u09eb \u09b8\u09c7\u0995\u09c7\u09a8\u09cd\u09a1 \u09aa\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_SHORT).show();
                    return;
                }
                RegistrationBinding binding = fragment.binding;
                // Throws NullPointerException once the fragment's view and its binding are gone.
                Intrinsics.checkNotNull(binding);
                String name = binding.editUsername.getText().toString();
                String email = binding.editEmail.getText().toString();
                String phone = binding.editPhone.getText().toString();
                // editAddress supplies the password and editCity supplies the PIN passed to both
                // registration jobs.
                String password = binding.editAddress.getText().toString();
                String pin = binding.editCity.getText().toString();
                // Only empty strings are refused; text made of spaces goes through.
                if (name.equals("") || email.equals("") || phone.equals("") || password.equals("") || pin.equals("")) {
                    Toast.makeText(fragment.getActivity(), "Please Insert All Inputs", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The time is stamped after validation, so a refused tap leaves the earlier wait
                // in place.
                fragment.timestamp = SystemClock.elapsedRealtime();
                binding.progress.setVisibility(View.VISIBLE);
                RegistrationViewModel viewModel = fragment.viewModel;
                // items is indexed from 0 while currentStep counts from 1. So currentStep 3 sends
                // items.get(2).getId(), and currentStep 0 would throw IndexOutOfBoundsException.
                // Both jobs get an empty string in the second position.
                SuspendJob job = fragment.readOnly
                        ? new SelfRegistrationCoroutine(viewModel, name, "", email, phone, password, pin, null)
                        : new CreateUnderResellerCoroutine(viewModel, name, "", email, phone, password, pin,
                                fragment.items.get(fragment.currentStep - 1).getId(), null);
                CoroutineLauncher.launch(BindingUtils.getViewModelScope(viewModel), null, job, 3);
                return;
            }
            // The drive balance card: the balances are loaded again, as the bank balance card does.
            case 4: {
                ((HomeFragment) this.target).loadDeviceData();
                return;
            }
            // The banking form's submit: one request each 5 seconds, a bank picked, all fields filled and the
            // amount within the bank's limits. The submit button hides until the result comes to
            // FirstResultObserver (kind 3).
            case 2: {
                BankingFragment fragment = (BankingFragment) this.target;
                // lastUpdated works like the registration timestamp: a tap less than 5000 ms after
                // the last sent request is refused.
                if (SystemClock.elapsedRealtime() - fragment.lastUpdated < 5000) {
                    Toast.makeText(fragment.getActivity(), "\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u09eb \u09b8\u09c7\u0995\u09c7\u09a8\u09cd\u09a1 \u09aa\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_SHORT).show();
                    return;
                }
                // selectedAccount is checked before the fields, so a missing bank is reported
                // first.
                Bank bank = fragment.selectedAccount;
                if (bank == null) {
                    Toast.makeText(fragment.getActivity(), "Please Select A Bank", Toast.LENGTH_SHORT).show();
                    return;
                }
                BankingBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                String accountNumber = binding.accountNumberInput.getText().toString();
                String amount = binding.amountInput.getText().toString();
                String branch = binding.branchInput.getText().toString();
                String name = binding.holderNameInput.getText().toString();
                String zilla = binding.districtInput.getText().toString();
                String mobile = binding.mobileInput.getText().toString();
                // All six fields must be non-empty; the amount's numeric check comes after this
                // one.
                if (accountNumber.equals("") || amount.equals("") || branch.equals("") || name.equals("") || zilla.equals("") || mobile.equals("")) {
                    Toast.makeText(fragment.getActivity(), "Please Insert All Inputs", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both bounds are inclusive: with a bank's minimum of 500 and maximum of 25000,
                // "25000" passes and "499" is refused. Text that parseFloat can't read throws
                // NumberFormatException.
                if (Float.parseFloat(amount) < bank.getMin_amount() || Float.parseFloat(amount) > bank.getMax_amount()) {
                    Toast.makeText(fragment.getActivity(), "Min BDT " + bank.getMin_amount() + " and MAX BDT " + bank.getMax_amount(), Toast.LENGTH_SHORT).show();
                    return;
                }
                fragment.lastUpdated = SystemClock.elapsedRealtime();
                // Hiding the submit button keeps the form from sending again until something shows
                // the button, on top of the 5-second guard.
                binding.topupBtn.setVisibility(View.GONE);
                BankingViewModel viewModel = fragment.viewModel;
                // BankRequest takes its values in a different order from the reading order above.
                // The order is bank id, holder name, district, branch, account number, amount as
                // typed, then mobile.
                BankRequest request = new BankRequest(bank.getId(), name, zilla, branch, accountNumber, amount, mobile);
                CoroutineLauncher.launch(BindingUtils.getViewModelScope(viewModel), null, new SendBankingRequestCoroutine(request, viewModel, null), 3);
                return;
            }
            // The add-balance form's submit: one request each 5 seconds, all fields filled and a balance
            // chosen. The progress bar shows until the result comes to ObserverDispatcher (kind 0).
            case 1: {
                AddBalanceFragment fragment = (AddBalanceFragment) this.target;
                // lastRefreshTime guards this form the same way, in milliseconds of
                // elapsedRealtime.
                if (SystemClock.elapsedRealtime() - fragment.lastRefreshTime < 5000) {
                    Toast.makeText(fragment.getActivity(), "\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u09eb \u09b8\u09c7\u0995\u09c7\u09a8\u09cd\u09a1 \u09aa\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_SHORT).show();
                    return;
                }
                AddBalanceBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // The three inputs hold, in order, the amount, the number and the transaction id.
                String amount = binding.firstInput.getText().toString();
                String number = binding.secondInput.getText().toString();
                String trxId = binding.thirdInput.getText().toString();
                if (amount.equals("") || number.equals("") || trxId.equals("")) {
                    Toast.makeText(fragment.getActivity(), "Please Insert All Inputs", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The balance option is checked only after all three fields are filled, so empty
                // fields are reported first.
                if (fragment.paymentMode == null) {
                    Toast.makeText(fragment.getActivity(), "\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u09ac\u09cd\u09af\u09be\u09b2\u09c7\u09a8\u09cd\u09b8 \u0985\u09aa\u09b6\u09a8 \u09b8\u09bf\u09b2\u09c7\u0995\u09cd\u099f \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_SHORT).show();
                    return;
                }
                fragment.lastRefreshTime = SystemClock.elapsedRealtime();
                binding.progressBar.setVisibility(View.VISIBLE);
                ResultViewModel viewModel = fragment.viewModel;
                // The gateway id comes from the fragment's AddBalanceFragmentArgs, which
                // argsViewModelLazy yields when this tap reads it.
                String gatewayId = ((AddBalanceFragmentArgs) fragment.argsViewModelLazy.getValue()).gatewayId;
                // WithdrawCoroutine takes the gateway id, number, transaction id, amount and then
                // the payment mode, not the form's reading order.
                CoroutineLauncher.launch(BindingUtils.getViewModelScope(viewModel), null,
                        new WithdrawCoroutine(gatewayId, number, trxId, amount, fragment.paymentMode, viewModel, null), 3);
                return;
            }
            // The profile's change card: the name, the password or the PIN is picked, then its form (a password
            // or a PIN asks the old one too). The result comes to ObserverDispatcher (the profile's kind).
            case 5: {
                // No 5-second guard applies to this case; each tap opens a new picker.
                ProfileFragment fragment = (ProfileFragment) this.target;
                Context context = fragment.requireContext();
                // The order of these three entries fixes what which means in the handlers below: 0
                // is the name, 1 the password and 2 the PIN.
                String[] changes = {"\u09a8\u09be\u09ae \u09aa\u09b0\u09bf\u09ac\u09b0\u09cd\u09a4\u09a8", "\u09aa\u09be\u09b8\u0993\u09af\u09bc\u09be\u09b0\u09cd\u09a1 \u09aa\u09b0\u09bf\u09ac\u09b0\u09cd\u09a4\u09a8", "\u09aa\u09bf\u09a8 \u09aa\u09b0\u09bf\u09ac\u09b0\u09cd\u09a4\u09a8"};
                new AlertDialog.Builder(context).setTitle("\u09aa\u09b0\u09bf\u09ac\u09b0\u09cd\u09a4\u09a8").setItems(changes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which picks the keyboard: 0 plain text, 1 hidden text, 2 hidden digits.
                        // The same input type goes on both inputs.
                        int inputType = which == 0 ? InputType.TYPE_CLASS_TEXT : which == 1
                                ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
                                : InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
                        // Both inputs are built for every choice. For the name, only the new input
                        // joins the form, so oldValue reads empty and is ignored.
                        EditText oldInput = new EditText(context);
                        oldInput.setHint("\u09aa\u09c1\u09b0\u09be\u09a4\u09a8");
                        oldInput.setInputType(inputType);
                        EditText newInput = new EditText(context);
                        newInput.setHint("\u09a8\u09a4\u09c1\u09a8");
                        newInput.setInputType(inputType);
                        LinearLayout form = new LinearLayout(context);
                        form.setOrientation(LinearLayout.VERTICAL);
                        if (which != 0) {
                            form.addView(oldInput);
                        }
                        form.addView(newInput);
                        // The inner listeners capture which, context, changes and fragment, so
                        // they work with the values from the picker tap.
                        new AlertDialog.Builder(context).setTitle(changes[which]).setView(form)
                                .setNegativeButton("No", new DialogDismissClickListener(1))
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface formDialog, int button) {
                                        String oldValue = oldInput.getText().toString();
                                        String newValue = newInput.getText().toString();
                                        // AlertDialog dismisses itself after Yes even on this
                                        // early return. An empty field therefore closes the form,
                                        // and the change must be started again from the card.
                                        if (newValue.equals("") || (which != 0 && oldValue.equals(""))) {
                                            Toast.makeText(context, "Please Insert All Inputs", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        ProfileViewModel viewModel = fragment.viewModel;
                                        // Choice 0 sends only the new name; choices 1 and 2 send
                                        // the old and new values to the password or PIN job.
                                        SuspendJob job = which == 0 ? new ChangeNameJob(newValue, viewModel, null)
                                                : which == 1 ? new ChangePasswordJob(oldValue, newValue, viewModel, null)
                                                : new ChangePinJob(oldValue, newValue, viewModel, null);
                                        // binding is read at Yes time; if the view is gone by
                                        // then, this throws NullPointerException.
                                        Intrinsics.checkNotNull(fragment.binding);
                                        // The progress bar shows before the launch, and this code
                                        // never hides it again.
                                        fragment.binding.profileProgress.setVisibility(View.VISIBLE);
                                        CoroutineLauncher.launch(BindingUtils.getViewModelScope(viewModel), null, job, 3);
                                    }
                                }).show();
                    }
                }).show();
                return;
            }
            default:
                return;
        }
    }
}
