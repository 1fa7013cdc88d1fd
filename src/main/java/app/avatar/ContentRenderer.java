/*
 * Holds the arguments for one ProfileMapper.AnimatedProfileCard call and replays them each time
 * the composer invokes it as a two-argument function. The card can then be redrawn later with the
 * same modifier, style, alpha, timing, animation switch and flags.
 */
package app.avatar;

import app.core.Unit;
import app.functions.Function2;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.ui.Modifier;
import app.util2.ProfileMapper;

public final class ContentRenderer implements Function2 {
    public final Modifier modifier;
    public final DrillInfoCompanion style;
    public final float alpha;
    public final long durationMillis;
    public final long delayMillis;
    public final boolean animated;
    public final int flags;

    public ContentRenderer(Modifier modifier, DrillInfoCompanion style, float alpha, long durationMillis, long delayMillis, boolean animated, int flags) {
        this.modifier = modifier;
        this.style = style;
        this.alpha = alpha;
        this.durationMillis = durationMillis;
        this.delayMillis = delayMillis;
        this.animated = animated;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).getClass();
        // The low bit is always set before conversion: captured flags 6 become 7, and 7 stays 7.
        // The composer's own Integer argument is not used beyond the cast above, which throws on a
        // non-Integer and on null.
        int changedFlags = ComposerUtils.updateChangedFlags(flags | 1);
        ProfileMapper.AnimatedProfileCard(modifier, style, alpha, durationMillis, delayMillis, animated, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
