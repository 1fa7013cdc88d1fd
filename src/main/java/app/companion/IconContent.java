/*
 * A two-argument composable callback that draws one icon inside the given box scope: the ic_filter
 * drawable when variant is 0, and a rounded check-circle outline vector for any other variant.
 * Both branches place the icon with boxScope.a using o1.c_2.u and pass 48 and 8 as trailing ints.
 * The vector is built once and kept in the static field l0_2.g, so later calls from any instance
 * reuse it.
 */
package app.companion;

import ax.b0_2;

import app.dispatch.r_2;

import app.runtime.t_2;

import c2.h0_2;

import u0.g3_2;

import app.events.l0_2;

import w1.r0_2;
import androidx.compose.ui.graphics.Color;

import com.cynenix.android.R;

import java.util.ArrayList;

public final class IconContent implements qx.n_2 {
   public final int variant;
   public final r_2 boxScope;

   public IconContent(r_2 boxScope, int variant) {
      this.variant = variant;
      this.boxScope = boxScope;
   }

   @Override
   public final Object invoke(Object composerObj, Object flagsObj) {
      b0_2 result;
      c2.f_2 icon;
      r_2 scope;
      o1.n_2 modifierCompanion;
      t_2 composer;
      int flags;
      switch(this.variant) {
      case 0:
         composer = (t_2)composerObj;
         flags = (Integer)flagsObj;
         modifierCompanion = o1.n_2.a;
         scope = this.boxScope;
         // The low two bits of flags decide the second argument: with flags 2, (2 & 3) == 2 gives
         // false; with flags 3 it is true. When T returns false, W is called and nothing is drawn.
         if (composer.T(flags & 1, (flags & 3) != 2)) {
            o1.q modifier = scope.a(modifierCompanion, o1.c_2.u);
            g3_2.a(y8.i_2.q(R.drawable.ic_filter, composer, 6), null, modifier, 0L, composer, 48, 8);
         } else {
            composer.W();
         }

         result = b0_2.a;
         break;
      default:
         composer = (t_2)composerObj;
         flags = (Integer)flagsObj;
         modifierCompanion = o1.n_2.a;
         scope = this.boxScope;
         if (composer.T(flags & 1, (flags & 3) != 2)) {
            o1.q modifier = scope.a(modifierCompanion, o1.c_2.u);
            icon = l0_2.g;
            // Only the first call reaches the builder; it stores its result in l0_2.g, and every
            // later call skips straight to drawing the cached icon.
            if (icon == null) {
               // Three groups of path calls follow, each ended by u(); the one c2.p_2 node is
               // appended straight to path.r, the same list later handed to c2.e_2.d as nodes.
               c2.e_2 builder = new c2.e_2("Rounded.CheckCircleOutline", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
               int defaultFillType = h0_2.a;
               r0_2 fill = new r0_2(Color.b);
               unnamed.g_2 path = new unnamed.g_2(2, (byte)0);
               ArrayList nodes = path.r;
               path.D(12.0F, 2.0F);
               path.v(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
               path.F(4.48F, 10.0F, 10.0F, 10.0F);
               path.F(10.0F, -4.48F, 10.0F, -10.0F);
               nodes.add(new c2.p_2(17.52F, 2.0F, 12.0F, 2.0F));
               path.u();
               path.D(12.0F, 20.0F);
               path.w(-4.41F, 0.0F, -8.0F, -3.59F, -8.0F, -8.0F);
               path.F(3.59F, -8.0F, 8.0F, -8.0F);
               path.F(8.0F, 3.59F, 8.0F, 8.0F);
               path.F(-3.59F, 8.0F, -8.0F, 8.0F);
               path.u();
               path.D(15.88F, 8.29F);
               path.B(10.0F, 14.17F);
               path.C(-1.88F, -1.88F);
               path.w(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
               path.w(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F);
               path.C(2.59F, 2.59F);
               path.w(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F);
               path.B(17.3F, 9.7F);
               path.w(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
               path.w(-0.39F, -0.39F, -1.03F, -0.39F, -1.42F, 0.0F);
               path.u();
               c2.e_2.d(builder, nodes, 0, fill, 1.0F, null, 1.0F, 1.0F, 0, 2, 1.0F);
               icon = builder.e();
               l0_2.g = icon;
            }

            g3_2.b(icon, null, modifier, 0L, composer, 48, 8);
         } else {
            composer.W();
         }

         result = b0_2.a;
      }

      return result;
   }
}
