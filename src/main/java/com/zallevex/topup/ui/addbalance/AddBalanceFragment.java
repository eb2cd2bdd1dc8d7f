/*
 * Shows the add-balance screen for one payment gateway and records which balance type the user
 * picks. onCreateView gets a fragment-scoped ResultViewModel, inflates the layout, checks in a
 * fixed order that every required child view exists, and builds the binding from the found views.
 * It then loads the gateway logo with Glide and shows the gateway title, both read from the
 * navigation arguments, hides payment options that AppSettings turns off, and wires the submit
 * button and the view model's redirectData to handlers that receive this fragment. Radio changes
 * set paymentMode, and the binding is valid only between onCreateView and onDestroyView.
 */
package com.zallevex.topup.ui.addbalance;

import databinding.AddBalanceBinding;

import util.BindingUtils;

import app.topup.gateway.AddBalanceFragmentArgs;
import app.topup.gateway.ObserverDispatcher;
import app.topup.gateway.ResultViewModel;

import listeners.FragmentClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.zallevex.topup.R;
import com.zallevex.topup.model.AppSettings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AddBalanceFragment extends Fragment implements RadioGroup.OnCheckedChangeListener {

    /**
     * Non-null only from a successful onCreateView until onDestroyView; every method here that
     * reads it must run in that window.
     */
    public AddBalanceBinding binding;
    /**
     * Turns the arguments Bundle into AddBalanceFragmentArgs on the first getValue call, which
     * happens in onCreateView, and returns the same object on later calls.
     */
    public final NavArgsLazy argsViewModelLazy;
    public long lastRefreshTime;
    /**
     * Null until the first onCheckedChanged call; after that it holds either "topup" or "drive".
     */
    public String paymentMode;
    public ResultViewModel viewModel;

    /**
     * Only builds the lazy holder here, so the arguments Bundle is first read when getValue is
     * called, not at construction.
     */
    public AddBalanceFragment() {
        // Supplies the fragment's arguments to the lazily created navigation args.
        final class ArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
            public ArgumentsProvider() {
                super(0);
            }

            @Override
            public final Bundle invoke() {
                Fragment fragment = AddBalanceFragment.this;
                Bundle arguments = fragment.getArguments();
                if (arguments == null) {
                    // Raised from the first args read in onCreateView when the fragment has no
                    // arguments Bundle, so the screen needs both logoUrl and gatewayTitle supplied
                    // through navigation.
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return arguments;
            }
        }
        this.argsViewModelLazy = new NavArgsLazy(Reflection.getOrCreateKotlinClass(AddBalanceFragmentArgs.class), new ArgumentsProvider());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment, so the provider returns the same view model again after the
        // view is recreated while the fragment lives.
        this.viewModel = new ViewModelProvider(this).get(ResultViewModel.class);
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_add_balance, container, false);
        // Each required child view is looked up in turn; i holds the id reported if one is missing.
        int i = 2131296386;
        ProgressBar progressBar = (ProgressBar) BindingUtils.findChildViewById(2131296386, view);
        if (progressBar != null) {
            i = 2131296387;
            RadioGroup radioGroup = (RadioGroup) BindingUtils.findChildViewById(2131296387, view);
            if (radioGroup != null) {
                i = 2131296388;
                TextView gatewayName = (TextView) BindingUtils.findChildViewById(2131296388, view);
                if (gatewayName != null) {
                    i = 2131296398;
                    EditText firstInput = (EditText) BindingUtils.findChildViewById(2131296398, view);
                    if (firstInput != null) {
                        i = 2131296557;
                        RadioButton driveOption = (RadioButton) BindingUtils.findChildViewById(2131296557, view);
                        if (driveOption != null) {
                            i = 2131296672;
                            // This image view and the next one are only checked for presence;
                            // neither is passed to the binding.
                            if ((ImageView) BindingUtils.findChildViewById(2131296672, view) != null) {
                                i = 2131296673;
                                if ((ImageView) BindingUtils.findChildViewById(2131296673, view) != null) {
                                    i = 2131296877;
                                    ImageView gatewayLogo = (ImageView) BindingUtils.findChildViewById(2131296877, view);
                                    if (gatewayLogo != null) {
                                        i = 2131296881;
                                        EditText secondInput = (EditText) BindingUtils.findChildViewById(2131296881, view);
                                        if (secondInput != null) {
                                            i = 2131297066;
                                            // These three text views are required to exist, but
                                            // none of them is kept in the binding.
                                            if ((TextView) BindingUtils.findChildViewById(2131297066, view) != null) {
                                                i = 2131297067;
                                                if ((TextView) BindingUtils.findChildViewById(2131297067, view) != null) {
                                                    i = 2131297069;
                                                    if ((TextView) BindingUtils.findChildViewById(2131297069, view) != null) {
                                                        i = 2131297119;
                                                        RadioButton topupOption = (RadioButton) BindingUtils.findChildViewById(2131297119, view);
                                                        if (topupOption != null) {
                                                            i = 2131297121;
                                                            EditText thirdInput = (EditText) BindingUtils.findChildViewById(2131297121, view);
                                                            if (thirdInput != null) {
                                                                i = 2131297161;
                                                                Button submitButton = (Button) BindingUtils.findChildViewById(2131297161, view);
                                                                if (submitButton != null) {
                                                                    // The layout root must be a ScrollView, or this cast
                                                                    // throws ClassCastException.
                                                                    ScrollView root = (ScrollView) view;
                                                                    this.binding = new AddBalanceBinding(root, progressBar,
                                                                            radioGroup, gatewayName, firstInput, driveOption,
                                                                            gatewayLogo, secondInput, topupOption, thirdInput,
                                                                            submitButton);
                                                                    RequestManager requestManager = Glide.with(requireContext());
                                                                    NavArgsLazy args = this.argsViewModelLazy;
                                                                    RequestBuilder request = requestManager.load(((AddBalanceFragmentArgs) args.getValue()).logoUrl);
                                                                    // fitCenter scales the logo to fit inside the view
                                                                    // bounds while keeping its aspect ratio.
                                                                    RequestBuilder requestBuilder = (RequestBuilder) request.fitCenter();
                                                                    requestBuilder.into(this.binding.gatewayLogo);
                                                                    String name = ((AddBalanceFragmentArgs) args.getValue()).gatewayTitle;
                                                                    this.binding.gatewayName.setText(name);
                                                                    // Registering the listener does not report the
                                                                    // current checked state, so paymentMode stays null
                                                                    // until the user makes a selection.
                                                                    this.binding.radioGroup.setOnCheckedChangeListener(this);
                                                                    FragmentClickListener clickListener = new FragmentClickListener(1, this);
                                                                    // The click handler gets this fragment, so it can
                                                                    // read paymentMode and the three input fields when
                                                                    // the user submits.
                                                                    this.binding.submitButton.setOnClickListener(clickListener);
                                                                    // Payment options that app settings turn off are
                                                                    // removed from layout with GONE, not just
                                                                    // hidden.
                                                                    if (!AppSettings.instance.getTopup_balance_active()) {
                                                                        this.binding.topupOption.setVisibility(View.GONE);
                                                                    }
                                                                    if (!AppSettings.instance.getDrive_balance_active()) {
                                                                        this.binding.driveOption.setVisibility(View.GONE);
                                                                    }
                                                                    LiveData redirectData = this.viewModel.redirectData;
                                                                    // The observer is attached only when the view model
                                                                    // exposes redirectData; when it is null, no redirect
                                                                    // result reaches this fragment.
                                                                    if (redirectData != null) {
                                                                        // Observes on the view lifecycle so the observer stops when the
                                                                        // view lifecycle ends and does not outlive the
                                                                        // binding.
                                                                        redirectData.observe(getViewLifecycleOwner(), new ObserverDispatcher(0, this));
                                                                    }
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
        // Reached when any lookup returns null; i then holds the id of the view that failed, and
        // getResourceName turns it into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    // Releases the view binding once the view is destroyed.
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Lets the old views be collected; until the next onCreateView, any method that reads
        // binding, such as onCheckedChanged, would throw NullPointerException.
        this.binding = null;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // The mode comes from topupOption's state, not from checkedId, so any other state maps to
        // "drive": for example, clearing the group gives checkedId -1 and still sets "drive".
        if (this.binding.topupOption.isChecked()) {
            this.paymentMode = "topup";
        } else {
            this.paymentMode = "drive";
        }
    }
}
