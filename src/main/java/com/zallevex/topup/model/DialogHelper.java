/*
 * Shows AlertDialogs, each built and shown in one call. msg, success and error cannot be cancelled
 * by back or an outside touch, so only their Ok button, handled by DialogButtonClickListener,
 * closes them. itemlist stays cancelable and gives its listener the picked position.
 */
package com.zallevex.topup.model;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import app.history.DialogButtonClickListener;

import java.util.List;

/**
 * The app's message dialogs: a plain message, a success or an error (each with an Ok button), and a
 * list to pick one item from.
 */
public final class DialogHelper {

    public final void msg(Context context, String msg, String title) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setPositiveButton("Ok", new DialogButtonClickListener(0)).setCancelable(false).show();
    }

    public final void success(Context context, String msg, String title) {
        new AlertDialog.Builder(context).setIcon(android.R.drawable.ic_dialog_info).setTitle(title).setMessage(msg).setPositiveButton("Ok", new DialogButtonClickListener(1)).setCancelable(false).show();
    }

    public final void error(Context context, String msg, String title) {
        new AlertDialog.Builder(context).setIcon(android.R.drawable.ic_dialog_alert).setTitle(title).setMessage(msg).setPositiveButton("Ok", new DialogButtonClickListener(1)).setCancelable(false).show();
    }

    /**
     * The list is copied to an array in order, so the listener's which is an index into items,
     * e.g. 0 for the first; an empty list shows only the title.
     */
    public final void itemlist(Context context, String title, List<String> items, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context).setTitle(title).setItems(items.toArray(new String[0]), listener).show();
    }

    public static void dismissOnSuccessClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void dismissItemClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
