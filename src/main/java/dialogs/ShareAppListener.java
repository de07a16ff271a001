/*
 * Hands the share dialog's button press to PromoHelper.shareApp with the activity as context; the
 * click's dialog and button are not read.
 */
package dialogs;

import android.content.DialogInterface;

import com.seltatec.searchbyimage.MainActivity;
import com.seltatec.searchbyimage.lib.PromoHelper;

/**
 * The "Share Now" button of the share dialog: offers the app's store link through a chooser.
 */
public final class ShareAppListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ShareAppListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PromoHelper.shareApp(activity);
    }
}
