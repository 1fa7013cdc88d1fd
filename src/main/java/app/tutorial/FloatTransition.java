/*
 * A Compose restart callback that re-invokes one of two tutorial composables with a stored
 * TutorialStepState and ResourceId. Kind 0 runs TutorialViews.TutorialStep and any other value
 * runs TutorialFooter. Both set bit 0 on the stored flags before updateChangedFlags, and both
 * return Unit.
 */
package app.tutorial;

import kotlin.Unit;

import app.resources.ResourceId;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class FloatTransition implements Function2 {
    public final int kind;
    public final TutorialStepState step;
    public final ResourceId resource;
    public final int flags;

    /**
     * Watch the argument order: i becomes flags and i2 becomes kind.
     */
    public FloatTransition(TutorialStepState step, ResourceId resource, int i, int i2) {
        this.kind = i2;
        this.step = step;
        this.resource = resource;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // The Integer argument is unboxed with intValue, so null throws NullPointerException; the
        // number is then discarded.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                TutorialViews.TutorialStep(this.step, this.resource, composer, updateChangedFlags);
                break;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                TutorialViews.TutorialFooter(this.step, this.resource, composer, updateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
