/*
 * Handles a promo dialog button: a non-empty URL is opened with a view intent, so the system picks
 * the app that handles it.
 */
package dialogs;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.seltatec.searchbyimage.MainActivity;

/** A promo dialog button: opens its URL, if it has one. */
public final class PromoButtonListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final String url;
    public final int kind;

    public PromoButtonListener(MainActivity activity, String url, int kind) {
        this.activity = activity;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // An empty URL leaves the click with no effect, since the dialog closes on its own.
        if (!url.isEmpty()) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
