/*
 * Builds and shows a plain alert dialog with a title and message, optionally with an OK button
 * that dismisses it.
 */
package com.branotor.fsc.siteattendance.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class AlertDialogManager {

    public void showAlertDialog(Context context, String title, String
            message, Boolean status) {
        // Exceptions from building or showing the dialog are printed, not thrown.
        try {

            final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
            alertDialog.setTitle(title);
            alertDialog.setMessage(message);

            // Any non-null status adds the button, whether true or false; with null the dialog
            // shows no button.
            if (status != null)
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();
                    }
                });

            alertDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
