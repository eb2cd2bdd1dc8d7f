/*
 * Handles the mobile banking submit, the only kind that acts. It refuses repeat taps, checks the
 * picked option and the number and amount fields, then starts SendAltetixRequestJob on the view
 * model's scope. The state it uses lives on AltetixFragment: lastUpdated, selectedOption, binding
 * and viewModel. Other kinds return without doing anything.
 */
package listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import app.altetix.AltetixViewModel;
import app.altetix.SendAltetixRequestJob;

import com.zallevex.topup.model.MobileBankingOption;
import com.zallevex.topup.ui.altetix.AltetixFragment;

import coroutines.CoroutineLauncher;

import databinding.GatewayOptionsBinding;

import kotlin.jvm.internal.Intrinsics;

import util.BindingUtils;

/**
 * Click listener shared by several screens; kind selects the action: 4 the mobile banking submit.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // One request each 5 seconds, an option picked, number and amount filled and the amount within
            // the option's limits. The result comes to SecondResultObserver (kind 8).
            case 4: {
                AltetixFragment fragment = (AltetixFragment) this.target;
                // elapsedRealtime is monotonic, so changing the wall clock can't skip the wait.
                // The value is in milliseconds, so a tap 4900 ms after the last sent request is
                // refused.
                if (SystemClock.elapsedRealtime() - fragment.lastUpdated < 5000) {
                    Toast.makeText(fragment.getActivity(), "\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u09eb \u09b8\u09c7\u0995\u09c7\u09a8\u09cd\u09a1 \u09aa\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_SHORT).show();
                    return;
                }
                MobileBankingOption option = fragment.selectedOption;
                if (option == null) {
                    Toast.makeText(fragment.getActivity(), "Please Select An Option", Toast.LENGTH_SHORT).show();
                    return;
                }
                GatewayOptionsBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                String number = binding.niyomText.getText().toString();
                String amount = binding.rechargeAmount.getText().toString();
                if (number.equals("") || amount.equals("")) {
                    Toast.makeText(fragment.getActivity(), "Please Insert number and amount", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both bounds are inclusive: with limits 10 and 1000, "1000" passes and "1000.5"
                // is refused. Text that parseFloat can't read, such as "1,000", throws
                // NumberFormatException.
                if (Float.parseFloat(amount) < option.getMin_amount() || Float.parseFloat(amount) > option.getMax_amount()) {
                    Toast.makeText(fragment.getActivity(), "Min BDT " + option.getMin_amount() + " and MAX BDT " + option.getMax_amount(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The time is stamped only after every check passes, so a refused tap doesn't
                // restart the 5-second wait.
                fragment.lastUpdated = SystemClock.elapsedRealtime();
                binding.progressBar.setVisibility(View.VISIBLE);
                AltetixViewModel viewModel = fragment.viewModel;
                // The amount goes out as the typed text, not as the parsed float.
                CoroutineLauncher.launch(BindingUtils.getViewModelScope(viewModel), null, new SendAltetixRequestJob(option.getId(), amount, number, viewModel, null), 3);
                return;
            }
            default:
                return;
        }
    }
}
