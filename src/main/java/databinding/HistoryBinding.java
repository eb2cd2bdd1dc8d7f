/*
 * Holds the history screen's views for code that has already found them: a LinearLayout root, a
 * progress bar, a list and a tab row. They are passed in through the public constructor, since no
 * inflate method is offered, and getRoot returns the root.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

/** Views of the history screen (layout 0x7f0c003a). */
public final class HistoryBinding implements ViewBinding {
    public final LinearLayout root;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TabLayout tabLayout;

    public HistoryBinding(LinearLayout root, ProgressBar progressBar, RecyclerView recyclerView, TabLayout tabLayout) {
        this.root = root;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
