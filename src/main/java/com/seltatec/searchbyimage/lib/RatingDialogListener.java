/*
 * Handles the positive button of PromoHelper dialogs by dialogType. Type 1 opens a second, type 2
 * dialog that asks for a store rating, type 2 opens the store page, and any other type does
 * nothing. The clicked dialog is cancelled in every case, after any new dialog is shown.
 */
package com.seltatec.searchbyimage.lib;

import android.app.Activity;
import android.content.DialogInterface;

public final class RatingDialogListener implements android.content.DialogInterface.OnClickListener {
    public final PromoHelper helper;
    public final int dialogType;
    public final Activity activity;

    public RatingDialogListener(PromoHelper helper, int dialogType, Activity activity) {
        this.helper = helper;
        this.dialogType = dialogType;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (dialogType == 1) {
            helper.showDialog(activity, "Please Rate", "Would you please rate this app in the Play Store? It would mean a lot to us. \uD83D\uDE4F", "Yes, of course", "No, thanks", 2);
        } else if (dialogType != 2) {
        } else {
            PromoHelper.openPlayStore(activity);
        }
        dialogInterface.cancel();
    }
}
