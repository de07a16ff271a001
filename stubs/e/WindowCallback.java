// Stand-in for AppCompat's window callback wrapper (not served here): passes menu events to the
// activity; x is the toolbar action bar's menu refresher.
package e;

import android.view.Window;

public final class WindowCallback {
    public final Window.Callback wrapped;
    public Runnable x;

    WindowCallback(Window.Callback wrapped) {
        this.wrapped = wrapped;
    }
}
