/*
 * Flow collector that ignores each emitted value and rebuilds the view model's state with
 * createUiState, writing it to uiState via l(null, newState). Both kinds do the same thing, and
 * emit returns b0_2.a without using the continuation.
 */
package app.setup;

import app.network.state.NetworkConnectionUiState;

import ax.b0_2;

import kotlin.coroutines.Continuation;

import s00.i_2;
import s00.o1_2;

public final class StateFlowCollector implements i_2 {
   public final int kind;
   public final EthernetViewModel viewModel;

   public StateFlowCollector(EthernetViewModel ethernetViewModel, int i) {
      this.kind = i;
      this.viewModel = ethernetViewModel;
   }

   @Override
   public final Object emit(Object obj, Continuation continuation) {
      switch (this.kind) {
         case 0: {
            // A new state object is built on every emission, even when the emitted value matches
            // the previous one.
            o1_2 mutableStateFlow = this.viewModel.uiState;
            NetworkConnectionUiState newState = this.viewModel.createUiState();
            mutableStateFlow.l(null, newState);
            return b0_2.a;
         }
         default: {
            o1_2 uiState = this.viewModel.uiState;
            NetworkConnectionUiState newState = this.viewModel.createUiState();
            uiState.l(null, newState);
            return b0_2.a;
         }
      }
   }
}
