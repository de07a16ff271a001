// Stand-in for AndroidX Navigation's view lookups (not served here): a view's parent and the
// navigation controller set on a view.
package androidx.navigation;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class Navigation {
    /** View to its parent view, or null. */
    public static final Function1<View, View> PARENT_VIEW = view -> view.getParent() instanceof View ? (View) view.getParent() : null;
    /** View to the controller set on it, or null. */
    public static final Function1<View, NavController> VIEW_NAV_CONTROLLER = view -> view.getTag() instanceof NavController ? (NavController) view.getTag() : null;

    private Navigation() {
    }
}
