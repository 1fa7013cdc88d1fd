/*
 * Static wrappers for newer drawing and text APIs: decoding a drawable from a stream, turning on
 * fallback line spacing for a static layout builder, and creating and building precomputed text
 * parameters.
 */
package platform.compat;

import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.text.PrecomputedText;
import android.text.StaticLayout;
import android.text.TextPaint;

import b30.i_2;

public abstract class PrecomputedTextCompat {

    public static Drawable createAnimatedDrawable(i_2 inputStream) {
        // The static Drawable factory decodes the stream. No source name is given, and the result
        // can be null if decoding fails.
        return AnimatedImageDrawable.createFromStream(inputStream, null);
    }

    public static void enableLineSpacingFallbacks(StaticLayout.Builder builder) {
        builder.setUseLineSpacingFromFallbacks(true);
    }

    public static PrecomputedText.Params.Builder newParamsBuilder(TextPaint paint) {
        // The builder copies its settings from the given paint.
        return new PrecomputedText.Params.Builder(paint);
    }

    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }
}
