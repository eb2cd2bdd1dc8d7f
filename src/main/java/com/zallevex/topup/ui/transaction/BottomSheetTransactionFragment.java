/*
 * Shows a bottom sheet with the current top-up, bank and drive balances, each on a clickable card,
 * under a title passed in through navigation. onCreateView checks that every required child view
 * exists and throws with the missing view's resource name if one is absent. Otherwise it wraps the
 * views in a binding, reads the title from the lazily parsed arguments, and fills each balance
 * text from the current UserSession. It then attaches a separate click listener to each of the
 * three cards.
 */
package com.zallevex.topup.ui.transaction;

import text.TextFormatter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.navigation.NavArgsLazy;

import listeners.OptionClickListener;
import listeners.ProfileClickListener;

import app.transaction.TransactionSheetArgs;

import app.ui.listeners.ActionClickListener;

import bindings.BottomSheetTransactionBinding;

import util.BindingUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.zallevex.topup.R;
import com.zallevex.topup.model.UserSession;

public final class BottomSheetTransactionFragment extends BottomSheetDialogFragment {
    /**
     * Set in onCreateView once all lookups succeed; nothing in this class clears it.
     */
    public BottomSheetTransactionBinding binding;
    /**
     * Arguments are parsed on the first getValue call, which happens in onCreateView when the
     * title is set.
     */
    public final NavArgsLazy navArgs;


    public BottomSheetTransactionFragment() {
        // Supplies the fragment's arguments to the navigation args lazy
        final class ArgumentsProducer extends Lambda implements Function0 {
            public ArgumentsProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // A missing arguments bundle is turned into an IllegalStateException naming this
                // fragment instead of a later null failure.
                Bundle arguments = BottomSheetTransactionFragment.this.getArguments();
                if (arguments != null) {
                    return arguments;
                } else {
                    throw new IllegalStateException("Fragment " + BottomSheetTransactionFragment.this + " has null arguments");
                }
            }
        }
        navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(TransactionSheetArgs.class), new ArgumentsProducer());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the fragment's own layout inflater rather than the one passed in
        final View root = getLayoutInflater().inflate(R.layout.fragment_bottom_sheet_transaction, container, false);
        // i follows the id of the current lookup so the throw at the end names the first view that
        // was not found; each successful check moves it on to the next id.
        int i = 2131296426;
        TextView bankBalance = (TextView) BindingUtils.findChildViewById(2131296426, root);
        if (bankBalance != null) {
            i = 2131296466;
            CardView cardBank = (CardView) BindingUtils.findChildViewById(2131296466, root);
            if (cardBank != null) {
                i = 2131296468;
                CardView cardDrive = (CardView) BindingUtils.findChildViewById(2131296468, root);
                if (cardDrive != null) {
                    i = 2131296470;
                    CardView cardTopup = (CardView) BindingUtils.findChildViewById(2131296470, root);
                    if (cardTopup != null) {
                        i = 2131296554;
                        TextView driveBalance = (TextView) BindingUtils.findChildViewById(2131296554, root);
                        if (driveBalance != null) {
                            i = 2131296667;
                            ImageView iconSend = (ImageView) BindingUtils.findChildViewById(2131296667, root);
                            if (iconSend != null) {
                                i = 2131296670;
                                ImageView iconTopup = (ImageView) BindingUtils.findChildViewById(2131296670, root);
                                if (iconTopup != null) {
                                    i = 2131296675;
                                    ImageView iconProfile = (ImageView) BindingUtils.findChildViewById(2131296675, root);
                                    if (iconProfile != null) {
                                        i = 2131297020;
                                        TextView labelSend = (TextView) BindingUtils.findChildViewById(2131297020, root);
                                        if (labelSend != null) {
                                            i = 2131297078;
                                            TextView labelTopup = (TextView) BindingUtils.findChildViewById(2131297078, root);
                                            if (labelTopup != null) {
                                                i = 2131297080;
                                                TextView labelProfile = (TextView) BindingUtils.findChildViewById(2131297080, root);
                                                if (labelProfile != null) {
                                                    i = 2131297109;
                                                    TextView title = (TextView) BindingUtils.findChildViewById(2131297109, root);
                                                    if (title != null) {
                                                        i = 2131297115;
                                                        TextView topupBalance = (TextView) BindingUtils.findChildViewById(2131297115, root);
                                                        if (topupBalance != null) {
                                                            // Built only after all thirteen lookups passed; the
                                                            // root is cast to LinearLayout, so the layout's top
                                                            // element must be one.
                                                            binding = new BottomSheetTransactionBinding((LinearLayout) root, bankBalance, cardBank, cardDrive, cardTopup, driveBalance, title, topupBalance);
                                                            // The session may be null, so each balance line
                                                            // below checks it and passes null as the balance
                                                            // instead of calling a method on a missing session.
                                                            final UserSession session = UserSession.Companion.getInstance();
                                                            // The title comes from the navigation arguments; if
                                                            // the fragment has no arguments bundle, the producer
                                                            // throws at this call.
                                                            binding.title.setText(
                                                                    ((TransactionSheetArgs) navArgs.getValue()).title);
                                                            // Each balance line is built the same way: a fixed
                                                            // prefix, the matching balance from the session (or
                                                            // null when there is no session), and a fixed
                                                            // suffix, joined by TextFormatter.concat.
                                                            binding.topupBalance.setText(
                                                                    TextFormatter.concat("\u09ac\u09cd\u09af\u09be\u09b2\u09c7\u09a8\u09cd\u09b8: ", session != null ? session.getBalance() : null, " \u099f\u09be\u0995\u09be"));
                                                            binding.bankBalance.setText(
                                                                    TextFormatter.concat("\u09ac\u09cd\u09af\u09be\u09b2\u09c7\u09a8\u09cd\u09b8: ", session != null ? session.getBank_balance() : null, " \u099f\u09be\u0995\u09be"));
                                                            binding.driveBalance.setText(
                                                                    TextFormatter.concat("\u09ac\u09cd\u09af\u09be\u09b2\u09c7\u09a8\u09cd\u09b8: ", session != null ? session.getDrive_balance() : null, " \u099f\u09be\u0995\u09be"));
                                                            // Each card gets a different listener class with its
                                                            // own integer code and this fragment; only the three
                                                            // cards respond to taps, not the icons or labels.
                                                            binding.cardTopup.setOnClickListener(new OptionClickListener(8, BottomSheetTransactionFragment.this));
                                                            binding.cardBank.setOnClickListener(new ActionClickListener(BottomSheetTransactionFragment.this, 7));
                                                            binding.cardDrive.setOnClickListener(new ProfileClickListener(5, BottomSheetTransactionFragment.this));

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


        // Reached only when a lookup returned null; the id left in i is turned into its resource
        // name for the NullPointerException message.
        final String resourceName = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
