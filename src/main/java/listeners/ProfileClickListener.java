package listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zallevex.topup.R;
import com.zallevex.topup.ui.login.ForgetPasswordFragment;
import com.zallevex.topup.ui.login.LoginFragment;

import app.profile.ChangePasswordJob;

import coroutines.CoroutineLauncher;

import util.BindingUtils;

import viewmodel.login.ActionToRegistration;

/**
 * Click listener shared by several screens; kind selects the action: 2 the password form's submit,
 * 3 the login screen's link to a reseller's own registration.
 */
public final class ProfileClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ProfileClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // The new password is sent only when every field is filled and it was typed the same twice;
            // the result comes to the form's FragmentObserver (kind 2).
            case 2: {
                ForgetPasswordFragment fragment = (ForgetPasswordFragment) this.target;
                View root = fragment.requireView();
                String oldPassword = ((EditText) root.findViewById(R.id.forget_old_password)).getText().toString();
                String newPassword = ((EditText) root.findViewById(R.id.forget_new_password)).getText().toString();
                String retyped = ((EditText) root.findViewById(R.id.forget_retype_password)).getText().toString();
                if (oldPassword.equals("") || newPassword.equals("") || retyped.equals("")) {
                    Toast.makeText(fragment.getActivity(), "Please Insert All Inputs", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!newPassword.equals(retyped)) {
                    Toast.makeText(fragment.getActivity(), "নতুন পাসওয়ার্ড দুইবার একই দিন", Toast.LENGTH_SHORT).show();
                    return;
                }
                root.findViewById(R.id.forget_progress).setVisibility(View.VISIBLE);
                CoroutineLauncher.launch(BindingUtils.getViewModelScope(fragment.viewModel), null,
                        new ChangePasswordJob(oldPassword, newPassword, fragment.viewModel, null), 3);
                return;
            }
            // registration_type true: the registration of a new reseller itself, without a level to choose.
            case 3: {
                BindingUtils.findNavController((LoginFragment) this.target).navigate(new ActionToRegistration(true));
                return;
            }
            default:
                return;
        }
    }
}
