// Stand-in for AndroidX Navigation's NavHostFragment (not served here): owns the controller, reads
// its graph from app:navGraph and shows the destinations' fragments in its own view.
package androidx.navigation.fragment;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;

public class NavHostFragment extends Fragment {
    int graphId;
    NavController controller;

    @Override
    public void onInflate(Context context, AttributeSet attrs) {
        // Only app:navGraph is read; app:defaultNavHost is ignored here.
        int attr = context.getResources().getIdentifier("navGraph", "attr", context.getPackageName());
        TypedArray values = context.obtainStyledAttributes(attrs, new int[] {attr});
        graphId = values.getResourceId(0, 0);
        values.recycle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return new FrameLayout(inflater.getContext());
    }

    /** Sets the controller on its view and the container, then sets the graph. */
    @Override
    public void onViewCreated(View view) {
        // The controller is made only once the view exists, while AndroidX creates it in onCreate,
        // so getNavController works earlier there.
        controller = new NavController(getActivity(), (ViewGroup) view);
        view.setTag(controller);
        if (view.getParent() instanceof View) {
            ((View) view.getParent()).setTag(controller);
        }
        if (graphId != 0) {
            controller.setGraph(NavGraph.inflate(getContext(), graphId));
        }
    }

    public final NavController getNavController() {
        if (controller == null) {
            throw new IllegalStateException("NavController is not available before onViewCreated()");
        }
        return controller;
    }
}
