/*
 * Drives the flexiload top-up screen. onCreateView checks that every required child view exists,
 * wraps them in FlexiLoadBinding, gets a FlexiLoadViewModel through ViewModelFactory, and starts
 * loading operators and amount offers. Operators come from a saved preference string when it
 * yields a non-empty list, otherwise from a coroutine. It then observes the view model's offers,
 * operators and state, and wires the operator text, the done button and the radio group.
 * selectOperator marks the matching operators in operatorList and rebuilds the operator and plan
 * lists. binding is set only between onCreateView and onDestroyView, so selectOperator and
 * onCheckedChanged must run in that window.
 */
package com.zallevex.topup.ui.flexiload;

import util.BindingUtils;
import app.topup.callbacks.GatewayListObserver;

import observers.SecondResultObserver;

import coroutines.CoroutineLauncher;

import databinding.FlexiLoadBinding;

import app.topup.gateway.ObserverDispatcher;

import recharge.FetchAmountOffersBlock;
import recharge.FetchOperatorsBlock;
import app.recharge.ui.FlexiLoadViewModel;
import app.recharge.ui.OperatorAdapter;
import recharge.PlanAdapter;

import app.ui.listeners.ActionClickListener;

import kotlin.jvm.internal.Intrinsics;

import factory.ViewModelFactory;

import clicks.ViewClickListener;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallevex.topup.R;
import com.zallevex.topup.model.AmountOffer;
import com.zallevex.topup.model.Operator;
import com.zallevex.topup.model.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import soup.neumorphism.NeumorphButton;

/**
 * Registers itself on the radio group in onCreateView, so onCheckedChanged receives each check
 * change of that group.
 */
public final class FlexiLoadFragment extends Fragment implements RadioGroup.OnCheckedChangeListener {
    /**
     * Holds the views found in onCreateView and is set to null in onDestroyView; each read in this
     * class goes through Intrinsics.checkNotNull, which throws if it is null.
     */
    public FlexiLoadBinding binding;
    /**
     * Starts at 1, the same value onCheckedChanged gives when the postpaid button is unchecked, so
     * it matches that state before any radio change arrives.
     */
    public int selectedNetwork;
    /**
     * Always the same object as this; passed to OperatorAdapter as its third argument.
     */
    public final FlexiLoadFragment self;
    public final String tag;
    /**
     * Raw list that selectOperator casts to Operator and walks; the items' selected flags are what
     * each new OperatorAdapter is built from.
     */
    public final ArrayList operatorList;
    public FlexiLoadViewModel viewModel;
    /**
     * Read by selectOperator but not assigned in this class; a code match while it is still null
     * throws an uninitialized-property exception.
     */
    public RecyclerView recyclerview;
    /**
     * Last operator whose code matched in selectOperator; left unchanged when no code matches.
     */
    public Operator selectedOperator;
    /**
     * Replaced by a new OperatorAdapter on each match in selectOperator rather than updated in
     * place.
     */
    public OperatorAdapter adapter;
    /**
     * Offers shown in planRecycler; when null or empty, selectOperator leaves the plan list
     * untouched.
     */
    public List<AmountOffer> planList;
    public long requestTimestamp;

    public FlexiLoadFragment() {
        this.operatorList = new ArrayList();
        this.tag = "FlexiLoadFragment";
        this.selectedNetwork = 1;
        this.self = this;
    }

    /**
     * Clears every operator's flag first, so only items whose code equals Code end up selected.
     * Codes are compared with Intrinsics.areEqual, so a null Code matches items with a null code.
     * Example: with codes [A, B, A] and Code A, items 0 and 2 are selected, selectedOperator ends
     * as item 2, and both adapters are rebuilt twice, once per match. With no match, only the
     * cleared flags change and the recycler keeps its old adapter.
     */
    public final void selectOperator(String Code) {
        for (Operator item : (ArrayList<Operator>) this.operatorList) {
            item.set_selected(false);
        }
        ArrayList operatorList = this.operatorList;
        for (Operator item : (ArrayList<Operator>) operatorList) {
            if (Intrinsics.areEqual(item.getCode(), Code)) {
                item.set_selected(true);
                this.selectedOperator = item;
                Context context = requireContext();
                final FlexiLoadFragment self = this.self;
                // A fresh adapter over the same list makes the recycler bind every row again with
                // the updated flags.
                OperatorAdapter adapter = this.adapter = new OperatorAdapter(operatorList, context, self);
                RecyclerView recyclerView = this.recyclerview;
                if (recyclerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerview");
                    throw null;
                }
                recyclerView.setAdapter(adapter);
                List<AmountOffer> plans = this.planList;
                // Uses continue rather than return, so later items with the same code are still
                // checked and can still be selected.
                if (plans == null) continue;
                if (plans.isEmpty()) continue;
                FlexiLoadBinding flexiLoadBinding = this.binding;
                Intrinsics.checkNotNull(flexiLoadBinding);
                flexiLoadBinding.planRecycler.setHasFixedSize(true);
                FlexiLoadBinding flexiLoadBinding2 = this.binding;
                Intrinsics.checkNotNull(flexiLoadBinding2);
                requireContext();
                // The layout manager and the fixed-size flag are set again on every match, giving
                // a vertical, non-reversed list.
                flexiLoadBinding2.planRecycler.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
                List<AmountOffer> data = this.planList;
                Intrinsics.checkNotNull(data);
                // The plan adapter gets the matched operator's code, which ties the shown plans to
                // the operator just selected.
                PlanAdapter adapter2 = new PlanAdapter(data, requireContext(), item.getCode(), this);
                FlexiLoadBinding planRecyclerBinding = this.binding;
                Intrinsics.checkNotNull(planRecyclerBinding);
                planRecyclerBinding.planRecycler.setAdapter(adapter2);
            }
        }
    }

    /**
     * Maps the radio state onto selectedNetwork: prepaid checked gives 1, postpaid checked gives 0,
     * and anything else falls back to 1. The checked state is read from the binding rather than
     * from checkedId.
     */
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        FlexiLoadBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        int i = 1;
        if (!binding.prepaidButton.isChecked()) {
            FlexiLoadBinding postpaidBinding = this.binding;
            Intrinsics.checkNotNull(postpaidBinding);
            i = postpaidBinding.postpaidButton.isChecked() ? 0 : 1;
        }
        this.selectedNetwork = i;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The instance is handed to ViewModelFactory, while the loads below go through the static
        // CoroutineLauncher.launch.
        CoroutineLauncher coroutineLauncher = new CoroutineLauncher();
        View inflate = inflater.inflate(R.layout.fragment_flexiload, null, false);
        // i always holds the ID being looked up. When a lookup returns null, control falls through
        // to the throw at the end and the message names that view. Example: if the prepaid button
        // is missing, the chain stops with i set to its ID and the exception reports that resource
        // name.
        int i = 2131296257;
        EditText editNumber = (EditText) BindingUtils.findChildViewById(2131296257, inflate);
        if (editNumber != null) {
            i = 2131296836;
            RecyclerView operatorRecView = (RecyclerView) BindingUtils.findChildViewById(2131296836, inflate);
            if (operatorRecView != null) {
                i = 2131296837;
                TextView operatorTV = (TextView) BindingUtils.findChildViewById(2131296837, inflate);
                if (operatorTV != null) {
                    i = 2131296845;
                    RecyclerView planRecView = (RecyclerView) BindingUtils.findChildViewById(2131296845, inflate);
                    if (planRecView != null) {
                        i = 2131296884;
                        EditText amount = (EditText) BindingUtils.findChildViewById(2131296884, inflate);
                        if (amount != null) {
                            i = 2131296894;
                            RadioButton postpaidButton = (RadioButton) BindingUtils.findChildViewById(2131296894, inflate);
                            if (postpaidButton != null) {
                                i = 2131296911;
                                RadioButton prepaidButton = (RadioButton) BindingUtils.findChildViewById(2131296911, inflate);
                                if (prepaidButton != null) {
                                    i = 2131296912;
                                    RadioGroup radioGroup = (RadioGroup) BindingUtils.findChildViewById(2131296912, inflate);
                                    if (radioGroup != null) {
                                        i = 2131296924;
                                        NeumorphButton doneButton = (NeumorphButton) BindingUtils.findChildViewById(2131296924, inflate);
                                        if (doneButton != null) {
                                            i = 2131297064;
                                            TextView textLine = (TextView) BindingUtils.findChildViewById(2131297064, inflate);
                                            if (textLine != null) {
                                                i = 2131297116;
                                                ProgressBar progressBar = (ProgressBar) BindingUtils.findChildViewById(2131297116, inflate);
                                                if (progressBar != null) {
                                                    // Reached only after all eleven lookups succeed;
                                                    // inflate is cast to ScrollView, so the layout root
                                                    // must be one.
                                                    this.binding = new FlexiLoadBinding((ScrollView) inflate, editNumber, operatorRecView, operatorTV, planRecView, amount, postpaidButton, prepaidButton, doneButton, progressBar);
                                                    Application application = requireActivity().getApplication();
                                                    Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
                                                    ViewModelFactory viewModelFactory = new ViewModelFactory(coroutineLauncher, application, 1);
                                                    // The provider is keyed to this fragment, so a view
                                                    // recreated while the fragment lives gets the same
                                                    // view model instead of a new one from the factory.
                                                    FlexiLoadViewModel flexiLoadViewModel = new ViewModelProvider(this, viewModelFactory).get(FlexiLoadViewModel.class);
                                                    this.viewModel = flexiLoadViewModel;
                                                    if (flexiLoadViewModel == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                        throw null;
                                                    }
                                                    PreferenceStore.Companion preferences = PreferenceStore.Companion;
                                                    Context baseContext = flexiLoadViewModel.getApplication().getBaseContext();
                                                    Intrinsics.checkNotNullExpressionValue(baseContext, "getApplication<Application>().baseContext");
                                                    // Operators are kept as one string under
                                                    // OPERATOR_LOCAL, and getList converts that string
                                                    // into a list of Operator.
                                                    String savedOperators = preferences.get_a_saved_string("OPERATOR_LOCAL", baseContext);
                                                    List list = null;
                                                    if (savedOperators != null) {
                                                        list = preferences.getList(savedOperators, Operator.class);
                                                    }
                                                    // A missing string, a null list from getList or an
                                                    // empty list all lead to fetching through
                                                    // FetchOperatorsBlock in the view model's scope.
                                                    if (list == null || list.size() == 0) {
                                                        CoroutineLauncher.launch(BindingUtils.getViewModelScope(flexiLoadViewModel), null, new FetchOperatorsBlock(flexiLoadViewModel, null), 3);
                                                    } else {
                                                        // Setting the cached list before any observer is
                                                        // registered is enough, because LiveData gives its
                                                        // latest value to the operators observer added below
                                                        // once the view lifecycle is active.
                                                        flexiLoadViewModel.operators.setValue(list);
                                                        Log.e(flexiLoadViewModel.logTag, "getOperatorList: Operator from local storage");
                                                    }
                                                    FlexiLoadViewModel defaultsViewModel = this.viewModel;
                                                    if (defaultsViewModel == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                        throw null;
                                                    }
                                                    // Amount offers are fetched on every view creation,
                                                    // whether or not the operators came from the cache.
                                                    CoroutineLauncher.launch(BindingUtils.getViewModelScope(defaultsViewModel), null, new FetchAmountOffersBlock(defaultsViewModel, null), 3);
                                                    // enables the fragment's menu once and invalidates it when shown
                                                    setHasOptionsMenu(true);
                                                    FlexiLoadViewModel packagesViewModel = this.viewModel;
                                                    if (packagesViewModel == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                        throw null;
                                                    }
                                                    // Every observer uses the view lifecycle owner, so updates
                                                    // stop when this view is destroyed instead of
                                                    // reaching a binding that has been cleared.
                                                    packagesViewModel.offers.observe(getViewLifecycleOwner(), new SecondResultObserver(3, this));
                                                    FlexiLoadViewModel operatorsViewModel = this.viewModel;
                                                    if (operatorsViewModel == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                        throw null;
                                                    }
                                                    operatorsViewModel.operators.observe(getViewLifecycleOwner(), new ObserverDispatcher(3, this));
                                                    FlexiLoadViewModel stateViewModel = this.viewModel;
                                                    if (stateViewModel == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                        throw null;
                                                    }
                                                    stateViewModel.state.observe(getViewLifecycleOwner(), new GatewayListObserver(4, this));
                                                    FlexiLoadBinding operatorBinding = this.binding;
                                                    Intrinsics.checkNotNull(operatorBinding);
                                                    operatorBinding.operatorText.setOnClickListener(new ViewClickListener(1, this));
                                                    FlexiLoadBinding doneBinding = this.binding;
                                                    Intrinsics.checkNotNull(doneBinding);
                                                    doneBinding.doneButton.setOnClickListener(new ActionClickListener(this, 1));
                                                    // Registered after the observers and click
                                                    // listeners; until the first change, selectedNetwork
                                                    // keeps its constructor value of 1.
                                                    radioGroup.setOnCheckedChangeListener(this);
                                                    FlexiLoadBinding rootBinding = this.binding;
                                                    Intrinsics.checkNotNull(rootBinding);
                                                    return rootBinding.root;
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
        // Reached only when a lookup returned null; i still names the view that was missing.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // Clearing binding drops references to the views after they are destroyed.
        super.onDestroyView();
        this.binding = null;
    }
}
