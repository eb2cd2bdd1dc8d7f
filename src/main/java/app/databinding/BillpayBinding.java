/*
 * Holds the bill pay screen's views so the fragment can reach them without lookups, and getRoot
 * returns the CardView as the layout's root. The constructor takes fourteen views and sets seven
 * more fields from those same arguments, so all twenty-one fields are filled once construction
 * ends.
 */
package app.databinding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of the bill pay screen (layout 0x7f0c0035). The fragment and its listeners know some views
 * under two names; those fields hold the same view.
 */
public final class BillpayBinding implements ViewBinding {
    public final CardView root;
    /** Hold-to-pay button; its animation shows how long it has been held. */
    public final LottieAnimationView billpayLogo;
    public final EditText amountInput;
    public final EditText areaInput;
    public final RecyclerView billpayHistory;
    /** Bill date, picked with a date picker. */
    public final TextView billpaySubtitle;
    /** Biller, picked from the provider list. */
    public final TextView billpayTitle;
    public final LinearLayout formLayout;
    public final EditText billerNameInput;
    public final EditText accountNumberInput;
    public final EditText phoneInput;
    public final LinearLayout historyLayout;
    public final EditText pinInput;
    public final TabLayout bpTabs;
    public final LottieAnimationView holdProgress;
    public final LottieAnimationView sendProgress;
    public final TextView dateInput;
    public final TextView billDateInput;
    public final TextView billerInput;
    public final EditText detailsInput;
    public final TabLayout tabs;

    /**
     * Six EditText and two TextView parameters share types, so swapped arguments still compile but
     * bind the wrong views; keep this order.
     */
    public BillpayBinding(CardView root, LottieAnimationView billpayLogo, EditText amountInput, EditText areaInput,
                          RecyclerView billpayHistory, TextView billpaySubtitle, TextView billpayTitle,
                          LinearLayout formLayout, EditText billerNameInput, EditText accountNumberInput,
                          EditText phoneInput, LinearLayout historyLayout, EditText pinInput, TabLayout bpTabs) {
        this.root = root;
        this.billpayLogo = billpayLogo;
        this.amountInput = amountInput;
        this.areaInput = areaInput;
        this.billpayHistory = billpayHistory;
        this.billpaySubtitle = billpaySubtitle;
        this.billpayTitle = billpayTitle;
        this.formLayout = formLayout;
        this.billerNameInput = billerNameInput;
        this.accountNumberInput = accountNumberInput;
        this.phoneInput = phoneInput;
        this.historyLayout = historyLayout;
        this.pinInput = pinInput;
        this.bpTabs = bpTabs;
        // holdProgress, sendProgress and billpayLogo are one LottieAnimationView, so an animation
        // started or changed through any of them is what the other two show.
        this.holdProgress = billpayLogo;
        this.sendProgress = billpayLogo;
        // dateInput and billDateInput both point at billpaySubtitle, and billerInput points at
        // billpayTitle, so text set through one name replaces the other's.
        this.dateInput = billpaySubtitle;
        this.billDateInput = billpaySubtitle;
        this.billerInput = billpayTitle;
        // detailsInput is the phone field, so reading details returns what was typed as the phone
        // number.
        this.detailsInput = phoneInput;
        // tabs and bpTabs are one TabLayout, so a listener added through either sees the same
        // selections.
        this.tabs = bpTabs;
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}
