/*
 * No-argument action on an EthernetViewModel selected by kind. Kind 0 calls navigate(null) once
 * and kind 1 calls it twice. Any other kind sends a reboot request through the console service and
 * then makes the same two navigate calls.
 */
package app.setup;

import app.console3.ConsoleService;

import ax.b0_2;

import com.cynenix.remote.common.message.ota.SystemOtaRebootRemoteRequest;

public final class RebootLambda implements qx.a_2 {
   public final int kind;
   public final EthernetViewModel viewModel;

   public RebootLambda(EthernetViewModel ethernetViewModel, int i) {
      this.kind = i;
      this.viewModel = ethernetViewModel;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            this.viewModel.navigationManager.navigate(null);
            return b0_2.a;
         case 1:
            for (int i = 0; i < 2; i++) {
               this.viewModel.navigationManager.navigate(null);
            }
            return b0_2.a;
         default:
            EthernetViewModel ethernetViewModel = viewModel;
            // If consoleService is not a ConsoleService, the cast throws before any request or
            // navigation happens.
            ConsoleService consoleService = (ConsoleService) ethernetViewModel.consoleService;
            // The reboot request is sent first, then navigate(null) runs twice as in kind 1.
            consoleService.sendRequest(new SystemOtaRebootRemoteRequest());
            for (int i = 0; i < 2; i++)
               ethernetViewModel.navigationManager.navigate(null);
            return b0_2.a;
      }
   }
}
