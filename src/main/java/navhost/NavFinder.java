package navhost;

import android.view.View;

import androidx.lifecycle.m0_2;

import b1.t_2;

/**
 * Finds the navigation controller of a view: the one set on it or on the nearest parent.
 */
public final class NavFinder {
    private NavFinder() {
    }

    public static t_2 find(View view) {
        for (View current = view; current != null; current = m0_2.H.invoke(current)) {
            t_2 controller = m0_2.I.invoke(current);
            if (controller != null) {
                return controller;
            }
        }
        throw new IllegalStateException("View " + view + " does not have a NavController set");
    }
}
