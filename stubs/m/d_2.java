// Stand-in for AndroidX Navigation's NavDeepLinkBuilder (not served here): the intent that
// relaunches this activity in a new task at a list of destinations.
package m;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import b1.d0_2;
import b1.t_2;
import b1.z_2;

import java.util.ArrayList;
import java.util.List;

public final class d_2 {
    final Activity a;
    /** The intent. */
    public final Intent b;
    /** The graph. */
    public d0_2 c;
    /** The destinations. */
    public final List<z_2> d = new ArrayList<>();
    /** The arguments for all destinations. */
    public Bundle e;

    public d_2(t_2 controller) {
        a = controller.b;
        b = new Intent(a, a.getClass()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        c = controller.h();
    }

    /** Checks that every destination is in the graph. */
    public void l() {
        for (z_2 destination : d) {
            if (t_2.d(c, destination.a) == null) {
                throw new IllegalArgumentException("Navigation destination 0x" + Integer.toHexString(destination.a) + " cannot be found in the navigation graph " + c);
            }
        }
    }

    /** The task stack that starts at the destinations. */
    public TaskStack f() {
        int[] ids = new int[d.size()];
        ArrayList<Bundle> args = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            ids[i] = d.get(i).a;
            args.add(d.get(i).b);
        }
        b.putExtra("android-support-nav:controller:deepLinkIds", ids);
        b.putParcelableArrayListExtra("android-support-nav:controller:deepLinkArgs", args);
        return new TaskStack(a, new Intent(b));
    }
}
