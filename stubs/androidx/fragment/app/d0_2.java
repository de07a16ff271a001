// Stand-in for AndroidX Fragment's host callbacks (not served here): the host's fragment manager.
package androidx.fragment.app;

public class d0_2 {
    public final FragmentManager i0;

    d0_2(FragmentActivity activity) {
        this.i0 = new FragmentManager(activity);
    }
}
