// Stand-in for AndroidX core's ActivityCompat.requireViewById (not served here): the activity's view with this id.
package androidx.core.app;

import android.app.Activity;
import android.view.View;

public final class ActivityCompat {
    private ActivityCompat() {
    }

    public static View requireViewById(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("ID does not reference a View inside this Activity");
        }
        return view;
    }
}
