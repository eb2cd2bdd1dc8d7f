/*
 * Shows recharge packages filtered by mobile operator and by a drive flag taken from navigation
 * arguments. onCreateView builds a PackageBinding, makes this fragment the click listener of six
 * operator buttons, derives driveFlag from the args, launches LoadPackagesJob for the current
 * operator and observes two view-model streams. A tap arrives in onClick, which maps the button ID
 * to an operator code and calls selectOperator. selectOperator moves the highlight to the tapped
 * button, stores the code in operator and launches a fresh load with the same driveFlag. operator
 * and driveFlag are the state shared between these calls, and binding is usable only between
 * onCreateView and onDestroyView.
 */
package com.zallevex.topup.ui.package_recharge;

import kotlin.jvm.functions.Function0;

import util.BindingUtils;
import app.topup.callbacks.GatewayListObserver;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import coroutines.CoroutineLauncher;

import androidx.navigation.NavArgsLazy;

import databinding.PackageBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.packages.LoadPackagesJob;
import packages.PackageArgs;
import app.packages.PackageViewModel;

import app.topup.gateway.ObserverDispatcher;

import com.zallevex.topup.R;
import com.zallevex.topup.model.PackageItems;

import java.util.ArrayList;
import java.util.List;

public final class PackageFragment extends Fragment implements View.OnClickListener {
    /**
     * Navigation arguments, read lazily from the fragment's bundle through ArgumentsProducer. The
     * first getValue() call needs the arguments to be set by then, and NavArgsLazy keeps the
     * parsed value for later reads.
     */
    public final NavArgsLazy args;
    /**
     * Null before onCreateView and after onDestroyView; each use goes through checkNotNull, which
     * throws NullPointerException while it is null.
     */
    public PackageBinding binding;
    /**
     * Sent to the load as is_drive: "1" when the args' isDrive is true, otherwise "0".
     */
    public String driveFlag;
    /**
     * Operator code for the next load. It starts as "GP" and is replaced by each selectOperator
     * call.
     */
    public String operator;
    /**
     * Emptied at the start of each onCreateView, before a new load is launched.
     */
    public List<PackageItems> packageList;
    public PackageViewModel viewModel;

    public PackageFragment() {
        // Supplies the fragment's arguments bundle to the lazily created navigation args
        final class ArgumentsProducer extends Lambda implements Function0 {
            public ArgumentsProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                Fragment fragment = PackageFragment.this;
                Bundle arguments = fragment.getArguments();
                if (arguments == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return arguments;
            }
        }
        this.args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(PackageArgs.class), new ArgumentsProducer());
        // These are defaults until onCreateView and onClick change them. operator is not reset in
        // onCreateView, so a rebuilt view reloads with the last chosen operator.
        this.operator = "GP";
        this.driveFlag = "1";
        this.packageList = new ArrayList();
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // ViewModelProvider(this) scopes the view model to this fragment, so a rebuilt view gets
        // the same instance.
        this.viewModel = new ViewModelProvider(this).get(PackageViewModel.class);
        View inflate = inflater.inflate(R.layout.package_fragment, container, false);
        // i is set to each ID just before its lookup, so the exception at the end names the view
        // that was missing.
        int i = R.id.airtelbtn;
        ImageView airtelBtn = (ImageView) BindingUtils.findChildViewById(R.id.airtelbtn, inflate);
        if (airtelBtn != null) {
            i = R.id.blbtn;
            ImageView blBtn = (ImageView) BindingUtils.findChildViewById(R.id.blbtn, inflate);
            if (blBtn != null) {
                i = R.id.gpbtn;
                ImageView gpBtn = (ImageView) BindingUtils.findChildViewById(R.id.gpbtn, inflate);
                if (gpBtn != null) {
                    i = R.id.operator_btn;
                    // The operator_btn grid must be present, but it is not kept in the binding.
                    if (((GridLayout) BindingUtils.findChildViewById(R.id.operator_btn, inflate)) != null) {
                        i = R.id.progress_bar;
                        ProgressBar progressBar = (ProgressBar) BindingUtils.findChildViewById(R.id.progress_bar, inflate);
                        if (progressBar != null) {
                            i = R.id.recharge_list;
                            RecyclerView rechargeList = (RecyclerView) BindingUtils.findChildViewById(R.id.recharge_list, inflate);
                            if (rechargeList != null) {
                                i = R.id.robibtn;
                                ImageView robiBtn = (ImageView) BindingUtils.findChildViewById(R.id.robibtn, inflate);
                                if (robiBtn != null) {
                                    i = R.id.skittobtn;
                                    ImageView skittoBtn = (ImageView) BindingUtils.findChildViewById(R.id.skittobtn, inflate);
                                    if (skittoBtn != null) {
                                        i = R.id.teletalkbtn;
                                        ImageView teletalkBtn = (ImageView) BindingUtils.findChildViewById(R.id.teletalkbtn, inflate);
                                        if (teletalkBtn != null) {
                                            // The top-level view is cast to LinearLayout, so the
                                            // layout's root must be a LinearLayout.
                                            this.binding = new PackageBinding((LinearLayout) inflate, airtelBtn, blBtn, gpBtn, progressBar, rechargeList, robiBtn, skittoBtn, teletalkBtn);
                                            LinearLayout root = (LinearLayout) inflate;
                                            Intrinsics.checkNotNullExpressionValue(root, "bd.root");
                                            PackageBinding packageBinding = this.binding;
                                            Intrinsics.checkNotNull(packageBinding);
                                            // The progress bar is shown before the first load
                                            // starts.
                                            packageBinding.progressBar.setVisibility(View.VISIBLE);
                                            PackageBinding gpBinding = this.binding;
                                            Intrinsics.checkNotNull(gpBinding);
                                            // All six operator buttons share this fragment as
                                            // their listener, and onClick tells them apart by view
                                            // ID.
                                            gpBinding.gpBtn.setOnClickListener(this);
                                            PackageBinding blBinding = this.binding;
                                            Intrinsics.checkNotNull(blBinding);
                                            blBinding.blBtn.setOnClickListener(this);
                                            PackageBinding robiBinding = this.binding;
                                            Intrinsics.checkNotNull(robiBinding);
                                            robiBinding.robiBtn.setOnClickListener(this);
                                            PackageBinding airtelBinding = this.binding;
                                            Intrinsics.checkNotNull(airtelBinding);
                                            airtelBinding.airtelBtn.setOnClickListener(this);
                                            PackageBinding teletalkBinding = this.binding;
                                            Intrinsics.checkNotNull(teletalkBinding);
                                            teletalkBinding.teletalkBtn.setOnClickListener(this);
                                            PackageBinding skittoBinding = this.binding;
                                            Intrinsics.checkNotNull(skittoBinding);
                                            skittoBinding.skittoBtn.setOnClickListener(this);
                                            // Empties any entries kept from an earlier view of
                                            // this same fragment instance before the new load.
                                            if (!this.packageList.isEmpty()) {
                                                this.packageList.clear();
                                            }
                                            // The first read of args.getValue() here triggers
                                            // ArgumentsProducer. For example, isDrive true gives
                                            // driveFlag "1", and false gives "0".
                                            if (((PackageArgs) this.args.getValue()).isDrive) {
                                                this.driveFlag = "1";
                                            } else {
                                                this.driveFlag = "0";
                                            }
                                            PackageViewModel packageViewModel = this.viewModel;
                                            if (packageViewModel == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                throw null;
                                            }
                                            String driveFlag = this.driveFlag;
                                            String operator = this.operator;
                                            // checkNotNullParameter throws NullPointerException
                                            // carrying the given name if either value is null.
                                            Intrinsics.checkNotNullParameter(driveFlag, "is_drive");
                                            Intrinsics.checkNotNullParameter(operator, "operator");
                                            // Loads packages for the current operator and
                                            // driveFlag in the view model's scope, so the job is
                                            // not bound to this view.
                                            CoroutineLauncher.launch(BindingUtils.getViewModelScope(packageViewModel), null, new LoadPackagesJob(operator, driveFlag, packageViewModel, null), 3);
                                            PackageViewModel packageViewModel2 = this.viewModel;
                                            if (packageViewModel2 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                throw null;
                                            }
                                            // Both observers use the view lifecycle owner, so
                                            // updates stop once the view is destroyed; each is
                                            // given this fragment as its target.
                                            packageViewModel2.rechargeLiveData.observe(getViewLifecycleOwner(), new ObserverDispatcher(8, this));
                                            PackageViewModel packageViewModel3 = this.viewModel;
                                            if (packageViewModel3 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                throw null;
                                            }
                                            packageViewModel3.packagesLiveData.observe(getViewLifecycleOwner(), new GatewayListObserver(10, this));
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; i holds that view's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // After this, any binding access in selectOperator or onClick throws NullPointerException
        // through checkNotNull.
        this.binding = null;
    }

    /**
     * Clears the background of all six buttons before highlighting the given one, so only that
     * button keeps the rounded_light_bg drawable. For example, selectOperator("BL", blBtn) clears
     * the other five, highlights blBtn, sets operator to "BL", shows the progress bar and reloads
     * with the current driveFlag. The button must belong to the current binding for the highlight
     * to show on screen.
     */
    public final void selectOperator(String operator, ImageView button) {
        PackageBinding packageBinding = this.binding;
        Intrinsics.checkNotNull(packageBinding);
        packageBinding.gpBtn.setBackground(null);
        PackageBinding blBinding = this.binding;
        Intrinsics.checkNotNull(blBinding);
        blBinding.blBtn.setBackground(null);
        PackageBinding robiBinding = this.binding;
        Intrinsics.checkNotNull(robiBinding);
        robiBinding.robiBtn.setBackground(null);
        PackageBinding airtelBinding = this.binding;
        Intrinsics.checkNotNull(airtelBinding);
        airtelBinding.airtelBtn.setBackground(null);
        PackageBinding teletalkBinding = this.binding;
        Intrinsics.checkNotNull(teletalkBinding);
        teletalkBinding.teletalkBtn.setBackground(null);
        PackageBinding skittoBinding = this.binding;
        Intrinsics.checkNotNull(skittoBinding);
        skittoBinding.skittoBtn.setBackground(null);
        // requireContext throws IllegalStateException if the fragment is not attached to a
        // context.
        button.setBackground(requireContext().getDrawable(R.drawable.rounded_light_bg));
        this.operator = operator;
        PackageBinding progressBarBinding = this.binding;
        Intrinsics.checkNotNull(progressBarBinding);
        // The progress bar is shown again for the reload.
        progressBarBinding.progressBar.setVisibility(View.VISIBLE);
        PackageViewModel packageViewModel = this.viewModel;
        if (packageViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        String driveFlag = this.driveFlag;
        String currentOperator = this.operator;
        Intrinsics.checkNotNullParameter(driveFlag, "is_drive");
        Intrinsics.checkNotNullParameter(currentOperator, "operator");
        // driveFlag still holds the value set in onCreateView; only the operator differs between
        // loads.
        CoroutineLauncher.launch(BindingUtils.getViewModelScope(packageViewModel), null, new LoadPackagesJob(currentOperator, driveFlag, packageViewModel, null), 3);
        // The toast shows the raw operator code.
        Toast.makeText(requireContext(), operator, Toast.LENGTH_SHORT).show();
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Integer valueOf;
        if (view != null) {
            valueOf = Integer.valueOf(view.getId());
        } else {
            valueOf = null;
        }
        Intrinsics.checkNotNull(valueOf);
        int intValue = valueOf.intValue();
        // Each branch pairs one button ID with a code passed to selectOperator: "GP", "BL", "RB",
        // "AT", "TT" or "SK". For example, a tap on gpbtn calls selectOperator("GP", gpBtn).
        if (intValue == R.id.gpbtn) {
            PackageBinding packageBinding = this.binding;
            Intrinsics.checkNotNull(packageBinding);
            ImageView gpbtn = packageBinding.gpBtn;
            // Throws NullPointerException if the binding holds no such button.
            Intrinsics.checkNotNullExpressionValue(gpbtn, "bd.gpbtn");
            selectOperator("GP", gpbtn);
            return;
        }
        if (intValue == R.id.blbtn) {
            PackageBinding blBinding = this.binding;
            Intrinsics.checkNotNull(blBinding);
            ImageView blbtn = blBinding.blBtn;
            Intrinsics.checkNotNullExpressionValue(blbtn, "bd.blbtn");
            selectOperator("BL", blbtn);
            return;
        }
        if (intValue == R.id.robibtn) {
            PackageBinding robiBinding = this.binding;
            Intrinsics.checkNotNull(robiBinding);
            ImageView robibtn = robiBinding.robiBtn;
            Intrinsics.checkNotNullExpressionValue(robibtn, "bd.robibtn");
            selectOperator("RB", robibtn);
            return;
        }
        if (intValue == R.id.airtelbtn) {
            PackageBinding airtelBinding = this.binding;
            Intrinsics.checkNotNull(airtelBinding);
            ImageView airtelbtn = airtelBinding.airtelBtn;
            Intrinsics.checkNotNullExpressionValue(airtelbtn, "bd.airtelbtn");
            selectOperator("AT", airtelbtn);
            return;
        }
        if (intValue == R.id.teletalkbtn) {
            PackageBinding teletalkBinding = this.binding;
            Intrinsics.checkNotNull(teletalkBinding);
            ImageView teletalkbtn = teletalkBinding.teletalkBtn;
            Intrinsics.checkNotNullExpressionValue(teletalkbtn, "bd.teletalkbtn");
            selectOperator("TT", teletalkbtn);
            return;
        }
        if (intValue == R.id.skittobtn) {
            PackageBinding skittoBinding = this.binding;
            Intrinsics.checkNotNull(skittoBinding);
            ImageView skittobtn = skittoBinding.skittoBtn;
            Intrinsics.checkNotNullExpressionValue(skittobtn, "bd.skittobtn");
            // Last branch, so no return follows it.
            selectOperator("SK", skittobtn);
        }
    }
}
