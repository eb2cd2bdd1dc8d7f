package listeners;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zallevex.topup.R;
import com.zallevex.topup.ui.home.HomeFragment;
import com.zallevex.topup.ui.login.ForgetPasswordFragment;
import com.zallevex.topup.ui.login.LoginFragment;
import com.zallevex.topup.ui.profile.ProfileFragment;
import com.zallevex.topup.ui.transaction.BottomSheetTransactionFragment;

import app.profile.ChangePasswordJob;

import coroutines.CoroutineLauncher;

import util.BindingUtils;

import viewmodel.login.ActionToRegistration;

/**
 * Click listener shared by several screens; kind selects the action: 1 the home header's link to the
 * profile, 2 the password form's submit,
 * 3 the login screen's link to a reseller's own registration, 4 the profile's documents card, 5 the balances sheet's drive card.
 */
public final class ProfileClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Kind and target must be given as a pair: each case casts target to its own fragment type,
     * and a mismatch throws ClassCastException only when clicked.
     */
    public ProfileClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // The home screen's header opens the profile.
            case 1: {
                // Navigates by destination id, so the profile destination must be reachable from
                // the current graph.
                BindingUtils.findNavController((HomeFragment) this.target).navigate(R.id.profileFragment);
                return;
            }
            // The new password is sent only when every field is filled and it was typed the same twice;
            // the result comes to the form's FragmentObserver (kind 2).
            case 2: {
                ForgetPasswordFragment fragment = (ForgetPasswordFragment) this.target;
                View root = fragment.requireView();
                // The three fields are read from the fragment's view at click time, so the values
                // submitted are whatever text is there when the button is pressed.
                String oldPassword = ((EditText) root.findViewById(R.id.forget_old_password)).getText().toString();
                String newPassword = ((EditText) root.findViewById(R.id.forget_new_password)).getText().toString();
                String retyped = ((EditText) root.findViewById(R.id.forget_retype_password)).getText().toString();
                // The empty check must stay ahead of the match check. Two empty strings are equal,
                // so a blank form would otherwise pass the match and be sent.
                if (oldPassword.equals("") || newPassword.equals("") || retyped.equals("")) {
                    Toast.makeText(fragment.getActivity(), "Please Insert All Inputs", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The match is exact: "abc" and "abc " count as different.
                if (!newPassword.equals(retyped)) {
                    Toast.makeText(fragment.getActivity(), "নতুন পাসওয়ার্ড দুইবার একই দিন", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The progress bar is shown before the job starts, and nothing in this listener
                // hides it again.
                root.findViewById(R.id.forget_progress).setVisibility(View.VISIBLE);
                // The job gets both passwords and the fragment's view model, and runs in the scope
                // obtained from that view model.
                CoroutineLauncher.launch(BindingUtils.getViewModelScope(fragment.viewModel), null,
                        new ChangePasswordJob(oldPassword, newPassword, fragment.viewModel, null), 3);
                return;
            }
            // registration_type true: the registration of a new reseller itself, without a level to choose.
            case 3: {
                // The true argument is passed into the registration action as it stands.
                BindingUtils.findNavController((LoginFragment) this.target).navigate(new ActionToRegistration(true));
                return;
            }
            // The profile's documents card opens the rules and regulations (AppSettings.niyom_niti).
            case 4: {
                BindingUtils.findNavController((ProfileFragment) this.target).navigate(R.id.rulesRegulationFragment);
                return;
            }
            // The balances sheet's drive card opens the transactions of the drive balance.
            case 5: {
                BottomSheetTransactionFragment fragment = (BottomSheetTransactionFragment) this.target;
                // Same flow as kind 8 in OptionClickListener, differing only in the balance_type
                // value.
                Toast.makeText(fragment.requireContext(), "\u09a1\u09cd\u09b0\u09be\u0987\u09ad \u099f\u09cd\u09b0\u09be\u09a8\u099c\u09c7\u0995\u09b6\u09a8 \u09b2\u09cb\u09a1 \u0995\u09b0\u09be \u09b9\u099a\u09cd\u099b\u09c7 ...", Toast.LENGTH_SHORT).show();
                Bundle bundle = new Bundle();
                bundle.putString("balance_type", "drive");
                BindingUtils.findNavController(fragment).navigate(R.id.transactionFragment, bundle, null);
                return;
            }
            default:
                return;
        }
    }
}
