// Stand-in for AndroidX Navigation's deep-link match (not served here): the destination and its
// matched arguments.
package b1;

import android.os.Bundle;

public final class a0_2 {
    public final b0_2 w;
    public final Bundle x;

    public a0_2(b0_2 destination, Bundle args) {
        this.w = destination;
        this.x = args;
    }
}
