/*
 * Holds the profile screen's views: three CardViews that act as tappable tiles, the user's image,
 * name, type and balance, a logout button and a progress bar. They are passed in already found
 * through the public constructor. FragmentClickListener kind 5 uses the binding to show
 * profileProgress before it launches a name, password or PIN change.
 */
package databinding;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import soup.neumorphism.NeumorphImageView;
import soup.neumorphism.NeumorphTextView;

/** Views of the profile screen (R.layout.profile). */
public final class ProfileBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CardView changeGateway;
    public final CardView openDocBtn;
    public final CardView shareAppBtn;
    public final NeumorphImageView userImg;
    public final NeumorphTextView username;
    /**
     * The profile change form only makes this visible; nothing in the click listeners hides it
     * again.
     */
    public final ProgressBar profileProgress;
    public final TextView usertype;
    public final Button userLogoutbtn;
    public final TextView userStillBalance;

    public ProfileBinding(ConstraintLayout root, CardView changeGateway, CardView openDocBtn, CardView shareAppBtn,
                          NeumorphImageView userImg, NeumorphTextView username, ProgressBar profileProgress,
                          TextView usertype, Button userLogoutbtn, TextView userStillBalance) {
        this.root = root;
        this.changeGateway = changeGateway;
        this.openDocBtn = openDocBtn;
        this.shareAppBtn = shareAppBtn;
        this.userImg = userImg;
        this.username = username;
        this.profileProgress = profileProgress;
        this.usertype = usertype;
        this.userLogoutbtn = userLogoutbtn;
        this.userStillBalance = userStillBalance;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
