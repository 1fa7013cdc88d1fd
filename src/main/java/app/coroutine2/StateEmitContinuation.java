/*
 * Holds the saved state of a suspended app.flow.Collector.emit call. On resume it stores the
 * result, sets label's sign bit, and calls emitter.emit with a null value and itself.
 */
package app.coroutine2;

import app.flow.Collector;

import kotlin.coroutines.Continuation;

public final class StateEmitContinuation extends hx.c_2 {
   public Object result;
   public int label;
   public final Collector emitter;

   public StateEmitContinuation(Collector emitter, Continuation continuation) {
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
