/*
 * Holds a suspended LimbAssigner.emit call until it resumes. On resume it stores the result, sets
 * label's top bit, and re-enters emit with a null value and itself as the continuation.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitAllContinuation2 extends ContinuationImpl {

   public Object result;
   public int label;
   public final LimbAssigner assigner;

   public EmitAllContinuation2(LimbAssigner assigner, Continuation continuation) {
      super(continuation);
      this.assigner = assigner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.assigner.emit(null, this);
   }
}
