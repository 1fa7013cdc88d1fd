/*
 * Collector bound to one WorkoutSelectViewModel. The emitted value is ignored, and only the view
 * model's isRefreshing flag and pagingSource decide what happens. Both variant branches run
 * identical steps, so the variant passed in does not change behaviour.
 */
package app.paging;

import ax.b0_2;

import kotlin.coroutines.Continuation;

import app.onboarding3.n1_2;

import s00.i_2;

public final class StopSignalEmitter implements i_2 {
   public final int variant;
   public final WorkoutSelectViewModel viewModel;

   public StopSignalEmitter(WorkoutSelectViewModel viewModel, int variant) {
      this.variant = variant;
      this.viewModel = viewModel;
   }

   // While a refresh is running only a pending reload is noted, otherwise the source is triggered right away.
   @Override
   public final Object emit(Object value, Continuation continuation) {
      switch(this.variant) {
      case 0:
         WorkoutSelectViewModel model = this.viewModel;
         if(model.isRefreshing) {
            // The flag is set rather than toggled, so repeated emissions during one refresh leave
            // a single pending mark.
            model.isLoading = true;
         } else {
            n1_2 source = this.viewModel.pagingSource;
            // A null pagingSource turns the emission into a no-op.
            if(source != null) {
               source.b();
            }
         }
         break;
      default:
         WorkoutSelectViewModel owner = this.viewModel;
         if(owner.isRefreshing) {
            owner.isLoading = true;
         } else {
            n1_2 pending = this.viewModel.pagingSource;
            if(pending != null) {
               pending.b();
            }
         }
      }

      // Both paths return b0_2.a.
      return b0_2.a;
   }
}
