// Stand-in for AndroidX Fragment's host callbacks (not served here): the host's fragment manager.
package androidx.fragment.app;

/**
 * Neither abstract nor generic here, unlike AndroidX's FragmentHostCallback<E>.
 */
public class FragmentHostCallback {
    public final FragmentManager mFragmentManager;

    FragmentHostCallback(FragmentActivity activity) {
        this.mFragmentManager = new FragmentManager(activity);
    }
}
