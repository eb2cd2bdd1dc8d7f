/*
 * Turns the results that several screens' view models publish into changes on those screens. Each
 * instance is built with a kind and the fragment it updates, and onChanged runs the branch for
 * that kind; unknown kinds do nothing. Every branch casts the published value to a Retrofit
 * Response and the target to one fragment class, so pairing a kind with another fragment or value
 * type throws ClassCastException. A usable body updates the fragment's binding, its lists or the
 * session; otherwise a toast or error dialog shows the server's text, the HTTP code or the HTTP
 * message.
 */
package observers;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.zallevex.topup.model.PreferenceStore;
import com.zallevex.topup.model.SessionManager;
import com.zallevex.topup.model.UserSession;
import com.zallevex.topup.model.Notice;
import com.zallevex.topup.model.AppConstants;
import com.zallevex.topup.model.BillProvider;
import com.zallevex.topup.model.DialogHelper;
import com.zallevex.topup.model.JsonResponse;
import com.zallevex.topup.ui.sendmoney.SendMoneyFragment;
import com.zallevex.topup.ui.addbalance.SelectGatewayFragment;
import com.zallevex.topup.model.AddBalanceBankGateway;
import com.zallevex.topup.ui.home.HomeFragment;
import com.zallevex.topup.ui.login.LoginFragment;
import com.zallevex.topup.ui.myreseller.MyResellersFragment;
import com.zallevex.topup.ui.notice.NoticeFragment;
import com.zallevex.topup.ui.banking.BankingFragment;
import com.zallevex.topup.ui.billpay.BillpayFragment;

import app.recharge.ui.NoticeAdapter;
import app.reseller.ResellerAdapter;

import coroutines.CoroutineLauncher;

import databinding.LoginBinding;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

import util.BindingUtils;

import java.util.List;

import viewmodel.login.LoadControllerCoroutine;

/**
 * Observes a screen's first result; kind selects the screen: 2 the add-balance bank gateways, 3 the banking result, 4 the billers, 6 the home screen's reseller reload, 7 the
 * login screen's reseller, 8 the reseller list, 9 the notices, 13 the send money result.
 */
public final class FirstResultObserver implements Observer {
    /**
     * Chooses the branch of onChanged; it is set only in the constructor, so one instance serves
     * one screen's result.
     */
    public final int kind;
    /**
     * The fragment the branch updates; it is typed Object because each kind casts it to a
     * different fragment class.
     */
    public final Object target;

    public FirstResultObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        // Branches cast obj without checks, and reading a binding through Intrinsics.checkNotNull
        // throws NullPointerException if the fragment's binding is null when the result arrives.
        switch (this.kind) {
            // The home screen's reload of the reseller: it becomes the session's reseller and its
            // balances show.
            case 6: {
                HomeFragment fragment = (HomeFragment) this.target;
                Response response = (Response) obj;
                UserSession reseller = (UserSession) response.body();
                // All three tests must pass: a 2xx code, a parsed body and status success; putting
                // the literal first keeps a null status from throwing. A 200 whose status is not
                // success falls through and shows the server's response text.
                if (response.isSuccessful() && reseller != null && "success".equals(reseller.getStatus())) {
                    // The shared instance is set before updateBalances runs, so the session and
                    // fragment.reseller both hold the reloaded reseller when the balances are
                    // drawn.
                    UserSession.Companion.setInstance(reseller);
                    fragment.reseller = reseller;
                    fragment.updateBalances();
                    return;
                }
                if (reseller != null) {
                    Toast.makeText(fragment.getActivity(), "Response: " + reseller.getResponse(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Reached only when no body was parsed, for example on a non-2xx code, where
                // Retrofit's body() is null, so the HTTP code is the only detail shown.
                Toast.makeText(fragment.getActivity(), "\u09b0\u09bf\u0995\u09c1\u09df\u09c7\u09b8\u09cd\u099f \u09b8\u09ab\u09b2 \u09b9\u09df \u09a8\u09bf \u0964 \u0995\u09cb\u09a1\u0983 " + response.code(), Toast.LENGTH_SHORT).show();
                return;
            }
            // The resellers under the logged-in reseller, listed with their send-balance buttons.
            case 8: {
                MyResellersFragment fragment = (MyResellersFragment) this.target;
                Response response = (Response) obj;
                // An empty list passes this test and sets an adapter with no rows; on failure any
                // earlier adapter stays in place.
                if (response.isSuccessful() && response.body() != null) {
                    Intrinsics.checkNotNull(fragment.binding);
                    // Only the List part of this cast is checked at run time; the element type is
                    // not checked until the adapter reads an element.
                    fragment.binding.resellerList.setAdapter(new ResellerAdapter((List<UserSession>) response.body(), fragment));
                    return;
                }
                Toast.makeText(fragment.getActivity(), "\u09b0\u09bf\u0995\u09c1\u09df\u09c7\u09b8\u09cd\u099f \u09b8\u09ab\u09b2 \u09b9\u09df \u09a8\u09bf \u0964 \u0995\u09cb\u09a1\u0983 " + response.code(), Toast.LENGTH_SHORT).show();
                return;
            }
            // The notices, listed by the notice adapter.
            case 9: {
                NoticeFragment fragment = (NoticeFragment) this.target;
                Response response = (Response) obj;
                if (response.isSuccessful() && response.body() != null) {
                    Intrinsics.checkNotNull(fragment.binding);
                    fragment.binding.noticeList.setAdapter(new NoticeAdapter((List<Notice>) response.body(), fragment.requireContext()));
                    return;
                }
                Toast.makeText(fragment.getActivity(), "\u09b0\u09bf\u0995\u09c1\u09df\u09c7\u09b8\u09cd\u099f \u09b8\u09ab\u09b2 \u09b9\u09df \u09a8\u09bf \u0964 \u0995\u09cb\u09a1\u0983 " + response.code(), Toast.LENGTH_SHORT).show();
                return;
            }
            // The reseller of a login, an OTP check or a saved session: it is kept, the session is saved
            // for the next start, then the app settings are loaded.
            case 7: {
                LoginFragment fragment = (LoginFragment) this.target;
                Response response = (Response) obj;
                LoginBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                UserSession reseller = (UserSession) response.body();
                if (response.isSuccessful() && reseller != null && "success".equals(reseller.getStatus())) {
                    UserSession.Companion.setInstance(reseller);
                    // The JSON of SessionManager.instance is written with Gson under a fixed
                    // preference key, using the fragment's context.
                    PreferenceStore.Companion.save_string("aldk3iaxkfjsdkSuth", new Gson().toJson(SessionManager.instance), fragment.requireContext());
                    // The next step runs in the view model's scope, so it outlives a view that is
                    // destroyed meanwhile; the progress bar is left showing on this path because
                    // the login has not finished yet.
                    CoroutineLauncher.launch(BindingUtils.getViewModelScope(fragment.viewModel), null, new LoadControllerCoroutine(fragment.viewModel, null), 3);
                    return;
                }
                binding.progressBar.setVisibility(View.GONE);
                // A body with another status shows the server's text and leaves the form as it is;
                // only a missing body also switches the form back below.
                if (reseller != null) {
                    Toast.makeText(fragment.getActivity(), "Response: " + reseller.getResponse(), Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(fragment.getActivity(), "\u09b0\u09bf\u0995\u09c1\u09df\u09c7\u09b8\u09cd\u099f \u09b8\u09ab\u09b2 \u09b9\u09df \u09a8\u09bf \u0964 \u0995\u09cb\u09a1\u0983 " + response.code(), Toast.LENGTH_SHORT).show();
                // With no body the OTP part hides and the credentials show again, so the user
                // restarts from the credentials.
                binding.credentialsGroup.setVisibility(View.VISIBLE);
                binding.otpGroup.setVisibility(View.GONE);
                return;
            }
            // The banking request's result: the submit button shows again, then the result dialog. A request
            // the server took changes the balances, so home loads them again.
            case 3: {
                BankingFragment fragment = (BankingFragment) this.target;
                Response response = (Response) obj;
                Intrinsics.checkNotNull(fragment.binding);
                // Shown again before the body is examined, so every outcome, an HTTP failure
                // included, lets the user submit again.
                fragment.binding.topupBtn.setVisibility(View.VISIBLE);
                JsonResponse result = (JsonResponse) response.body();
                if (response.isSuccessful() && result != null) {
                    // Set for any parsed body, even one whose status is not success, so home
                    // reloads the balances whenever the server answered.
                    AppConstants.Companion.setIsloadneed(true);
                    if (result.getStatus().equals("success")) {
                        new DialogHelper().success(fragment.requireContext(), result.getResponse(), "Success Request");
                    } else {
                        new DialogHelper().error(fragment.requireContext(), result.getResponse(), "Failed Request");
                    }
                    return;
                }
                // No parsed body: the HTTP reason phrase from response.message() is appended to
                // the fixed text.
                new DialogHelper().error(fragment.requireContext(), "Banking Failed, Something went wrong!" + response.message(), "Failed Request");
                return;
            }
            // The billers, kept in the fragment's items, from which the biller picker offers them.
            case 4: {
                BillpayFragment fragment = (BillpayFragment) this.target;
                Response response = (Response) obj;
                if (response.isSuccessful() && response.body() != null) {
                    // The same list object is cleared and refilled rather than replaced, so
                    // anything holding that list sees the new billers; on failure the earlier
                    // billers stay.
                    fragment.items.clear();
                    fragment.items.addAll((List<BillProvider>) response.body());
                    return;
                }
                Toast.makeText(fragment.getActivity(), "\u09b0\u09bf\u0995\u09c1\u09df\u09c7\u09b8\u09cd\u099f \u09b8\u09ab\u09b2 \u09b9\u09df \u09a8\u09bf \u0964 \u0995\u09cb\u09a1\u0983 " + response.code(), Toast.LENGTH_SHORT).show();
                return;
            }
            // The manual (bank) gateways of the add-balance screen's second tab.
            case 2: {
                SelectGatewayFragment fragment = (SelectGatewayFragment) this.target;
                Response response = (Response) obj;
                Intrinsics.checkNotNull(fragment.binding);
                // Hidden before the result test, so the indicator goes away on success and on
                // failure.
                fragment.binding.loadingIndicator.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    // Stored first because showDriveGateways reads the gateways from this field.
                    fragment.driveGateways = (List<AddBalanceBankGateway>) response.body();
                    fragment.showDriveGateways();
                    return;
                }
                new DialogHelper().error(fragment.requireContext(), "\u0997\u09c7\u099f\u0993\u09df\u09c7 \u09b2\u09bf\u09b8\u09cd\u099f \u09b2\u09cb\u09a1 \u0995\u09b0\u09be \u09b8\u09ae\u09cd\u09ad\u09ac \u09b9\u09df \u09a8\u09bf ! " + response.message(), "\u09aa\u09cd\u09b0\u09ac\u09b2\u09c7\u09ae \u09b9\u09df\u09c7\u099b\u09c7!");
                return;
            }
            // The send money result: the progress bar hides and the send button works again, then the result dialog.
            case 13: {
                SendMoneyFragment fragment = (SendMoneyFragment) this.target;
                Response response = (Response) obj;
                Intrinsics.checkNotNull(fragment.binding);
                // Both controls are restored before the result is examined, so after any outcome
                // the user can send again.
                fragment.binding.progressBar.setVisibility(View.GONE);
                fragment.binding.sendButton.setEnabled(true);
                JsonResponse result = (JsonResponse) response.body();
                if (response.isSuccessful() && result != null) {
                    if (result.getStatus().equals("success")) {
                        new DialogHelper().success(fragment.requireContext(), result.getResponse(), "\u09b8\u09c7\u09a8\u09cd\u09a1 \u09ae\u09be\u09a8\u09bf \u09b8\u09ab\u09b2 \u09b9\u09df\u09c7\u099b\u09c7 ! ");
                    } else {
                        new DialogHelper().error(fragment.requireContext(), result.getResponse(), "\u09b8\u09c7\u09a8\u09cd\u09a1 \u09ae\u09be\u09a8\u09bf \u09ac\u09cd\u09af\u09b0\u09cd\u09a5 \u09b9\u09df\u09c7\u099b\u09c7 ");
                    }
                    return;
                }
                new DialogHelper().error(fragment.requireContext(), "\u0986\u09aa\u09a8\u09be\u09b0 \u09b8\u09c7\u09a8\u09cd\u09a1 \u09ae\u09be\u09a8\u09bf \u09b8\u09ab\u09b2 \u09b9\u09df \u09a8\u09bf ! " + response.message(), "\u09b8\u09c7\u09a8\u09cd\u09a1 \u09ae\u09be\u09a8\u09bf \u09ac\u09cd\u09af\u09b0\u09cd\u09a5 \u09b9\u09df\u09c7\u099b\u09c7 ");
                return;
            }
            default:
                return;
        }
    }
}
