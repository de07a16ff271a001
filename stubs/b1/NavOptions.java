// Stand-in for AndroidX Navigation's NavOptions (not served here): what to pop before navigating.
package b1;

public final class NavOptions {
    public final int popUpToId;
    public final boolean popUpToInclusive;

    public NavOptions(int popUpToId, boolean popUpToInclusive) {
        this.popUpToId = popUpToId;
        this.popUpToInclusive = popUpToInclusive;
    }
}
