/*
 * Adapts one of three composable UI functions to a two-argument function, chosen by kind: 0 draws
 * the workout list, 1 the header, and any other value the whole screen, each for the stored view
 * model.
 */
package app.screens.prolaunch;

import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.ui3.ProWorkoutsUiKt;

import core.Unit;

import functions.Function2;

public final class DelayedLaunchAction implements Function2 {
   public final int kind;
   public final ProWorkoutViewModel target;

   public DelayedLaunchAction(ProWorkoutViewModel target, int index, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      int changed;
      switch(this.kind) {
      case 0:
         Composer composer = (Composer)composerObject;
         // Each branch passes key(1) as the changed value; the incoming changedObject is never
         // read.
         changed = ComposerUtils.key(1);
         ProWorkoutsUiKt.ProWorkoutList(this.target, composer, changed);
         return Unit.INSTANCE;
      case 1:
         composer = (Composer)composerObject;
         changed = ComposerUtils.key(1);
         ProWorkoutsUiKt.ProWorkoutsHeader(this.target, composer, changed);
         return Unit.INSTANCE;
      default:
         composer = (Composer)composerObject;
         changed = ComposerUtils.key(1);
         ProWorkoutsUiKt.ProWorkoutsScreen(this.target, composer, changed);
         return Unit.INSTANCE;
      }
   }
}
