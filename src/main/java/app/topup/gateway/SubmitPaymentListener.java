/*
 * Handles the submit button of the manual gateway dialog. If the phone, amount or name field is
 * empty, it shows a toast and stops there. Otherwise it builds a fixed Bengali message with the
 * gateway name, amount, sender name and phone, and URL-encodes it. It then opens a WhatsApp send
 * link to the gateway's whatsapp number with an ACTION_VIEW intent started from the fragment.
 */
package app.topup.gateway;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import com.zallevex.topup.model.AddBalanceBankGateway;
import com.zallevex.topup.ui.addbalance.SelectGatewayFragment;

import util.EditTextUtils;

public final class SubmitPaymentListener implements View.OnClickListener {
   public final EditText phoneEdit;
   public final EditText amountEdit;
   public final EditText nameEdit;
   public final SelectGatewayFragment fragment;
   public final AddBalanceBankGateway gateway;

   public SubmitPaymentListener(EditText phoneEdit, EditText amountEdit, EditText nameEdit,SelectGatewayFragment fragment,AddBalanceBankGateway gateway){
       this.phoneEdit = phoneEdit;
       this.amountEdit = amountEdit;
       this.nameEdit = nameEdit;
       this.fragment = fragment;
       this.gateway = gateway;
   }
    @Override
    public final void onClick(View v) {
        // Only an exactly empty field counts as missing; text made only of spaces passes this
        // check.
        if (Intrinsics.areEqual(this.phoneEdit.getText().toString(), "") || EditTextUtils.textEquals(this.amountEdit, "") || (EditTextUtils.textEquals(this.nameEdit, ""))) {
            Toast.makeText(fragment.getContext(), "Please Insert All Input!", Toast.LENGTH_SHORT).show();
        } else {
            // The message is filled in the order gateway name, amount, sender name and phone,
            // taken from the fields as they are at the moment of the click.
            String text = "জনাব , আমি আপনার " + gateway.getName() + " \n  এ " + this.amountEdit.getText().toString() + "  টাকা সেন্ড করেছি।\n সেন্ডার নামঃ " + this.nameEdit.getText().toString() + " \n ফোন নাম্বারঃ " + this.phoneEdit.getText().toString() + " দয়া করে আমার একাউন্টে উক্ট পরিমান টাকা যোগ করে দিলে ভালো হয়। ";
            // Uri.encode escapes the text so spaces, newlines and Bengali characters stay inside
            // the query value, for example a space becomes %20 and a newline %0A.
            String url = "https://api.whatsapp.com/send?phone=" + gateway.getWhatsapp_number() + "&text=" + Uri.encode(text);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            fragment.startActivity(intent);

        }
    }
}
