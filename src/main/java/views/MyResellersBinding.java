/*
 * Pairs the reseller screen's LinearLayout root, reached only through getRoot, with the public
 * RecyclerView that shows the list. The constructor stores both as given.
 */
package views;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Views of R.layout.my_resellers. */
public final class MyResellersBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView resellerList;

    public MyResellersBinding(LinearLayout rootView, RecyclerView resellerList) {
        this.rootView = rootView;
        this.resellerList = resellerList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
