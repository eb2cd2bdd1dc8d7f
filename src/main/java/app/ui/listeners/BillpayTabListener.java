/*
 * Switches the billpay screen between its form and its history by comparing the chosen tab with
 * the tab at index 0. The first tab shows the form and hides the history. Any other tab hides the
 * form, shows the history and calls fetchBills. Reselecting a tab does the same, so tapping the
 * history tab again fetches again. The fragment's binding must be non-null, or checkNotNull
 * throws.
 */
package app.ui.listeners;

import android.view.View;

import app.databinding.BillpayBinding;

import com.google.android.material.tabs.TabLayout;
import com.zallevex.topup.ui.billpay.BillpayFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tab listener for the billpay screen.
 * The first tab shows the form; any other tab shows the history and fetches the bills.
 */
public final class BillpayTabListener implements TabLayout.OnTabSelectedListener {
    public final BillpayFragment fragment;

    public BillpayTabListener(BillpayFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Does nothing; the newly selected tab's onTabSelected sets both layouts.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        BillpayFragment fragment = this.fragment;
        BillpayBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        // The tab object is compared by equals with null safety, so only the tab at index 0 counts
        // as the form tab.
        boolean areEqual = Intrinsics.areEqual(tab, binding.tabs.getTabAt(0));
        if (areEqual) {
            BillpayBinding formBinding = fragment.binding;
            Intrinsics.checkNotNull(formBinding);
            formBinding.formLayout.setVisibility(View.VISIBLE);
            formBinding = fragment.binding;
            Intrinsics.checkNotNull(formBinding);
            formBinding.historyLayout.setVisibility(View.GONE);
        } else {
            BillpayBinding historyBinding = fragment.binding;
            Intrinsics.checkNotNull(historyBinding);
            historyBinding.formLayout.setVisibility(View.GONE);
            historyBinding = fragment.binding;
            Intrinsics.checkNotNull(historyBinding);
            historyBinding.historyLayout.setVisibility(View.VISIBLE);
            // Bills are fetched every time the history tab is selected, not only on the first
            // visit.
            fragment.fetchBills();
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        BillpayFragment fragment = this.fragment;
        BillpayBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        boolean isFirstTab = Intrinsics.areEqual(tab, binding.tabs.getTabAt(0));
        BillpayBinding current = fragment.binding;
        if (isFirstTab) {
            Intrinsics.checkNotNull(current);
            current.formLayout.setVisibility(View.VISIBLE);
            current = fragment.binding;
            Intrinsics.checkNotNull(current);
            current.historyLayout.setVisibility(View.GONE);
        } else {
            Intrinsics.checkNotNull(current);
            current.formLayout.setVisibility(View.GONE);
            current = fragment.binding;
            Intrinsics.checkNotNull(current);
            current.historyLayout.setVisibility(View.VISIBLE);
            fragment.fetchBills();
        }
    }
}
