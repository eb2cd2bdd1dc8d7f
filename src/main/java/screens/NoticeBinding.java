/*
 * Holds the notice screen's views: the ConstraintLayout root, which getRoot returns for the
 * ViewBinding contract, and the RecyclerView for the list. The constructor stores both as given.
 */
package screens;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Views of R.layout.notice_fragment. */
public final class NoticeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView noticeList;

    public NoticeBinding(ConstraintLayout root, RecyclerView noticeList) {
        this.root = root;
        this.noticeList = noticeList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
