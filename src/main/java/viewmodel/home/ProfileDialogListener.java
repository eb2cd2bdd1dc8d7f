/*
 * Dialog click listener shared by three dialogs, with kind choosing the case. Kind 0 closes the
 * HomeFragment's activity and opens the app's own store page through a market URI. Kind 1 logs the
 * ProfileFragment out, and any other kind launches the image cropper with options filled in by
 * ProfileBuilder. The button index is never used.
 */
package viewmodel.home;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.activity.result.ActivityResultLauncher;

import app.profile.ProfileBuilder;

import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;

import com.zallevex.topup.ui.home.HomeFragment;
import com.zallevex.topup.ui.profile.ProfileFragment;

public final class ProfileDialogListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object target;

    /**
     * The arguments run kind first and then target, unlike the order in MultiActionListener's
     * constructor.
     */
    public ProfileDialogListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // kind decides how target is cast: 0 is HomeFragment, 1 is ProfileFragment, anything else
        // is the crop launcher. A mismatched target throws ClassCastException.
        switch (kind) {

            case 0: {
                HomeFragment fragment = (HomeFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity requireActivity = fragment.requireActivity();
                requireActivity.finish();
                String packageName = fragment.requireActivity().getApplicationContext().getPackageName();
                String marketUrl = "market://details?id=" + packageName;
                Uri uri = Uri.parse(marketUrl);
                // If no app handles market URIs, startActivity throws ActivityNotFoundException.
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            }

            case 1: {
                ProfileFragment fragment = (ProfileFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.logout();
                break;
            }
            default: {
                ActivityResultLauncher<CropImageContractOptions> cropLauncher = (ActivityResultLauncher<CropImageContractOptions>) this.target;
                ProfileBuilder builder = ProfileBuilder.INSTANCE;
                // Throws at once if the shared builder instance is null.
                Intrinsics.checkNotNullParameter(builder, "builder");
                // Fresh options with a null first argument, filled in by the shared builder and
                // then handed to the crop launcher.
                CropImageContractOptions viewOptions = new CropImageContractOptions(null, new CropImageOptions());

                builder.configure(viewOptions);
                // The crop result comes back to whatever callback the launcher was registered
                // with.
                cropLauncher.launch(viewOptions);
                return;
            }
        }
    }
}
