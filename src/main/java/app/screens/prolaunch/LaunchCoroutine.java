/*
 * Provides a no-argument action that launches a StopWorkoutCoroutine for the stored view model on
 * the global scope, then asks that model's navigation manager to go back. Both values of kind run
 * exactly the same two steps and return Unit.
 */
package app.screens.prolaunch;

import kotlin.Unit;

import coroutines.CoroutineLauncher;
import coroutines.CoroutineScopes;

import kotlin.jvm.functions.Function0;

public final class LaunchCoroutine implements Function0 {
   public final int kind;
   public final ProWorkoutViewModel viewModel;

   public LaunchCoroutine(ProWorkoutViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         ProWorkoutViewModel model = this.viewModel;
         // The coroutine is started before goBack is called, so the stop work is already launched
         // when navigation leaves the screen.
         CoroutineLauncher.launch(CoroutineScopes.GLOBAL, null, null, new StopWorkoutCoroutine(model, null), 3);
         model.getNavigationManager().goBack(null);
         return Unit.INSTANCE;
      default:
         model = this.viewModel;
         CoroutineLauncher.launch(CoroutineScopes.GLOBAL, null, null, new StopWorkoutCoroutine(model, null), 3);
         model.getNavigationManager().goBack(null);
         return Unit.INSTANCE;
      }
   }
}
