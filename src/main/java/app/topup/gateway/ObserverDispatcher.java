/*
 * Serves as one callback object for several interfaces, with its behaviour chosen by the caseId
 * and target given at construction. As a LiveData Observer, onChanged casts target to the screen
 * chosen by caseId and applies the received value. Cases 0, 2 and 8 and the default branch report
 * a Response through a dialog or toast. Cases 1 and 3 fill a horizontal list, and case 5 fills a
 * vertical history list. handle stores a provided native component in a NativeComponentProxy
 * target, and onCreate forwards to a DeferredLifecycleHelper target's delegate; a target of the
 * wrong type throws ClassCastException.
 */
package app.topup.gateway;

import databinding.AddBalanceBinding;
import databinding.BankingBinding;
import databinding.FlexiLoadBinding;
import databinding.PackageBinding;
import databinding.ProfileBinding;
import databinding.HistoryBinding;

import inject.Deferred;
import inject.Provider;
import callbacks.DeferredLifecycleHelper;
import events.EventReceiver;
import component.NativeComponent;
import component.NativeComponentProxy;

import banking.BankingGatewayAdapter;

import app.recharge.ui.OperatorAdapter;
import app.recharge.ui.PrefixOperatorWatcher;
import app.history.AccountHistoryAdapter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallevex.topup.model.AppConstants;
import com.zallevex.topup.model.DialogHelper;
import com.zallevex.topup.model.JsonResponse;
import com.zallevex.topup.ui.addbalance.AddBalanceFragment;
import com.zallevex.topup.ui.banking.BankingFragment;
import com.zallevex.topup.ui.billpay.BillpayFragment;
import com.zallevex.topup.ui.flexiload.FlexiLoadFragment;
import com.zallevex.topup.ui.history.HistoryFragment;
import com.zallevex.topup.ui.package_recharge.PackageFragment;
import com.zallevex.topup.ui.profile.ProfileFragment;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ObserverDispatcher  implements  Observer, DeferredLifecycleHelper.LifecycleDelegate, EventReceiver, Deferred.DeferredHandler{
    /**
     * Picks the branch in onChanged; any value other than 0, 1, 2, 3, 5 or 8 takes the profile
     * branch.
     */
    public final int caseId;
    /**
     * Its expected type depends on the call: a fragment for onChanged, a NativeComponentProxy for
     * handle, and a DeferredLifecycleHelper for onCreate.
     */
    public final Object target;

    public ObserverDispatcher(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public void handle(Provider provider) {
        NativeComponentProxy proxy = (NativeComponentProxy) this.target;
        proxy.getClass();
        // The debug line is written only when the Crashlytics tag is loggable at DEBUG.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // The component is fetched from the provider and stored through the proxy's component
        // holder.
        NativeComponent nativeComponent = (NativeComponent) provider.get();
        proxy.component.set(nativeComponent);
    }

   @Override
   public void onCreate(Bundle bundle) {
       DeferredLifecycleHelper relay = (DeferredLifecycleHelper) this.target;
       // The bundle goes straight to the helper's delegate; nothing is kept here.
       relay.delegate.onCreate(bundle);
   }


    @Override
    public void onChanged(Object obj) {
        // Every case except 2 hides its screen's loading indicator first, so the indicator
        // disappears whether the request succeeded or failed.
        switch(this.caseId)
        {
            case 0:
                // Case 0, the add-balance result. The flag set through setIsloadneed is raised for
                // any response, successful or not. A successful body must be non-null, and its
                // status string picks the success or error dialog.
                Response addBalanceResponse = (Response)obj;
                AddBalanceFragment fragment=(AddBalanceFragment)this.target;
                Intrinsics.checkNotNullParameter(fragment,"this$0");
                AddBalanceBinding binding=fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.progressBar.setVisibility(View.GONE);
                AppConstants.Companion.setIsloadneed(true);
                if(addBalanceResponse.isSuccessful()) {
                    Object body = addBalanceResponse.body();
                    Intrinsics.checkNotNull(body);
                    JsonResponse jsonResponse=(JsonResponse)body;
                    if(jsonResponse.getStatus().equals("success")) {
                        new DialogHelper().success(fragment.requireContext(),jsonResponse.getResponse(),"\u098f\u09a1 \u09ac\u09cd\u09af\u09be\u09b2\u09c7\u09a8\u09cd\u09b8 \u09b8\u09ab\u09b2 \u09b9\u09df\u09c7\u099b\u09c7 ! ");
                    }else{
                        new DialogHelper().error(fragment.requireContext(),jsonResponse.getResponse(),"\u098f\u09a1 \u09ac\u09cd\u09af\u09be\u09b2\u09c7\u09a8\u09cd\u09b8 \u09ac\u09cd\u09af\u09be\u09b0\u09cd\u09a5 \u09b9\u09df\u09c7\u099b\u09c7 ");
                    }

                }else{
                    // An unsuccessful HTTP response shows its message appended to fixed text.
                    new DialogHelper().error(fragment.requireContext(),"\u0986\u09aa\u09a8\u09be\u09b0 Add Balance \u09b8\u09ab\u09b2 \u09b9\u09df \u09a8\u09bf ! "+addBalanceResponse.message(),"AddBalance \u09ac\u09cd\u09af\u09be\u09b0\u09cd\u09a5 \u09b9\u09df\u09c7\u099b\u09c7 ");
                }
                return;
            case 1:
                // Case 1 expects the body to be a collection of gateways, which is copied into the
                // fragment's items list.
                Response bankingResponse = (Response)obj;
                BankingFragment bankingFragment=(BankingFragment)this.target;
                Intrinsics.checkNotNullParameter(bankingFragment,"this$0");
                BankingBinding bankingBinding = bankingFragment.binding;
                Intrinsics.checkNotNull(bankingBinding);
                bankingBinding.loadingView.setVisibility(View.GONE);
                if(bankingResponse.isSuccessful()) {
                    Object body = bankingResponse.body();
                    Intrinsics.checkNotNull(body);
                    Collection gatewayList = (Collection)body;
                    bankingFragment.items = new ArrayList(gatewayList);
                    // An empty list shows the same toast as an unsuccessful response.
                    if(!bankingFragment.items.isEmpty()) {
                        BankingBinding listBinding = bankingFragment.binding;
                        Intrinsics.checkNotNull(listBinding);
                        listBinding.recyclerView.setHasFixedSize(true);
                        BankingBinding layoutBinding = bankingFragment.binding;
                        Intrinsics.checkNotNull(layoutBinding);
                        bankingFragment.requireContext();
                        // Gateways scroll sideways in a horizontal, non-reversed layout.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(bankingFragment.requireContext(), LinearLayoutManager.HORIZONTAL, false);
                        layoutBinding.recyclerView.setLayoutManager(linearLayoutManager);
                        ArrayList gateways = bankingFragment.items;
                        Context context = bankingFragment.requireContext();
                        Intrinsics.checkNotNullParameter(gateways, "allGateways");
                        // The adapter's fields are filled directly, and its gateways field ends up
                        // as a fresh copy of items, so later changes to items do not reach it.
                        BankingGatewayAdapter bankingGatewayAdapter = new BankingGatewayAdapter();
                        bankingGatewayAdapter.context = context;
                        bankingGatewayAdapter.fragment = bankingFragment;
                        bankingGatewayAdapter.gateways = new ArrayList();
                        bankingGatewayAdapter.gateways = new ArrayList(gateways);
                        BankingBinding adapterBinding = bankingFragment.binding;
                        Intrinsics.checkNotNull(adapterBinding);
                        adapterBinding.recyclerView.setAdapter(bankingGatewayAdapter);
                    }else{
                        Toast.makeText(bankingFragment.requireContext(), "No Altetix Gateway Found!", Toast.LENGTH_SHORT).show();
                    }

                }else {
                    Toast.makeText(bankingFragment.requireContext(), "No Altetix Gateway Found!", Toast.LENGTH_SHORT).show();


                }
                return;
            case 2:
                // Case 2, the bill-payment result. A successful response with a null body, or a
                // body whose status is null, fails at the checkNotNull on status.
                Response billpayResponse = (Response)obj;
                Fragment billpayFragment=(BillpayFragment)this.target;
                Intrinsics.checkNotNullParameter(billpayFragment,"this$0");
                if(billpayResponse.isSuccessful()) {
                    Object body = billpayResponse.body();
                    JsonResponse jsonResponse = (JsonResponse)body;
                    String status = jsonResponse!=null?jsonResponse.getStatus():null;
                    Intrinsics.checkNotNull(status);
                    if(status.equals("success")) {
                        new DialogHelper().success(billpayFragment.requireContext(),jsonResponse.getResponse(),"Success Request");
                    }else {
                        new DialogHelper().error(billpayFragment.requireContext(), jsonResponse.getResponse(), "Failed Request");
                    }

                }else {
                    new DialogHelper().error(billpayFragment.requireContext(),"Billpay Failed, Something went wrong!"+billpayResponse.message(), "Failed Request");

                }
                return;
            case 3:
                // Case 3 receives the operator list itself, not a Response. Both paths end with
                // operatorList holding exactly the new operators, because the else branch clears
                // it first.
                List operators=(List)obj;
                FlexiLoadFragment flexiLoadFragment=(FlexiLoadFragment)this.target;
                Intrinsics.checkNotNullParameter(flexiLoadFragment,"this$0");
                FlexiLoadBinding flexiBinding=flexiLoadFragment.binding;
                Intrinsics.checkNotNull(flexiBinding);
                flexiBinding.progressBar.setVisibility(View.GONE);
                if(flexiLoadFragment.operatorList.isEmpty()){
                    Intrinsics.checkNotNullExpressionValue(operators,"it");
                    flexiLoadFragment.operatorList.addAll(operators);
                }else{
                    flexiLoadFragment.operatorList.clear();
                    Intrinsics.checkNotNullExpressionValue(operators,"it");
                    flexiLoadFragment.operatorList.addAll(operators);
                }
                FlexiLoadBinding watcherBinding=flexiLoadFragment.binding;
                Intrinsics.checkNotNull(watcherBinding);
                // The watcher gets the fragment, whose operatorList has just been filled.
                PrefixOperatorWatcher prefixOperatorWatcher=new PrefixOperatorWatcher(flexiLoadFragment);
                watcherBinding.numberInput.addTextChangedListener(prefixOperatorWatcher);
                // The adapter is built over the fragment's own operatorList, so it shows the
                // operators added just above.
                flexiLoadFragment.adapter=new OperatorAdapter(flexiLoadFragment.operatorList, flexiLoadFragment.requireContext(),flexiLoadFragment);
                FlexiLoadBinding fixedSizeBinding=flexiLoadFragment.binding;
                Intrinsics.checkNotNull(fixedSizeBinding);
                fixedSizeBinding.recyclerView.setHasFixedSize(true);
                FlexiLoadBinding recyclerBinding=flexiLoadFragment.binding;
                Intrinsics.checkNotNull(recyclerBinding);
                RecyclerView recyclerview=recyclerBinding.recyclerView;
                flexiLoadFragment.recyclerview=recyclerview;
                flexiLoadFragment.requireContext();
                recyclerview.setLayoutManager(new LinearLayoutManager(flexiLoadFragment.requireContext(), LinearLayoutManager.HORIZONTAL, false));
                // Both fields were assigned just above; if either were null, an
                // uninitialized-property exception naming it would be thrown.
                RecyclerView recyclerView=flexiLoadFragment.recyclerview;
                if(recyclerView!=null) {
                    OperatorAdapter operatorAdapter=flexiLoadFragment.adapter;
                    if(operatorAdapter!=null) {
                        recyclerView.setAdapter(operatorAdapter);
                        return;
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                }else{
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerview");
                    throw null;
                }
            // Account history. A null response is ignored, apart from hiding the loader.
            case 5:
                Response historyResponse = (Response) obj;
                HistoryFragment historyFragment=(HistoryFragment)this.target;
                Intrinsics.checkNotNullParameter(historyFragment,"this$0");
                HistoryBinding historyBinding = historyFragment.binding;
                Intrinsics.checkNotNull(historyBinding);
                historyBinding.progressBar.setVisibility(View.GONE);
                if(historyResponse!=null) {
                    if(historyResponse.isSuccessful()) {
                        HistoryBinding listBinding = historyFragment.binding;
                        Intrinsics.checkNotNull(listBinding);
                        listBinding.recyclerView.setHasFixedSize(true);
                        HistoryBinding layoutBinding = historyFragment.binding;
                        Intrinsics.checkNotNull(layoutBinding);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(historyFragment.requireContext(), LinearLayoutManager.VERTICAL, false);
                        // The vertical layout manager is set before the body is checked, so a
                        // successful response with a null body leaves the list with a layout but
                        // no adapter.
                        layoutBinding.recyclerView.setLayoutManager(linearLayoutManager);
                        Object data = historyResponse.body();
                        if(data != null) {
                            HistoryBinding adapterBinding = historyFragment.binding;
                            Intrinsics.checkNotNull(adapterBinding);
                            AccountHistoryAdapter adapter = new AccountHistoryAdapter((List)data, historyFragment.requireContext(), historyFragment);
                            adapterBinding.recyclerView.setAdapter(adapter);
                        }
                    }else {
                        // getContext is used here, not requireContext as in the other cases.
                        Toast.makeText(historyFragment.getContext(),"Something went wrong!", Toast.LENGTH_SHORT).show();
                    }

                }
                return;
            case 8:
                // Case 8, the package-recharge result. Unlike case 0, the flag is raised only for
                // a successful HTTP response, and the body must then be non-null.
                Response packageResponse = (Response) obj;
                PackageFragment packageFragment=(PackageFragment)this.target;
                Intrinsics.checkNotNullParameter(packageFragment,"this$0");
                PackageBinding packageBinding=packageFragment.binding;
                Intrinsics.checkNotNull(packageBinding);
                packageBinding.progressBar.setVisibility(View.GONE);
                if(packageResponse.isSuccessful()) {
                    AppConstants.Companion.setIsloadneed(true);
                    Object body = packageResponse.body();
                    Intrinsics.checkNotNull(body);
                    JsonResponse jsonResponse=(JsonResponse)body;
                    if(jsonResponse.getStatus().equals("success")) {
                        new DialogHelper().success(packageFragment.requireContext(),jsonResponse.getResponse(),"\u09b0\u09bf\u099a\u09be\u09b0\u09cd\u099c \u09b8\u09ab\u09b2 \u09b9\u09df\u09c7\u099b\u09c7 ! ");
                    }else {
                        new DialogHelper().error(packageFragment.requireContext(),jsonResponse.getResponse(),"\u09b0\u09bf\u099a\u09be\u09b0\u09cd\u099c \u09ac\u09cd\u09af\u09be\u09b0\u09cd\u09a5 \u09b9\u09df\u09c7\u099b\u09c7 ");
                    }
                }else {
                    new DialogHelper().error(packageFragment.requireContext(),"\u0986\u09aa\u09a8\u09be\u09b0 \u09aa\u09cd\u09af\u09be\u0995\u09c7\u099c \u09b0\u09bf\u099a\u09be\u09b0\u09cd\u099c \u09b8\u09ab\u09b2 \u09b9\u09df \u09a8\u09bf ! "+packageResponse.message(),"\u09b0\u09bf\u099a\u09be\u09b0\u09cd\u099c \u09ac\u09cd\u09af\u09be\u09b0\u09cd\u09a5 \u09b9\u09df\u09c7\u099b\u09c7 ");
                }
                return;
            default:
                // Profile branch. A success status shows the dialog and then calls logout on the
                // fragment. A failed status only shows the error dialog, and an unsuccessful
                // response shows a toast.
                Response profileResponse = (Response)obj;
                ProfileFragment profileFragment=(ProfileFragment)this.target;
                Intrinsics.checkNotNullParameter(profileFragment,"this$0");
                ProfileBinding profileBinding=profileFragment.binding;
                Intrinsics.checkNotNull(profileBinding);
                profileBinding.profileProgress.setVisibility(View.GONE);
                if(profileResponse.isSuccessful()) {
                    Object body = profileResponse.body();
                    Intrinsics.checkNotNull(body);
                    JsonResponse jsonResponse=(JsonResponse)body;
                    if(jsonResponse.getStatus().equals("success")) {
                        new DialogHelper().success(profileFragment.requireContext(),jsonResponse.getResponse(),"Success!");
                        profileFragment.logout();
                    }else {
                        new DialogHelper().error(profileFragment.requireContext(),jsonResponse.getResponse(),"Failed!");
                    }
                }else {
                    Toast.makeText(profileFragment.requireContext(),"Something went wrong!", Toast.LENGTH_SHORT).show();
                }
                return;

        }

    }
}
