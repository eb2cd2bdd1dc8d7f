package listener;

import android.view.View;

import com.zallevex.topup.ui.home.HomeFragment;

/**
 * Click listener of the home screen; kind selects the action: 2 the top-up balance card's reload.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * For kind 2, target must be a HomeFragment, or the cast in onClick throws ClassCastException.
     * Other kinds do nothing.
     */
    public HomeClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Like the bank balance card (ActionClickListener kind 3): the balances are loaded again.
            case 2: {
                ((HomeFragment) this.target).loadDeviceData();
                return;
            }
            default:
                return;
        }
    }
}
