/*
 * Defers a share action: when run, it opens the system chooser for the given intent from the
 * stored activity.
 */
package app.searchresult;

import android.app.Activity;
import android.content.Intent;

/**
 * Kind 13: opens a chooser to share the intent.
 */
public final class ShareChooserTask implements Runnable {
    public final Activity activity;
    public final int kind;
    public final Intent intent;

    public ShareChooserTask(Activity activity, int kind, Intent intent) {
        this.activity = activity;
        this.kind = kind;
        this.intent = intent;
    }

    @Override
    public void run() {
        // The chooser asks the user for a target every time, titled "Share via", even if a default
        // app exists.
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
