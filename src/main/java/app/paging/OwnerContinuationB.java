/*
 * Continuation for WorkoutPagingSource.fetchWorkouts. It records the resumed result, sets the sign
 * bit of label, and calls fetchWorkouts again with itself, returning its outcome unwrapped.
 */
package app.paging;

import hx.c_2;

public final class OwnerContinuationB extends c_2 {
   public Object result;
   public int label;
   public final WorkoutPagingSource source;

   public OwnerContinuationB(WorkoutPagingSource source, c_2 completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.source.fetchWorkouts(null, this);
   }
}
