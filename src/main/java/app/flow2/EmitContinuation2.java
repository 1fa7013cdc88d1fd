/*
 * Holds a suspended StrikeFilter.emit call until it resumes. On resume it stores the result, sets
 * label's top bit, and re-enters emit with a null value and itself as the continuation.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation2 extends ContinuationImpl {

   public Object result;
   public int label;
   public final StrikeFilter filter;

   public EmitContinuation2(StrikeFilter filter, Continuation continuation) {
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
