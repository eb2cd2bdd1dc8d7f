package app.topup.gateway;

import databinding.AddBalanceBinding;
import databinding.BankingBinding;
import databinding.FlexiLoadBinding;
import databinding.PackageBinding;
import databinding.ProfileBinding;
import databinding.HistoryBinding;

import inject.Deferred;
import inject.Provider;
import callbacks.CallbackRegistry;
import relay.EventRelay;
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

/**
 * One class serves several callback roles. caseId picks which fragment the target is, and so how
 * it is cast in onChanged.
 */
public final class ObserverDispatcher  implements  Observer, CallbackRegistry.Listener, EventReceiver, Deferred.DeferredHandler{
    public final int caseId;
    public final Object target;

    public ObserverDispatcher(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    /**
     * Called once the deferred native component exists. It stores that component in the proxy's
     * holder.
     */
    @Override
    public void handle(Provider provider) {
        NativeComponentProxy proxy = (NativeComponentProxy) this.target;
        proxy.getClass();
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        NativeComponent nativeComponent = (NativeComponent) provider.get();
        proxy.component.set(nativeComponent);
    }

   @Override
   public void onCreate(Bundle bundle) {
       EventRelay relay = (EventRelay) this.target;
       relay.delegate.onCreate(bundle);
   }


    /**
     * Each case casts obj and target to the types its caseId implies, so a mismatched pairing
     * throws ClassCastException.
     */
    @Override
    public void onChanged(Object obj) {
        switch(this.caseId)
        {
            // Add-balance result. The loader is hidden and the reload flag is set whether or not
            // the request succeeded.
            case 0:
                Response resource = (Response)obj;
                AddBalanceFragment fragment=(AddBalanceFragment)this.target;
                Intrinsics.checkNotNullParameter(fragment,"this$0");
                AddBalanceBinding binding=fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.loadingView.setVisibility(8);
                AppConstants.Companion.setIsloadneed(true);
                // A successful HTTP response with a null body fails the not-null check and throws
                // instead of showing a dialog.
                if(resource.isSuccessful()) {
                    Object obj2 = resource.body();
                    Intrinsics.checkNotNull(obj2);
                    JsonResponse jsonResponse=(JsonResponse)obj2;
                    // Only the exact status "success" counts as success. Any other status,
                    // including a differently cased one, shows the error dialog.
                    if(jsonResponse.getStatus().equals("success")) {
                        new DialogHelper().success(fragment.requireContext(),jsonResponse.getResponse(),"\u098f\u09a1 \u09ac\u09cd\u09af\u09be\u09b2\u09c7\u09a8\u09cd\u09b8 \u09b8\u09ab\u09b2 \u09b9\u09df\u09c7\u099b\u09c7 ! ");
                    }else{
                        new DialogHelper().error(fragment.requireContext(),jsonResponse.getResponse(),"\u098f\u09a1 \u09ac\u09cd\u09af\u09be\u09b2\u09c7\u09a8\u09cd\u09b8 \u09ac\u09cd\u09af\u09be\u09b0\u09cd\u09a5 \u09b9\u09df\u09c7\u099b\u09c7 ");
                    }

                }else{
                    new DialogHelper().error(fragment.requireContext(),"\u0986\u09aa\u09a8\u09be\u09b0 Add Balance \u09b8\u09ab\u09b2 \u09b9\u09df \u09a8\u09bf ! "+resource.message(),"AddBalance \u09ac\u09cd\u09af\u09be\u09b0\u09cd\u09a5 \u09b9\u09df\u09c7\u099b\u09c7 ");
                }
                return;
            // Banking gateway list. An empty list and an HTTP failure show the same toast.
            case 1:
                Response resource2 = (Response)obj;
                BankingFragment bankingFragment=(BankingFragment)this.target;
                Intrinsics.checkNotNullParameter(bankingFragment,"this$0");
                BankingBinding binding2 = bankingFragment.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.loadingView.setVisibility(8);
                if(resource2.isSuccessful()) {
                    Object obj2b = resource2.body();
                    Intrinsics.checkNotNull(obj2b);
                    Collection list2 = (Collection)obj2b;
                    bankingFragment.items = new ArrayList(list2);
                    if(!bankingFragment.items.isEmpty()) {
                        BankingBinding binding2xx = bankingFragment.binding;
                        Intrinsics.checkNotNull(binding2xx);
                        binding2xx.recyclerView.setHasFixedSize(true);
                        BankingBinding binding2x = bankingFragment.binding;
                        Intrinsics.checkNotNull(binding2x);
                        bankingFragment.requireContext();
                        // 0 selects a horizontal layout.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(bankingFragment.requireContext(), 0, false);
                        binding2x.recyclerView.setLayoutManager(linearLayoutManager);
                        ArrayList gateways = bankingFragment.items;
                        Context context = bankingFragment.requireContext();
                        Intrinsics.checkNotNullParameter(gateways, "allGateways");
                        BankingGatewayAdapter bankingGatewayAdapter = new BankingGatewayAdapter();
                        bankingGatewayAdapter.context = context;
                        bankingGatewayAdapter.fragment = bankingFragment;
                        // The adapter receives its own copy of the gateway list, so later changes
                        // to items do not reach it.
                        bankingGatewayAdapter.gateways = new ArrayList();
                        bankingGatewayAdapter.gateways = new ArrayList(gateways);
                        BankingBinding binding2xxx = bankingFragment.binding;
                        Intrinsics.checkNotNull(binding2xxx);
                        binding2xxx.recyclerView.setAdapter(bankingGatewayAdapter);
                    }else{
                        Toast.makeText(bankingFragment.requireContext(), "No Altetix Gateway Found!", Toast.LENGTH_SHORT).show();
                    }

                }else {
                    Toast.makeText(bankingFragment.requireContext(), "No Altetix Gateway Found!", Toast.LENGTH_SHORT).show();


                }
                return;
            // Bill-pay result. A null body reaches checkNotNull(status) and throws rather than
            // treating the request as failed.
            case 2:
                Response resource3 = (Response)obj;
                Fragment fragment3=(BillpayFragment)this.target;
                Intrinsics.checkNotNullParameter(fragment3,"this$0");
                if(resource3.isSuccessful()) {
                    Object obj2 = resource3.body();
                    JsonResponse jsonResponse = (JsonResponse)obj2;
                    String status = jsonResponse!=null?jsonResponse.getStatus():null;
                    Intrinsics.checkNotNull(status);
                    if(status.equals("success")) {
                        new DialogHelper().success(fragment3.requireContext(),jsonResponse.getResponse(),"Success Request");
                    }else {
                        new DialogHelper().error(fragment3.requireContext(), jsonResponse.getResponse(), "Failed Request");
                    }

                }else {
                    new DialogHelper().error(fragment3.requireContext(),"Billpay Failed, Something went wrong!"+resource3.message(), "Failed Request");

                }
                return;
            // Operator list. Both branches end up with operatorList holding exactly the new list,
            // with old contents replaced.
            case 3:
                List operators=(List)obj;
                FlexiLoadFragment flexiLoadFragment=(FlexiLoadFragment)this.target;
                Intrinsics.checkNotNullParameter(flexiLoadFragment,"this$0");
                FlexiLoadBinding binding3=flexiLoadFragment.binding;
                Intrinsics.checkNotNull(binding3);
                binding3.loadingView.setVisibility(8);
                if(flexiLoadFragment.operatorList.isEmpty()){
                    Intrinsics.checkNotNullExpressionValue(operators,"it");
                    flexiLoadFragment.operatorList.addAll(operators);
                }else{
                    flexiLoadFragment.operatorList.clear();
                    Intrinsics.checkNotNullExpressionValue(operators,"it");
                    flexiLoadFragment.operatorList.addAll(operators);
                }
                FlexiLoadBinding binding4=flexiLoadFragment.binding;
                Intrinsics.checkNotNull(binding4);
                // A new watcher is added on every emission, so repeated updates attach further
                // listeners to the same input.
                PrefixOperatorWatcher prefixOperatorWatcher=new PrefixOperatorWatcher(flexiLoadFragment);
                binding4.numberInput.addTextChangedListener(prefixOperatorWatcher);
                flexiLoadFragment.adapter=new OperatorAdapter(flexiLoadFragment.operatorList, flexiLoadFragment.requireContext(),(FlexiLoadFragment)flexiLoadFragment);
                FlexiLoadBinding binding5=flexiLoadFragment.binding;
                Intrinsics.checkNotNull(binding5);
                binding5.recyclerView.setHasFixedSize(true);
                FlexiLoadBinding binding6=flexiLoadFragment.binding;
                Intrinsics.checkNotNull(binding6);
                RecyclerView recyclerview=(RecyclerView)binding6.recyclerView;
                flexiLoadFragment.recyclerview=recyclerview;
                flexiLoadFragment.requireContext();
                // 0 selects a horizontal layout.
                recyclerview.setLayoutManager(new LinearLayoutManager(flexiLoadFragment.requireContext(), 0, false));
                RecyclerView recyclerView=flexiLoadFragment.recyclerview;
                // These null branches mirror Kotlin lateinit checks and throw
                // UninitializedPropertyAccessException.
                if(recyclerView!=null) {
                    OperatorAdapter operatorAdapter=flexiLoadFragment.adapter;
                    if(operatorAdapter!=null) {
                        recyclerView.setAdapter((RecyclerView.Adapter)operatorAdapter);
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
            // Account history. A null resource is ignored, apart from hiding the loader.
            case 5:
                Response resource5 = (Response) obj;
                HistoryFragment historyFragment=(HistoryFragment)this.target;
                Intrinsics.checkNotNullParameter(historyFragment,"this$0");
                HistoryBinding binding8 = historyFragment.binding;
                Intrinsics.checkNotNull(binding8);
                binding8.loadingView.setVisibility(8);
                if(resource5!=null) {
                    if(resource5.isSuccessful()) {
                        HistoryBinding binding9 = historyFragment.binding;
                        Intrinsics.checkNotNull(binding9);
                        binding9.recyclerView.setHasFixedSize(true);
                        HistoryBinding binding10 = historyFragment.binding;
                        Intrinsics.checkNotNull(binding10);
                        // 1 selects a vertical layout.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(historyFragment.requireContext(), 1, false);
                        binding10.recyclerView.setLayoutManager(linearLayoutManager);
                        Object data = resource5.body();
                        // With a successful response but a null body, the list keeps its previous
                        // adapter, if any.
                        if(data != null) {
                            HistoryBinding binding11 = historyFragment.binding;
                            Intrinsics.checkNotNull(binding11);
                            AccountHistoryAdapter adapter = new AccountHistoryAdapter((List)data, historyFragment.requireContext(), historyFragment);
                            binding11.recyclerView.setAdapter(adapter);
                        }
                    }else {
                        Toast.makeText(historyFragment.getContext(),"Something went wrong!", Toast.LENGTH_SHORT).show();
                    }

                }
                return;
            // Package recharge. Unlike add-balance, the reload flag is set only on an HTTP
            // success.
            case 8:
                Response resource4 = (Response) obj;
                PackageFragment fragment4=(PackageFragment)this.target;
                Intrinsics.checkNotNullParameter(fragment4,"this$0");
                PackageBinding binding7=fragment4.binding;
                Intrinsics.checkNotNull(binding7);
                binding7.loadingView.setVisibility(8);
                if(resource4.isSuccessful()) {
                    AppConstants.Companion.setIsloadneed(true);
                    Object obj2 = resource4.body();
                    Intrinsics.checkNotNull(obj2);
                    JsonResponse jsonResponse=(JsonResponse)obj2;
                    if(jsonResponse.getStatus().equals("success")) {
                        new DialogHelper().success(fragment4.requireContext(),jsonResponse.getResponse(),"\u09b0\u09bf\u099a\u09be\u09b0\u09cd\u099c \u09b8\u09ab\u09b2 \u09b9\u09df\u09c7\u099b\u09c7 ! ");
                    }else {
                        new DialogHelper().error(fragment4.requireContext(),jsonResponse.getResponse(),"\u09b0\u09bf\u099a\u09be\u09b0\u09cd\u099c \u09ac\u09cd\u09af\u09be\u09b0\u09cd\u09a5 \u09b9\u09df\u09c7\u099b\u09c7 ");
                    }
                }else {
                    new DialogHelper().error(fragment4.requireContext(),"\u0986\u09aa\u09a8\u09be\u09b0 \u09aa\u09cd\u09af\u09be\u0995\u09c7\u099c \u09b0\u09bf\u099a\u09be\u09b0\u09cd\u099c \u09b8\u09ab\u09b2 \u09b9\u09df \u09a8\u09bf ! "+resource4.message(),"\u09b0\u09bf\u099a\u09be\u09b0\u09cd\u099c \u09ac\u09cd\u09af\u09be\u09b0\u09cd\u09a5 \u09b9\u09df\u09c7\u099b\u09c7 ");
                }
                return;
            // Any caseId not listed above, including 4, 6 and 7, is handled as the profile result.
            default:
                Response resource7 = (Response)obj;
                ProfileFragment profileFragment=(ProfileFragment)this.target;
                Intrinsics.checkNotNullParameter(profileFragment,"this$0");
                ProfileBinding binding12=profileFragment.binding;
                Intrinsics.checkNotNull(binding12);
                binding12.loadingView.setVisibility(8);
                if(resource7.isSuccessful()) {
                    Object obj2 = resource7.body();
                    Intrinsics.checkNotNull(obj2);
                    JsonResponse jsonResponse=(JsonResponse)obj2;
                    // A successful status shows a dialog and then logs the user out.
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
