// Stand-in for the colour helper of AndroidX core (not served here): only what ShadowPainter calls.
package colors;

public final class ColorTools {
    private ColorTools() {
    }

    /** Returns color with its alpha channel replaced by alpha (0 to 255). */
    public static int setAlpha(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
