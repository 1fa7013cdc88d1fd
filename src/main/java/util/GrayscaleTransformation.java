/*
 * Turns a bitmap gray by drawing it onto a new bitmap of the same size through a color filter
 * whose matrix has saturation 0.
 */
package util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public final class GrayscaleTransformation implements s9.a_2 {
    /**
     * Built once at class load and shared by every instance and call.
     */
    public static final ColorMatrixColorFilter GRAYSCALE_FILTER;
    public final String transformationKey;

    static {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0.0F);
        GRAYSCALE_FILTER = new ColorMatrixColorFilter(matrix);
    }

    public GrayscaleTransformation() {
        // The key is the class name, so every instance reports the same key.
        this.transformationKey = GrayscaleTransformation.class.getName();
    }

    @Override
    public final Bitmap a(Bitmap bitmap) {
        Paint paint = new Paint(3);
        paint.setColorFilter(GRAYSCALE_FILTER);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // If the source bitmap reports no config, the output uses ARGB_8888; otherwise it keeps
        // the source config.
        Bitmap.Config config = bitmap.getConfig();
        Bitmap bmp = Bitmap.createBitmap(w, h, config == null
                ? Bitmap.Config.ARGB_8888
                : config
        );
        Canvas canvas = new Canvas(bmp);
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
        return bmp;
    }

    @Override
    public final String b() {
        return transformationKey;
    }

    @Override
    public final boolean equals(Object obj) {
        // All instances are equal and share the class hash code, which matches their identical
        // key.
        return obj instanceof GrayscaleTransformation;
    }

    @Override
    public final int hashCode() {
        return GrayscaleTransformation.class.hashCode();
    }
}
