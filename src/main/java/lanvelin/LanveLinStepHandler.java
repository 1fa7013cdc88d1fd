/*
 * Composable callback bound to the instruction flow's owner: kind 0 draws the console connection
 * header, any other kind draws the step content, both with fresh changed flags of 1.
 */
package lanvelin;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.runtime.ComposerUtils;

import kotlin.Unit;

import ui.SetupScreensKt;

public final class LanveLinStepHandler implements Function2 {
    public final int kind;
    public final DrillInfoCompanion owner;

    public LanveLinStepHandler(DrillInfoCompanion drillInfoCompanion, int i, int i2) {
        this.kind = i2;
        this.owner = drillInfoCompanion;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                int D = ComposerUtils.updateChangedFlags(1);
                SetupScreensKt.ConsoleConnectionHeader(this.owner, composer, D);
                break;
            default:
                int D2 = ComposerUtils.updateChangedFlags(1);
                SetupScreensKt.SetupStepContent(this.owner, composer, D2);
                break;
        }
        return Unit.INSTANCE;
    }
}
