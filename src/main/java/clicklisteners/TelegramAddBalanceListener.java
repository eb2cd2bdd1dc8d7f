package clicklisteners;

import B4.p_2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zallevex.topup.model.AppSettings;
import com.zallevex.topup.ui.helpline.HelplineFragment;

public final class TelegramAddBalanceListener implements View.OnClickListener
{

    public final HelplineFragment fragment;
    public final p_2 appController;

    public TelegramAddBalanceListener(p_2 appController, HelplineFragment fragment)
    {
        this.appController = appController;
        this.fragment = fragment;
    }


    @Override
    public void onClick(View view)
    {
        // Unlike the WhatsApp listener, a null link is skipped so no intent is started.
        if (((AppSettings) appController.l).getTelegram_addbalance() != null)
        {

            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(((AppSettings) appController.l).getTelegram_addbalance()));
            fragment.T(browserIntent);


        }
    }
}
