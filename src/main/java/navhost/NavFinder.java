/*
 * Finds the NavController for a view by searching up its view tree.
 */
package navhost;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

/**
 * Finds the navigation controller of a view: the one set on it or on the nearest parent.
 */
public final class NavFinder {
    private NavFinder() {
    }

    public static NavController find(View view) {
        // The loop checks the view itself first, then each parent, and the nearest controller
        // wins.
        for (View current = view; current != null; current = Navigation.PARENT_VIEW.invoke(current)) {
            NavController controller = Navigation.VIEW_NAV_CONTROLLER.invoke(current);
            if (controller != null) {
                return controller;
            }
        }
        // Reached only after the root's parent comes back null with no controller found.
        throw new IllegalStateException("View " + view + " does not have a NavController set");
    }
}
