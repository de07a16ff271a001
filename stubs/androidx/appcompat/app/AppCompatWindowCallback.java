// Stand-in for AppCompat's window callback wrapper (not served here): passes menu events to the
// activity; mActionBarCallback is the toolbar action bar's menu refresher.
package androidx.appcompat.app;

import android.view.Window;

public final class AppCompatWindowCallback {
    public final Window.Callback wrapped;
    public Runnable mActionBarCallback;

    AppCompatWindowCallback(Window.Callback wrapped) {
        this.wrapped = wrapped;
    }
}
