// Stand-in for Material Components' TabLayout.Tab (not served here).
package h5;

import android.graphics.drawable.Drawable;

import com.google.android.material.tabs.TabLayout;

public class g_2 {
    /** Icon. */
    public Drawable a;
    /** Text. */
    public CharSequence b;
    /** Content description. */
    public CharSequence c;
    /** Position. */
    public int d;
    /** The parent TabLayout. */
    public TabLayout f;
    /** The tab view. */
    public j_2 g;

    /** Selects this tab. */
    public void a() {
        if (f == null) {
            throw new IllegalArgumentException("Tab not attached to a TabLayout");
        }
        f.select(this);
    }
}
