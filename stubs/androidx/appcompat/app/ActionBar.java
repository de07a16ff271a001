// Stand-in for AppCompat's ActionBar base (not served here).
package androidx.appcompat.app;

public abstract class ActionBar {
    public abstract void hide();

    /** Called when the action bar is replaced. */
    public void onDestroy() {
    }

    public abstract void setTitle(CharSequence title);

    public abstract void setDisplayHomeAsUpEnabled(boolean up);
}
