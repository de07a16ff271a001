// Stand-in for AppCompat's AlertDialog (not served here): its builder makes a platform alert dialog
// from its parameters P.
package androidx.appcompat.app;

import android.content.Context;

import support.DialogParams;

public final class AlertDialog {
    private AlertDialog() {
    }

    public static final class Builder {
        public final Context context;
        public final DialogParams P = new DialogParams();

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Returns a platform android.app.AlertDialog, unlike AppCompat, whose create() returns its
         * own AlertDialog class.
         */
        public android.app.AlertDialog create() {
            return new android.app.AlertDialog.Builder(context).setTitle(P.title).setView(P.view)
                    .setPositiveButton(P.positiveButtonText, P.positiveButtonListener)
                    .setNegativeButton(P.negativeButtonText, P.negativeButtonListener).create();
        }
    }
}
