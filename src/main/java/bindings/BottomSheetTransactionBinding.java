package bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** Views of the balances bottom sheet (layout 0x7f0c0036): cardTopup is the bank card, cardProfile the drive card, cardSend the top-up card. */
public final class BottomSheetTransactionBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView bankBalance;
    public final CardView cardTopup;
    public final CardView cardProfile;
    public final CardView cardSend;
    public final TextView driveBalance;
    public final TextView title;
    public final TextView topupBalance;

    public BottomSheetTransactionBinding(LinearLayout root, TextView bankBalance, CardView cardTopup,
                                         CardView cardProfile, CardView cardSend, TextView driveBalance,
                                         TextView title, TextView topupBalance) {
        this.root = root;
        this.bankBalance = bankBalance;
        this.cardTopup = cardTopup;
        this.cardProfile = cardProfile;
        this.cardSend = cardSend;
        this.driveBalance = driveBalance;
        this.title = title;
        this.topupBalance = topupBalance;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
