// Stand-in for AndroidX view binding's child-view lookup (not served here).
package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * Takes the id first, unlike AndroidX's findChildViewById(View, int).
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The first view with this id among the view's descendants, or null. */
    public static View findChildViewById(int id, View view) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
