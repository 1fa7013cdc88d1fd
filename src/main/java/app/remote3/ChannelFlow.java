/*
 * Exposes a state holder as a flow whose collector is wrapped in an EventFilterCollector. The mode
 * is 7 for kind 0 and 11 for any other kind. Collection always reports suspension to its caller.
 */
package app.remote3;

import app.events.filter.EventFilterCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import s00.o1_2;

public final class ChannelFlow implements Flow {

   /**
    * Only 0 is special. Every other value, negative ones included, selects mode 11.
    */
   public final int kind;
   public final o1_2 state;

   public ChannelFlow(o1_2 state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      int kind = this.kind;
      o1_2 state = this.state;
      Object result;
      // a state flow never completes, so collecting it only ever ends by suspending
      switch (kind) {
         case 0:
            EventFilterCollector filter = new EventFilterCollector(collector, 7);
            state.collect(filter, continuation);
            // Whatever state.collect returned is discarded and the suspension marker is returned
            // in its place.
            result = CoroutineSingletons.COROUTINE_SUSPENDED;
            break;
         default:
            EventFilterCollector otherFilter = new EventFilterCollector(collector, 11);
            state.collect(otherFilter, continuation);
            result = CoroutineSingletons.COROUTINE_SUSPENDED;
      }

      return result;
   }
}
