// Stand-in for AppCompat's resource helper (not served here): loads a drawable.
package x3;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class a_2 {
    public static Drawable o(Context c, int id) {
        return c.getDrawable(id);
    }
}
