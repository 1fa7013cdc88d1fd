/*
 * Composable lambda with three modes. Type 0 draws the text label for a WorkoutType, type 1 draws
 * an ItemRow for an ItemState, and any other type draws a Badge with a modifier. The constructor
 * taking two ints and an ItemState fixes type 1, while the general constructor takes the type
 * explicitly. The meaning of primary and secondary differs from mode to mode.
 */
package app.screen;

import app.badges.BadgesKt;

import app.fonts.FontsKt;

import app.items.ItemState;

import app.labels.WorkoutTypeKt;

import app.rows.RowsKt;

import app.workout2.WorkoutType;

import ax.b0_2;

import app.runtime.t_2;

import androidx.compose.ui.text.font.FontWeight;

import qx.n_2;

import u0.e8_2;

import z2.n0_2;

public final class ComposeRenderer implements n_2 {
    public final int type;
    public final int primary;
    public final Object componentN;
    public final int secondary;

    public ComposeRenderer(int primary, int secondary, ItemState componentN) {
        this.type = 1;
        this.primary = primary;
        this.componentN = componentN;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0: {
                WorkoutType workoutType = (WorkoutType) this.componentN;
                t_2 composer = (t_2) obj;
                int changed = (Integer) obj2;
                // The low two bits of changed go to T, and when it returns false the body is
                // skipped with W(); the flag (changed & 3) != 2 is false for changed 2.
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    String label = s5.n_2.r(WorkoutTypeKt.getWorkoutTypeLabel(workoutType), composer);
                    n0_2 textStyle;
                    // Equal primary and secondary give weight x, size 14 and line height 16;
                    // otherwise weight w, size 14 and line height 18. Each branch opens a group
                    // with its own c0 key, and q(false) closes whichever group was opened.
                    if (this.primary == this.secondary) {
                        composer.c0(908684290);
                        d3.m_2 fontFamily = FontsKt.appFontFamily(composer);
                        FontWeight weight = FontWeight.x;
                        long fontSize = a.a_2.O(14);
                        long lineHeight = a.a_2.O(16);
                        textStyle = new n0_2(0L, fontSize, weight, fontFamily, 0L, 0, lineHeight, 16646105);
                    } else {
                        composer.c0(908684962);
                        d3.m_2 fontFamily2 = FontsKt.appFontFamily(composer);
                        FontWeight weight2 = FontWeight.w;
                        long fontSize2 = a.a_2.O(14);
                        long lineHeight2 = a.a_2.O(18);
                        textStyle = new n0_2(0L, fontSize2, weight2, fontFamily2, 0L, 0, lineHeight2, 16646105);
                    }
                    composer.q(false);
                    e8_2.b(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65534);
                } else {
                    composer.W();
                }
                return b0_2.a;
            }
            case 1: {
                ItemState item = (ItemState) this.componentN;
                t_2 composer = (t_2) obj;
                // Modes 1 and 2 ignore the second argument and OR 1 into a stored int to build the
                // changed value: secondary for the row and primary for the badge.
                int changed = c1.b_2.D(this.secondary | 1);
                RowsKt.ItemRow(this.primary, item, composer, changed);
                break;
            }
            default: {
                o1.q modifier = (o1.q) this.componentN;
                t_2 composer = (t_2) obj;
                BadgesKt.Badge(c1.b_2.D(this.primary | 1), this.secondary, composer, modifier);
                break;
            }
        }
        return b0_2.a;
    }

    public ComposeRenderer(Object componentN, int primary, int secondary, int type) {
        this.type = type;
        this.componentN = componentN;
        this.primary = primary;
        this.secondary = secondary;
    }
}
