// Stand-in for AndroidX Navigation's NavBackStackEntry (not served here): a destination on the
// back stack, its arguments and its fragment.
package b1;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class k_2 {
    /** The destination. */
    public final b0_2 x;
    final Bundle args;
    Fragment fragment;

    k_2(b0_2 destination, Bundle args) {
        this.x = destination;
        this.args = args;
    }

    /** The arguments. */
    public Bundle a() {
        return args;
    }
}
