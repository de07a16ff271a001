// Stand-in for AppCompat's delegate (not served here): keeps the support action bar of its host
// and refreshes its menu.
package androidx.appcompat.app;

import android.app.Activity;
import android.view.MenuInflater;

public final class AppCompatDelegateImpl {
    /** The host activity. */
    public final Object mHost;
    /** The support action bar. */
    public ActionBar mActionBar;
    /** The menu inflater, dropped when the action bar changes. */
    public MenuInflater mMenuInflater;
    /** The title, for hosts that are not activities. */
    public CharSequence mTitle;
    public final AppCompatWindowCallback mAppCompatWindowCallback;
    boolean subDecorInstalled;

    public AppCompatDelegateImpl(Activity host) {
        this.mHost = host;
        this.mAppCompatWindowCallback = new AppCompatWindowCallback(host);
    }

    /** Installs the decor once: a window with an action bar gets a window-decor action bar. */
    public void ensureSubDecor() {
        if (!subDecorInstalled) {
            subDecorInstalled = true;
            Activity activity = (Activity) mHost;
            if (activity.getActionBar() != null) {
                mActionBar = new WindowDecorActionBar(activity.getActionBar());
            }
        }
    }

    public void invalidateOptionsMenu() {
        if (mAppCompatWindowCallback.mActionBarCallback != null) {
            mAppCompatWindowCallback.mActionBarCallback.run();
        } else {
            ((Activity) mHost).invalidateOptionsMenu();
        }
    }
}
