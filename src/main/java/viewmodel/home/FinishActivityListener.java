/*
 * Dialog click handler that closes the activity hosting the given HomeFragment. The button index
 * is ignored, so every button of the dialog has the same effect as in DismissAndFinishListener.
 */
package viewmodel.home;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zallevex.topup.ui.home.HomeFragment;

// Класс-слушатель диалогового окна
public final class FinishActivityListener implements DialogInterface.OnClickListener {

    public final HomeFragment fragment;

    public FinishActivityListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Fragment this$0 = fragment;
        // Throws at once if the listener was built with a null fragment.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FragmentActivity requireActivity = this$0.requireActivity();
        requireActivity.finish();
    }

}
