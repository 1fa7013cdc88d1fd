/*
 * Composable callback that passes its eight stored values, in field order, to
 * AppUiKt.ActionButton. The composer taken from the first argument, the changed flags with bit 0
 * set and mapped by c1.b_2.D, and flagsSeed follow them. The second argument is unboxed but not
 * used.
 */
package app.ui.composables;

import app.ui3.AppUiKt;
import ax.b0_2;
import app.runtime.t_2;
import o1.q;
import qx.a_2;
import qx.n_2;

public final class TextFieldContent implements n_2 {
    public final String text;
    public final a_2 onValueChange;
    public final q textStyle;
    public final boolean singleLine;
    public final boolean enabled;
    public final float minWidth;
    public final float minHeight;
    /**
     * A nested composable passed through as is, in the position after minHeight.
     */
    public final n_2 content;
    public final int changedFlags;
    public final int flagsSeed;

    public TextFieldContent(String text, a_2 onValueChange, q textStyle, boolean singleLine, boolean enabled, float minWidth, float minHeight, n_2 content, int changedFlags, int flagsSeed) {
        this.text = text;
        this.onValueChange = onValueChange;
        this.textStyle = textStyle;
        this.singleLine = singleLine;
        this.enabled = enabled;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.content = content;
        this.changedFlags = changedFlags;
        this.flagsSeed = flagsSeed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        t_2 composer = (t_2) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is set on the stored flags before mapping, for example 8 becomes 9, while
        // flagsSeed is passed as the final argument without change.
        int updateChangedFlags = c1.b_2.D(this.changedFlags | 1);
        AppUiKt.ActionButton(this.text, this.onValueChange, this.textStyle, this.singleLine, this.enabled, this.minWidth, this.minHeight, this.content, composer, updateChangedFlags, this.flagsSeed);
        return b0_2.a;
    }
}
