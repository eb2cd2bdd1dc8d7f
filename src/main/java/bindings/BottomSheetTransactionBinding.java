/*
 * Holds the balances sheet's views so code can set the bank, drive and topup balance texts and
 * reach the card around each, with a LinearLayout as root.
 */
package bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** Views of the balances bottom sheet (layout 0x7f0c0036). */
public final class BottomSheetTransactionBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView bankBalance;
    public final CardView cardBank;
    public final CardView cardDrive;
    public final CardView cardTopup;
    public final TextView driveBalance;
    public final TextView title;
    public final TextView topupBalance;

    /**
     * Three CardViews and four TextViews share types, so arguments must keep this order or the
     * wrong card or text gets bound.
     */
    public BottomSheetTransactionBinding(LinearLayout root, TextView bankBalance, CardView cardBank,
                                         CardView cardDrive, CardView cardTopup, TextView driveBalance,
                                         TextView title, TextView topupBalance) {
        this.root = root;
        this.bankBalance = bankBalance;
        this.cardBank = cardBank;
        this.cardDrive = cardDrive;
        this.cardTopup = cardTopup;
        this.driveBalance = driveBalance;
        this.title = title;
        this.topupBalance = topupBalance;
    }

    /**
     * Returned as the binding's root view for the caller to attach.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
