/*
 * Handles the update dialog's "Update Now" press by handing the activity to
 * PromoHelper.openPlayStore, whatever button or dialog fired it.
 */
package dialogs;

import android.content.DialogInterface;

import com.seltatec.searchbyimage.MainActivity;
import com.seltatec.searchbyimage.lib.PromoHelper;

/** The update dialog's "Update Now": opens the store. */
public final class UpdateNowListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public UpdateNowListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PromoHelper.openPlayStore(activity);
    }
}
