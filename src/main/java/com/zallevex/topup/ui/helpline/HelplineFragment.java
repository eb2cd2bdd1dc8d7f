/*
 * Builds the helpline screen. onCreateView inflates the layout, requires each expected child view
 * in turn and keeps the root plus five of them in HelplineBinding. It then fills the helpline text
 * from AppSettings.instance and attaches click listeners to the call, email and share cards and
 * the WhatsApp text. All four listeners share one Ref.ObjectRef holding the settings read when the
 * view is created. A missing view ends creation with a NullPointerException naming it, and
 * onDestroyView clears binding.
 */
package com.zallevex.topup.ui.helpline;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import util.BindingUtils;

import viewbinding.HelplineBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import clicklisteners.TelegramAddBalanceListener;
import clicklisteners.MultiClickListener;
import clicklisteners.TopUpViewModel;
import clicklisteners.SendMoneyClickListener;
import clicklisteners.WhatsappHelplineListener;

import com.zallevex.topup.R;
import com.zallevex.topup.model.AppSettings;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphTextView;

/**
 * Holds no state besides binding; the settings are read again each time the view is created.
 */
public final class HelplineFragment extends Fragment {
    /**
     * Non-null only between onCreateView and onDestroyView; each use below goes through
     * Intrinsics.checkNotNull.
     */
    public HelplineBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        TopUpViewModel helplineViewModel = new ViewModelProvider(this).get(TopUpViewModel.class);
        // Passes container for layout parameters but does not attach, since the fragment manager
        // adds the returned view itself.
        View inflate = inflater.inflate(R.layout.helpline, container, false);
        // myid tracks the ID being looked up, so the throw at the end can name whichever view was
        // missing. Example: a missing WhatsApp card leaves myid at that card's ID when the chain
        // stops.
        int myid = 2131296456;
        TextView callText = (TextView) BindingUtils.findChildViewById(2131296456, inflate);
        if (callText != null) {
            myid = 2131296659;
            ImageView callIcon = (ImageView) BindingUtils.findChildViewById(2131296659, inflate);
            if (callIcon != null) {
                myid = 2131296668;
                ImageView emailIcon = (ImageView) BindingUtils.findChildViewById(2131296668, inflate);
                if (emailIcon != null) {
                    myid = 2131296669;
                    ImageView shareIcon = (ImageView) BindingUtils.findChildViewById(2131296669, inflate);
                    if (shareIcon != null) {
                        myid = 2131296814;
                        NeumorphCardView cardCall = (NeumorphCardView) BindingUtils.findChildViewById(2131296814, inflate);
                        if (cardCall != null) {
                            myid = 2131296817;
                            NeumorphTextView textHelpline = (NeumorphTextView) BindingUtils.findChildViewById(2131296817, inflate);
                            if (textHelpline != null) {
                                myid = 2131296898;
                                NeumorphCardView cardEmail = (NeumorphCardView) BindingUtils.findChildViewById(2131296898, inflate);
                                if (cardEmail != null) {
                                    myid = 2131296899;
                                    NeumorphCardView cardShare = (NeumorphCardView) BindingUtils.findChildViewById(2131296899, inflate);
                                    if (cardShare != null) {
                                        myid = 2131296959;
                                        ImageView whatsappIcon = (ImageView) BindingUtils.findChildViewById(2131296959, inflate);
                                        if (whatsappIcon != null) {
                                            myid = 2131297086;
                                            NeumorphTextView helplineTitle = (NeumorphTextView) BindingUtils.findChildViewById(2131297086, inflate);
                                            if (helplineTitle != null) {
                                                myid = 2131297156;
                                                NeumorphCardView whatsappCard = (NeumorphCardView) BindingUtils.findChildViewById(2131297156, inflate);
                                                if (whatsappCard != null) {
                                                    myid = 2131297157;
                                                    TextView whatsappText = (TextView) BindingUtils.findChildViewById(2131297157, inflate);
                                                    if (whatsappText != null) {
                                                        // Reached only when all twelve lookups succeed, so
                                                        // the layout must contain every one of them, even
                                                        // those not kept in HelplineBinding.
                                                        this.binding = new HelplineBinding((ScrollView) inflate, cardCall, textHelpline, cardEmail, cardShare, whatsappText);
                                                        Intrinsics.checkNotNullExpressionValue((ScrollView) inflate, "bd.root");
                                                        // shared holder handed to every click listener below
                                                        Ref.ObjectRef settings = new Ref.ObjectRef();
                                                        // Read once per view creation; if instance is null,
                                                        // the getHelpline_text call below throws a
                                                        // NullPointerException before any listener is set.
                                                        settings.element = AppSettings.instance;
                                                        HelplineBinding textBinding = this.binding;
                                                        Intrinsics.checkNotNull(textBinding);
                                                        textBinding.helplineText.setText(((AppSettings) settings.element).getHelpline_text());
                                                        HelplineBinding callBinding = this.binding;
                                                        Intrinsics.checkNotNull(callBinding);
                                                        // Each listener receives the same settings holder
                                                        // and this fragment; the email listener also
                                                        // receives 0, passed as given.
                                                        callBinding.callCard.setOnClickListener(new TelegramAddBalanceListener(settings, this));
                                                        HelplineBinding emailBinding = this.binding;
                                                        Intrinsics.checkNotNull(emailBinding);
                                                        emailBinding.emailCard.setOnClickListener(new MultiClickListener(settings, this, 0));
                                                        HelplineBinding whatsappBinding = this.binding;
                                                        Intrinsics.checkNotNull(whatsappBinding);
                                                        whatsappBinding.whatsappText.setOnClickListener(new WhatsappHelplineListener(settings, this));
                                                        HelplineBinding shareBinding = this.binding;
                                                        Intrinsics.checkNotNull(shareBinding);
                                                        shareBinding.shareCard.setOnClickListener(new SendMoneyClickListener(settings, this));
                                                        // The same object that binding holds as its root.
                                                        return (ScrollView) inflate;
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
        // Reached only when a lookup returned null; getResourceName turns myid into the name used
        // in the message.
        String resourceName = inflate.getResources().getResourceName(myid);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // Lets the Fragment superclass finish its part, and clears binding so the destroyed
        // views are not kept alive while the fragment remains.
        super.onDestroyView();
        this.binding = null;
    }
}
