/*
 * Holds the add-balance gateway list's views: a ConstraintLayout root, a loading indicator, the
 * gateway RecyclerView and a tab row. They are passed in already found through the public
 * constructor, and getRoot returns the root.
 */
package databinding;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

/** Views of the add-balance gateway list (R.layout.select_gateway). */
public final class SelectGatewayBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ProgressBar loadingIndicator;
    /**
     * The screen must give this RecyclerView a layout manager and an adapter before it shows any
     * rows.
     */
    public final RecyclerView rvGateways;
    public final TabLayout tabLayoutGateway;

    public SelectGatewayBinding(ConstraintLayout root, ProgressBar loadingIndicator, RecyclerView rvGateways,
                                TabLayout tabLayoutGateway) {
        this.root = root;
        this.loadingIndicator = loadingIndicator;
        this.rvGateways = rvGateways;
        this.tabLayoutGateway = tabLayoutGateway;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
