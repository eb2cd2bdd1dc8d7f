/*
 * Handles clicks for three unrelated screens, picking its behaviour by the int mode fixed at
 * construction and casting the untyped owner and target fields to what that mode expects. Mode 0
 * opens the AppSettings Telegram_problem link as an ACTION_VIEW intent, mode 1 navigates from the
 * reseller list to the send-money screen with the clicked reseller's phone, and any other mode
 * shows a Yes/No dialog on the profile screen. An owner or target of the wrong type for the mode
 * shows up only at click time, as a ClassCastException from the casts in onClick.
 */
package clicklisteners;

import kotlin.jvm.internal.Ref;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;

import com.zallevex.topup.R;
import com.zallevex.topup.model.AppSettings;
import com.zallevex.topup.model.UserSession;
import com.zallevex.topup.ui.helpline.HelplineFragment;
import com.zallevex.topup.ui.myreseller.MyResellersFragment;
import com.zallevex.topup.ui.profile.ProfileFragment;

import app.history.DialogDismissClickListener;
import viewmodel.home.ProfileDialogListener;
import app.reseller.ResellerAdapter;
import util.BindingUtils;

public final class MultiClickListener implements View.OnClickListener
{

    /**
     * Untyped so one class can serve every mode; onClick casts both by mode, so the pair given to
     * the constructor must match the mode given with it.
     */
    public final Object owner,target;
    /**
     * Only 0 and 1 have their own branches; every other value, negative ones included, falls
     * through to the profile dialog.
     */
    public final int mode;

    public MultiClickListener(Object owner, Object target,int mode)
    {
        this.mode = mode;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onClick(View view)
    {
        switch (mode)
        {
            // Mode 0: owner is a Ref of AppSettings and target is HelplineFragment; nothing opens when the link is
            // null.
            case 0:
                Ref.ObjectRef appController=(Ref.ObjectRef)owner;
                HelplineFragment helplineFragment =(HelplineFragment)target ;
                    if (((AppSettings) appController.element).getTelegram_problem() != null)
                    {

                        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                        browserIntent.setData(Uri.parse(((AppSettings) appController.element).getTelegram_problem()));
                        helplineFragment.startActivity(browserIntent);


                    }

                break;
            // Mode 1: owner is the ResellerAdapter and target is the clicked row's view holder, so
            // each row needs its own listener.
            case 1:

                ResellerAdapter adapter = (ResellerAdapter) owner;
                ResellerAdapter.ResellerViewHolder viewHolder = (ResellerAdapter.ResellerViewHolder) target;
                // The position is read at click time rather than when the row was bound, so it
                // follows the row after rows above it are inserted or removed.
                int position = viewHolder.getAdapterPosition();

                // resellers is indexed by that adapter position, so the list must stay in step
                // with what the adapter shows.
                UserSession reseller = adapter.resellers.get(position);
                MyResellersFragment fragment = adapter.resellerInterface;
                String phone = reseller.getPhone();
                // Navigation goes through the MyResellersFragment the adapter holds, and the
                // reseller's phone is passed in the bundle under the key number.
                NavController navController = BindingUtils.findNavController(fragment);
                Bundle bundle = new Bundle();
                bundle.putString("number", phone);
                navController.navigate(R.id.action_myResellersFragment_to_sendMoneyFragment, bundle, null);


                break;

            // Every mode other than 0 and 1: owner is ProfileFragment and target is the crop launcher, which the
            // Yes handler receives.
            default:

                ProfileFragment profileFragment= (ProfileFragment) owner;
                 ActivityResultLauncher cropLauncher= (ActivityResultLauncher) target;



                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                AlertDialog.Builder builder =
                        new AlertDialog.Builder(profileFragment.requireContext());

                builder.setMessage("\u0986\u09aa\u09a8\u09be\u09b0 \u09aa\u09cd\u09b0\u09cb\u09ab\u09be\u0987\u09b2 \u09aa\u09bf\u0995\u099a\u09be\u09b0 \u09ac\u09a6\u09b2\u09be\u09a4\u09c7 \u099a\u09be\u09a8 ? ");
                builder.setTitle("\u09aa\u09cd\u09b0\u09cb\u09ab\u09be\u0987\u09b2 \u09aa\u09bf\u0995\u099a\u09be\u09b0");
                // Only the positive button is given the launcher; the positive and negative
                // handlers are both built with the value 2.
                builder.setPositiveButton("Yes", new ProfileDialogListener(2, cropLauncher));
                builder.setNegativeButton("No", new DialogDismissClickListener(2));
                AlertDialog   alert = builder.create();
                alert.show();

                break;
        }

    }
}
