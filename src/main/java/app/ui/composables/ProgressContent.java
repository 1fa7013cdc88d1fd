/*
 * Composable callback that forwards its stored label, click action, style and duration, together
 * with the composer from its first argument, to ReaderErrors.renderProgress. The second argument
 * is only unboxed and is never read.
 */
package app.ui.composables;

import ax.b0_2;
import app.runtime.t_2;
import o1.q;
import progress.ReaderErrors;
import qx.a_2;
import qx.n_2;

public final class ProgressContent implements n_2 {
    public final String label;
    public final a_2 onClick;
    public final q style;
    public final long duration;
    public final int changedFlags;

    public ProgressContent(String label, a_2 onClick, q style, long duration, int changedFlags) {
        this.label = label;
        this.onClick = onClick;
        this.style = style;
        this.duration = duration;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        t_2 composer = (t_2) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is forced on in the stored flags before c1.b_2.D is applied, so stored flags of 6
        // become 7 before the call.
        int updateChangedFlags = c1.b_2.D(this.changedFlags | 1);
        ReaderErrors.renderProgress(this.label, this.onClick, this.style, this.duration, composer, updateChangedFlags);
        return b0_2.a;
    }
}
