package com.zallevex.topup.ui.flexiload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.zallevex.topup.AppDriver;
import com.zallevex.topup.R;
import com.zallevex.topup.ServerStandIn;
import com.zallevex.topup.model.AppConstants;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FlexiLoadJobsTest {

    /** Home's flexiload button: the form with its operators and the default offers loaded. */
    static FlexiLoadFragment open(AppDriver app) {
        app.nav().navigate(2131296354, new Bundle());
        app.waitFor(() -> app.screen() instanceof FlexiLoadFragment && !app.screen(FlexiLoadFragment.class).operatorList.isEmpty()
                && app.screen(FlexiLoadFragment.class).planList != null);
        return app.screen(FlexiLoadFragment.class);
    }

    static RadioButton radio(FlexiLoadFragment f, String label) {
        RadioGroup group = (RadioGroup) f.binding.circleButton.getParent();
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton button = (RadioButton) group.getChildAt(i);
            if (button.getText().toString().equals(label)) return button;
        }
        throw new AssertionError(label);
    }

    @Test
    public void flexiloadRechargesTheNumberAfterThePin() {
        AppDriver app = AppDriver.signedIn();
        FlexiLoadFragment f = open(app);
        f.binding.numberInput.setText("01711111111");
        assertEquals("GP", f.selectedOperator.getCode());
        app.settle();
        assertEquals(1, f.binding.planRecycler.getAdapter().getItemCount());
        radio(f, "Postpaid").setChecked(true);
        assertEquals(0, f.selectedNetwork);
        radio(f, "Prepaid").setChecked(true);
        f.binding.amountInput.setText("100");
        AppConstants.Companion.setIsloadneed(false);
        int before = ServerStandIn.start().recharges().size();

        f.binding.doneButton.performClick();
        Dialog pin = ShadowDialog.getLatestDialog();
        assertEquals("Commission: 2.8 TK | Grameenphone", ((TextView) pin.findViewById(R.id.commission)).getText().toString());
        ((EditText) pin.findViewById(R.id.dilogpin)).setText("1234");
        pin.findViewById(R.id.cbutton).performClick();
        app.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Flexiload 100.00 to 01711111111", shadowOf(result).getMessage().toString());
        assertTrue(AppConstants.Companion.getIsloadneed());
        List<Map<String, Object>> recharges = ServerStandIn.start().recharges();
        assertEquals(before + 1, recharges.size());
        assertEquals("1", recharges.get(before).get("is_prepaid"));
    }

    private static org.robolectric.shadows.ShadowAlertDialog shadowOf(AlertDialog dialog) {
        return org.robolectric.Shadows.shadowOf(dialog);
    }
}
