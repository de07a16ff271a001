// Stand-in for AndroidX Fragment's controller (not served here): holds the activity's host.
package androidx.fragment.app;

public final class FragmentController {
    public final FragmentHostCallback mHost;

    /**
     * Built straight from the activity here; AndroidX builds it with
     * FragmentController.createController and a host callback.
     */
    FragmentController(FragmentActivity activity) {
        this.mHost = new FragmentHostCallback(activity);
    }
}
