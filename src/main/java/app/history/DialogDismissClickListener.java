/*
 * Dismisses the dialog on any button press; the type given at construction selects a branch, but
 * type 0, type 1 and every other value all call dismiss.
 */
package app.history;

import android.content.DialogInterface;

public final class DialogDismissClickListener implements DialogInterface.OnClickListener {
   public final int type;

   public DialogDismissClickListener(int type) {
      this.type = type;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch (type) {
         case 0:
            dialog.dismiss();
            return;
         case 1:
            dialog.dismiss();
            return;
         default:
            dialog.dismiss();
            return;
      }
   }
}
