// Stand-in for AndroidX Navigation's NavController (not served here): a back stack of
// destinations; fragment destinations are shown in the nav host's view through the activity's
// FragmentManager, activity destinations are started with the arguments as extras.
package b1;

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

public class t_2 {
    /** The activity. */
    public final Activity b;
    /** The graph. */
    public d0_2 c;
    /** True once the launch intent's deep link was followed. */
    public boolean f;
    /** The back stack. */
    public final ArrayDeque<k_2> g = new ArrayDeque<>();
    /** The destination-changed listeners. */
    public final CopyOnWriteArrayList<e1.a_2> p = new CopyOnWriteArrayList<>();
    final ViewGroup container;

    public t_2(Activity activity, ViewGroup container) {
        this.b = activity;
        this.container = container;
    }

    /** The current destination, or null. */
    public b0_2 f() {
        return g.isEmpty() ? null : g.last().x;
    }

    /** The number of destinations on the back stack (graphs are not kept on it). */
    public int g() {
        return g.size();
    }

    public d0_2 h() {
        if (c == null) {
            throw new IllegalStateException("You must call setGraph() before calling getGraph()");
        }
        return c;
    }

    /** The node with this id: the graph itself or one in it, or null. */
    public static b0_2 d(d0_2 graph, int id) {
        return graph.D == id ? graph : graph.find(id);
    }

    public b0_2 findNode(int id) {
        return d(h(), id);
    }

    /** Sets the graph and goes to the launch intent's deep-link destinations, else to the start destination. */
    public void setGraph(d0_2 graph) {
        c = graph;
        Bundle extras = b.getIntent() != null ? b.getIntent().getExtras() : null;
        int[] ids = extras != null ? extras.getIntArray("android-support-nav:controller:deepLinkIds") : null;
        if (ids == null) {
            navigate(m6.d_2.n(graph), null, null);
            return;
        }
        ArrayList<Bundle> args = extras.getParcelableArrayList("android-support-nav:controller:deepLinkArgs");
        for (int i = 0; i < ids.length; i++) {
            b0_2 node = d(graph, ids[i]);
            if (node == null) {
                throw new IllegalStateException("Could not find destination 0x" + Integer.toHexString(ids[i]) + " in " + graph);
            }
            navigate(node instanceof d0_2 ? m6.d_2.n((d0_2) node) : node, args != null ? args.get(i) : null, null);
        }
        f = true;
    }

    /** Pops as the options say, then starts an activity destination or shows a fragment one. */
    public void navigate(b0_2 node, Bundle args, NavSettings options) {
        if (options != null && options.popUpToId != -1) {
            l(options.popUpToId, options.popUpToInclusive, false);
        }
        if (node.activity) {
            Intent intent = new Intent().setClassName(b, node.className);
            if (args != null) {
                intent.putExtras(args);
            }
            b.startActivity(intent);
            return;
        }
        if (!g.isEmpty() && g.last().fragment != null) {
            manager().remove(g.last().fragment);
            g.last().fragment = null;
        }
        g.addLast(new k_2(node, args));
        show(g.last());
        b();
    }

    /** Pops down to the destination with this id (and it too when inclusive); false when it is not on the stack. No state is saved. */
    public boolean l(int id, boolean inclusive, boolean save) {
        int index = g.size() - 1;
        while (index >= 0 && g.get(index).x.D != id) {
            index--;
        }
        int keep = inclusive ? index : index + 1;
        if (index < 0 || keep == g.size()) {
            return false;
        }
        while (g.size() > keep) {
            k_2 entry = g.removeLast();
            if (entry.fragment != null) {
                manager().remove(entry.fragment);
            }
        }
        if (!g.isEmpty()) {
            show(g.last());
        }
        return true;
    }

    /** Tells the listeners about the current entry; false when the stack is empty. */
    public boolean b() {
        if (g.isEmpty()) {
            return false;
        }
        k_2 top = g.last();
        for (e1.a_2 listener : p) {
            listener.a(this, top.x, top.a());
        }
        return true;
    }

    private void show(k_2 entry) {
        if (entry.fragment == null) {
            try {
                entry.fragment = (Fragment) Class.forName(entry.x.className).getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Unable to instantiate fragment " + entry.x.className, e);
            }
            entry.fragment.mArguments = entry.args;
            manager().add(entry.fragment, container);
        }
    }

    private FragmentManager manager() {
        return ((FragmentActivity) b).mFragments.mHost.mFragmentManager;
    }
}
