/*
 * Invoker that draws one of two paging screens for the view model. Variant 0 renders
 * PagingSummary, and any other value renders PagingContent.
 */
package app.paging;

import ax.b0_2;

import app.runtime.b_2;
import app.runtime.t_2;

import qx.n_2;

public final class SwitchingInvoker implements n_2 {
   // Selects which paging screen is drawn.
   public final int variant;
   public final WorkoutSelectViewModel viewModel;

   public SwitchingInvoker(WorkoutSelectViewModel viewModel, int flags, int variant) {
      this.variant = variant;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      int selected = this.variant;
      // The composer argument must be a t_2, or the cast throws ClassCastException.
      t_2 currentComposer = (t_2)composer;
      switch(selected) {
      case 0:
         // Both branches compute their flags from b_2.D(1) rather than from the changed argument.
         int updatedFlags = b_2.D(1);
         PagingScreens.PagingSummary(this.viewModel, currentComposer, updatedFlags);
         break;
      default:
         updatedFlags = b_2.D(1);
         PagingScreens.PagingContent(this.viewModel, currentComposer, updatedFlags);
      }

      return b0_2.a;
   }
}
