// Stand-in for AndroidX Navigation UI's AppBarConfiguration (not served here): the top-level
// destination ids.
package e1;

import java.util.Set;

public final class c_2 {
    public final Set<Integer> topLevel;

    public c_2(Set<Integer> topLevel) {
        this.topLevel = topLevel;
    }
}
