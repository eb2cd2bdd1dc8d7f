/*
 * Shows three kinds of history in one list screen and switches between them with tabs. The
 * fragment gets a HistoryViewModel scoped to itself and starts the flexi history load at once. It
 * then inflates the layout and throws if a required view is absent. Selecting a tab shows the
 * progress bar and launches the matching load coroutine in the view model's scope, while three
 * LiveData lists on the view model are observed against the view's lifecycle. Row clicks come back
 * through HistoryInterface and open a dialog with that row's message. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.zallevex.topup.ui.history;

import coroutines.CoroutineLauncher;

import databinding.HistoryBinding;

import listener.HistoryInterface;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.history.DialogButtonClickListener;
import app.history.DialogDismissClickListener;
import app.history.HistoryViewModel;
import history.LoadBankingHistoryCoroutine;
import history.LoadFlexiHistoryCoroutine;
import history.LoadAltetixHistoryCoroutine;

import com.google.android.material.tabs.TabLayout;
import com.zallevex.topup.R;
import com.zallevex.topup.model.AllHistory;
import com.zallevex.topup.model.AltetixHistory;

import app.topup.gateway.ObserverDispatcher;
import kotlin.jvm.internal.Intrinsics;
import observers.SecondResultObserver;
import util.BindingUtils;
import app.topup.callbacks.GatewayListObserver;

/**
 * Implements HistoryInterface, so the flexi and Altetix row click callbacks land here. The three
 * observers registered in onCreateView are each built with this fragment.
 */
public final class HistoryFragment extends Fragment implements HistoryInterface {

    /**
     * Holds the progress bar, list and tab layout. It is set in onCreateView and cleared in
     * onDestroyView, so a tab callback that runs outside that window fails its not-null check.
     */
    public HistoryBinding binding;

    /**
     * Created through ViewModelProvider with this fragment as owner, so it survives configuration
     * changes. The tab listener and the three observers all share it.
     */
    public HistoryViewModel historyViewModel;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.historyViewModel = new ViewModelProvider(this).get(HistoryViewModel.class);
        HistoryViewModel historyViewModel = this.historyViewModel;
        if (historyViewModel != null) {
            // Loads the flexi list, the one tied to tab index 0, before the layout is inflated, so
            // the first tab gets its data without any tab event. If a required view turns out to
            // be missing below, this load has already started.
            CoroutineLauncher.launch(BindingUtils.getViewModelScope(historyViewModel), null, new LoadFlexiHistoryCoroutine(historyViewModel, null), 3);
            View inflate = layoutInflater.inflate(R.layout.fragment_history, viewGroup, false);
            // i always holds the ID being looked up, so the exception names the first view that
            // was not found. For example, a layout with the progress bar but no list throws with
            // the resource name of history_list.
            int i = R.id.history_progress;
            ProgressBar progressBar = (ProgressBar) BindingUtils.findChildViewById(R.id.history_progress, inflate);
            if (progressBar != null) {
                i = R.id.history_list;
                RecyclerView recyclerView = (RecyclerView) BindingUtils.findChildViewById(R.id.history_list, inflate);
                if (recyclerView != null) {
                    i = R.id.tab_layout;
                    TabLayout tabLayout = (TabLayout) BindingUtils.findChildViewById(R.id.tab_layout, inflate);
                    if (tabLayout != null) {
                        // The layout's root must be a LinearLayout; any other root type makes this
                        // cast throw ClassCastException.
                        LinearLayout linearLayout = (LinearLayout) inflate;
                        this.binding = new HistoryBinding(linearLayout, progressBar, recyclerView, tabLayout);
                        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.root");
                        HistoryBinding tabsBinding = this.binding;
                        Intrinsics.checkNotNull(tabsBinding);
                        // Each tab reloads its own history list
                        tabsBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                            // Reselecting the tab that is already selected only checks its
                            // argument, so it does not reload the list.
                            @Override
                            public final void onTabReselected(TabLayout.Tab tab) {
                                Intrinsics.checkNotNullParameter(tab, "tab");
                            }

                            @Override
                            public final void onTabSelected(TabLayout.Tab tab) {
                                Intrinsics.checkNotNullParameter(tab, "tab");
                                HistoryFragment fragment = HistoryFragment.this;
                                HistoryBinding currentBinding = fragment.binding;
                                Intrinsics.checkNotNull(currentBinding);
                                // The progress bar is shown before every load, and nothing in this
                                // listener hides it again.
                                currentBinding.progressBar.setVisibility(View.VISIBLE);
                                HistoryBinding firstTabBinding = fragment.binding;
                                Intrinsics.checkNotNull(firstTabBinding);
                                // Tabs are matched by position: index 0 loads flexi history, 1
                                // banking history and 2 Altetix history. A tab at any other index
                                // shows the progress bar and launches nothing.
                                if (tab == firstTabBinding.tabLayout.getTabAt(0)) {
                                    HistoryViewModel viewModel = fragment.historyViewModel;
                                    if (viewModel == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("historyViewModel");
                                        throw null;
                                    }
                                    CoroutineLauncher.launch(BindingUtils.getViewModelScope(viewModel), null, new LoadFlexiHistoryCoroutine(viewModel, null), 3);
                                } else {
                                    HistoryBinding secondTabBinding = fragment.binding;
                                    Intrinsics.checkNotNull(secondTabBinding);
                                    if (tab.equals(secondTabBinding.tabLayout.getTabAt(1))) {
                                        HistoryViewModel viewModel = fragment.historyViewModel;
                                        if (viewModel == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("historyViewModel");
                                            throw null;
                                        }
                                        CoroutineLauncher.launch(BindingUtils.getViewModelScope(viewModel), null, new LoadBankingHistoryCoroutine(viewModel, null), 3);
                                    } else {
                                        HistoryBinding thirdTabBinding = fragment.binding;
                                        Intrinsics.checkNotNull(thirdTabBinding);
                                        if (tab.equals(thirdTabBinding.tabLayout.getTabAt(2))) {
                                            HistoryViewModel viewModel = fragment.historyViewModel;
                                            if (viewModel == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("historyViewModel");
                                                throw null;
                                            }
                                            CoroutineLauncher.launch(BindingUtils.getViewModelScope(viewModel), null, new LoadAltetixHistoryCoroutine(viewModel, null), 3);
                                        }
                                    }
                                }
                            }

                            // Leaving a tab needs no work, because the next onTabSelected starts
                            // the new load.
                            @Override
                            public final void onTabUnselected(TabLayout.Tab tab) {
                                Intrinsics.checkNotNullParameter(tab, "tab");
                            }
                        });
                        HistoryViewModel historyViewModel2 = this.historyViewModel;
                        if (historyViewModel2 != null) {
                            // The three observers are bound to the view's lifecycle owner, so they
                            // stop receiving updates when the view is destroyed and are added
                            // again on the next onCreateView.
                            historyViewModel2.altetixHistoryItems.observe(getViewLifecycleOwner(), new SecondResultObserver(4, this));
                            HistoryViewModel historyViewModel3 = this.historyViewModel;
                            if (historyViewModel3 != null) {
                                historyViewModel3.bankingHistoryItems.observe(getViewLifecycleOwner(), new ObserverDispatcher(5, this));
                                HistoryViewModel historyViewModel4 = this.historyViewModel;
                                if (historyViewModel4 != null) {
                                    historyViewModel4.flexiHistoryItems.observe(getViewLifecycleOwner(), new GatewayListObserver(5, this));
                                    return linearLayout;
                                }
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("historyViewModel");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("historyViewModel");
                        throw null;
                    }
                }
            }
            // getResourceName turns the missing ID into its resource name for the message. An ID
            // with no resource would throw Resources.NotFoundException here instead.
            String resourceName = inflate.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        Intrinsics.throwUninitializedPropertyAccessException("historyViewModel");
        throw null;
    }

    /**
     * Drops the binding so this fragment does not keep the destroyed view tree alive, since a
     * fragment can outlive its view, for example on the back stack.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onFlexiHistoryClicked(AllHistory allHistory) {
        // Shows the row's message prefixed with "Admin: "; a null message appears as the text
        // "null" through string concatenation. Because of setCancelable(false), the back press and
        // outside taps do not close the dialog, so the Ok button is the way to dismiss it.
        Intrinsics.checkNotNullParameter(allHistory, "flexihistory");
        String allhistory = allHistory.getMessage();
        new AlertDialog.Builder(getActivity()).setTitle("এডমিন মেসেজ").setMessage("Admin: " + allhistory).setPositiveButton("Ok", new DialogButtonClickListener(0)).setCancelable(false).show();
    }

    @Override
    public final void onAltetixHistoryClicked(AltetixHistory mobileBankingHistory) {
        // Builds the same dialog as the flexi handler for an Altetix row, but uses
        // DialogDismissClickListener for the Ok button.
        Intrinsics.checkNotNullParameter(mobileBankingHistory, "mbankinghistory");
        String mbankinghistory = mobileBankingHistory.getMessage();
        new AlertDialog.Builder(getActivity()).setTitle("এডমিন মেসেজ").setMessage("Admin: " + mbankinghistory).setPositiveButton("Ok", new DialogDismissClickListener(0)).setCancelable(false).show();
    }
}
