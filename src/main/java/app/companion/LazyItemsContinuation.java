package app.companion;

import kotlin.coroutines.Continuation;

import hx.c_2;

public final class LazyItemsContinuation extends c_2 {
   public Object result;
   public int label;
   public final DelayedRefreshCollector collector;

   public LazyItemsContinuation(DelayedRefreshCollector collector, Continuation continuation) {
      super(continuation);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this continuation as resumed, so emit continues from its saved
      // label and does not start over.
      this.label |= Integer.MIN_VALUE;
      // Null is passed as the value because on resumption emit works from the saved
      // state.
      return this.collector.emit((Object)null, this);
   }
}
