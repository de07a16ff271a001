// Stand-in for AndroidX Navigation's NavAction (not served here): an action's target, options and
// default arguments.
package b1;

import android.os.Bundle;

public final class NavAction {
    public final int destinationId;
    public NavOptions options;
    public Bundle defaultArgs;

    public NavAction(int destinationId) {
        this.destinationId = destinationId;
    }
}
