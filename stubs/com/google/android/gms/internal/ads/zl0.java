// Stand-in for AppCompat's AlertDialog.Builder under a shrunk name (not served here): builds a platform alert dialog from its parameters y.
package com.google.android.gms.internal.ads;

import android.app.AlertDialog;
import android.content.Context;

import support.DialogParams;

public final class zl0 {
    public final Context context;
    public final DialogParams y = new DialogParams();

    public zl0(Context context) {
        this.context = context;
    }

    /** Creates the dialog. */
    public AlertDialog h() {
        return new AlertDialog.Builder(context).setTitle(y.title).setView(y.view)
                .setPositiveButton(y.positiveButtonText, y.positiveButtonListener)
                .setNegativeButton(y.negativeButtonText, y.negativeButtonListener).create();
    }
}
