/*
 * Dialog click handler that finishes the activity hosting the given HomeFragment, whichever button
 * was pressed.
 */
package viewmodel.home;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zallevex.topup.ui.home.HomeFragment;

public final class DismissAndFinishListener implements DialogInterface.OnClickListener {

    public final HomeFragment fragment;

    public DismissAndFinishListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Fragment this$0 = fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        FragmentActivity requireActivity = this$0.requireActivity();
        requireActivity.finish();
    }

}
