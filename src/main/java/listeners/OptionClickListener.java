package listeners;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.zallevex.topup.R;
import com.zallevex.topup.ui.sendmoney.SendMoneyFragment;
import com.zallevex.topup.ui.transaction.BottomSheetTransactionFragment;

import kotlin.jvm.internal.Intrinsics;

import util.BindingUtils;

/**
 * Click listener shared by several screens; kind selects the action: 7 send money's send button, 8 the
 * balances sheet's top-up card.
 */
public final class OptionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 7 or 8 makes a click do nothing.
     */
    public final int kind;
    public final Object target;

    public OptionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // The reseller was found: the search part gives way to the amount, PIN, balance and confirm part.
            case 7: {
                // Target must be the fragment type that matches kind, or the cast throws
                // ClassCastException at click time.
                SendMoneyFragment fragment = (SendMoneyFragment) this.target;
                // Throws rather than continuing if the binding is already null.
                Intrinsics.checkNotNull(fragment.binding);
                fragment.binding.topupGroup.setVisibility(View.GONE);
                fragment.binding.detailsGroup.setVisibility(View.VISIBLE);
                return;
            }
            // The balances sheet's top-up card opens the transactions of the top-up balance.
            case 8: {
                BottomSheetTransactionFragment fragment = (BottomSheetTransactionFragment) this.target;
                Toast.makeText(fragment.requireContext(), "\u099f\u09aa\u0986\u09aa \u099f\u09cd\u09b0\u09be\u09a8\u099c\u09c7\u0995\u09b6\u09a8 \u09b2\u09cb\u09a1 \u0995\u09b0\u09be \u09b9\u099a\u09cd\u099b\u09c7 ...", Toast.LENGTH_SHORT).show();
                Bundle bundle = new Bundle();
                // "balance_type" selects the balance the transaction screen lists; kind 5 in
                // ProfileClickListener passes "drive" to the same destination.
                bundle.putString("balance_type", "topup");
                BindingUtils.findNavController(fragment).navigate(R.id.transactionFragment, bundle, null);
                return;
            }
            default:
                return;
        }
    }
}
