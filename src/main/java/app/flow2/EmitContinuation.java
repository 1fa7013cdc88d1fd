/*
 * Holds a suspended StrikeFilter.emit call until it resumes. On resume it records the result, sets
 * label's top bit, and calls emit again with a null value and itself as the continuation.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {

   public Object result;
   public int label;
   public final StrikeFilter filter;

   public EmitContinuation(StrikeFilter filter, Continuation continuation) {
      super(continuation);
      this.filter = filter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.filter.emit(null, this);
   }
}
