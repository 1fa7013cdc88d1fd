/*
 * Holds a suspended EventFilterCollector.emit call until it resumes. On resume it stores the
 * result, sets label's top bit, and re-enters emit with a null value and itself.
 */
package app.remote3;

import app.events.filter.EventFilterCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendContinuation extends ContinuationImpl {

   public Object result;
   public int label;
   public final EventFilterCollector collector;

   public SendContinuation(EventFilterCollector collector, Continuation continuation) {
      super(continuation);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
