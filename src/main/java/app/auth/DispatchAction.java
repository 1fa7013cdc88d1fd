package app.auth;

import ax.b0_2;

import s00.o1_2;

import app.workout2.LoadDone;

import qx.a_2;

public final class DispatchAction implements a_2 {
   public final int action;
   public final LoginViewModel viewModel;

   public DispatchAction(LoginViewModel viewModel, int action) {
      this.action = action;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      // 0 submits, 1 calls e(null) on the navigation manager, and any other value sets the content
      // state to LoadDone.
      switch (this.action) {
         case 0:
            this.viewModel.onSubmitClicked();
            break;
         case 1:
            this.viewModel.navigationManager.e(null);
            break;
         default:
            o1_2 contentState = this.viewModel.contentState;
            // A null contentState throws here, before l is called.
            contentState.getClass();
            contentState.l((Object)null, LoadDone.INSTANCE);
      }

      return b0_2.a;
   }
}
