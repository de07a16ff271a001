// Stand-in for AndroidX Navigation's NavGraph companion (not served here): the start destination.
package m6;

import b1.b0_2;
import b1.d0_2;

public final class d_2 {
    private d_2() {
    }

    /** The graph's start destination, through nested graphs' start destinations. */
    public static b0_2 n(d0_2 graph) {
        b0_2 node = graph.find(graph.H);
        while (node instanceof d0_2) {
            node = ((d0_2) node).find(((d0_2) node).H);
        }
        return node;
    }
}
