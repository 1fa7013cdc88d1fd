/*
 * Holds the arguments for one ProfileMapper.TimedProfileCard call and replays them when the
 * composer invokes it with a Composer and an Integer.
 */
package app.avatar;

import app.core.Unit;
import app.functions.Function2;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.ui.Modifier;
import app.util2.ProfileMapper;

public final class DialogRenderer implements Function2 {
    public final Modifier modifier;
    public final DrillInfoCompanion style;
    public final long duration;
    public final int flags;
    public final int changed;

    public DialogRenderer(Modifier modifier, DrillInfoCompanion style, long duration, int flags, int changed) {
        this.modifier = modifier;
        this.style = style;
        this.duration = duration;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).getClass();
        // Only flags gets its low bit set (4 becomes 5). changed is passed on as captured, and the
        // Integer argument is used only for its type check.
        int changedFlags = ComposerUtils.updateChangedFlags(flags | 1);
        ProfileMapper.TimedProfileCard(modifier, style, duration, composer, changedFlags, changed);
        return Unit.INSTANCE;
    }
}
