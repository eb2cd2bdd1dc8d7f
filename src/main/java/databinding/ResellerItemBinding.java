/*
 * Holds one reseller row's views, passed in already found through the public constructor: a
 * CardView root with balance, id and title texts and three tappable controls.
 */
package databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** Views of one reseller row (layout 0x7f0c009a). */
public final class ResellerItemBinding implements ViewBinding {
    public final CardView rootView;
    public final TextView balanceView;
    public final Button deleteButton;
    public final TextView idView;
    /**
     * This is a TextView despite its name; it acts only if a click listener is set on it.
     */
    public final TextView infoButton;
    public final Button sendBalanceButton;
    public final TextView titleView;

    public ResellerItemBinding(CardView rootView, TextView balanceView, Button deleteButton, TextView idView,
                               TextView infoButton, Button sendBalanceButton, TextView titleView) {
        this.rootView = rootView;
        this.balanceView = balanceView;
        this.deleteButton = deleteButton;
        this.idView = idView;
        this.infoButton = infoButton;
        this.sendBalanceButton = sendBalanceButton;
        this.titleView = titleView;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }
}
