package listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import app.registration.CreateUnderResellerCoroutine;
import app.registration.RegistrationViewModel;
import app.registration.SelfRegistrationCoroutine;

import com.zallevex.topup.ui.registration.RegistrationFragment;

import coroutines.CoroutineLauncher;
import coroutines.SuspendJob;

import databinding.RegistrationBinding;

import kotlin.jvm.internal.Intrinsics;

import util.BindingUtils;

/**
 * Click listener shared by several screens; kind selects the action: 6 the registration form's submit.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FragmentClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // One request each 5 seconds, all fields filled. Without a level to choose (readOnly) the new
            // reseller registers itself; otherwise the logged-in reseller registers one under itself.
            // The result comes to FragmentObserver (kind 12).
            case 6: {
                RegistrationFragment fragment = (RegistrationFragment) this.target;
                if (SystemClock.elapsedRealtime() - fragment.timestamp < 5000) {
                    Toast.makeText(fragment.getActivity(), "\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u09eb \u09b8\u09c7\u0995\u09c7\u09a8\u09cd\u09a1 \u09aa\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_SHORT).show();
                    return;
                }
                RegistrationBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                String name = binding.editUsername.getText().toString();
                String email = binding.editEmail.getText().toString();
                String phone = binding.editPhone.getText().toString();
                String password = binding.editAddress.getText().toString();
                String pin = binding.editCity.getText().toString();
                if (name.equals("") || email.equals("") || phone.equals("") || password.equals("") || pin.equals("")) {
                    Toast.makeText(fragment.getActivity(), "Please Insert All Inputs", Toast.LENGTH_SHORT).show();
                    return;
                }
                fragment.timestamp = SystemClock.elapsedRealtime();
                binding.progress.setVisibility(View.VISIBLE);
                RegistrationViewModel viewModel = fragment.viewModel;
                SuspendJob job = fragment.readOnly
                        ? new SelfRegistrationCoroutine(viewModel, name, "", email, phone, password, pin, null)
                        : new CreateUnderResellerCoroutine(viewModel, name, "", email, phone, password, pin, null);
                CoroutineLauncher.launch(BindingUtils.getViewModelScope(viewModel), null, job, 3);
                return;
            }
            default:
                return;
        }
    }
}
