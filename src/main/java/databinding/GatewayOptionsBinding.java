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
    public final RadioButton radioButton1;
    public final RadioButton radioButton2;
    public final RadioButton radioButton3;
    public final RadioGroup radioGroup;
    public final EditText rechargeAmount;
    public final Button submitButton;
    public final ProgressBar progressBar;
    /** The gateway adapter's names for radioButton1..3. */
    public final RadioButton firstOption;
    public final RadioButton secondOption;
    public final RadioButton thirdOption;

    public GatewayOptionsBinding(ScrollView root, EditText niyomText, RecyclerView recyclerView,
                                 RadioButton radioButton1, RadioButton radioButton2, RadioButton radioButton3,
                                 RadioGroup radioGroup, EditText rechargeAmount, Button submitButton,
                                 ProgressBar progressBar) {
        this.root = root;
        this.niyomText = niyomText;
        this.recyclerView = recyclerView;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.radioGroup = radioGroup;
        this.rechargeAmount = rechargeAmount;
        this.submitButton = submitButton;
        this.progressBar = progressBar;
        this.firstOption = radioButton1;
        this.secondOption = radioButton2;
        this.thirdOption = radioButton3;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }
}
