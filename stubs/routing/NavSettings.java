// Stand-in for AndroidX Navigation's NavOptions (not served here): what to pop before navigating.
package routing;

public final class NavSettings {
    public final int popUpToId;
    public final boolean popUpToInclusive;

    public NavSettings(int popUpToId, boolean popUpToInclusive) {
        this.popUpToId = popUpToId;
        this.popUpToInclusive = popUpToInclusive;
    }
}
