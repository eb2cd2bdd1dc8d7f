package clicks;

import android.view.View;

import app.recharge.ui.FlexiLoadToPackageAction;

import com.zallevex.topup.ui.flexiload.FlexiLoadFragment;

import util.BindingUtils;

/** A click on a screen's view; kind selects the screen: 1 the flexiload operator text opens the drive offers. */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 1:
                // The target must be a FlexiLoadFragment whenever kind is 1, or this cast throws
                // ClassCastException on the first click.
                BindingUtils.findNavController((FlexiLoadFragment) this.target).navigate(new FlexiLoadToPackageAction());
                return;
            // Any kind other than 1 makes the click do nothing.
            default:
                return;
        }
    }
}
