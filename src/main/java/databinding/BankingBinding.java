/*
 * Gives typed access to the views of the bank transfer form, all supplied by the constructor's
 * caller rather than found in a layout; getRoot hands back the ScrollView that contains them.
 */
package databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Views of the bank transfer screen (layout 0x7f0c001e). */
public final class BankingBinding implements ViewBinding {
    public final ScrollView root;
    public final EditText accountNumberInput;
    public final EditText amountInput;
    public final EditText branchInput;
    public final EditText holderNameInput;
    public final EditText districtInput;
    /** The bank list. */
    public final RecyclerView recyclerView;
    public final EditText mobileInput;
    public final Button topupBtn;
    public final ProgressBar loadingView;

    /**
     * Six arguments are EditTexts and are stored by position, so only the caller's order decides
     * which view becomes, say, branchInput and which districtInput.
     */
    public BankingBinding(ScrollView root, EditText accountNumberInput, EditText amountInput, EditText branchInput,
                          EditText holderNameInput, EditText districtInput, RecyclerView recyclerView, EditText mobileInput,
                          Button topupBtn, ProgressBar loadingView) {
        this.root = root;
        this.accountNumberInput = accountNumberInput;
        this.amountInput = amountInput;
        this.branchInput = branchInput;
        this.holderNameInput = holderNameInput;
        this.districtInput = districtInput;
        this.recyclerView = recyclerView;
        this.mobileInput = mobileInput;
        this.topupBtn = topupBtn;
        this.loadingView = loadingView;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }
}
