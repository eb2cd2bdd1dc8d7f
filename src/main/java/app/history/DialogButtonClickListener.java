/*
 * Handles a dialog button press by a type fixed at construction: type 0 just dismisses the dialog,
 * and any other type passes the dialog and pressed button index to DialogHelper.dismissItemClick.
 */
package app.history;

import android.content.DialogInterface;

import com.zallevex.topup.model.DialogHelper;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
   public final int type;

   public DialogButtonClickListener(int type) {
      this.type = type;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch (type) {
         case 0:
            dialog.dismiss();
            return;
         default:
            DialogHelper.dismissItemClick(dialog, which);
            return;
      }
   }
}
