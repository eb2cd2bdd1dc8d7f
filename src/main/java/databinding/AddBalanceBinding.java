/*
 * Keeps the views of one add-balance form in typed fields. It neither inflates a layout nor looks
 * views up. Whoever calls the constructor supplies every view, and a null argument stays null in
 * its field. getRoot returns the ScrollView as the ViewBinding root.
 */
package databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Views of the add-balance form of one gateway (layout 0x7f0c001d). */
public final class AddBalanceBinding implements ViewBinding {
    public final ScrollView root;
    public final ProgressBar progressBar;
    public final RadioGroup radioGroup;
    public final TextView gatewayName;
    public final EditText firstInput;
    public final RadioButton driveOption;
    public final ImageView gatewayLogo;
    public final EditText secondInput;
    public final RadioButton topupOption;
    public final EditText thirdInput;
    public final Button submitButton;

    /**
     * Arguments are stored by position, so swapping two of the same type, such as two EditTexts,
     * compiles and mixes the fields up without any error.
     */
    public AddBalanceBinding(ScrollView root, ProgressBar progressBar, RadioGroup radioGroup, TextView gatewayName,
                             EditText firstInput, RadioButton driveOption, ImageView gatewayLogo,
                             EditText secondInput, RadioButton topupOption, EditText thirdInput,
                             Button submitButton) {
        this.root = root;
        this.progressBar = progressBar;
        this.radioGroup = radioGroup;
        this.gatewayName = gatewayName;
        this.firstInput = firstInput;
        this.driveOption = driveOption;
        this.gatewayLogo = gatewayLogo;
        this.secondInput = secondInput;
        this.topupOption = topupOption;
        this.thirdInput = thirdInput;
        this.submitButton = submitButton;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }
}
