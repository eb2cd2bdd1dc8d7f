/*
 * Builds the send-money screen and keeps the chosen balance source in sync with a radio group.
 * onCreateView looks up every required child view in a fixed order and throws with the first
 * missing view's resource name, or wraps the views in a binding. It then fills the recipient field
 * from the navigation arguments, sets which views start shown or hidden, and observes two
 * view-model streams. It also hides balance sources that AppSettings marks inactive and attaches
 * click listeners to the send, search and confirm buttons. onCheckedChanged records the source in
 * transferType, and onDestroyView drops the binding.
 */
package com.zallevex.topup.ui.sendmoney;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

import observers.FirstResultObserver;
import observers.SecondResultObserver;

import androidx.navigation.NavArgsLazy;

import bindings.SendMoneyBinding;

import listeners.OptionClickListener;

import app.sendmoney.SendMoneyArgs;
import app.sendmoney.SendMoneyViewModel;

import app.ui.listeners.ActionClickListener;

import clicklisteners.SendMoneyClickListener;

import util.BindingUtils;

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

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zallevex.topup.R;
import com.zallevex.topup.model.AppSettings;
import com.zallevex.topup.model.UserSession;

import soup.neumorphism.NeumorphButton;

/**
 * Screen for sending money: the user picks a balance source with radio buttons, and sendButton,
 * searchButton and confirmButton drive the flow through the view model.
 */
public final class SendMoneyFragment extends Fragment implements RadioGroup.OnCheckedChangeListener {
    /**
     * Holds the looked-up views between onCreateView and onDestroyView; null outside that window,
     * so any code reading it after the view is destroyed gets null.
     */
    public SendMoneyBinding binding;
    /**
     * Parses the arguments bundle only when getValue is first called; here that happens in
     * onCreateView when the recipient number is read.
     */
    public final NavArgsLazy navArgs;
    /**
     * Assigned at the start of each onCreateView; ViewModelProvider(this) returns the same
     * instance for this fragment while it lives, so state survives view recreation.
     */
    public SendMoneyViewModel viewModel;


    /**
     * Builds only the lazy argument reader; no bundle is read until navArgs.getValue() runs, so a
     * fragment created without arguments fails at that point, not here.
     */
    public SendMoneyFragment() {
        // Supplies the fragment's arguments to the navigation args lazy
        final class ArgumentsProducer extends Lambda implements Function0 {
            public ArgumentsProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // getArguments returns null when no bundle was set, so the check below turns that
                // case into a clear IllegalStateException naming this fragment.
                Bundle arguments = SendMoneyFragment.this.getArguments();
                if (arguments != null) {
                    return arguments;
                } else {
                    throw new IllegalStateException("Fragment " + SendMoneyFragment.this + " has null arguments");
                }
            }
        }
        navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(SendMoneyArgs.class), new ArgumentsProducer());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Obtained before inflation so the observers and listeners set up later in this method all
        // use this one instance.
        viewModel = new ViewModelProvider(this).get(SendMoneyViewModel.class);

        final View root = inflater.inflate(R.layout.fragment_send_money, container, false);
        // i always holds the id of the view being looked up, so the throw after the nested checks
        // can name whichever lookup returned null. For example, if the amount field is absent, the
        // first check passes, i is advanced, the second lookup yields null, and the message names
        // that second id.
        int i = 2131296318;
        EditText txtnote = (EditText) BindingUtils.findChildViewById(2131296318, root);
        if (txtnote != null) {
            i = 2131296403;
            EditText txtamount = (EditText) BindingUtils.findChildViewById(2131296403, root);
            if (txtamount != null) {
                i = 2131296423;
                RadioGroup sourceGroup = (RadioGroup) BindingUtils.findChildViewById(2131296423, root);
                if (sourceGroup != null) {
                    i = 2131296428;
                    RadioButton bankRadio = (RadioButton) BindingUtils.findChildViewById(2131296428, root);
                    if (bankRadio != null) {
                        i = 2131296556;
                        RadioButton driveRadio = (RadioButton) BindingUtils.findChildViewById(2131296556, root);
                        if (driveRadio != null) {
                            i = 2131296629;
                            Group topupGroup = (Group) BindingUtils.findChildViewById(2131296629, root);
                            if (topupGroup != null) {
                                i = 2131296890;
                                EditText recipient = (EditText) BindingUtils.findChildViewById(2131296890, root);
                                if (recipient != null) {
                                    i = 2131296905;
                                    ProgressBar progress = (ProgressBar) BindingUtils.findChildViewById(2131296905, root);
                                    if (progress != null) {
                                        i = 2131296928;
                                        CardView balanceCard = (CardView) BindingUtils.findChildViewById(2131296928, root);
                                        if (balanceCard != null) {
                                            i = 2131296929;
                                            TextView balanceText = (TextView) BindingUtils.findChildViewById(2131296929, root);
                                            if (balanceText != null) {
                                                i = 2131296930;
                                                ImageView balanceIcon = (ImageView) BindingUtils.findChildViewById(2131296930, root);
                                                if (balanceIcon != null) {
                                                    i = 2131296931;
                                                    Button btnsend = (Button) BindingUtils.findChildViewById(2131296931, root);
                                                    if (btnsend != null) {
                                                        i = 2131296968;
                                                        Button btncancel = (Button) BindingUtils.findChildViewById(2131296968, root);
                                                        if (btncancel != null) {
                                                            i = 2131296980;
                                                            NeumorphButton confirmButton = (NeumorphButton) BindingUtils.findChildViewById(2131296980, root);
                                                            if (confirmButton != null) {
                                                                i = 2131296981;
                                                                Group detailsGroup = (Group) BindingUtils.findChildViewById(2131296981, root);
                                                                if (detailsGroup != null) {
                                                                    i = 2131297071;
                                                                    TextView labelAmount = (TextView) BindingUtils.findChildViewById(2131297071, root);
                                                                    if (labelAmount != null) {
                                                                        i = 2131297072;
                                                                        TextView labelFee = (TextView) BindingUtils.findChildViewById(2131297072, root);
                                                                        if (labelFee != null) {
                                                                            i = 2131297082;
                                                                            TextView labelTotal = (TextView) BindingUtils.findChildViewById(2131297082, root);
                                                                            if (labelTotal != null) {
                                                                                i = 2131297117;
                                                                                RadioButton topupRadio = (RadioButton) BindingUtils.findChildViewById(2131297117, root);
                                                                                if (topupRadio != null) {
                                                                                    // Reached only when every lookup above returned a
                                                                                    // view; the root is cast to ScrollView, so the
                                                                                    // layout's top element must be one.
                                                                                    binding = new SendMoneyBinding((ScrollView) root, txtnote, txtamount, sourceGroup, bankRadio, driveRadio, topupGroup, recipient, progress, balanceText, balanceIcon, btnsend, btncancel, confirmButton, detailsGroup, topupRadio);
                                                                                    // Current user, handed to the confirm handler
                                                                                    final Ref.ObjectRef<UserSession> receiver = new Ref.ObjectRef<>();
                                                                                    receiver.element = UserSession.Companion.getInstance();
                                                                                    // First read of the navigation arguments: the number
                                                                                    // passed in is placed in the recipient input, and a
                                                                                    // missing arguments bundle throws here.
                                                                                    binding.numberInput.setText(((SendMoneyArgs) navArgs.getValue()).number);
                                                                                    // The fragment itself receives check changes, which
                                                                                    // keeps transferType current through
                                                                                    // onCheckedChanged.
                                                                                    binding.sourceGroup.setOnCheckedChangeListener(this);
                                                                                    // Starting state: the source-choice group is visible
                                                                                    // while the details group, balance icon, send button
                                                                                    // and balance text start hidden.
                                                                                    binding.topupGroup.setVisibility(View.VISIBLE);
                                                                                    binding.detailsGroup.setVisibility(View.GONE);
                                                                                    binding.balanceIcon.setVisibility(View.GONE);
                                                                                    binding.sendButton.setVisibility(View.GONE);
                                                                                    binding.balanceText.setVisibility(View.GONE);

                                                                                    // Both observers are tied to the view lifecycle
                                                                                    // owner, so LiveData stops delivering once the view
                                                                                    // is destroyed and they never run against the
                                                                                    // binding cleared in onDestroyView.
                                                                                    viewModel.result.observe(SendMoneyFragment.this.getViewLifecycleOwner(), new FirstResultObserver(13, SendMoneyFragment.this));
                                                                                    viewModel.searchResult.observe(SendMoneyFragment.this.getViewLifecycleOwner(), new SecondResultObserver(13, SendMoneyFragment.this));
                                                                                    // Each balance source whose AppSettings flag is off
                                                                                    // has its radio button hidden, so the user cannot
                                                                                    // pick it; each flag is checked on its own, so any
                                                                                    // mix of the three can be hidden.
                                                                                    if(!AppSettings.instance.getTopup_balance_active())
                                                                                        binding.topupRadio.setVisibility(View.GONE);
                                                                                    if(!AppSettings.instance.getDrive_balance_active())
                                                                                        binding.driveRadio.setVisibility(View.GONE);
                                                                                    if(!AppSettings.instance.getBank_balance_active())
                                                                                        binding.bankRadio.setVisibility(View.GONE);

                                                                                    // Each of the three buttons gets its own listener;
                                                                                    // the confirm listener also receives the session
                                                                                    // holder built above.
                                                                                    binding.sendButton.setOnClickListener(new OptionClickListener(7, SendMoneyFragment.this));
                                                                                    binding.searchButton.setOnClickListener(new ActionClickListener(SendMoneyFragment.this, 6));
                                                                                    binding.confirmButton.setOnClickListener(new SendMoneyClickListener(this, receiver));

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
        }

        // Reached only if some lookup returned null; getResourceName turns the numeric id left in
        // i into its resource name for the message.
        final String resourceName = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        // The superclass runs first, then the binding is cleared so the fragment no longer holds
        // the destroyed view tree while it stays alive, for example on the back stack.
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * Null until the first check change; written only by onCheckedChanged.
     */
    public String transferType;
    public long lastUpdateTime;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The buttons are tested in order: topup first, then drive, and any other state gives
        // "bank". That includes no button being checked, for example after the group is cleared,
        // when the callback receives -1 as checkedId.
        if (binding.topupRadio.isChecked()) {
            transferType = "topup";
        } else if (binding.driveRadio.isChecked()) {
            transferType = "drive";
        } else {
            transferType = "bank";
        }
    }
}
