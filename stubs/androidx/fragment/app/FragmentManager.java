// Stand-in for AndroidX Fragment's FragmentManager (not served here): adds fragments to container
// views, finds them by container id and tears them down.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class FragmentManager {
    public final FragmentActivity activity;
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    /** The last added fragment whose container has this id, or null. */
    public Fragment D(int id) {
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).containerId == id) {
                return fragments.get(i);
            }
        }
        return null;
    }

    /** Attaches the fragment, creates its view and adds it to the container. */
    public void add(Fragment fragment, ViewGroup container) {
        fragment.host = activity;
        fragment.containerId = container.getId();
        fragments.add(fragment);
        fragment.onAttach(activity);
        View view = fragment.v(activity.getLayoutInflater(), container);
        fragment.c0 = view;
        if (view != null) {
            container.addView(view);
            fragment.F(view);
        }
    }

    /** Destroys the fragment's view and detaches it. */
    public void remove(Fragment fragment) {
        if (fragment.c0 != null) {
            fragment.x();
            if (fragment.c0.getParent() instanceof ViewGroup) {
                ((ViewGroup) fragment.c0.getParent()).removeView(fragment.c0);
            }
            fragment.c0 = null;
        }
        fragments.remove(fragment);
        fragment.host = null;
    }

    void destroyAll() {
        for (Fragment fragment : new ArrayList<>(fragments)) {
            remove(fragment);
        }
    }
}
