/*
 * Watches typed text and picks the mobile operator in FlexiLoadFragment from its first three
 * characters. A known prefix calls selectOperator with an operator code. Any other prefix clears
 * every operator's selection, shows a toast and resets the fragment's number field to "01". The
 * before and after callbacks only null-check their arguments.
 */
package app.recharge.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Toast;

import databinding.FlexiLoadBinding;
import kotlin.jvm.internal.Intrinsics;

import com.zallevex.topup.model.Operator;
import com.zallevex.topup.ui.flexiload.FlexiLoadFragment;

import java.util.ArrayList;
import java.util.Iterator;

public final class PrefixOperatorWatcher implements TextWatcher {
    public final FlexiLoadFragment fragment;

    public PrefixOperatorWatcher(FlexiLoadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
        FlexiLoadFragment fragment = this.fragment;
        // Every change logs the full text under the fragment's tag, including text too short to
        // test.
        Log.e(fragment.tag, charSequence.toString());
        if (charSequence.length() > 2) {
            String substring = charSequence.toString().substring(0, 3);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            // Runs on every change once the text has three or more characters, so each keystroke
            // re-selects the same operator. For example "0171" takes "017" and selects GP.
            switch (substring) {
                case "014":
                    fragment.selectOperator("BL");
                    return;
                case "015":
                    fragment.selectOperator("TT");
                    return;
                case "016":
                    fragment.selectOperator("AT");
                    return;
                case "017":
                case "013":
                    fragment.selectOperator("GP");
                    return;
                case "018":
                    fragment.selectOperator("RB");
                    return;
                case "019":
                    fragment.selectOperator("BL");
                    return;
                default:
                    // operatorList must be an ArrayList, or this cast throws ClassCastException.
                    ArrayList<Operator> arrayList = (ArrayList<Operator>) fragment.operatorList;
                    Iterator<Operator> it = arrayList.iterator();
                    while (it.hasNext()) {
                        it.next().set_selected(false);
                    }
                    Toast.makeText(fragment.getContext(), "Invalid Number !!", Toast.LENGTH_SHORT).show();
                    FlexiLoadBinding flexiLoadBinding = fragment.binding;
                    Intrinsics.checkNotNull(flexiLoadBinding);
                    // "01" is two characters, so if this watcher observes numberInput, the change
                    // it fires stops at the length check instead of looping.
                    flexiLoadBinding.numberInput.setText("01");
                    return;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
    }
}
