// Stand-in for AppCompat's resource helper (not served here): loads a drawable.
package androidx.appcompat.content.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class AppCompatResources {
    private AppCompatResources() {
    }

    public static Drawable getDrawable(Context c, int id) {
        return c.getDrawable(id);
    }
}
