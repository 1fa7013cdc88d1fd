/*
 * A zero-argument callback that sends one of three actions to a LoginViewModel, picked by the
 * action code fixed at construction, and always returns Unit.INSTANCE.
 */
package app.auth;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.workout2.LoadDone;

import kotlin.jvm.functions.Function0;

public final class DispatchAction implements Function0 {
   public final int action;
   public final LoginViewModel viewModel;

   public DispatchAction(LoginViewModel viewModel, int action) {
      this.action = action;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      // Code 0 calls onSubmitClicked, 1 calls runOnMain(null) on the navigation manager, and every
      // other code sets the content state to LoadDone.
      switch (this.action) {
         case 0:
            this.viewModel.onSubmitClicked();
            break;
         case 1:
            this.viewModel.getNavigationManager().runOnMain(null);
            break;
         default:
            MutableStateFlow contentState = this.viewModel.getContentState();
            contentState.getClass();
            contentState.setValue(LoadDone.INSTANCE);
      }

      return Unit.INSTANCE;
   }
}
