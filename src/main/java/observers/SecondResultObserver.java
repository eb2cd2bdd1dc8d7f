/*
 * Handles the second result of several screens in the same way as FirstResultObserver: the kind
 * fixed at construction picks the branch, target is cast to that kind's fragment, and unknown
 * kinds do nothing. Kind 3 alone receives the published value as a bare list of offers; every
 * other kind expects a Retrofit Response and shows a toast or dialog when it has no body or a
 * failing code. The login branch ends the login by storing the app settings and moving to home.
 */
package observers;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.navigation.NavOptions;
import app.ui.listeners.BillpayHistoryAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import app.history.AltetixHistoryAdapter;
import com.zallevex.topup.model.AltetixHistory;
import com.zallevex.topup.ui.history.HistoryFragment;

import com.zallevex.topup.R;
import com.zallevex.topup.model.AmountOffer;
import com.zallevex.topup.model.AppSettings;
import com.zallevex.topup.model.AppConstants;
import com.zallevex.topup.model.BillHistory;
import com.zallevex.topup.model.DialogHelper;
import com.zallevex.topup.model.JsonResponse;
import java.util.ArrayList;
import com.zallevex.topup.ui.transaction.TransactionFragment;
import com.zallevex.topup.ui.sendmoney.SendMoneyFragment;
import com.zallevex.topup.model.Transaction;
import app.transaction.TransactionAdapter;
import com.zallevex.topup.ui.flexiload.FlexiLoadFragment;
import com.zallevex.topup.ui.login.LoginFragment;
import com.zallevex.topup.ui.altetix.AltetixFragment;
import com.zallevex.topup.ui.billpay.BillpayFragment;

import databinding.LoginBinding;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

import util.BindingUtils;

import java.util.List;

/**
 * Observes a screen's second result; kind selects the screen: 2 the bill pay history, 3 the flexiload amount offers, 4 the mobile banking history, 7 the login
 * screen's app settings, 8 the mobile banking result, 13 the send money reseller search, 14 the transactions.
 */
public final class SecondResultObserver implements Observer {
    /**
     * Branch selector, set only in the constructor.
     */
    public final int kind;
    /**
     * The fragment updated by the branch, cast to a different class per kind.
     */
    public final Object target;

    public SecondResultObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            // The flexiload amount offers: selectOperator lists those of the chosen operator.
            case 3: {
                ((FlexiLoadFragment) this.target).planList = (List<AmountOffer>) obj;
                // Nothing is shown here: the list is only stored, null included, with no success
                // test, and takes effect when planList is next read.
                return;
            }
            // The app settings, the last step of a login: then home, which replaces the login screen.
            case 7: {
                LoginFragment fragment = (LoginFragment) this.target;
                Response response = (Response) obj;
                LoginBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // Hidden on both outcomes, ending the indicator that the reseller step of the
                // login left showing.
                binding.progressBar.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    // The settings go into the static AppSettings.instance before navigating, so
                    // home and later screens can read them.
                    AppSettings.instance = (AppSettings) response.body();
                    // popUpTo the login destination with inclusive true removes the login screen
                    // from the back stack, so Back from home does not return to it.
                    BindingUtils.findNavController(fragment).navigate(R.id.navigation_home, null,
                            new NavOptions.Builder().setPopUpTo(R.id.navigation_login, true).build());
                    return;
                }
                Toast.makeText(fragment.getActivity(), "\u09b0\u09bf\u0995\u09c1\u09df\u09c7\u09b8\u09cd\u099f \u09b8\u09ab\u09b2 \u09b9\u09df \u09a8\u09bf \u0964 \u0995\u09cb\u09a1\u0983 " + response.code(), Toast.LENGTH_SHORT).show();
                // A failure restores the credentials form and hides the OTP part, so the login
                // starts over from the credentials.
                binding.credentialsGroup.setVisibility(View.VISIBLE);
                binding.otpGroup.setVisibility(View.GONE);
                return;
            }
            // The bill pay history, listed by BillpayHistoryAdapter.
            case 2: {
                BillpayFragment fragment = (BillpayFragment) this.target;
                Response response = (Response) obj;
                if (response.isSuccessful() && response.body() != null) {
                    // The adapter's bills and fragment fields are filled before it is attached, so
                    // its first layout already sees them.
                    BillpayHistoryAdapter adapter = new BillpayHistoryAdapter();
                    adapter.bills = (List<BillHistory>) response.body();
                    adapter.fragment = fragment;
                    Intrinsics.checkNotNull(fragment.binding);
                    fragment.binding.billpayHistory.setAdapter(adapter);
                    return;
                }
                Toast.makeText(fragment.getActivity(), "\u09b0\u09bf\u0995\u09c1\u09df\u09c7\u09b8\u09cd\u099f \u09b8\u09ab\u09b2 \u09b9\u09df \u09a8\u09bf \u0964 \u0995\u09cb\u09a1\u0983 " + response.code(), Toast.LENGTH_SHORT).show();
                return;
            }
            // The mobile banking request's result: the progress bar hides, then the result dialog. A request
            // the server took changes the balances, so home loads them again.
            case 8: {
                AltetixFragment fragment = (AltetixFragment) this.target;
                Response response = (Response) obj;
                Intrinsics.checkNotNull(fragment.binding);
                // Hidden before the result test, so the indicator goes away on every outcome.
                fragment.binding.progressBar.setVisibility(View.GONE);
                JsonResponse result = (JsonResponse) response.body();
                if (response.isSuccessful() && result != null) {
                    // Set for every parsed body, success or not, so home reloads the balances once
                    // the server has answered.
                    AppConstants.Companion.setIsloadneed(true);
                    if (result.getStatus().equals("success")) {
                        new DialogHelper().success(fragment.requireContext(), result.getResponse(), "Success Request");
                    } else {
                        new DialogHelper().error(fragment.requireContext(), result.getResponse(), "Failed Request");
                    }
                    return;
                }
                new DialogHelper().error(fragment.requireContext(), "Mobile Banking Failed, Something went wrong!" + response.message(), "Failed Request");
                return;
            }
            // The reseller search of send money: the name found shows, with the send button.
            case 13: {
                SendMoneyFragment fragment = (SendMoneyFragment) this.target;
                Response response = (Response) obj;
                Intrinsics.checkNotNull(fragment.binding);
                fragment.binding.progressBar.setVisibility(View.GONE);
                JsonResponse result = (JsonResponse) response.body();
                // Besides a 2xx code and a body, status success is required; the found reseller's
                // text from getResponse then goes into balanceText.
                if (response.isSuccessful() && result != null && result.getStatus().equals("success")) {
                    fragment.binding.balanceText.setText(result.getResponse());
                    fragment.binding.balanceText.setVisibility(View.VISIBLE);
                    fragment.binding.balanceIcon.setVisibility(View.VISIBLE);
                    // The send button is made visible only here, after a successful search.
                    fragment.binding.sendButton.setVisibility(View.VISIBLE);
                    return;
                }
                // A body with another status shows the server's text, and the name, icon and
                // button keep whatever visibility they had before.
                if (result != null) {
                    Toast.makeText(fragment.getActivity(), "Response: " + result.getResponse(), Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(fragment.getActivity(), "\u09b0\u09bf\u0995\u09c1\u09df\u09c7\u09b8\u09cd\u099f \u09b8\u09ab\u09b2 \u09b9\u09df \u09a8\u09bf \u0964 \u0995\u09cb\u09a1\u0983 " + response.code(), Toast.LENGTH_SHORT).show();
                return;
            }
            // The transactions of one balance and type, listed by TransactionAdapter.
            case 14: {
                TransactionFragment fragment = (TransactionFragment) this.target;
                Response response = (Response) obj;
                Intrinsics.checkNotNull(fragment.binding);
                fragment.binding.progress.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    // The body is copied into a new list that the fragment keeps, and the adapter
                    // is given that same object, so adapter.items and fragment.transactions are
                    // one list.
                    fragment.transactions = new ArrayList<>((List<Transaction>) response.body());
                    TransactionAdapter adapter = new TransactionAdapter();
                    adapter.items = fragment.transactions;
                    fragment.binding.transactionList.setAdapter(adapter);
                    return;
                }
                Toast.makeText(fragment.getActivity(), "\u09b0\u09bf\u0995\u09c1\u09df\u09c7\u09b8\u09cd\u099f \u09b8\u09ab\u09b2 \u09b9\u09df \u09a8\u09bf \u0964 \u0995\u09cb\u09a1\u0983 " + response.code(), Toast.LENGTH_SHORT).show();
                return;
            }
            // The mobile banking history (the history screen's third tab), listed by AltetixHistoryAdapter.
            case 4: {
                HistoryFragment fragment = (HistoryFragment) this.target;
                Response response = (Response) obj;
                Intrinsics.checkNotNull(fragment.binding);
                fragment.binding.progressBar.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    // Fixed size and a vertical layout manager are set on each successful result,
                    // then the new adapter replaces any earlier one.
                    fragment.binding.recyclerView.setHasFixedSize(true);
                    fragment.binding.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.VERTICAL, false));
                    fragment.binding.recyclerView.setAdapter(new AltetixHistoryAdapter((List<AltetixHistory>) response.body(), fragment.requireContext(), fragment));
                    return;
                }
                // Failures show a fixed text without the HTTP code or message.
                Toast.makeText(fragment.getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                return;
            }
            default:
                return;
        }
    }
}
