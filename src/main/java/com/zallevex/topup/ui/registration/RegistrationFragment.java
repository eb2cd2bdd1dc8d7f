/*
 * Builds the registration form screen: it inflates the layout, checks that each view it needs is
 * present, wraps the kept views in a RegistrationBinding and reads the readOnly navigation
 * argument. In editable mode it starts loading the reseller types and shows the type selector and
 * its label; in read-only mode it hides both and skips the load. In both modes it wires the action
 * button and the type selector to listeners that receive this fragment, and it observes the
 * registration result and the loaded form types for the lifetime of the view. ArgsSupplier gives
 * the lazy argument holder the fragment's arguments bundle on first access.
 */
package com.zallevex.topup.ui.registration;

import app.ui.listeners.ActionClickListener;
import callbacks.FragmentObserver;
import callbacks.ResultCallback;
import coroutines.CoroutineLauncher;
import databinding.RegistrationBinding;
import listeners.FragmentClickListener;
import app.registration.LoadResellerTypesCoroutine;
import registration.RegistrationFragmentArgs;
import app.registration.RegistrationViewModel;
import util.BindingUtils;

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

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;

import com.zallevex.topup.R;
import com.zallevex.topup.model.StockType;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class RegistrationFragment extends Fragment {

    /**
     * Non-null only between onCreateView and onDestroyView; every use in onCreateView is guarded
     * by checkNotNull.
     */
    public RegistrationBinding binding;
    /**
     * Scoped to this fragment through ViewModelProvider, so it keeps its LiveData values when the
     * view is recreated.
     */
    public RegistrationViewModel viewModel;
    /**
     * Copied from the navigation arguments each time the view is created; true hides the type
     * selector and skips loading the types.
     */
    public boolean readOnly;
    public long timestamp;
    public int currentStep = 1;
    public final ArrayList<StockType> items = new ArrayList<>();

    /**
     * Resolved lazily: the first getValue call asks ArgsSupplier for the arguments bundle and
     * builds RegistrationFragmentArgs from it through the Kotlin class, and later calls reuse that
     * result.
     */
    public final NavArgsLazy navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(RegistrationFragmentArgs.class), new ArgsSupplier());

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Obtained before inflation so that it is set before any of the guarded reads further
        // down.
        viewModel = new ViewModelProvider(this).get(RegistrationViewModel.class);

        View view = inflater.inflate(R.layout.registration, container, false);

        // Each required view is looked up in turn; the id of the first missing one is reported
        int id = R.id.btn_action;
        // The action button found here becomes the binding's actionButton, which gets its click
        // listener after the binding is built.
        Button actBtn = (Button) BindingUtils.findChildViewById(R.id.btn_action, view);
        if (actBtn != null) {
            id = R.id.btn_subtitle;
            TextView subTxt = (TextView) BindingUtils.findChildViewById(R.id.btn_subtitle, view);
            if (subTxt != null) {
                id = R.id.edit_email;
                EditText editEmail = (EditText) BindingUtils.findChildViewById(R.id.edit_email, view);
                if (editEmail != null) {
                    id = R.id.edit_phone;
                    EditText editPhone = (EditText) BindingUtils.findChildViewById(R.id.edit_phone, view);
                    if (editPhone != null) {
                        id = R.id.edit_username;
                        EditText editUsername = (EditText) BindingUtils.findChildViewById(R.id.edit_username, view);
                        if (editUsername != null) {
                            id = R.id.edit_address;
                            EditText editAddress = (EditText) BindingUtils.findChildViewById(R.id.edit_address, view);
                            if (editAddress != null) {
                                id = R.id.edit_city;
                                EditText editCity = (EditText) BindingUtils.findChildViewById(R.id.edit_city, view);
                                if (editCity != null) {
                                    id = R.id.gender_male;
                                    // The radio buttons, radio group and payment text views are
                                    // looked up only to prove the layout contains them; none of
                                    // them is passed to the binding.
                                    if ((RadioButton) BindingUtils.findChildViewById(R.id.gender_male, view) != null) {
                                        id = R.id.register_progress;
                                        ProgressBar progress = (ProgressBar) BindingUtils.findChildViewById(R.id.register_progress, view);
                                        if (progress != null) {
                                            id = R.id.sign_radio_group;
                                            if ((RadioGroup) BindingUtils.findChildViewById(R.id.sign_radio_group, view) != null) {
                                                id = R.id.footer;
                                                TextView footer = (TextView) BindingUtils.findChildViewById(R.id.footer, view);
                                                if (footer != null) {
                                                    id = R.id.sign_radio_female;
                                                    if ((RadioButton) BindingUtils.findChildViewById(R.id.sign_radio_female, view) != null) {
                                                        id = R.id.text_bkash_merchant;
                                                        if ((TextView) BindingUtils.findChildViewById(R.id.text_bkash_merchant, view) != null) {
                                                            id = R.id.text_bkash_pay_merchant;
                                                            if ((TextView) BindingUtils.findChildViewById(R.id.text_bkash_pay_merchant, view) != null) {
                                                                id = R.id.text_bkash_personal;
                                                                if ((TextView) BindingUtils.findChildViewById(R.id.text_bkash_personal, view) != null) {
                                                                    id = R.id.text_nagad_merchant;
                                                                    if ((TextView) BindingUtils.findChildViewById(R.id.text_nagad_merchant, view) != null) {
                                                                        id = R.id.text_nagad_pay_merchant;
                                                                        if ((TextView) BindingUtils.findChildViewById(R.id.text_nagad_pay_merchant, view) != null) {
                                                                            id = R.id.text_nagad_personal;
                                                                            if ((TextView) BindingUtils.findChildViewById(R.id.text_nagad_personal, view) != null) {
                                                                                // The layout's root is assumed to be a ScrollView;
                                                                                // any other root type makes this cast throw
                                                                                // ClassCastException.
                                                                                ScrollView root = (ScrollView) view;
                                                                                this.binding = new RegistrationBinding(root, actBtn, subTxt, editEmail,
                                                                                        editPhone, editUsername, editAddress, editCity,
                                                                                        progress, footer);
                                                                                Intrinsics.checkNotNullExpressionValue(root, "bd.root");
                                                                                // The first access triggers ArgsSupplier, so a
                                                                                // fragment opened without an arguments bundle fails
                                                                                // here with IllegalStateException.
                                                                                boolean r = ((RegistrationFragmentArgs) navArgs.getValue()).readOnly;
                                                                                this.readOnly = r;
                                                                                if (r) {
                                                                                    RegistrationBinding selectorBinding = this.binding;
                                                                                    Intrinsics.checkNotNull(selectorBinding);
                                                                                    // Both the selector and its label
                                                                                    // are removed from the layout, not just hidden, in
                                                                                    // read-only mode.
                                                                                    selectorBinding.typeSelector.setVisibility(View.GONE);
                                                                                    RegistrationBinding labelBinding = this.binding;
                                                                                    Intrinsics.checkNotNull(labelBinding);
                                                                                    labelBinding.typeLabel.setVisibility(View.GONE);
                                                                                } else {
                                                                                    RegistrationViewModel typesViewModel = viewModel;
                                                                                    if (typesViewModel == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                                        throw null;
                                                                                    }

                                                                                    // Reseller types are fetched only in editable mode;
                                                                                    // the job receives the view model and runs on the
                                                                                    // scope taken from it, with the null and 3 passed
                                                                                    // through to the launcher unchanged.
                                                                                    CoroutineLauncher.launch(BindingUtils.getViewModelScope(typesViewModel), null, new LoadResellerTypesCoroutine(typesViewModel, null), 3);
                                                                                    RegistrationBinding selectorBinding = this.binding;
                                                                                    Intrinsics.checkNotNull(selectorBinding);
                                                                                    // Made visible explicitly rather than left at the
                                                                                    // layout's default, so the editable case does not
                                                                                    // depend on how the layout declares the selector.
                                                                                    selectorBinding.typeSelector.setVisibility(View.VISIBLE);
                                                                                    RegistrationBinding labelBinding = this.binding;
                                                                                    Intrinsics.checkNotNull(labelBinding);
                                                                                    labelBinding.typeLabel.setVisibility(View.VISIBLE);
                                                                                }

                                                                                RegistrationBinding actionBinding = this.binding;
                                                                                Intrinsics.checkNotNull(actionBinding);
                                                                                // The action button's listener is attached in both
                                                                                // modes and receives this fragment.
                                                                                FragmentClickListener actionListener = new FragmentClickListener(6, this);
                                                                                actionBinding.actionButton.setOnClickListener(actionListener);

                                                                                RegistrationBinding selectorBinding = this.binding;
                                                                                Intrinsics.checkNotNull(selectorBinding);
                                                                                // The selector's listener is attached even in
                                                                                // read-only mode; a GONE view cannot be tapped, so
                                                                                // it only takes effect when the selector is shown.
                                                                                ActionClickListener selectorListener = new ActionClickListener(this, 5);
                                                                                selectorBinding.typeSelector.setOnClickListener(selectorListener);

                                                                                RegistrationViewModel registerViewModel = viewModel;
                                                                                if (registerViewModel == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                                    throw null;
                                                                                }
                                                                                // Tied to the view lifecycle, so the registration
                                                                                // result is not delivered after onDestroyView has
                                                                                // cleared binding.
                                                                                registerViewModel.registerLiveData.observe(getViewLifecycleOwner(), new FragmentObserver(12, this));

                                                                                RegistrationViewModel formTypesViewModel = viewModel;
                                                                                if (formTypesViewModel == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                                    throw null;
                                                                                }
                                                                                // The loaded types are delivered here through
                                                                                // ResultCallback, also limited to the view's
                                                                                // lifetime; in read-only mode no load was started
                                                                                // from this method.
                                                                                formTypesViewModel.formTypesLiveData.observe(getViewLifecycleOwner(), new ResultCallback(12, this));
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last id assigned before the failing check, which is the first view not
        // found; for example, if only the footer is missing, the message names footer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed views; the view-lifecycle observers are removed at the same
        // point, so none of them touches binding afterwards.
        binding = null;
    }

    /**
     * Zero-argument function that NavArgsLazy calls to get the bundle; super(0) declares that
     * arity to the Kotlin Lambda base.
     */
    private final class ArgsSupplier extends Lambda implements Function0 {
        ArgsSupplier() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Read on each call, but NavArgsLazy caches the built arguments, so in practice this
            // runs only once.
            Bundle bundle = RegistrationFragment.this.getArguments();
            if (bundle == null)
                throw new IllegalStateException("Fragment " + RegistrationFragment.this + " has null arguments");
            return bundle;
        }
    }
}
