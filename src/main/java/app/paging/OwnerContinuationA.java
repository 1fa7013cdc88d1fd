/*
 * Continuation that resumes WorkoutPagingSource.load. It stores the resumed result, marks its
 * label, and calls load again with itself.
 */
package app.paging;

import ax.o_2;

import gx.a_2;

import hx.c_2;

public final class OwnerContinuationA extends c_2 {
   public Object result;
   public int label;
   public final WorkoutPagingSource source;

   public OwnerContinuationA(WorkoutPagingSource source, c_2 completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label while keeping its lower bits.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.source.load(null, null, this);
      Object suspended = a_2.COROUTINE_SUSPENDED;
      // COROUTINE_SUSPENDED is returned unchanged, and any other outcome is wrapped in o_2.
      return outcome == suspended?outcome:new o_2(outcome);
   }
}
