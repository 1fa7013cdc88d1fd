/*
 * Composable lambda wrapper: variant 0 renders LiveSettingsComponents.Content and any other
 * variant renders Overlay, both for the held view model, and then returns Unit.
 */
package dalmevio;

import app.combo2.LiveSettingsComponents;

import ax.Unit;

import app.runtime.t_2;

import qx.Function2;

public final class PunchToStartStep implements Function2 {
   public final int variant;
   public final PunchToStartViewModel viewModel;

   public PunchToStartStep(PunchToStartViewModel viewModel, int flags, int variant) {
      this.variant = variant;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      int variant = this.variant;
      // The composer argument must be a t_2, or this cast throws ClassCastException.
      t_2 currentComposer = (t_2) composer;
      switch (variant) {
         case 0:
            {
               // The flags passed on come from c1.b_2.D(1), not from the incoming changed
               // argument.
               int updatedFlags = c1.b_2.D(1);
               LiveSettingsComponents.Content(this.viewModel, currentComposer, updatedFlags);
               break;
            }
         default:
            {
               int updatedFlags = c1.b_2.D(1);
               LiveSettingsComponents.Overlay(this.viewModel, currentComposer, updatedFlags);
               break;
            }
      }
      return Unit.INSTANCE;
   }
}
