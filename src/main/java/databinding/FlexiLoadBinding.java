/*
 * Gives typed access to the top-up form's views, which the constructor's caller supplies; nothing
 * here inflates or searches a layout. It holds two RecyclerViews, and its submit control is a
 * NeumorphButton rather than a plain Button.
 */
package databinding;

import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import soup.neumorphism.NeumorphButton;

/** Views of the mobile top-up screen (layout 0x7f0c0034). */
public final class FlexiLoadBinding implements ViewBinding {
    public final ScrollView root;
    public final EditText numberInput;
    /** The operator list. */
    public final RecyclerView recyclerView;
    public final TextView operatorText;
    public final RecyclerView planRecycler;
    public final EditText amountInput;
    public final RadioButton postpaidButton;
    public final RadioButton prepaidButton;
    public final NeumorphButton doneButton;
    public final ProgressBar progressBar;

    /**
     * The two RecyclerViews, two RadioButtons and two EditTexts each share a type. Only the
     * argument order keeps recyclerView apart from planRecycler, and prepaidButton apart from
     * postpaidButton.
     */
    public FlexiLoadBinding(ScrollView root, EditText numberInput, RecyclerView recyclerView, TextView operatorText,
                            RecyclerView planRecycler, EditText amountInput, RadioButton postpaidButton,
                            RadioButton prepaidButton, NeumorphButton doneButton, ProgressBar progressBar) {
        this.root = root;
        this.numberInput = numberInput;
        this.recyclerView = recyclerView;
        this.operatorText = operatorText;
        this.planRecycler = planRecycler;
        this.amountInput = amountInput;
        this.postpaidButton = postpaidButton;
        this.prepaidButton = prepaidButton;
        this.doneButton = doneButton;
        this.progressBar = progressBar;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }
}
