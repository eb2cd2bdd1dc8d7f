package app.topup.gateway;

import databinding.SelectGatewayBinding;

import checks.NullChecks;

import com.google.android.material.tabs.TabLayout;
import com.zallevex.topup.ui.addbalance.SelectGatewayFragment;

/**
 * Reloads the gateway list when the user switches between the first and second tab.
 */
public final class GatewayTabListener implements TabLayout.d_2 {
    public final SelectGatewayFragment fragment;

   public GatewayTabListener(SelectGatewayFragment fragment){
       this.fragment = fragment;
   }

    @Override
    public final void a(TabLayout.f_2 tab) {
        NullChecks.checkParameterNotNull(tab, "tab");
    }

    @Override
    public final void b(TabLayout.f_2 tab) {
        NullChecks.checkParameterNotNull(tab, "tab");
        SelectGatewayBinding binding = fragment.binding;
        NullChecks.checkNotNull(binding);
        // Tab 0 selects top-up gateways, tab 1 the other list; any other tab is ignored.
        if (tab == binding.tabLayout.g(0)) {
            // The flag must be set before loadGateways so the reload reads the new mode.
            fragment.showTopupGateways = true;
            fragment.loadGateways();
        } else {
            SelectGatewayBinding binding1 = fragment.binding;
            NullChecks.checkNotNull(binding1);
            if (tab.equals(binding1.tabLayout.g(1))) {
                fragment.showTopupGateways = false;
                fragment.loadGateways();
            }
        }
    }

    @Override
    public final void c(TabLayout.f_2 tab) {
        NullChecks.checkParameterNotNull(tab, "tab");
    }
}
