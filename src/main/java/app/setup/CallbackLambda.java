/*
 * Callback that ignores its argument and invokes the state's optional onClick. Both kind branches
 * behave the same and return b0_2.a.
 */
package app.setup;

import ax.b0_2;

import app.network.state.NetworkConnectionUiState;

import qx.k;

public final class CallbackLambda implements k {
   public final int kind;
   public final NetworkConnectionUiState state;

   public CallbackLambda(NetworkConnectionUiState state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         case 0: {
            // A null onClick means nothing is invoked, but the same b0_2.a is still returned.
            qx.a_2 onClick = state.onClick;
            if (onClick != null)
               onClick.invoke();
            return b0_2.a;
         }
         default: {
            qx.a_2 onClick = state.onClick;
            if (onClick != null)
               onClick.invoke();
            return b0_2.a;
         }
      }
   }
}
