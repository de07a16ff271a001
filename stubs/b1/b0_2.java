// Stand-in for AndroidX Navigation's NavDestination (not served here): a graph node with its id,
// parent graph, label, class, actions and deep link.
package b1;

import routing.NavActionInfo;

import android.os.Bundle;

import java.util.HashMap;

public class b0_2 {
    /** The companion object's place (the id of a destination without one). */
    public static final int DEFAULT_ID = 0;
    /** The id. */
    public int D;
    /** The parent graph. */
    public d0_2 x;
    public CharSequence label;
    public String className;
    /** True for an activity destination. */
    public boolean activity;
    public String deepLink;
    final HashMap<Integer, NavActionInfo> actions = new HashMap<>();

    /** The action with this id, from this destination or its parent graphs, or null. */
    public NavActionInfo findAction(int actionId) {
        NavActionInfo action = actions.get(actionId);
        return action != null || x == null ? action : x.findAction(actionId);
    }

    /** The arguments for this destination (no default arguments are declared). */
    public Bundle f(Bundle args) {
        return args == null ? null : new Bundle(args);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(0x" + Integer.toHexString(D) + ") " + (className != null ? className : "") + (label != null ? " label=" + label : "");
    }
}
