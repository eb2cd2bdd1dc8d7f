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

    public PrefixOperatorWatcher(FlexiLoadFragment FlexiLoadFragment) {
        this.fragment = FlexiLoadFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
        FlexiLoadFragment FlexiLoadFragment = this.fragment;
        Log.e(FlexiLoadFragment.tag, charSequence.toString());
        if (charSequence.length() > 2) {
            String substring = charSequence.toString().substring(0, 3);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            switch (substring) {
                case "014":
                    FlexiLoadFragment.selectOperator("BL");
                    return;
                case "015":
                    FlexiLoadFragment.selectOperator("TT");
                    return;
                case "016":
                    FlexiLoadFragment.selectOperator("AT");
                    return;
                case "017":
                case "013":
                    FlexiLoadFragment.selectOperator("GP");
                    return;
                case "018":
                    FlexiLoadFragment.selectOperator("RB");
                    return;
                case "019":
                    FlexiLoadFragment.selectOperator("BL");
                    return;
                default:
                    ArrayList<Operator> arrayList = (ArrayList<Operator>) FlexiLoadFragment.operatorList;
                    Iterator<Operator> it = arrayList.iterator();
                    while (it.hasNext()) {
                        it.next().set_selected(false);
                    }
                    Toast.makeText(FlexiLoadFragment.getContext(), "Invalid Number !!", Toast.LENGTH_SHORT).show();
                    FlexiLoadBinding flexiLoadBinding = FlexiLoadFragment.binding;
                    Intrinsics.checkNotNull(flexiLoadBinding);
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
