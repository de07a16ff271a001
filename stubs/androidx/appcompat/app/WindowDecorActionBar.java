// Stand-in for AppCompat's window-decor action bar (not served here): wraps the window's own
// action bar.
package androidx.appcompat.app;

/**
 * This forwards to the platform action bar, while AppCompat's draws its own decor action bar.
 */
public final class WindowDecorActionBar extends ActionBar {
    public final android.app.ActionBar actionBar;

    public WindowDecorActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public void hide() {
        actionBar.hide();
    }

    @Override
    public void setTitle(CharSequence title) {
        actionBar.setTitle(title);
    }

    @Override
    public void setDisplayHomeAsUpEnabled(boolean up) {
        actionBar.setDisplayHomeAsUpEnabled(up);
    }
}
