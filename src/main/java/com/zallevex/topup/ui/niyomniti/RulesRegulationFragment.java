/*
 * Inflates the niyomniti_fragment layout and fills its niyom_text TextView with the string from
 * AppSettings.instance.getNiyom_niti().
 */
package com.zallevex.topup.ui.niyomniti;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zallevex.topup.R;
import com.zallevex.topup.model.AppSettings;

public final class RulesRegulationFragment extends Fragment {
    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.niyomniti_fragment, container, false);
        View findViewById = inflate.findViewById(R.id.niyom_text);
        // Throws NullPointerException if the layout has no niyom_text. AppSettings.instance must
        // already be set when this view is created, because the text is read from it right here.
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.niyom_text)");
        ((TextView) findViewById).setText(AppSettings.instance.getNiyom_niti());
        return inflate;
    }
}
