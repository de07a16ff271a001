// Stand-in for AndroidX Navigation's NavController (not served here): a back stack of
// destinations; fragment destinations are shown in the nav host's view through the activity's
// FragmentManager, activity destinations are started with the arguments as extras.
package androidx.navigation;

import routing.NavSettings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.collections.ArrayDeque;

public class NavController {
    /** Told about the destination after each change. */
    public interface OnDestinationChangedListener {
        void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments);
    }

    /** The activity. */
    public final Activity context;
    /** The graph. */
    public NavGraph rootNode;
    /** True once the launch intent's deep link was followed. */
    public boolean deepLinkHandled;
    public final ArrayDeque<NavBackStackEntry> backStack = new ArrayDeque<>();
    public final CopyOnWriteArrayList<OnDestinationChangedListener> onDestinationChangedListeners = new CopyOnWriteArrayList<>();
    final ViewGroup container;

    public NavController(Activity activity, ViewGroup container) {
        this.context = activity;
        this.container = container;
    }

    /** The current destination, or null. */
    public NavDestination getCurrentDestination() {
        return backStack.isEmpty() ? null : backStack.last().destination;
    }

    /** The number of destinations on the back stack (graphs are not kept on it). */
    public int getDestinationCountOnBackStack() {
        return backStack.size();
    }

    public NavGraph getGraph() {
        if (rootNode == null) {
            throw new IllegalStateException("You must call setGraph() before calling getGraph()");
        }
        return rootNode;
    }

    /** The node with this id: the graph itself or one in it, or null. */
    public static NavDestination findDestination(NavGraph graph, int id) {
        return graph.id == id ? graph : graph.find(id);
    }

    public NavDestination findNode(int id) {
        return findDestination(getGraph(), id);
    }

    /** Sets the graph and goes to the launch intent's deep-link destinations, else to the start destination. */
    public void setGraph(NavGraph graph) {
        rootNode = graph;
        Bundle extras = context.getIntent() != null ? context.getIntent().getExtras() : null;
        int[] ids = extras != null ? extras.getIntArray("android-support-nav:controller:deepLinkIds") : null;
        // Only the id array extra is read here; AndroidX's deep-link handling also matches the
        // intent's data URI against the graph.
        if (ids == null) {
            navigate(NavGraph.findStartDestination(graph), null, null);
            return;
        }
        ArrayList<Bundle> args = extras.getParcelableArrayList("android-support-nav:controller:deepLinkArgs");
        for (int i = 0; i < ids.length; i++) {
            NavDestination node = findDestination(graph, ids[i]);
            if (node == null) {
                // An unknown id throws here, while AndroidX logs it and ignores the deep link.
                throw new IllegalStateException("Could not find destination 0x" + Integer.toHexString(ids[i]) + " in " + graph);
            }
            navigate(node instanceof NavGraph ? NavGraph.findStartDestination((NavGraph) node) : node, args != null ? args.get(i) : null, null);
        }
        deepLinkHandled = true;
    }

    /** Pops as the options say, then starts an activity destination or shows a fragment one. */
    public void navigate(NavDestination node, Bundle args, NavSettings options) {
        if (options != null && options.popUpToId != -1) {
            popTo(options.popUpToId, options.popUpToInclusive, false);
        }
        if (node.activity) {
            Intent intent = new Intent().setClassName(context, node.className);
            if (args != null) {
                intent.putExtras(args);
            }
            context.startActivity(intent);
            return;
        }
        if (!backStack.isEmpty() && backStack.last().fragment != null) {
            manager().remove(backStack.last().fragment);
            backStack.last().fragment = null;
        }
        backStack.addLast(new NavBackStackEntry(node, args));
        show(backStack.last());
        notifyChanged();
    }

    /** Pops down to the destination with this id (and it too when inclusive); false when it is not on the stack. No state is saved. */
    public boolean popTo(int id, boolean inclusive, boolean save) {
        int index = backStack.size() - 1;
        while (index >= 0 && backStack.get(index).destination.id != id) {
            index--;
        }
        int keep = inclusive ? index : index + 1;
        if (index < 0 || keep == backStack.size()) {
            return false;
        }
        while (backStack.size() > keep) {
            NavBackStackEntry entry = backStack.removeLast();
            if (entry.fragment != null) {
                manager().remove(entry.fragment);
            }
        }
        if (!backStack.isEmpty()) {
            // popTo never tells the listeners, while AndroidX's popBackStack dispatches the
            // destination change; only navigate calls notifyChanged.
            show(backStack.last());
        }
        return true;
    }

    /** Tells the listeners about the current entry; false when the stack is empty. */
    public boolean notifyChanged() {
        if (backStack.isEmpty()) {
            return false;
        }
        NavBackStackEntry top = backStack.last();
        for (OnDestinationChangedListener listener : onDestinationChangedListeners) {
            listener.onDestinationChanged(this, top.destination, top.getArguments());
        }
        return true;
    }

    private void show(NavBackStackEntry entry) {
        if (entry.fragment == null) {
            try {
                entry.fragment = (Fragment) Class.forName(entry.destination.className).getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Unable to instantiate fragment " + entry.destination.className, e);
            }
            entry.fragment.mArguments = entry.args;
            manager().add(entry.fragment, container);
        }
    }

    private FragmentManager manager() {
        return ((FragmentActivity) context).mFragments.mHost.mFragmentManager;
    }
}
