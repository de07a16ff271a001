// Stand-in for AndroidX Fragment's controller (not served here): holds the activity's host.
package androidx.fragment.app;

public final class FragmentController {
    public final d0_2 w;

    FragmentController(FragmentActivity activity) {
        this.w = new d0_2(activity);
    }
}
