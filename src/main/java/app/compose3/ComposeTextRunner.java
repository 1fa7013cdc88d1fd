/*
 * Callback that, depending on kind, draws a float as text, hands it to
 * FilterScreenKt.openLevelSubtitle, or hands it to the achievements Spacer. The one-argument
 * constructor sets kind 0; the three-argument one takes kind directly and ignores changed. In kind
 * 0 the Integer argument is a change mask that decides between drawing and skipping. In the other
 * kinds it is only type-checked.
 */
package app.compose3;

import ax.b0_2;

import app.profile4.FontProvider;
import app.theme5.ThemeColors;
import app.filter2.FilterScreenKt;
import app.achievements.ui.UiComponentsKt;

import app.runtime.t_2;

import d3.m_2;
import androidx.compose.ui.text.font.FontWeight;

import qx.n_2;

import u0.e8_2;

import z2.n0_2;

public final class ComposeTextRunner implements n_2 {
    public final float value;
    public final int kind;

    public ComposeTextRunner(float value) {
        this.kind = 0;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        switch (kind) {
            case 0:
                t_2 textComposer = (t_2) composerObj;
                int changed = (Integer) flagsObj;
                // Kind 0 passes the composer's T bit 0 of the mask, plus whether the low two bits
                // differ from 2. For example, a mask of 2 gives 0 and false. When T returns false,
                // W is called instead of drawing.
                if (textComposer.T(changed & 1, (changed & 3) != 2)) {
                    // The float is converted by sx.b_2.L and then turned into its String form for
                    // display.
                    String value = String.valueOf(sx.b_2.L(this.value));
                    m_2 fontFamily = FontProvider.fontFamily(textComposer);

                    FontWeight fontWeight = FontWeight.x;

                    // The style combines FontProvider's family for this composer with
                    // FontWeight.x; 14 and 16 go through a.a_2.O before filling two of its slots.
                    n0_2 subtitleStyle = new n0_2(
                            0L,
                            a.a_2.O(14),
                            fontWeight,
                            fontFamily,
                            0L,
                            0,
                            a.a_2.O(16),
                            16646105
                    );

                    // The text is drawn with ThemeColors.textColor and the style built above;
                    // every other argument is passed as a literal.
                    e8_2.b(value, androidx.compose.foundation.layout.a_2.j(o1.n_2.a,
                                    0.0F,
                                    -1,
                                    1
                            ),
                            ThemeColors.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, subtitleStyle, textComposer, 48, 0, 65528);
                } else {
                    textComposer.W();
                }
                return b0_2.a;
            case 1:
                t_2 composer = (t_2) composerObj;
                ((Integer) flagsObj).getClass();
                // Kind 1 derives its flags from the constant 7 and the default kind from 1,
                // whatever changed was.
                int subtitleFlags = c1.b_2.D(7);
                FilterScreenKt.openLevelSubtitle(this.value, composer, subtitleFlags);
                break;
            default:
                t_2 spacerComposer = (t_2) composerObj;
                ((Integer) flagsObj).getClass();
                int spacerFlags = c1.b_2.D(1);
                UiComponentsKt.Spacer(this.value, spacerComposer, spacerFlags);
                break;
        }
        return b0_2.a;
    }

    /**
     * changed is accepted but not stored; only value and kind are kept.
     */
    public ComposeTextRunner(float value, int changed, int kind) {
        this.kind = kind;
        this.value = value;
    }
}
