/*
 * Holds the transaction list screen's progress bar, RecyclerView and TabLayout under a
 * ConstraintLayout root.
 */
package bindings;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

/** Views of the transaction list (layout 0x7f0c00a5). */
public final class TransactionBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ProgressBar progress;
    public final RecyclerView transactionList;
    public final TabLayout tabs;

    /**
     * Every parameter has a different type, so the compiler catches a wrong argument order.
     */
    public TransactionBinding(ConstraintLayout root, ProgressBar progress, RecyclerView transactionList,
                              TabLayout tabs) {
        this.root = root;
        this.progress = progress;
        this.transactionList = transactionList;
        this.tabs = tabs;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
