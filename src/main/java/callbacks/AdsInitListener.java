/*
 * Listens for the end of ads SDK setup and does nothing, so launch never depends on when or
 * whether it completes.
 */
package callbacks;

import android.app.Activity;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** The ads initialization listener; nothing waits for it. */
public final class AdsInitListener implements OnInitializationCompleteListener {
    public final int kind;
    public final Activity activity;

    public AdsInitListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onInitializationComplete(Object status) {
    }
}
