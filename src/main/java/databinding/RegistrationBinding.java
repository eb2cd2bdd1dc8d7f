/*
 * Holds the registration form's views for FragmentClickListener kind 6. That listener reads the
 * five EditTexts, refuses the tap if any of them is empty, and otherwise shows progress and
 * launches the registration job.
 */
package databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Views of R.layout.registration. */
public final class RegistrationBinding implements ViewBinding {
    /**
     * Private; getRoot gives the ScrollView.
     */
    private final ScrollView rootView;
    public final Button actionButton;
    public final TextView typeSelector;
    public final EditText editEmail;
    public final EditText editPhone;
    public final EditText editUsername;
    /**
     * The registration submit reads this field's text as the password argument and editCity's text
     * as the PIN, whatever the field names suggest.
     */
    public final EditText editAddress;
    public final EditText editCity;
    public final ProgressBar progress;
    public final TextView typeLabel;

    public RegistrationBinding(ScrollView rootView, Button actionButton, TextView typeSelector, EditText editEmail,
                               EditText editPhone, EditText editUsername, EditText editAddress, EditText editCity,
                               ProgressBar progress, TextView typeLabel) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.typeSelector = typeSelector;
        this.editEmail = editEmail;
        this.editPhone = editPhone;
        this.editUsername = editUsername;
        this.editAddress = editAddress;
        this.editCity = editCity;
        this.progress = progress;
        this.typeLabel = typeLabel;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
