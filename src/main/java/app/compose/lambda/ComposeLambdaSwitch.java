/*
 * A single Function2 class that stands in for many composable re-invocation lambdas. The $kind set
 * at construction selects which composable to call, $complete holds that call's main argument
 * typed as Object, and $flags holds its boolean argument. Each branch casts $complete to the type
 * its callee needs, so pairing a kind with the wrong object throws ClassCastException only when
 * invoke runs, not at construction. Most branches pass updateChangedFlags(1); kind 5 renders an
 * icon inline and kind 6 passes 49.
 */
package app.compose.lambda;

import app.actions.ConsoleSuspendAction;
import app.composables.CollectionUtils;
import app.compose5.ProgramDetailViewModel;
import app.compose5.ProgramScreenKt;
import app.console2.BleScannerBase;
import app.delivery.ui.DeliveryScreensKt;
import app.drill.DrillContent;
import app.filter2.FilterScreenKt;
import app.flow.SuspendEffects;
import app.graphics.Painter;
import app.material.IconKt;
import app.resources.IconResources;
import app.runtime.BadgeAdapter2;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.runtime.MutableFlag;
import app.runtime.internal.ComposableLambda;
import app.section.SectionEmptyState;
import app.section.ui.SectionRenderer;
import app.theme5.AppTheme;
import app.theme5.ThemeColors;
import app.ui.util.StringResources;
import app.util2.ScreenComposableHost;
import com.cynenix.android.R;
import com.cynenix.onboarding.model.DeliveryUpdateItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaSwitch implements Function2 {
    /**
     * Its runtime type must match the cast in the branch chosen by $kind, for example a
     * DrillContent for kind 1 or a Function1 for the default branch.
     */
    public final Object $complete;
    public final boolean $flags;
    public final int $kind;

    /**
     * Sets the same fields as the other four-argument constructor, with the object and the boolean
     * in reverse order; in both, the last int becomes $kind.
     */
    public ComposeLambdaSwitch(Object $complete, boolean $flags, int i, int i2) {
        this.$kind = i2;
        this.$complete = $complete;
        this.$flags = $flags;
    }

    /**
     * Fixes $kind at 5, whose branch casts $complete to BadgeAdapter2, so the MutableFlag passed
     * here must also be a BadgeAdapter2.
     */
    public ComposeLambdaSwitch(boolean $flags, MutableFlag $complete) {
        this.$kind = 5;
        this.$flags = $flags;
        this.$complete = $complete;
    }

    public ComposeLambdaSwitch(boolean $flags, Object $complete, int i, int i2) {
        this.$kind = i2;
        this.$flags = $flags;
        this.$complete = $complete;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                Composer it = (Composer) obj;
                ((Integer) obj2).intValue();
                CollectionUtils.ComboContent((LiveWorkoutComboState) this.$complete, this.$flags, it, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer it2 = (Composer) obj;
                ((Integer) obj2).intValue();
                BleScannerBase.AnimatedContainer(this.$flags, (DrillContent) this.$complete, it2, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                Composer it3 = (Composer) obj;
                ((Integer) obj2).intValue();
                SuspendEffects.handleSuspend((ConsoleSuspendAction) this.$complete, this.$flags, it3, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                Composer composer2 = composer;
                // Kind 3 hands the captured Function2 to HostContent as its composable content.
                Function2<Composer, Integer, Unit> function2 = (Function2) this.$complete;
                int changed = ComposerUtils.updateChangedFlags(1);
                ScreenComposableHost.HostContent(this.$flags, function2, composer2, changed);
                return Unit.INSTANCE;
            case 4:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                Composer composer4 = composer3;
                SectionEmptyState sectionEmptyState = (SectionEmptyState) this.$complete;
                SectionRenderer.SectionEmptyStateContent(sectionEmptyState, this.$flags, composer4, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 5:
                Composer it4 = (Composer) obj;
                // Unlike the other branches, kind 5 reads the Integer argument and uses it to
                // decide whether to compose; for example, ic 2 gives shouldExecute(0, false).
                int ic = ((Integer) obj2).intValue();
                if (it4.shouldExecute(ic & 1, (ic & 3) != 2)) {
                    // The icon follows the current value of $complete: true shows ic_sound_on and
                    // false shows ic_sound_off.
                    Painter painter = IconResources.painterResource(((Boolean) ((BadgeAdapter2) this.$complete).getValue()).booleanValue() ? R.drawable.ic_sound_on : R.drawable.ic_sound_off, it4, 0);
                    // Here $flags only chooses the tint: white when true, grey when false.
                    long tint = this.$flags ? ThemeColors.white : ThemeColors.grey;
                    IconKt.Icon(painter, StringResources.stringResource(R.string.label_manage_sound, it4), null, tint, it4, 0, 4);
                } else {
                    // When shouldExecute declines, skipToGroupEnd skips the group instead of
                    // emitting the icon.
                    it4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                Composer composer6 = composer5;
                ComposableLambda content = (ComposableLambda) this.$complete;
                // Kind 6 passes 49 to updateChangedFlags instead of the 1 used by the other
                // delegating branches.
                int changed2 = ComposerUtils.updateChangedFlags(49);
                AppTheme.ThemedContent(this.$flags, content, composer6, changed2);
                return Unit.INSTANCE;
            case 7:
                Composer it5 = (Composer) obj;
                ((Integer) obj2).intValue();
                ProgramScreenKt.ProgramStateContent((ProgramDetailViewModel) this.$complete, this.$flags, it5, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 8:
                Composer it6 = (Composer) obj;
                ((Integer) obj2).intValue();
                DeliveryScreensKt.DeliveryUpdateItemCard((DeliveryUpdateItem) this.$complete, this.$flags, it6, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Reached for kind 9 and above or any negative kind; $complete must be a Function1,
            // which is passed to bookmarkedToggle.
            default:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                Composer composer8 = composer7;
                Function1 function1 = (Function1) this.$complete;
                int changed22 = ComposerUtils.updateChangedFlags(1);
                FilterScreenKt.bookmarkedToggle(this.$flags, function1, composer8, changed22);
                return Unit.INSTANCE;
        }
    }
}
