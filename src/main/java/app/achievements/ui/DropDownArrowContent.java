/*
 * Draws a drop-down arrow icon in the stored tint, building its vector image on first use and
 * caching it in a static field of ScreenHelpersKt.
 */
package app.achievements.ui;

import ax.Unit;

import app.combo2.ScreenHelpersKt;

import app.runtime.Composer;

import c2.e_2;
import c2.f_2;
import c2.h0_2;
import c2.j;
import c2.n_2;
import c2.u_2;

import java.util.ArrayList;

import u0.g3_2;

import w1.r0_2;

import qx.Function2;

public final class DropDownArrowContent implements Function2 {
    public final long tint;

    public DropDownArrowContent(long j) {
        this.tint = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = (Integer) obj2;
        // When composer.T rejects bit 0 and bits 0-1 of the flags (bits 0-1 equal to 2 make the
        // second argument false), nothing is drawn and W is called instead.
        if (composer.T(iIntValue & 1, (iIntValue & 3) != 2)) {
            f_2 f_2VarG = ScreenHelpersKt.cachedIconTwo;
            // The vector is built only while the cached field is null; after that every call
            // reuses it, so edits to the path below take effect only when the field is still
            // empty.
            if (f_2VarG == null) {
                e_2 e_2Var = new e_2("Filled.ArrowDropDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int i2 = h0_2.a;
                r0_2 r0_2Var = new r0_2(androidx.compose.ui.graphics.Color.b);
                ArrayList arrayList = new ArrayList(32);
                arrayList.add(new n_2(7.0f, 10.0f));
                arrayList.add(new u_2(5.0f, 5.0f));
                arrayList.add(new u_2(5.0f, -5.0f));
                arrayList.add(j.c);
                e_2.d(e_2Var, arrayList, 0, r0_2Var, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f);
                f_2VarG = e_2Var.e();
                ScreenHelpersKt.cachedIconTwo = f_2VarG;
            }
            // The cached image and the stored tint go to g3_2.b with fixed flags 48 and 4.
            g3_2.b(f_2VarG, null, null, this.tint, composer, 48, 4);
        } else {
            composer.W();
        }
        return Unit.INSTANCE;
    }
}
