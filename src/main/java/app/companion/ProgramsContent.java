/*
 * A two-argument composable callback that holds two actions and uses variant to pick what to show
 * with them. Variant 0 draws the programs header with themed colors, wrapping firstAction as its
 * click handler and secondAction as inner content; variants 1 to 4 and the default each pass both
 * actions straight to one dialog or prompt composable. The shorter constructor always yields
 * variant 0.
 */
package app.companion;

import ax.b0_2;

import app.runtime.t_2;
import app.runtime.x2_2;

import app.util2.AppUtils;
import app.util2.ScreenComposables;

import app.dialog.Dialogs;

import app.screen.ContentLambda;

import app.console.settings.BlockRunner;

import app.theme5.AppTheme;

import u0.k1_2;
import u0.m1_2;

import com.cynenix.android.R;

public final class ProgramsContent implements qx.n_2 {
   public final int variant;
   public final qx.a_2 firstAction;
   public final qx.a_2 secondAction;

   public ProgramsContent(qx.a_2 firstAction, qx.a_2 secondAction) {
      this.variant = 0;
      this.firstAction = firstAction;
      this.secondAction = secondAction;
   }

   @Override
   public final Object invoke(Object composerObj, Object flagsObj) {
      t_2 composer;
      int flags;
      switch(this.variant) {
      case 0:
         composer = (t_2)composerObj;
         flags = (Integer)flagsObj;
         // As in the other callbacks, flags whose low two bits equal 2 make the second argument
         // false, and W is called instead of drawing.
         if (composer.T(flags & 1, (flags & 3) != 2)) {
            String title = s5.n_2.r(R.string.label_programs, composer);
            x2_2 colorsLocal = m1_2.a;
            long accentColor = AppTheme.getAccentColor((k1_2)composer.j(colorsLocal));
            long backgroundColor = AppTheme.getBackgroundColor((k1_2)composer.j(colorsLocal));
            qx.a_2 onClick = this.firstAction;
            boolean changed = composer.f(onClick);
            Object remembered = composer.Q();
            // The BlockRunner wrapping firstAction is rebuilt only when f reports a change to
            // firstAction or Q returns c1.n_2.a; otherwise the stored one is reused.
            if (changed || remembered == c1.n_2.a) {
               remembered = new BlockRunner(3, onClick);
               composer.n0(remembered);
            }

            // Background color is passed before accent color, and secondAction is only wrapped in
            // ContentLambda with code 5, not called here.
            android.support.v4.media.session.b_2.e(title, null, null, (qx.a_2)remembered, backgroundColor, accentColor, false, k1.d_2.e(1834437626, new ContentLambda(5, this.secondAction), composer), composer, 12582912, 70);
         } else {
            composer.W();
         }

         return b0_2.a;
      case 1:
         composer = (t_2)composerObj;
         ((Integer)flagsObj).intValue();
         flags = c1.b_2.D(1);
         AppUtils.BluetoothPermissionDialog(this.firstAction, this.secondAction, composer, flags);
         break;
      case 2:
         composer = (t_2)composerObj;
         ((Integer)flagsObj).intValue();
         flags = c1.b_2.D(1);
         ScreenComposables.ActionPrompt(this.firstAction, this.secondAction, composer, flags);
         break;
      case 3:
         composer = (t_2)composerObj;
         ((Integer)flagsObj).intValue();
         // Variant 3 passes c1.b_2.D(7) where every other dialog branch passes c1.b_2.D(1).
         flags = c1.b_2.D(7);
         ScreenComposables.ActionDialog(this.firstAction, this.secondAction, composer, flags);
         break;
      case 4:
         composer = (t_2)composerObj;
         ((Integer)flagsObj).intValue();
         flags = c1.b_2.D(1);
         Dialogs.showDeleteDownloadDialog(this.firstAction, this.secondAction, composer, flags);
         break;
      // Any variant outside 0 to 4 ends up in the cancel-download dialog.
      default:
         composer = (t_2)composerObj;
         ((Integer)flagsObj).intValue();
         flags = c1.b_2.D(1);
         Dialogs.showCancelDownloadDialog(this.firstAction, this.secondAction, composer, flags);
      }

      return b0_2.a;
   }

   public ProgramsContent(qx.a_2 firstAction, qx.a_2 secondAction, int ignored, int variant) {
      this.variant = variant;
      this.firstAction = firstAction;
      this.secondAction = secondAction;
   }
}
