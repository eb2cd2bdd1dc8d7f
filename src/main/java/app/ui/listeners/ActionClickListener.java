/*
 * Routes one click to one of seven actions picked by caseId, casting the stored target to the
 * fragment or dialog that action works on. The actions cover picking a biller, validating a
 * flexiload request and opening a PIN confirmation dialog, dismissing a dialog, loading home
 * device data, going to the forgotten-password screen, picking a registration type, searching a
 * reseller by phone, and, by default, opening bank transactions. caseId and target must be paired
 * correctly when the listener is built, because each branch downcasts target and a wrong pairing
 * throws ClassCastException only at click time.
 */
package app.ui.listeners;

import static util.EditTextUtils.textEquals;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;

import util.BindingUtils;
import coroutines.CoroutineLauncher;
import app.recharge.ui.PinConfirmListener;
import app.sendmoney.SearchResellerByPhoneCoroutine;
import app.sendmoney.SendMoneyViewModel;

import com.zallevex.topup.R;
import com.zallevex.topup.model.AppConstants;
import com.zallevex.topup.model.BillProvider;
import com.zallevex.topup.model.DialogHelper;
import com.zallevex.topup.model.FlexiRequest;
import com.zallevex.topup.model.StockType;
import com.zallevex.topup.model.UserSession;
import com.zallevex.topup.ui.billpay.BillpayFragment;
import com.zallevex.topup.ui.flexiload.FlexiLoadFragment;
import com.zallevex.topup.ui.home.HomeFragment;
import com.zallevex.topup.ui.login.LoginFragment;
import com.zallevex.topup.ui.registration.RegistrationFragment;
import com.zallevex.topup.ui.sendmoney.SendMoneyFragment;
import com.zallevex.topup.ui.transaction.BottomSheetTransactionFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import viewmodel.home.MultiActionListener;
import viewmodel.login.ActionToForgetPassword;

/**
 * Shared click listener that runs one of several actions, chosen by caseId.
 * Each instance holds a reference to the fragment or dialog the action works on.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Values 0 to 6 have their own branches; any other value, negative ones included, runs the
     * default branch.
     */
    public final int caseId;
    /**
     * Typed as View.OnCreateContextMenuListener because Android's Fragment and Dialog both
     * implement that interface, so one field can hold either kind of target.
     */
    public final View.OnCreateContextMenuListener target;

    public ActionClickListener(View.OnCreateContextMenuListener target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (caseId) {
            // ---- case 0: BillpayFragment — choose a biller ----
            case 0: {
                // Dialog item positions match fragment.items order, which BillerSelectListener
                // relies on to map a position back to a biller.
                final BillpayFragment fragment = (BillpayFragment) target;
                // Names are collected in the same order as fragment.items, so a dialog position
                // maps back to the biller at that index.
                ArrayList<String> billerNames = new ArrayList<>();
                for (BillProvider provider : fragment.items) {
                    billerNames.add(provider.getName());
                }
                BillerSelectListener listener = new BillerSelectListener(billerNames, fragment);
                DialogHelper dialogHelper = new DialogHelper();
                // The names list and its listener are handed to DialogHelper.itemlist, using the
                // fragment's activity as context.
                dialogHelper.itemlist(fragment.getActivity(), "Choose An Option", billerNames, listener);
                break;
            }

            // ---- case 1: FlexiLoadFragment — validate input and confirm with PIN ----
            case 1: {
                final FlexiLoadFragment fragment = (FlexiLoadFragment) target;
                // The operator check comes first, so the input checks below run only once an
                // operator is chosen.
                if (fragment.selectedOperator == null) {
                    Toast.makeText(fragment.requireContext(), "\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u098f\u0995\u099f\u09bf \u0985\u09aa\u09be\u09b0\u09c7\u099f\u09b0 \u09b8\u09bf\u09b2\u09c7\u0995\u09cd\u099f \u0995\u09b0\u09c1\u09a8 ", Toast.LENGTH_SHORT).show();
                } else if (textEquals(fragment.binding.amountInput, "") || textEquals(fragment.binding.numberInput, "")) {
                    Toast.makeText(fragment.getActivity(), "Please Insert number and amount", Toast.LENGTH_SHORT).show();
                } else if (fragment.binding.numberInput.getText().toString().length() > 11 || fragment.binding.numberInput.getText().toString().length() < 11) {
                    Toast.makeText(fragment.getActivity(), "Enter A valid Number", Toast.LENGTH_SHORT).show();
                } else if (kotlin.text.StringsKt.toIntOrNull(fragment.binding.amountInput.getText().toString()) == null || Integer.parseInt(fragment.binding.amountInput.getText().toString()) > 20000 || Integer.parseInt(fragment.binding.amountInput.getText().toString()) < 9) {
                    Toast.makeText(fragment.getActivity(), "Min BDT 9 and MAX BDT 20000", Toast.LENGTH_SHORT).show();
                } else {
                    String number = fragment.binding.numberInput.getText().toString();
                    // selectedNetwork is passed as the request's operator type, separately from
                    // the selectedOperator object.
                    int operatorType = fragment.selectedNetwork;
                    int amount = Integer.parseInt(fragment.binding.amountInput.getText().toString());
                    FlexiRequest flexiRequest = new FlexiRequest(number, amount, operatorType, fragment.selectedOperator);
                    Dialog dialog;
                    final FragmentActivity context = fragment.getActivity();
                    final UserSession session = UserSession.Companion.getOrCreateInstance();
                    // requireActivity throws if the fragment is no longer attached, so the dialog
                    // is built only on a live activity.
                    dialog = new Dialog(fragment.requireActivity());
                    dialog.setContentView(R.layout.pin_confirm);
                    EditText pin = dialog.findViewById(R.id.dilogpin);
                    Button confirm = dialog.findViewById(R.id.cbutton);
                    TextView msg = dialog.findViewById(R.id.balance);
                    TextView commission = dialog.findViewById(R.id.commission);
                    // Stays 0.0 when the operator has no commission, and is then shown as a zero
                    // commission.
                    double commissionAmount = 0.0D;
                    if (flexiRequest.getOperator().getCommission() != 0.0D) {
                        // Commission is a percentage turned into a fraction: with a commission of
                        // 2.5 and an amount of 200, percent is 0.025 and commissionAmount is 5.0.
                        double percent = flexiRequest.getOperator().getCommission() / 100;
                        commissionAmount = flexiRequest.getAmount() * percent;
                    }
                    String temp = "Number: " + flexiRequest.getNumber() + "| Amount: " + flexiRequest.getAmount() + "TK";
                    msg.setText(temp);
                    // The commission is rounded for display only; flexiRequest itself carries no
                    // commission value.
                    temp = "Commission: " + AppConstants.Companion.roundOffDecimal(commissionAmount) + " TK | " + flexiRequest.getOperator().getName();
                    commission.setText(temp);
                    // The PIN listener gets the PIN field, dialog, session, fragment and the
                    // request already built, so submitting uses the values checked above.
                    confirm.setOnClickListener(new PinConfirmListener(pin, context, dialog, session, fragment, flexiRequest));
                    dialog.show();
                    Window window = dialog.getWindow();
                    Intrinsics.checkNotNull(window);
                    // The width is set to fill the screen after show(); getWindow is checked
                    // non-null before use.
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                break;
            }

            // ---- case 2: DialogHelper.dismissOnSuccessClick ----
            case 2: {
                // Here target is the Dialog itself; the clicked view is passed along with it.
                DialogHelper.dismissOnSuccessClick((Dialog) target, view);
                break;
            }

            // ---- case 3: HomeFragment — load device data ----
            case 3: {
                HomeFragment fragment = (HomeFragment) target;
                fragment.loadDeviceData();
                break;
            }

            // ---- case 4: LoginFragment - to the forgotten-password screen ----
            case 4: {
                final LoginFragment fragment = (LoginFragment) target;
                final ActionToForgetPassword action = new ActionToForgetPassword(false);

                // Navigation goes through the fragment's NavController, with the generated action
                // object as the destination.
                BindingUtils.findNavController(fragment).navigate(action);
                break;
            }

            // ---- case 5: RegistrationFragment - choose a type ----
            case 5: {
                final RegistrationFragment fragment = (RegistrationFragment) target;
                ArrayList<String> typeNames = new ArrayList<>();
                // Type titles follow fragment.items order, so a picked position lines up with the
                // matching StockType.
                for (StockType stockType : fragment.items) {
                    typeNames.add(stockType.getTitle());
                }

                MultiActionListener listener = new MultiActionListener(typeNames, fragment, 1);
                DialogHelper dialogHelper = new DialogHelper();
                Context context = fragment.requireContext();
                UserSession instance = UserSession.Companion.getInstance();
                StockType type;
                Integer num;
                // A missing session or a session without a type leaves num null, and checkNotNull
                // below then throws instead of opening the dialog.
                if (instance != null && (type = instance.getType()) != null) {
                    num = type.getId();
                } else {
                    num = null;
                }
                Intrinsics.checkNotNull(num);

                // only types listed before the current user's type are offered
                dialogHelper.itemlist(context, "Choose An Option", typeNames.subList(0, num - 1), listener);
                break;
            }

            // ---- case 6: SendMoneyFragment - searchReseller ----
            case 6: {
                final SendMoneyFragment fragment = (SendMoneyFragment) target;
                // An empty number field shows a toast and starts no search.
                if (textEquals(fragment.binding.numberInput, "")) {
                    Toast.makeText(fragment.getActivity(), "\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u09b0\u09bf\u09b8\u09c7\u09b2\u09be\u09b0 \u098f\u09b0 \u09a8\u09be\u09ae\u09cd\u09ac\u09be\u09b0 \u09a6\u09bf\u09a8", Toast.LENGTH_SHORT).show();
                } else {
                    // The progress bar is shown before the search is launched, so it is visible
                    // while the coroutine runs.
                    fragment.binding.progressBar.setVisibility(View.VISIBLE);
                    SendMoneyViewModel viewModel = fragment.viewModel;
                    // A null viewModel throws an uninitialized-property exception instead of
                    // launching with nothing.
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewmodel");
                    }
                    String number = fragment.binding.numberInput.getText().toString();
                    // The search runs in the view model's scope and gets the typed number and the
                    // view model.
                    CoroutineLauncher.launch(BindingUtils.getViewModelScope(viewModel),
                            null,
                            new SearchResellerByPhoneCoroutine(number, viewModel, null), 3);
                }
                break;
            }

            // ---- case default: BottomSheetTransactionFragment — open bank transactions ----
            default: {
                // Any caseId other than 0 to 6 lands here, so target must then be a
                // BottomSheetTransactionFragment.
                final BottomSheetTransactionFragment fragment = (BottomSheetTransactionFragment) target;
                Toast.makeText(fragment.requireContext(), "\u09ac\u09cd\u09af\u09be\u0982\u0995 \u099f\u09cd\u09b0\u09be\u09a8\u099c\u09c7\u0995\u09b6\u09a8 \u09b2\u09cb\u09a1 \u0995\u09b0\u09be \u09b9\u099a\u09cd\u099b\u09c7 ...", Toast.LENGTH_SHORT).show();
                NavController navController = BindingUtils.findNavController(fragment);
                Bundle bundle = new Bundle();
                // The "balance_type" argument set to "bank" tells the transaction screen which
                // balance's transactions to list.
                bundle.putString("balance_type", "bank");
                // The transactions of the bank balance.
                navController.navigate(R.id.transactionFragment, bundle, null);
            }
        }
    }
}
