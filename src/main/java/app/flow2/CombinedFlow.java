/*
 * Adapts a source flow in one of three ways chosen by kind, then collects the result into the
 * given collector. Kinds 0 and 1 wrap the collector in a LimbAssigner that carries two
 * BothTrackersAssigned values, with the kind as its mode. Any other kind hands source and a second
 * flow to t00.c_2.a. The types of first and second depend on kind.
 */
package app.flow2;

import app.console.setup.HardwareSelectionSuspendLambda;
import app.drill2.BothTrackersAssigned;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import s00.v0;

public final class CombinedFlow implements Flow {

   // selects which of the three combinations this flow performs
   public final int kind;
   public final Flow source;
   /**
    * For kinds 0 and 1 this is a BothTrackersAssigned. For other kinds it is a Flow that is
    * combined with source.
    */
   public final Object first;
   /**
    * For kinds 0 and 1 this is a BothTrackersAssigned. For other kinds it must be a
    * HardwareSelectionSuspendLambda, which is used as a Function3.
    */
   public final Object second;

   public CombinedFlow(Flow source, Object first, Object second, int kind) {
      this.kind = kind;
      this.source = source;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      int kind = this.kind;
      Object unit = Unit.INSTANCE;
      Object second = this.second;
      Object first = this.first;
      Flow source = this.source;
      Object result;
      switch (kind) {
         case 0:
            LimbAssigner assigner = new LimbAssigner(collector, (BothTrackersAssigned)first, (BothTrackersAssigned)second, 0);
            result = source.collect(assigner, continuation);
            // Forwards the suspension marker so the caller suspends too. Otherwise collection has
            // finished and Unit is returned.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
               unit = result;
            }

            return unit;
         case 1:
            LimbAssigner nestedAssigner = new LimbAssigner(collector, (BothTrackersAssigned)first, (BothTrackersAssigned)second, 1);
            // Kind 1 requires source to be another CombinedFlow. Any other flow makes this cast
            // throw ClassCastException.
            result = ((CombinedFlow)source).collect(nestedAssigner, continuation);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
               unit = result;
            }

            return unit;
         default:
            // Source comes before first in the array passed on.
            Flow[] flows = new Flow[]{source, (Flow)first};
            result = t00.c_2.a(continuation, new v0((Function3)(HardwareSelectionSuspendLambda)second, (Continuation)null), collector, flows);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
               unit = result;
            }

            return unit;
      }
   }
}
