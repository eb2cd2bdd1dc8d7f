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
    public final EditText bankDeposit;
    public final EditText etBranchAddress;
    public final EditText etBranchId;
    public final EditText etSwiftCode;
    public final EditText etTransferCode;
    /** The bank list. */
    public final RecyclerView recyclerView;
    public final EditText remarks;
    public final Button topupBtn;
    public final ProgressBar loadingView;

    public BankingBinding(ScrollView root, EditText bankDeposit, EditText etBranchAddress, EditText etBranchId,
                          EditText etSwiftCode, EditText etTransferCode, RecyclerView recyclerView, EditText remarks,
                          Button topupBtn, ProgressBar loadingView) {
        this.root = root;
        this.bankDeposit = bankDeposit;
        this.etBranchAddress = etBranchAddress;
        this.etBranchId = etBranchId;
        this.etSwiftCode = etSwiftCode;
        this.etTransferCode = etTransferCode;
        this.recyclerView = recyclerView;
        this.remarks = remarks;
        this.topupBtn = topupBtn;
        this.loadingView = loadingView;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }
}
