// Stand-in for AndroidX Navigation's view lookups (not served here): a view's parent and the
// navigation controller set on a view.
package androidx.lifecycle;

import android.view.View;

import b1.t_2;

import kotlin.jvm.functions.Function1;

public final class m0_2 {
    /** View to its parent view, or null. */
    public static final Function1<View, View> H = view -> view.getParent() instanceof View ? (View) view.getParent() : null;
    /** View to the controller set on it, or null. */
    public static final Function1<View, t_2> I = view -> view.getTag() instanceof t_2 ? (t_2) view.getTag() : null;

    private m0_2() {
    }
}
