/*
 * Holds the paints, path and colors used to paint a shadow in one base color. setBaseColor derives
 * a start, middle and end color from that base with alpha values 68, 20 and 0, and applies the
 * start color to startPaint as well; the constructor starts from black.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import colors.ColorTools;

public final class ShadowPainter {
    /**
     * Gradient stop positions; the zero-filled color arrays beside them have matching lengths of
     * four and three.
     */
    public static final float[] quadPositions = new float[]{0.0F, 0.0F, 0.5F, 1.0F};
    public static final int[] quadColors = new int[4];
    public static final float[] triplePositions = new float[]{0.0F, 0.5F, 1.0F};
    public static final int[] tripleColors = new int[3];

    public final Path path = new Path();
    public final Paint clearPaint = new Paint();
    public final Paint startPaint = new Paint();
    public final Paint blurPaint;
    public final Paint fillPaint;
    public int startColor;
    public int midColor;
    public int endColor;

    public ShadowPainter() {
        this.setBaseColor(Color.BLACK);
        this.clearPaint.setColor(Color.TRANSPARENT);
        Paint fill = new Paint(Paint.DITHER_FLAG);
        fill.setStyle(Paint.Style.FILL);
        this.fillPaint = fill;
        // A copy of fillPaint, so it starts with the dither flag and the FILL style.
        this.blurPaint = new Paint(this.fillPaint);
    }

    public final void setBaseColor(int shadowColor) {
        this.startColor = ColorTools.setAlpha(shadowColor, 68);
        this.midColor = ColorTools.setAlpha(shadowColor, 20);
        this.endColor = ColorTools.setAlpha(shadowColor, 0);
        this.startPaint.setColor(this.startColor);
    }
}
