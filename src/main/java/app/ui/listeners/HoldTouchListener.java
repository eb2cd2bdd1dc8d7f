/*
 * Tracks press-and-hold on billpay. On press, if no hold is running, it sets the fragment's
 * isLoading flag, records lastTapTime and posts an ActionRunnable after 50 ms. Release or cancel
 * clears both fields and sets holdProgress back to zero. The fragment's isLoading flag keeps a
 * second press from posting another runnable.
 */
package app.ui.listeners;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import app.databinding.BillpayBinding;

import com.zallevex.topup.ui.billpay.BillpayFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Touch listener that tracks press-and-hold.
 * Posts a hold check on press and resets the hold progress on release or cancel.
 */
public final class HoldTouchListener implements View.OnTouchListener {
    public final BillpayFragment fragment;

    public final Handler handler;

    public HoldTouchListener(BillpayFragment fragment, Handler handler) {
        this.fragment = fragment;
        this.handler = handler;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        BillpayFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Handler handler = this.handler;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Guards against posting twice while a hold is already in progress.
            if (!fragment.isLoading) {
                fragment.isLoading = true;
                fragment.lastTapTime = System.currentTimeMillis();
                handler.postDelayed(
                        new ActionRunnable(fragment, handler, 0),
                        (long) 50 /* delay */);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_BUTTON_RELEASE || event.getAction() == MotionEvent.ACTION_CANCEL) {
            fragment.isLoading = false;
            // Resetting lastTapTime to 0 together with isLoading marks that no hold is running.
            fragment.lastTapTime = 0L;
            BillpayBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.holdProgress.setProgress(0.0F);
        }
        // Returning true consumes the down event, which lets the view keep receiving the rest of
        // the gesture, including the up or cancel event.
        return true;
    }
}
