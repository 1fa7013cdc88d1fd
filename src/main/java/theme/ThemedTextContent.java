/*
 * Composable callback that draws either an icon tinted with the stored color (kind 0) or text in
 * that color at 75 percent alpha (any other kind), skipping the draw when the Composer allows it.
 */
package theme;

import color.RefreshHandler;

import functions.Function2;

import material.IconKt;
import material.TextKt;

import runtime.Composer;

import stdlib.Unit;

import vector.UserPair;

public final class ThemedTextContent implements Function2 {
    public final int kind;
    /**
     * Must be a UserPair for kind 0 and a String otherwise; the cast in invoke throws on a
     * mismatch.
     */
    public final Object content;
    public final long color;

    public ThemedTextContent(Object obj, long j, int i) {
        this.kind = i;
        this.content = obj;
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                UserPair userPair = (UserPair) this.content;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The low two bits of the changed int decide: when they equal 2 the second
                // argument is false, and whenever shouldExecute returns false, skipToGroupEnd runs
                // instead of drawing.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    IconKt.Icon(userPair, null, null, this.color, composer, 48, 4);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                String str = (String) this.content;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // The stored color is left as is; the text gets the result of withAlpha with
                    // 0.75.
                    TextKt.Text(str, null, RefreshHandler.withAlpha(0.75f, this.color), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131066);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
