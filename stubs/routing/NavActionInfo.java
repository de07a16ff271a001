// Stand-in for AndroidX Navigation's NavAction (not served here): an action's target, options and
// default arguments.
package routing;

import android.os.Bundle;

public final class NavActionInfo {
    public final int destinationId;
    public NavSettings options;
    public Bundle defaultArgs;

    public NavActionInfo(int destinationId) {
        this.destinationId = destinationId;
    }
}
