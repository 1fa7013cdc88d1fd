/*
 * Composable callback that draws one of three UIs from stored flags and a payload: kind 0 draws
 * punch labels, kind 1 knee labels, any other kind the tracker connect button. The first
 * constructor takes a DimensionSource and a chosen kind; the second takes a ScreenModel and fixes
 * kind at 2.
 */
package app.combat;

import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.util.AppHelpers;
import app.dimens.DimensionSource;
import app.screen.ScreenModel;
import app.lang.Unit;
import app.functions.Function2;

public final class KneeRowBlock implements Function2 {
    public final Object payload;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final int kind;

    /**
     * Kind must match the payload type: only 0 and 1 suit a DimensionSource, since invoke casts
     * the payload to ScreenModel for any other kind and would throw ClassCastException.
     */
    public KneeRowBlock(boolean flagOne, boolean flagTwo, DimensionSource payload, int unused, int kind) {
        this.kind = kind;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.payload = payload;
    }

    public KneeRowBlock(ScreenModel payload, boolean flagOne, boolean flagTwo, int unused) {
        this.kind = 2;
        this.payload = payload;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
    }

    // kind selects which composable is drawn with the stored payload and flags
    public final Object invoke(Object a, Object b) {
        int kind = this.kind;
        Composer composer = (Composer) a;
        ((Integer) b).intValue();
        switch (kind) {
            case 0: {
                ComboHudKt.drawPunchLabels(this.flagOne, this.flagTwo, (DimensionSource) this.payload, composer,
                        ComposerUtils.changedFlags(55));
                break;
            }
            case 1: {
                ComboHudKt.drawKneeLabels(this.flagOne, this.flagTwo, (DimensionSource) this.payload, composer,
                        ComposerUtils.changedFlags(55));
                break;
            }
            default: {
                AppHelpers.TrackerConnectButton((ScreenModel) this.payload, this.flagOne, this.flagTwo, composer,
                        ComposerUtils.changedFlags(1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
