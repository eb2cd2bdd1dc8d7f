/*
 * Runs one of two actions when a profile button is clicked, and the kind given at construction
 * picks which one. Kind 0 builds a confirmation dialog and passes the Yes choice to
 * ProfileDialogListener together with the fragment; No goes to a DialogDismissClickListener. Every
 * other kind sends a plain-text share intent through a chooser. Both branches call requireContext,
 * so a click must come while the fragment is attached to its host.
 */
package profile;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zallevex.topup.ui.profile.ProfileFragment;

import app.history.DialogDismissClickListener;
import viewmodel.home.ProfileDialogListener;

/**
 * The profile's buttons; kind selects the action: 0 logout (after a confirm dialog), 1 share the app.
 */
public final class ProfileActionListener implements View.OnClickListener {
    public final ProfileFragment fragment;
    public final int kind;

    public ProfileActionListener(ProfileFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Every value other than 0 falls to the share branch, not just 1, so a new kind needs its
        // own case above the default.
        switch (this.kind) {
            // Yes logs out through ProfileDialogListener (kind 1).
            case 0: {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.requireContext());
                builder.setTitle("\u09b2\u0997\u0986\u0989\u099f");
                builder.setMessage("\u0986\u09aa\u09a8\u09bf \u0995\u09bf \u09b2\u0997\u0986\u0989\u099f \u0995\u09b0\u09a4\u09c7 \u099a\u09be\u09a8 ? ");
                builder.setPositiveButton("Yes", new ProfileDialogListener(1, this.fragment));
                builder.setNegativeButton("No", new DialogDismissClickListener(1));
                builder.create().show();
                return;
            }
            // The app's store page, offered to the apps that share text.
            default: {
                // The link is built from the running package name, so a build with another
                // application id shares its own page.
                String packageName = this.fragment.requireContext().getPackageName();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + packageName);
                this.fragment.startActivity(Intent.createChooser(intent, "Share app"));
                return;
            }
        }
    }
}
