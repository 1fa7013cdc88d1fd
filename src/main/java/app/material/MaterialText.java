/*
 * Gives Java code two names, text and Text, for one call into PackedText, which turns packed longs
 * back into the units and colours that Compose's Text takes. Colours and text units arrive as
 * longs built by TextUnits, overflow arrives as an int, and textAlign arrives untyped.
 */
package app.material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Material's Text as compiled callers call it: colours and text units packed in longs, the composer passed
 * explicitly, and the compiled default mask over Text's full parameter list (see PackedText).
 */
public final class MaterialText {
    private MaterialText() {
    }

    /**
     * textAlign must be a TextAlign or null, because PackedText casts it. An overflow of 2 gives
     * Ellipsis, 3 gives Visible, and any other value gives Clip.
     */
    public static void text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight,
            FontFamily fontFamily, long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, Function1<? super TextLayoutResult, Unit> onTextLayout, TextStyle style,
            Composer composer, int changed, int changed1, int defaults) {
        // The defaults mask goes in as PackedText's last own parameter, ahead of the composer, and
        // the two zeros fill its change flags.
        PackedTextKt.PackedText(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign,
                lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, defaults, composer, 0, 0);
    }

    /**
     * Takes the same arguments as text, in the same order, and only forwards them to it.
     */
    public static void Text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight,
            FontFamily fontFamily, long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, Function1<? super TextLayoutResult, Unit> onTextLayout, TextStyle style,
            Composer composer, int changed, int changed1, int defaults) {
        text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow,
                softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }
}
