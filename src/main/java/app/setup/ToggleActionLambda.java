/*
 * Two-argument callback that draws a LiveSettingsComponents section for the captured
 * EthernetViewModel: EthernetStatus for kind 0, NetworkSection for any other kind. obj is cast to
 * the composer, obj2 is ignored, and c1.b_2.D(1) is passed as the changed value.
 */
package app.setup;

import app.combo2.LiveSettingsComponents;

import ax.b0_2;

import app.runtime.t_2;

import qx.n_2;

public final class ToggleActionLambda implements n_2 {
   public final int kind;
   public final EthernetViewModel viewModel;

   /**
    * The middle int is ignored; kind comes from the third argument.
    */
   public ToggleActionLambda(EthernetViewModel ethernetViewModel, int i, int i2) {
      this.kind = i2;
      this.viewModel = ethernetViewModel;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      int changed;
      switch (this.kind) {
         case 0:
            t_2 composer = (t_2) obj;
            changed = c1.b_2.D(1);
            LiveSettingsComponents.EthernetStatus(viewModel, composer, changed);
            break;
         default:
            t_2 composer1 = (t_2) obj;
            changed = c1.b_2.D(1);
            LiveSettingsComponents.NetworkSection(viewModel, composer1, changed);
      }
      return b0_2.a;
   }
}
