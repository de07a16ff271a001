// Stand-in for AppCompat's delegate (not served here): keeps the support action bar of its host
// and refreshes its menu.
package e;

import android.app.Activity;
import android.view.MenuInflater;

import i8.s;

public final class l0_2 {
    /** The host activity. */
    public final Object F;
    /** The support action bar. */
    public s K;
    /** The menu inflater, dropped when the action bar changes. */
    public MenuInflater L;
    /** The title, for hosts that are not activities. */
    public CharSequence M;
    /** The window callback. */
    public final WindowCallback I;
    boolean subDecorInstalled;

    public l0_2(Activity host) {
        this.F = host;
        this.I = new WindowCallback(host);
    }

    /** Installs the decor once: a window with an action bar gets a window-decor action bar. */
    public void C() {
        if (!subDecorInstalled) {
            subDecorInstalled = true;
            Activity activity = (Activity) F;
            if (activity.getActionBar() != null) {
                K = new b1_2(activity.getActionBar());
            }
        }
    }

    /** Invalidates the options menu. */
    public void c() {
        if (I.x != null) {
            I.x.run();
        } else {
            ((Activity) F).invalidateOptionsMenu();
        }
    }
}
