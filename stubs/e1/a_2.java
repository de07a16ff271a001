// Stand-in for AndroidX Navigation's OnDestinationChangedListener (not served here).
package e1;

import android.os.Bundle;

import b1.b0_2;
import b1.t_2;

public interface a_2 {
    void a(t_2 controller, b0_2 destination, Bundle args);
}
