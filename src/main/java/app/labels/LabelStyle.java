/*
 * Builds the colors and the two text paints used to draw labels. Each color is picked from the
 * highlighted flag once, at construction.
 */
package app.labels;

import android.graphics.Paint;

import app.theme5.ThemeColors;

import util.ComposeValues;

public final class LabelStyle {
    public final boolean highlighted;
    public final long textColor;
    public final Paint textPaint;
    public final Paint rightAlignedPaint;
    public final long accentColor;
    public final long lineColor;
    public final long mutedColor;
    public final long shadeColor;

    public LabelStyle(float textSize, boolean highlighted) {
        this.highlighted = highlighted;
        this.textColor = highlighted ? ThemeColors.onSurface : ThemeColors.surfaceDim;
        Paint paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        paint.setColor(ComposeValues.toArgb(this.textColor));
        this.textPaint = paint;
        // A copy of the centered paint that differs only in alignment, so both share size,
        // anti-aliasing and color. It must be created after textPaint is fully set up.
        Paint rightPaint = new Paint(this.textPaint);
        rightPaint.setTextAlign(Paint.Align.RIGHT);
        this.rightAlignedPaint = rightPaint;
        this.accentColor = highlighted ? ComposeValues.withAlpha(0.5f, ThemeColors.orange) : ThemeColors.black;
        this.lineColor = highlighted ? ThemeColors.outline : ThemeColors.navy;
        this.mutedColor = ThemeColors.grey;
        // The shade is black at alpha 0.3 when highlighted and white at alpha 0.6 otherwise.
        // mutedColor is grey in both cases.
        this.shadeColor = highlighted ? ComposeValues.withAlpha(0.3f, ThemeColors.black) : ComposeValues.withAlpha(0.6f, ThemeColors.white);
    }
}
