/*
 * Closes a dialog by cancelling it, which also fires any cancel listener on it.
 */
package dialogs;

import android.content.DialogInterface;

/**
 * A dialog button that only closes its dialog. The kind tells the callers apart and changes
 * nothing.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public CancelClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
