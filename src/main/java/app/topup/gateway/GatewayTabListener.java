/*
 * Switches SelectGatewayFragment between two gateway lists when the user picks a tab in
 * tabLayoutGateway. The first tab sets showTopupGateways to true and the second sets it to false;
 * both then call loadGateways to refresh. Any other tab changes nothing, and the reselect and
 * unselect callbacks only run the not-null check on the tab.
 */
package app.topup.gateway;

import databinding.SelectGatewayBinding;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.tabs.TabLayout;
import com.zallevex.topup.ui.addbalance.SelectGatewayFragment;

public final class GatewayTabListener implements TabLayout.OnTabSelectedListener {
    public final SelectGatewayFragment fragment;

   public GatewayTabListener(SelectGatewayFragment fragment){
       this.fragment = fragment;
   }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        SelectGatewayBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        // The tab is compared with the layout's tab at index 0, so the order of tabs decides which
        // list is shown.
        if (tab == binding.tabLayoutGateway.getTabAt(0)) {
            fragment.showTopupGateways = true;
            fragment.loadGateways();
        } else {
            SelectGatewayBinding secondTabBinding = fragment.binding;
            Intrinsics.checkNotNull(secondTabBinding);
            if (tab.equals(secondTabBinding.tabLayoutGateway.getTabAt(1))) {
                fragment.showTopupGateways = false;
                fragment.loadGateways();
            }
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
    }
}
