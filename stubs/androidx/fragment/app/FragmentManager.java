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
    public Fragment findFragmentById(int id) {
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).containerId == id) {
                return fragments.get(i);
            }
        }
        return null;
    }

    /** Attaches the fragment, creates its view and adds it to the container. */
    public void add(Fragment fragment, ViewGroup container) {
        // add runs the fragment callbacks at once on the calling thread; in AndroidX, fragments
        // are added only through a FragmentTransaction, whose commit runs later.
        fragment.host = activity;
        fragment.containerId = container.getId();
        fragments.add(fragment);
        fragment.onAttach(activity);
        View view = fragment.onCreateView(activity.getLayoutInflater(), container);
        fragment.mView = view;
        if (view != null) {
            container.addView(view);
            fragment.onViewCreated(view);
        }
    }

    /** Destroys the fragment's view and detaches it. */
    public void remove(Fragment fragment) {
        if (fragment.mView != null) {
            fragment.onDestroyView();
            if (fragment.mView.getParent() instanceof ViewGroup) {
                ((ViewGroup) fragment.mView.getParent()).removeView(fragment.mView);
            }
            fragment.mView = null;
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
