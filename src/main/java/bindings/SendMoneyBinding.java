/*
 * Gives the fragment direct fields for the send money form (its inputs, radio choices, action
 * buttons, balance display, progress bar and two Groups) with a ScrollView as root.
 */
package bindings;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import soup.neumorphism.NeumorphButton;

/** Views of the send money screen (layout 0x7f0c0041). */
public final class SendMoneyBinding implements ViewBinding {
    public final ScrollView root;
    /** The reseller's number; the fragment fills it from its arguments. */
    public final EditText numberInput;
    public final EditText amountInput;
    public final RadioGroup sourceGroup;
    public final RadioButton bankRadio;
    public final RadioButton driveRadio;
    /**
     * A ConstraintLayout Group: a visibility set on it applies to every view it references.
     */
    public final Group topupGroup;
    public final EditText pinInput;
    public final ProgressBar progressBar;
    public final TextView balanceText;
    public final ImageView balanceIcon;
    public final Button sendButton;
    public final Button searchButton;
    /**
     * Unlike the other buttons this is a NeumorphButton from the soup.neumorphism library.
     */
    public final NeumorphButton confirmButton;
    public final Group detailsGroup;
    public final RadioButton topupRadio;

    /**
     * Same-typed parameters (three EditTexts, three RadioButtons, two Buttons, two Groups) mean a
     * wrong argument order still compiles; topupRadio comes last, apart from the other radio
     * buttons.
     */
    public SendMoneyBinding(ScrollView root, EditText numberInput, EditText amountInput, RadioGroup sourceGroup,
                            RadioButton bankRadio, RadioButton driveRadio, Group topupGroup, EditText pinInput,
                            ProgressBar progressBar, TextView balanceText, ImageView balanceIcon, Button sendButton,
                            Button searchButton, NeumorphButton confirmButton, Group detailsGroup,
                            RadioButton topupRadio) {
        this.root = root;
        this.numberInput = numberInput;
        this.amountInput = amountInput;
        this.sourceGroup = sourceGroup;
        this.bankRadio = bankRadio;
        this.driveRadio = driveRadio;
        this.topupGroup = topupGroup;
        this.pinInput = pinInput;
        this.progressBar = progressBar;
        this.balanceText = balanceText;
        this.balanceIcon = balanceIcon;
        this.sendButton = sendButton;
        this.searchButton = searchButton;
        this.confirmButton = confirmButton;
        this.detailsGroup = detailsGroup;
        this.topupRadio = topupRadio;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }
}
