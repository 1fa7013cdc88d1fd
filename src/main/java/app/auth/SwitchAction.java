/*
 * A two-argument composable callback that shows the email login UI for a LoginViewModel, choosing
 * the form when variant is 0 and the full screen for any other variant.
 */
package app.auth;

import ax.b0_2;

import app.runtime.t_2;

import app.util2.ScreenComposableHost;

import qx.n_2;

public final class SwitchAction implements n_2 {
   public final int variant;
   public final LoginViewModel viewModel;

   /**
    * The middle constructor argument is not stored; only variant selects the branch.
    */
   public SwitchAction(LoginViewModel viewModel, int ignored, int variant) {
      this.variant = variant;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object composerObj, Object flagsObj) {
      int code = this.variant;
      t_2 composer = (t_2)composerObj;
      ((Integer)flagsObj).intValue();
      switch (code) {
         case 0:
            code = c1.b_2.D(1);
            ScreenComposableHost.EmailLoginForm(this.viewModel, composer, code);
            break;
         default:
            code = c1.b_2.D(1);
            ScreenComposableHost.EmailLoginScreen(this.viewModel, composer, code);
      }

      return b0_2.a;
   }
}
