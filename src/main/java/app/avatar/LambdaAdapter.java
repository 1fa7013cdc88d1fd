/*
 * Holds two untyped values, a float weight and two flag words, and forwards them to one of four
 * composable calls when the composer invokes it. The kind field picks the target. Each branch
 * casts first and second to the types that target needs, so a kind that does not match the stored
 * objects fails with ClassCastException only at invoke time, not at construction. All branches
 * pass the weight and the changed word through as they are and set the low bit of flags.
 */
package app.avatar;

import app.combo2.LiveSettingsComponents;
import app.core.Unit;
import app.designsystem.tokens.DimensionTokens;
import app.events.SessionEventHandler;
import app.functions.Function2;
import app.graphics.RefreshHandler;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.ui.Modifier;
import app.ui.theme.ColorTokens;
import app.ui2.UiComponentsKt;
import app.util2.ProfileMapper;

public final class LambdaAdapter implements Function2 {
    /**
     * Values 0, 1 and 2 select their own case. Any other value, including 3 from the second
     * constructor, falls to the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final float weight;
    public final int flags;
    public final int changed;

    /**
     * The caller must pair kind with matching objects: 0 needs Modifier and DrillInfoCompanion, 1
     * needs Modifier and String, 2 needs ColorTokens and DimensionTokens, and any other kind needs
     * Modifier and RefreshHandler.
     */
    public LambdaAdapter(Object first, Object second, float weight, int flags, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.weight = weight;
        this.flags = flags;
        this.changed = changed;
    }

    /**
     * Fixes kind at 3, so invoke always takes the default branch and calls
     * SessionEventHandler.render.
     */
    public LambdaAdapter(Modifier first, float weight, RefreshHandler second, int flags, int changed) {
        this.kind = 3;
        this.first = first;
        this.weight = weight;
        this.second = second;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Every branch checks that arg2 is a non-null Integer (cast plus getClass) but ignores its
        // value. Only arg1, the Composer, is forwarded.
        switch (kind) {
            case 0: {
                Modifier modifier = (Modifier) first;
                DrillInfoCompanion style = (DrillInfoCompanion) second;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                int changedFlags = ComposerUtils.updateChangedFlags(flags | 1);
                ProfileMapper.ProfileSection(modifier, style, weight, composer, changedFlags, changed);
                break;
            }
            case 1: {
                Modifier modifier = (Modifier) first;
                String text = (String) second;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                int changedFlags = ComposerUtils.updateChangedFlags(flags | 1);
                UiComponentsKt.errorStateMessage(modifier, text, weight, composer, changedFlags, changed);
                break;
            }
            case 2: {
                ColorTokens colorTokens = (ColorTokens) first;
                DimensionTokens dimensionTokens = (DimensionTokens) second;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                int changedFlags = ComposerUtils.updateChangedFlags(flags | 1);
                LiveSettingsComponents.StatusRow(colorTokens, dimensionTokens, weight, composer, changedFlags, changed);
                break;
            }
            default: {
                Modifier modifier = (Modifier) first;
                RefreshHandler refreshHandler = (RefreshHandler) second;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                int changedFlags = ComposerUtils.updateChangedFlags(flags | 1);
                SessionEventHandler.render(modifier, weight, refreshHandler, composer, changedFlags, changed);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
