/*
 * Holds the package screen's views: a LinearLayout root, six ImageViews used as buttons, a
 * progress bar and the package list, all passed in already found through the public constructor.
 * Nothing here sets listeners or data; the screen's code wires the six images and fills the list.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Views of the package recharge screen (R.layout.package_fragment). */
public final class PackageBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * These six image views stand in for buttons, and each needs its own click listener before it
     * does anything.
     */
    public final ImageView airtelBtn;
    public final ImageView blBtn;
    public final ImageView gpBtn;
    public final ProgressBar progressBar;
    /** The package list (R.id.recharge_list). */
    public final RecyclerView recyclerView;
    public final ImageView robiBtn;
    public final ImageView skittoBtn;
    public final ImageView teletalkBtn;

    public PackageBinding(LinearLayout root, ImageView airtelBtn, ImageView blBtn, ImageView gpBtn,
                          ProgressBar progressBar, RecyclerView recyclerView, ImageView robiBtn, ImageView skittoBtn,
                          ImageView teletalkBtn) {
        this.root = root;
        this.airtelBtn = airtelBtn;
        this.blBtn = blBtn;
        this.gpBtn = gpBtn;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.robiBtn = robiBtn;
        this.skittoBtn = skittoBtn;
        this.teletalkBtn = teletalkBtn;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
