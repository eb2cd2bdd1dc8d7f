package binding;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/** Views of the change-password layout (0x7f0c0037) that the fragment keeps; it fills the fields itself. */
public final class ForgetPasswordBinding implements ViewBinding {
    public Group group;
    public Button submitButton;

    /** The group is a direct child of the layout's root ConstraintLayout. */
    @Override
    public ConstraintLayout getRoot() {
        // Throws ClassCastException if group is moved under a parent that is not a
        // ConstraintLayout.
        return (ConstraintLayout) group.getParent();
    }
}
