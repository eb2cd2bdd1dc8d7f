/*
 * Holds one notice row's views, passed in already found through the public constructor: a
 * neumorphic card root with details, time, an image and a title. getRoot returns the card.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphTextView;

/** Views of one notice row (R.layout.operator_item). */
public final class OperatorItemBinding implements ViewBinding {
    public final NeumorphCardView root;
    public final TextView details;
    public final ImageView image;
    public final TextView time;
    /**
     * The title is the library's NeumorphTextView, not a plain TextView.
     */
    public final NeumorphTextView title;

    public OperatorItemBinding(NeumorphCardView root, TextView details, ImageView image, TextView time,
                               NeumorphTextView title) {
        this.root = root;
        this.details = details;
        this.image = image;
        this.time = time;
        this.title = title;
    }

    @Override
    public NeumorphCardView getRoot() {
        return root;
    }
}
