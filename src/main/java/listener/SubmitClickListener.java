/*
 * Handles a submit tap by kind, and only kind 3 acts. It checks the OTP field of the login
 * binding, then starts VerifyOtpCoroutine on the login view model's scope with the username,
 * device id, stored FCM token, OS release and code. Other kinds return at once.
 */
package listener;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.zallevex.topup.model.PreferenceStore;
import com.zallevex.topup.ui.login.LoginFragment;

import coroutines.CoroutineLauncher;

import databinding.LoginBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import util.BindingUtils;

import viewmodel.login.LoginViewModel;
import viewmodel.login.VerifyOtpCoroutine;

/**
 * Submits a screen's form; kind selects the screen: 3 the login screen's OTP.
 */
public final class SubmitClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SubmitClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // The OTP goes with the phone number it was sent to (the login's username); the reseller it
            // opens comes to the login screen's resellerResult observer.
            case 3: {
                LoginFragment fragment = (LoginFragment) this.target;
                LoginBinding binding = fragment.binding;
                // Throws NullPointerException if the fragment's view is gone and binding has been
                // cleared.
                Intrinsics.checkNotNull(binding);
                String code = binding.otpInput.getText().toString();
                // Only an empty field is refused; a code made of spaces passes.
                if (code.equals("")) {
                    Toast.makeText(fragment.getActivity(), "Please Insert All Inputs", Toast.LENGTH_SHORT).show();
                    return;
                }
                LoginViewModel viewModel = fragment.viewModel;
                // An unset lateinit viewModel throws UninitializedPropertyAccessException here,
                // before any progress is shown.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                binding.progressBar.setVisibility(View.VISIBLE);
                // The token and the release are wrapped in Ref.ObjectRef holders because the
                // coroutine's constructor takes them that way. The token is whatever
                // get_a_saved_string returns for "FCM_TOKEN".
                Ref.ObjectRef<String> fcm = new Ref.ObjectRef<>();
                fcm.element = PreferenceStore.Companion.get_a_saved_string("FCM_TOKEN", fragment.requireContext());
                Ref.ObjectRef<String> release = new Ref.ObjectRef<>();
                release.element = Build.VERSION.RELEASE;
                CoroutineLauncher.launch(BindingUtils.getViewModelScope(viewModel), null, new VerifyOtpCoroutine(viewModel,
                        binding.usernameInput.getText().toString(), fragment.getAndroidId(), fcm, release, code, null), 3);
                return;
            }
            default:
                return;
        }
    }
}
