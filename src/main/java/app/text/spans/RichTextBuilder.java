/*
 * A SpannableStringBuilder type whose spans SpannedTextBuilder copies in reverse order.
 */
package app.text.spans;

import android.text.SpannableStringBuilder;

public final class RichTextBuilder extends SpannableStringBuilder {
    public RichTextBuilder(CharSequence start) {
        super(start);
    }
}
