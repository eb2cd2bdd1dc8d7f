/*
 * Opens the add-balance link from the AppSettings in a shared Ref each time its view is clicked,
 * and does nothing when that link is null.
 */
package clicklisteners;

import kotlin.jvm.internal.Ref;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zallevex.topup.model.AppSettings;
import com.zallevex.topup.ui.helpline.HelplineFragment;

public final class TelegramAddBalanceListener implements View.OnClickListener
{

    public final HelplineFragment fragment;
    public final Ref.ObjectRef appController;

    public TelegramAddBalanceListener(Ref.ObjectRef appController, HelplineFragment fragment)
    {
        this.appController = appController;
        this.fragment = fragment;
    }


    @Override
    public void onClick(View view)
    {
        // The Ref is read on each click, so settings stored in it after the listener was made are
        // still used.
        if (((AppSettings) appController.element).getTelegram_addbalance() != null)
        {

            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(((AppSettings) appController.element).getTelegram_addbalance()));
            fragment.startActivity(browserIntent);


        }
    }
}
