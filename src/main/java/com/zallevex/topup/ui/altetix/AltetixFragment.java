/*
 * Builds the gateway-options screen. onCreateView inflates the layout, checks each required child
 * view and wraps them in a GatewayOptionsBinding. It then wires the radio group, the submit button
 * and two view-model observers, and starts an asynchronous gateway load in the view model's scope.
 * Radio-group changes arrive in onCheckedChanged, which maps the checked button to position 0, 1
 * or 2 of the options in optionsResponse and stores that option in selectedOption. The binding
 * field is shared by these methods and is usable only between onCreateView and onDestroyView.
 */
package com.zallevex.topup.ui.altetix;

import util.BindingUtils;

import kotlin.jvm.internal.Intrinsics;

import observers.SecondResultObserver;

import coroutines.CoroutineLauncher;

import databinding.GatewayOptionsBinding;

import listeners.ClickDispatcher;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.altetix.LoadGatewaysJob;
import app.altetix.AltetixViewModel;
import app.topup.callbacks.GatewayListObserver;

import com.zallevex.topup.R;
import com.zallevex.topup.model.AltetixGateway;
import com.zallevex.topup.model.MobileBankingOption;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the radio group's listener, so one instance both owns the views and reacts
 * to option changes.
 */
public final class AltetixFragment extends Fragment implements RadioGroup.OnCheckedChangeListener {
    /**
     * Holds the views found in onCreateView. It is null before that call and after onDestroyView,
     * and each use passes it through checkNotNull, which throws NullPointerException when it is
     * null.
     */
    public GatewayOptionsBinding binding;
    /**
     * Gateway data whose options list backs the three radio buttons by position. While it is null,
     * a selection stores null and the toast reads "Selected: null".
     */
    public AltetixGateway optionsResponse;
    public AltetixViewModel viewModel;
    public final String tag = "AltetixFragment";
    public long lastUpdated = 0;
    public ArrayList items = new ArrayList<>();
    /**
     * Option picked through the radio group; it stays null until one of the three buttons is
     * checked.
     */
    public MobileBankingOption selectedOption = null;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // ViewModelProvider(this) scopes the view model to this fragment, so a rebuilt view gets
        // the same instance and the data it already loaded.
        this.viewModel = new ViewModelProvider(this).get(AltetixViewModel.class);
        View inflate = inflater.inflate(R.layout.gateway_options, container, false);
        // i is set to each ID just before its lookup, so the exception at the end names whichever
        // view was missing. For example, a layout without the banks list ends with "Missing
        // required view with ID: " plus the resource name of R.id.banks.
        int i = R.id.Niyom_text;
        EditText niyomText = (EditText) BindingUtils.findChildViewById(R.id.Niyom_text, inflate);
        if (niyomText != null) {
            i = R.id.banks;
            RecyclerView recyclerView = (RecyclerView) BindingUtils.findChildViewById(R.id.banks, inflate);
            if (recyclerView != null) {
                i = R.id.radio_button1;
                RadioButton radioButton1 = (RadioButton) BindingUtils.findChildViewById(R.id.radio_button1, inflate);
                if (radioButton1 != null) {
                    i = R.id.radio_button2;
                    RadioButton radioButton2 = (RadioButton) BindingUtils.findChildViewById(R.id.radio_button2, inflate);
                    if (radioButton2 != null) {
                        i = R.id.radio_button3;
                        RadioButton radioButton3 = (RadioButton) BindingUtils.findChildViewById(R.id.radio_button3, inflate);
                        if (radioButton3 != null) {
                            i = R.id.radioGroup;
                            RadioGroup radioGroup = (RadioGroup) BindingUtils.findChildViewById(R.id.radioGroup, inflate);
                            if (radioGroup != null) {
                                i = R.id.recharge_amount;
                                EditText rechargeAmount = (EditText) BindingUtils.findChildViewById(R.id.recharge_amount, inflate);
                                if (rechargeAmount != null) {
                                    i = R.id.submitButton;
                                    Button submitButton = (Button) BindingUtils.findChildViewById(R.id.submitButton, inflate);
                                    if (submitButton != null) {
                                        i = R.id.progress_bar1;
                                        // progress_bar1 and title must exist in the layout, but
                                        // neither is kept in the binding.
                                        if (((ProgressBar) BindingUtils.findChildViewById(R.id.progress_bar1, inflate)) != null) {
                                            i = R.id.title;
                                            if (((TextView) BindingUtils.findChildViewById(R.id.title, inflate)) != null) {
                                                i = R.id.transfer_progress;
                                                ProgressBar progressBar = (ProgressBar) BindingUtils.findChildViewById(R.id.transfer_progress, inflate);
                                                if (progressBar != null) {
                                                    // The top-level view is cast to ScrollView, so the
                                                    // layout's root must be a ScrollView or this line
                                                    // throws ClassCastException.
                                                    this.binding = new GatewayOptionsBinding((ScrollView) inflate, niyomText, recyclerView, radioButton1, radioButton2, radioButton3, radioGroup, rechargeAmount, submitButton, progressBar);
                                                    ScrollView root = (ScrollView) inflate;
                                                    Intrinsics.checkNotNullExpressionValue(root, "bd.root");
                                                    GatewayOptionsBinding gatewayOptionsBinding = this.binding;
                                                    Intrinsics.checkNotNull(gatewayOptionsBinding);
                                                    // From here on, every check change in the group is
                                                    // routed to onCheckedChanged.
                                                    gatewayOptionsBinding.radioGroup.setOnCheckedChangeListener(this);
                                                    AltetixViewModel altetixViewModel = this.viewModel;
                                                    if (altetixViewModel == null) {
                                                        // Throws UninitializedPropertyAccessException naming
                                                        // viewModel; the throw null that follows only ends
                                                        // the branch.
                                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                        throw null;
                                                    }
                                                    // Observing with the view's lifecycle owner stops
                                                    // delivery once the view is destroyed, even while
                                                    // the fragment itself lives on.
                                                    altetixViewModel.requestLiveData.observe(getViewLifecycleOwner(), new SecondResultObserver(8, this));
                                                    GatewayOptionsBinding submitButtonBinding = this.binding;
                                                    Intrinsics.checkNotNull(submitButtonBinding);
                                                    // Submit clicks go through ClickDispatcher, which is
                                                    // given this fragment as its target.
                                                    submitButtonBinding.submitButton.setOnClickListener(new ClickDispatcher(4, this));
                                                    AltetixViewModel altetixViewModel2 = this.viewModel;
                                                    if (altetixViewModel2 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                        throw null;
                                                    }
                                                    altetixViewModel2.gatewaysLiveData.observe(getViewLifecycleOwner(), new GatewayListObserver(8, this));
                                                    GatewayOptionsBinding gatewayOptionsBinding3 = this.binding;
                                                    Intrinsics.checkNotNull(gatewayOptionsBinding3);
                                                    // The progress bar is made visible before the load
                                                    // is launched.
                                                    gatewayOptionsBinding3.progressBar.setVisibility(View.VISIBLE);
                                                    AltetixViewModel altetixViewModel3 = this.viewModel;
                                                    if (altetixViewModel3 != null) {
                                                        // Launches LoadGatewaysJob in the view model's
                                                        // scope, so the load is bound to the view model
                                                        // rather than to this view and continues across a
                                                        // view rebuild.
                                                        CoroutineLauncher.launch(BindingUtils.getViewModelScope(altetixViewModel3), null, new LoadGatewaysJob(altetixViewModel3, null), 3);
                                                        return root;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                    throw null;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; i holds the ID of the view
        // that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        String name = null;
        String name2 = null;
        String name3 = null;
        GatewayOptionsBinding gatewayOptionsBinding = this.binding;
        Intrinsics.checkNotNull(gatewayOptionsBinding);
        if (gatewayOptionsBinding.firstOption.isChecked()) {
            AltetixGateway altetixGateway = this.optionsResponse;
            List<MobileBankingOption> options = altetixGateway != null ? altetixGateway.getOptions() : null;
            // List.get throws IndexOutOfBoundsException if the index is past the end. This branch
            // needs at least one option, and the branches below need at least two and at least
            // three.
            this.selectedOption = options != null ? options.get(0) : null;
            Context requireContext = requireContext();
            StringBuilder sb = new StringBuilder("Selected: ");
            AltetixGateway altetixGateway2 = this.optionsResponse;
            List<MobileBankingOption> options2 = altetixGateway2 != null ? altetixGateway2.getOptions() : null;
            if (options2 != null) {
                MobileBankingOption option = options2.get(0);
                if (option != null) {
                    name3 = option.getName();
                }
            }
            // StringBuilder.append writes "null" for a null String, so a missing gateway, option
            // or name still produces a toast.
            sb.append(name3);
            Toast.makeText(requireContext, sb.toString(), Toast.LENGTH_SHORT).show();
            return;
        }
        GatewayOptionsBinding secondOptionBinding = this.binding;
        Intrinsics.checkNotNull(secondOptionBinding);
        if (secondOptionBinding.secondOption.isChecked()) {
            AltetixGateway altetixGateway = this.optionsResponse;
            List<MobileBankingOption> options = altetixGateway != null ? altetixGateway.getOptions() : null;
            this.selectedOption = options != null ? options.get(1) : null;
            Context requireContext = requireContext();
            StringBuilder sb = new StringBuilder("Selected: ");
            AltetixGateway altetixGateway2 = this.optionsResponse;
            List<MobileBankingOption> options2 = altetixGateway2 != null ? altetixGateway2.getOptions() : null;
            if (options2 != null) {
                MobileBankingOption option = options2.get(1);
                if (option != null) {
                    name2 = option.getName();
                }
            }
            sb.append(name2);
            Toast.makeText(requireContext, sb.toString(), Toast.LENGTH_SHORT).show();
            return;
        }
        GatewayOptionsBinding thirdOptionBinding = this.binding;
        Intrinsics.checkNotNull(thirdOptionBinding);
        if (thirdOptionBinding.thirdOption.isChecked()) {
            AltetixGateway altetixGateway = this.optionsResponse;
            List<MobileBankingOption> options = altetixGateway != null ? altetixGateway.getOptions() : null;
            this.selectedOption = options != null ? options.get(2) : null;
            Context requireContext = requireContext();
            StringBuilder sb = new StringBuilder("Selected: ");
            AltetixGateway altetixGateway2 = this.optionsResponse;
            List<MobileBankingOption> options2 = altetixGateway2 != null ? altetixGateway2.getOptions() : null;
            if (options2 != null) {
                MobileBankingOption option = options2.get(2);
                if (option != null) {
                    name = option.getName();
                }
            }
            sb.append(name);
            Toast.makeText(requireContext, sb.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onDestroyView() {
        // Clearing binding drops references to the views after they are destroyed.
        super.onDestroyView();
        this.binding = null;
    }
}
