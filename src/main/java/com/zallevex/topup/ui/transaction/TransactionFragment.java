/*
 * Shows the transaction list for one balance type passed in through navigation, with tabs that
 * switch which category of transactions is loaded. onCreateView checks that its three required
 * views exist, builds the binding and view model, and starts a load with type code "1" for the
 * first tab. It observes the view model's transactions. A tab listener shows the progress bar and
 * reloads with the code tied to the selected tab's position, always for the same balance type.
 */
package com.zallevex.topup.ui.transaction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

import observers.SecondResultObserver;

import androidx.navigation.NavArgsLazy;

import bindings.TransactionBinding;

import app.transaction.TransactionArgs;
import app.transaction.TransactionViewModel;

import util.BindingUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import com.zallevex.topup.R;

/**
 * Shows transactions for one balance, with tabs that reload the list by type code.
 */
public final class TransactionFragment extends Fragment {
    public TransactionBinding binding;
    /**
     * Parsed on first getValue, which happens in onCreateView when the balance type is read.
     */
    public final NavArgsLazy navArgs;
    public ArrayList transactions;
    public TransactionViewModel viewModel;


    public TransactionFragment() {
        // Supplies the fragment's arguments to the navigation args lazy
        final class ArgumentsProducer extends Lambda implements Function0 {
            public ArgumentsProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // A null bundle is turned into an IllegalStateException naming this fragment.
                Bundle arguments = TransactionFragment.this.getArguments();
                if (arguments != null) {
                    return arguments;
                } else {
                    throw new IllegalStateException("Fragment " + TransactionFragment.this + " has null arguments");
                }
            }
        }
        navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(TransactionArgs.class), new ArgumentsProducer());
        transactions = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View root = inflater.inflate(R.layout.transaction_fragment, container, false);
        // i tracks the id being looked up so the final throw can name the first missing view.
        int i = R.id.transaction_progress;
        ProgressBar progress = (ProgressBar) BindingUtils.findChildViewById(R.id.transaction_progress, root);
        if (progress != null) {
            i = R.id.transaction_list;
            RecyclerView transactionList = (RecyclerView) BindingUtils.findChildViewById(R.id.transaction_list, root);
            if (transactionList != null) {
                i = R.id.tab_layout;
                TabLayout tabs = (TabLayout) BindingUtils.findChildViewById(R.id.tab_layout, root);
                if (tabs != null) {
                    binding = new TransactionBinding((ConstraintLayout) root, progress, transactionList, tabs);
                    viewModel = new ViewModelProvider(this).get(TransactionViewModel.class);
                    final Ref.ObjectRef<String> receiver = new Ref.ObjectRef<>();
                    // The balance type is read from the args once and then captured in the holder by
                    // the tab listener, so every reload uses the same balance.
                    receiver.element = ((TransactionArgs) navArgs.getValue()).balanceType;
                    // Loads code "1", the code the first tab uses, up front, because the tab
                    // listener added below fires only on later selection changes and not for the
                    // tab already selected.
                    viewModel.loadTransactions("1",  receiver.element);
                    // Bound to the view lifecycle owner so delivery stops once the view is
                    // destroyed.
                    viewModel.getTransactions().observe(getViewLifecycleOwner(), new SecondResultObserver(14, this));
                    // Reloads the list with the type code that belongs to the selected tab
                    binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {
                        }

                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            // The progress bar is shown before every reload, even for a tab
                            // position that matches none of the branches below.
                            binding.progress.setVisibility(View.VISIBLE);
                            // Position maps to code: tab 0 gives "1", tab 2 gives "2" and tab 1
                            // gives "3". A tab at position 3 or later loads nothing.
                            if (tab == binding.tabs.getTabAt(0)) {
                                viewModel.loadTransactions("1", receiver.element);
                            } else if (tab.equals(binding.tabs.getTabAt(2))) {
                                viewModel.loadTransactions("2", receiver.element);
                            } else if (tab.equals(binding.tabs.getTabAt(1))) {
                                viewModel.loadTransactions("3", receiver.element);
                            }
                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {
                        }
                    });
                    return root;
                }
            }
        }


        // Reached only when one of the three lookups failed; the id in i becomes the resource name
        // in the exception message.
        final String resourceName = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
