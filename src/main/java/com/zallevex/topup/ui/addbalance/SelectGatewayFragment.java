/*
 * Lists add-balance gateways in two tabs, top-up gateways and drive gateways, in one RecyclerView.
 * onCreateView builds the binding, observes the view model's gateways and bankGateways LiveData on
 * the view lifecycle, registers a tab listener, then calls loadGateways. The showTopupGateways
 * flag picks the tab; loadGateways shows the matching cached list or shows the spinner and starts
 * a fetch in the view model scope, and the results come back through the observed LiveData. Each
 * show method puts a new adapter over its cached list into the shared RecyclerView.
 */
package com.zallevex.topup.ui.addbalance;

import databinding.SelectGatewayBinding;

import util.BindingUtils;
import app.topup.callbacks.GatewayListObserver;
import coroutines.CoroutineLauncher;

import app.topup.gateway.FetchManualGatewaysCoroutine;
import app.topup.gateway.GatewayAdapter;
import app.topup.gateway.GatewayTabAdapter;
import app.topup.gateway.GatewayTabListener;
import app.topup.gateway.GatewayViewModel;
import app.topup.gateway.LoadAllGatewaysCoroutine;

import observers.FirstResultObserver;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zallevex.topup.R;
import com.zallevex.topup.model.AddBalanceBankGateway;
import com.zallevex.topup.model.AddBalanceGateway;

import java.util.ArrayList;
import java.util.List;

public final class SelectGatewayFragment extends Fragment {

    public SelectGatewayBinding binding;
    public GatewayTabAdapter driveAdapter;
    public GatewayAdapter topupAdapter;
    public GatewayViewModel viewModel;
    /**
     * Starts true, so the first loadGateways call after creation targets the top-up list.
     */
    public boolean showTopupGateways = true;
    /**
     * Cached on the fragment rather than the view, so they last across view recreation; an empty
     * list is what makes loadGateways fetch.
     */
    public List<AddBalanceGateway> topupGateways = new ArrayList<>();
    public List<AddBalanceBankGateway> driveGateways = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.viewModel = new ViewModelProvider(this).get(GatewayViewModel.class);
        View view = inflater.inflate(R.layout.select_gateway, container, false);
        // i tracks the id of the view being looked up, so the exception below can name the missing
        // one.
        int i = R.id.loadingIndicator;
        ProgressBar loadingIndicator = (ProgressBar) BindingUtils.findChildViewById(R.id.loadingIndicator, view);
        if (loadingIndicator != null) {
            i = R.id.rv_gateways;
            RecyclerView recyclerView = (RecyclerView) BindingUtils.findChildViewById(R.id.rv_gateways, view);
            if (recyclerView != null) {
                i = R.id.tabLayoutGateway;
                TabLayout tabLayout = (TabLayout) BindingUtils.findChildViewById(R.id.tabLayoutGateway, view);
                if (tabLayout != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    this.binding = new SelectGatewayBinding(constraintLayout, loadingIndicator, recyclerView, tabLayout);
                    GatewayViewModel gatewayViewModel = this.viewModel;
                    // Observers are bound to the view lifecycle, so each new view registers fresh
                    // ones and the old ones stop when its view is destroyed.
                    gatewayViewModel.gateways.observe(getViewLifecycleOwner(), new GatewayListObserver(3, this));
                    GatewayViewModel bankGatewayViewModel = this.viewModel;
                    bankGatewayViewModel.bankGateways.observe(getViewLifecycleOwner(), new FirstResultObserver(2, this));
                    SelectGatewayBinding selectGatewayBinding = this.binding;
                    selectGatewayBinding.tabLayoutGateway.addOnTabSelectedListener(new GatewayTabListener(this));
                    // Runs after the binding is set because loadGateways reads
                    // binding.loadingIndicator.
                    loadGateways();
                    return constraintLayout;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    // Releases the view binding once the view is destroyed.
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    // Shows the cached list for the selected tab, or fetches it when nothing is cached yet.
    public final void loadGateways() {
        // With an empty cache, the spinner is shown and a fetch starts in the view
        // model scope, so it outlives this view.
        if (this.showTopupGateways) {
            // Worked case: after a view is recreated with four cached top-up gateways, the list is
            // shown straight away and no fetch starts.
            if (!this.topupGateways.isEmpty()) {
                showTopupGateways();
                return;
            }
            this.binding.loadingIndicator.setVisibility(View.VISIBLE);

            GatewayViewModel gatewayViewModel = this.viewModel;
            CoroutineLauncher.launch(BindingUtils.getViewModelScope(gatewayViewModel), null, new LoadAllGatewaysCoroutine(gatewayViewModel, null), 3);
        } else if (!this.driveGateways.isEmpty()) {
            showDriveGateways();
        } else {
            this.binding.loadingIndicator.setVisibility(View.VISIBLE);

            GatewayViewModel gatewayViewModel = this.viewModel;
            CoroutineLauncher.launch(BindingUtils.getViewModelScope(gatewayViewModel), null, new FetchManualGatewaysCoroutine(gatewayViewModel, null), 3);
        }
    }

    public final void showTopupGateways() {
        if (!this.topupGateways.isEmpty()) {
            // setHasFixedSize tells the RecyclerView that adapter content changes do not change
            // its own size, so it can skip layout passes.
            this.binding.rvGateways.setHasFixedSize(true);
            SelectGatewayBinding selectGatewayBinding = this.binding;
            // The result is discarded, but requireContext throws IllegalStateException when the
            // fragment is not attached, which stops the method before any adapter is built.
            requireContext();
            selectGatewayBinding.rvGateways.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
            List<AddBalanceGateway> list = this.topupGateways;
            Context context = requireContext();
            // A new adapter is built on every call, and setAdapter below replaces whichever
            // adapter the RecyclerView held, including one from the other tab.
            GatewayAdapter gatewayAdapter = new GatewayAdapter();
            gatewayAdapter.gateways = list;
            gatewayAdapter.fragment = this;
            gatewayAdapter.context = context;
            this.topupAdapter = gatewayAdapter;
            SelectGatewayBinding selectGatewayBinding2 = this.binding;
            selectGatewayBinding2.rvGateways.setAdapter(this.topupAdapter);
            this.topupAdapter.notifyDataSetChanged();
        }
    }

    public final void showDriveGateways() {
        // With an empty list nothing changes, so the RecyclerView keeps whatever adapter it
        // already had.
        if (!this.driveGateways.isEmpty()) {
            this.binding.rvGateways.setHasFixedSize(true);
            SelectGatewayBinding selectGatewayBinding = this.binding;
            requireContext();
            selectGatewayBinding.rvGateways.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
            List<AddBalanceBankGateway> list = this.driveGateways;
            Context context = requireContext();
            GatewayTabAdapter gatewayTabAdapter = new GatewayTabAdapter();
            gatewayTabAdapter.gateways = list;
            gatewayTabAdapter.fragment = this;
            gatewayTabAdapter.context = context;
            this.driveAdapter = gatewayTabAdapter;
            SelectGatewayBinding selectGatewayBinding2 = this.binding;
            selectGatewayBinding2.rvGateways.setAdapter(this.driveAdapter);
            this.driveAdapter.notifyDataSetChanged();
        }
    }
}
