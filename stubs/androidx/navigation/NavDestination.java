// Stand-in for AndroidX Navigation's NavDestination (not served here): a graph node with its id,
// parent graph, label, class, actions and deep link.
package androidx.navigation;

import routing.NavActionInfo;

import android.os.Bundle;

import java.util.HashMap;

public class NavDestination {
    /** A destination that a deep link matched, and its matched arguments. */
    public static final class DeepLinkMatch {
        public final NavDestination destination;
        public final Bundle matchingArgs;

        public DeepLinkMatch(NavDestination destination, Bundle matchingArgs) {
            this.destination = destination;
            this.matchingArgs = matchingArgs;
        }
    }

    public int id;
    /** The parent graph. */
    public NavGraph parent;
    public CharSequence label;
    public String className;
    /** True for an activity destination. */
    public boolean activity;
    /**
     * One exact URI string here, where AndroidX keeps a list of NavDeepLink patterns with argument
     * placeholders.
     */
    public String deepLink;
    final HashMap<Integer, NavActionInfo> actions = new HashMap<>();

    /** The action with this id, from this destination or its parent graphs, or null. */
    public NavActionInfo findAction(int actionId) {
        NavActionInfo action = actions.get(actionId);
        return action != null || parent == null ? action : parent.findAction(actionId);
    }

    /** The arguments for this destination (no default arguments are declared). */
    public Bundle addInDefaultArgs(Bundle args) {
        return args == null ? null : new Bundle(args);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(0x" + Integer.toHexString(id) + ") " + (className != null ? className : "") + (label != null ? " label=" + label : "");
    }
}
