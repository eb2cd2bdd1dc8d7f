/*
 * Gives typed access to the mobile banking screen's views, all handed in by the constructor's
 * caller. Nothing is inflated or looked up here, and getRoot returns the enclosing ScrollView.
 */
package databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Views of the mobile banking screen (R.layout.gateway_options). */
public final class GatewayOptionsBinding implements ViewBinding {
    public final ScrollView root;
    public final EditText niyomText;
    /** The gateway tiles (R.id.banks). */
    public final RecyclerView recyclerView;
    public final RadioButton firstOption;
    public final RadioButton secondOption;
    public final RadioButton thirdOption;
    public final RadioGroup radioGroup;
    public final EditText rechargeAmount;
    public final Button submitButton;
    public final ProgressBar progressBar;

    /**
     * Three RadioButtons and two EditTexts arrive side by side, so argument order alone decides
     * which view becomes firstOption, secondOption or thirdOption, and which becomes niyomText or
     * rechargeAmount. The compiler cannot catch a swap.
     */
    public GatewayOptionsBinding(ScrollView root, EditText niyomText, RecyclerView recyclerView,
                                 RadioButton firstOption, RadioButton secondOption, RadioButton thirdOption,
                                 RadioGroup radioGroup, EditText rechargeAmount, Button submitButton,
                                 ProgressBar progressBar) {
        this.root = root;
        this.niyomText = niyomText;
        this.recyclerView = recyclerView;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.radioGroup = radioGroup;
        this.rechargeAmount = rechargeAmount;
        this.submitButton = submitButton;
        this.progressBar = progressBar;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }
}
