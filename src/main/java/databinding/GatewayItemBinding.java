/*
 * Inflates one gateway tile and keeps its root, logo and name views; getRoot returns the
 * LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zallevex.topup.R;

/** Views of one mobile banking gateway tile (R.layout.altetix_gateway_item). */
public final class GatewayItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView logo;
    public final TextView name;

    private GatewayItemBinding(LinearLayout root, ImageView logo, TextView name) {
        this.root = root;
        this.logo = logo;
        this.name = name;
    }

    /**
     * The tile is inflated against parent but not attached, as a RecyclerView row needs, since the
     * list attaches item views itself. logo and name are found by id and are null if the layout
     * lacks them.
     */
    public static GatewayItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.altetix_gateway_item, parent, false);
        return new GatewayItemBinding(root, root.findViewById(R.id.logo), root.findViewById(R.id.name));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
