// Stand-in for AndroidX core's ActivityCompat.requireViewById (not served here): the activity's view with this id.
package a0;

import android.app.Activity;
import android.view.View;

public final class e_2 {
    private e_2() {
    }

    public static View a(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("ID does not reference a View inside this Activity");
        }
        return view;
    }
}
