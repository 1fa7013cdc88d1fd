/*
 * Holds the saved state of a suspended StateCollector.emit call. When resumed, it records the
 * result, sets the sign bit of label, and calls emitter.emit again with a null value and itself.
 */
package app.coroutine2;

import app.bottomsheet.StateCollector;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends hx.c_2 {
   public Object result;
   public int label;
   public final StateCollector emitter;

   public EmitContinuation(StateCollector emitter, Continuation continuation) {
      super(continuation);
      this.emitter = emitter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return emitter.emit(null, this);
   }
}
