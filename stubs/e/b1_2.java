// Stand-in for AppCompat's window-decor action bar (not served here): wraps the window's own
// action bar.
package e;

import android.app.ActionBar;

import i8.s;

public final class b1_2 extends s {
    public final ActionBar actionBar;

    public b1_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public void Q() {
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
