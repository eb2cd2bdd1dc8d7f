/*
 * Binds one history row. inflate builds the row's CardView from R.layout.history_item and looks up
 * its eleven child views by id, then keeps each one in a public final field for the list code to
 * fill. The constructor is private, so inflate is the only way to get an instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zallevex.topup.R;

/** Views of one banking / mobile banking history row (R.layout.history_item). */
public final class HistoryItemBinding implements ViewBinding {
    public final CardView card;
    public final TextView amount;
    public final TextView bank;
    public final TextView commission;
    public final TextView cost;
    public final ImageView image;
    public final TextView number;
    public final TextView postBalance;
    public final TextView preBalance;
    public final TextView serviceName;
    public final TextView status;
    public final TextView time;

    private HistoryItemBinding(CardView card, TextView amount, TextView bank, TextView commission, TextView cost,
                               ImageView image, TextView number, TextView postBalance, TextView preBalance,
                               TextView serviceName, TextView status, TextView time) {
        this.card = card;
        this.amount = amount;
        this.bank = bank;
        this.commission = commission;
        this.cost = cost;
        this.image = image;
        this.number = number;
        this.postBalance = postBalance;
        this.preBalance = preBalance;
        this.serviceName = serviceName;
        this.status = status;
        this.time = time;
    }

    /**
     * attachToRoot is false, so parent only lends its layout parameters and the caller adds the
     * row itself; with true, inflate would return parent instead of the card and the cast would
     * fail. The cast also throws ClassCastException if the layout's root is not a CardView, and
     * findViewById yields null for any id missing from the layout.
     */
    public static HistoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        CardView card = (CardView) inflater.inflate(R.layout.history_item, parent, false);
        return new HistoryItemBinding(card, card.findViewById(R.id.amount), card.findViewById(R.id.bank),
                card.findViewById(R.id.commission), card.findViewById(R.id.cost), card.findViewById(R.id.image),
                card.findViewById(R.id.number), card.findViewById(R.id.post_balance),
                card.findViewById(R.id.pre_balance), card.findViewById(R.id.service_name),
                card.findViewById(R.id.status), card.findViewById(R.id.time));
    }

    @Override
    public CardView getRoot() {
        return card;
    }
}
