/*
 * Opens a WhatsApp send link built from the helpline value in the AppSettings that a shared Ref
 * holds, starting it from the helpline fragment.
 */
package clicklisteners;

import kotlin.jvm.internal.Ref;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zallevex.topup.model.AppSettings;
import com.zallevex.topup.ui.helpline.HelplineFragment;

public final class WhatsappHelplineListener implements View.OnClickListener
{
    public final HelplineFragment fragment;
    public final Ref.ObjectRef appController;

    public WhatsappHelplineListener(Ref.ObjectRef appController, HelplineFragment fragment)
    {
        this.appController = appController;
        this.fragment = fragment;
    }


    @Override
    public void onClick(View view)
    {
        // The helpline value is appended as it is after phone=, and the URL goes out as an
        // ACTION_VIEW intent to whatever app handles it.
        String url = "https://api.whatsapp.com/send?phone="+ ((AppSettings) appController.element).getApp_helpline();
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(url));
        fragment.startActivity(browserIntent);
    }
}
