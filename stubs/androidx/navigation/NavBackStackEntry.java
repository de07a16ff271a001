// Stand-in for AndroidX Navigation's NavBackStackEntry (not served here): a destination on the
// back stack, its arguments and its fragment.
package androidx.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class NavBackStackEntry {
    public final NavDestination destination;
    final Bundle args;
    /**
     * The entry holds its fragment directly here; AndroidX's entry keeps no fragment.
     */
    Fragment fragment;

    NavBackStackEntry(NavDestination destination, Bundle args) {
        this.destination = destination;
        this.args = args;
    }

    public Bundle getArguments() {
        return args;
    }
}
