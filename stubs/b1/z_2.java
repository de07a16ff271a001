// Stand-in for AndroidX Navigation's deep-link builder entry (not served here): a destination id
// and its arguments.
package b1;

import android.os.Bundle;

public final class z_2 {
    public final int a;
    public final Bundle b;

    public z_2(int id, Bundle args) {
        this.a = id;
        this.b = args;
    }
}
