/*
 * Draws one segment button whose corner rounding, colors and label come from the stored alignment,
 * selected flag and container color, and whose click runs onAction. Corner sizes follow alignment,
 * colors follow the selected flag and the l() result of the scheme read through
 * composer.j(m1_2.a), and the label is drawn by a ButtonLabelLambda wrapped through k1.d_2.e.
 * Everything is then passed to c2_2.b.
 */
package app.achievements.ui;

import ax.Unit;

import app.ui.composables.ButtonLabelLambda;

import app.dispatch.f1_2;
import app.dispatch.y0;

import app.runtime.Composer;
import app.runtime.x2_2;

import o1.Modifier;

import app.theme5.ThemeColors;

import u0.b1_2;
import u0.c2_2;
import u0.k1_2;
import u0.m1_2;
import u0.n5_2;
import u0.o5_2;
import u0.t1_2;
import u0.u1_2;

import w1.l0_2;

import qx.Function0;
import qx.Function2;

public final class LabeledButtonContent implements Function2 {
    public final Alignment alignment;
    public final long containerColor;
    public final String label;
    public final Function0 onAction;
    public final boolean selected;

    public LabeledButtonContent(Function0 function0, Alignment alignment, boolean z, long j, String str) {
        this.onAction = function0;
        this.alignment = alignment;
        this.selected = z;
        this.containerColor = j;
        this.label = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = (Integer) obj2;
        float f = AchievementTabs.tabHeight;
        if (composer.T(iIntValue & 1, (iIntValue & 3) != 2)) {
            f1_2 f1_2Var = f1_2.a;
            Modifier companion = o1.n_2.a;
            Modifier modifierB = f1_2.b(f1_2Var, companion, 1.0f);
            Alignment left = Alignment.LEFT;
            Alignment alignment = this.alignment;
            // Only the side facing alignment gets tabHeight rounding: LEFT gives (f, 0, 0, f),
            // RIGHT gives (0, f, f, 0), and any other value gives all zeros.
            float f2 = alignment == left ? f : 0;
            Alignment right = Alignment.RIGHT;
            h0.e_2 cornerShape = h0.f_2.b(
                f2,
                alignment == right ? f : 0,
                alignment != right ? 0 : f,
                alignment == left ? f : 0);
            y0 y0Var = b1_2.a;
            x2_2 localScheme = m1_2.a;
            boolean zL = ((k1_2) composer.j(localScheme)).l();
            boolean z = this.selected;
            // Selected uses primaryContainer when l() is true, else secondaryContainer; unselected
            // uses secondaryContainer, else tertiaryContainer.
            long buttonContainer = z
                    ? zL ? ThemeColors.primaryContainer : ThemeColors.secondaryContainer
                    : zL ? ThemeColors.secondaryContainer : ThemeColors.tertiaryContainer;
            boolean zL2 = ((k1_2) composer.j(localScheme)).l();
            // Content colors mirror that table, except that unselected with l() true uses
            // tertiaryContainer rather than an on-color.
            long buttonContent = z
                    ? zL2 ? ThemeColors.onPrimaryContainer : ThemeColors.onSecondaryContainer
                    : zL2 ? ThemeColors.tertiaryContainer : ThemeColors.onTertiaryContainer;
            // 4 & 1 and 4 & 2 are both 0, so the container and content colors chosen above are the
            // ones used.
            long j = (4 & 1) != 0 ? androidx.compose.ui.graphics.Color.g : buttonContainer;
            long jG2 = (4 & 2) != 0 ? ((k1_2) composer.j(m1_2.a)).g() : buttonContent;
            x2_2 localScheme2 = m1_2.a;
            long j2 = ((k1_2) composer.j(localScheme2)).f();
            long colorValue2 = ((androidx.compose.ui.graphics.Color) composer.j(t1_2.a)).a;
            if (((k1_2) composer.j(localScheme2)).l()) {
                l0_2.t(colorValue2);
            } else {
                l0_2.t(colorValue2);
            }
            long jS2 = androidx.compose.ui.graphics.Color.b(0.38f, j2);
            // The container color fills both the first and third slots; the fourth is j2 combined
            // with 0.38 through Color.b.
            u1_2 buttonColors = new u1_2(j, jG2, j, jS2);
            float f4 = 8;
            y0 contentPadding = new y0(f4, f4, f4, f4);
            k1.c_2 contentWithText = k1.d_2.e(
                    -906556462,
                    new ButtonLabelLambda(this.label, this.containerColor),
                    composer);
            // 0x5c has the 2, 0x20 and 0x100 bits clear, so modifierB, the alignment-based
            // cornerShape and the 8-unit padding are always the ones chosen.
            Modifier buttonModifier = (0x5c & 2) == 0 ? modifierB : companion;
            h0.e_2 buttonShape = (0x5c & 0x20) != 0 ? ((n5_2) composer.j(o5_2.a)).a : cornerShape;
            y0 buttonPadding = (0x5c & 0x100) != 0 ? b1_2.d : contentPadding;
            // 0x36000000 & 0x7ffffffe is still 0x36000000, since bit 0 of that constant is already
            // clear.
            c2_2.b(this.onAction, buttonModifier, true, null, buttonShape, null, buttonColors, buttonPadding, contentWithText, composer, 0x36000000 & 0x7ffffffe, 0);
        } else {
            composer.W();
        }
        return Unit.INSTANCE;
    }
}
