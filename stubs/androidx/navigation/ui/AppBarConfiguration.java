// Stand-in for AndroidX Navigation UI's AppBarConfiguration (not served here): the top-level
// destination ids.
package androidx.navigation.ui;

import java.util.Set;

public final class AppBarConfiguration {
    public final Set<Integer> topLevel;

    /**
     * A public constructor here; AndroidX builds this through AppBarConfiguration.Builder.
     */
    public AppBarConfiguration(Set<Integer> topLevel) {
        this.topLevel = topLevel;
    }
}
