/*
 * A single dialog click listener serving two dialogs, chosen by kind, with target and extra cast
 * to what each case expects. Kind 0 closes the HomeFragment's activity and opens a WhatsApp send
 * link built from the configured account number and a message. Any other kind treats target as the
 * list of option labels and writes the chosen label into the registration form.
 */
package viewmodel.home;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import databinding.RegistrationBinding;

import com.zallevex.topup.ui.home.HomeFragment;
import com.zallevex.topup.ui.registration.RegistrationFragment;

import java.util.ArrayList;

public final class MultiActionListener implements DialogInterface.OnClickListener {

    public final Object target;
    public final Object extra;

    // 0 = HomeFragment, anything else = RegistrationFragment
    public final int kind;

    public MultiActionListener(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {

            case 0: {
                HomeFragment fragment = (HomeFragment) target;
                // The message sits in a Kotlin Ref.ObjectRef, so its element is read at click time
                // and reflects any change made after the listener was built.
                Ref.ObjectRef<?> message = (Ref.ObjectRef<?>) extra;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(message, "$message");
                FragmentActivity requireActivity = fragment.requireActivity();
                requireActivity.finish();
                StringBuilder sb = new StringBuilder();
                sb.append("https://api.whatsapp.com/send?phone=");
                sb.append(fragment.getAppController().getUppaid_account_whatsapp());
                sb.append("&text=");
                sb.append(message.element);
                Uri uri = Uri.parse(sb.toString());
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            }

            default: {
                ArrayList<String> items = (ArrayList<String>) target;
                RegistrationFragment fragment = (RegistrationFragment) extra;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // which must be an option index, as list dialogs pass it. The step is one-based,
                // so choosing index 2 sets currentStep to 3.
                String opt = items.get(which);
                RegistrationBinding binding = fragment.binding;
                // Fails at once if the fragment's binding is null.
                Intrinsics.checkNotNull(binding);
                binding.typeSelector.setText(opt);
                fragment.currentStep = which + 1;
                break;
            }
        }
    }
}
