/*
 * Holds a suspended RemoteClient.send call until it resumes. On resume it records the result, sets
 * label's top bit, and re-enters send with a null message and itself as the continuation.
 */
package app.remote3;

import ax.o_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import remote.message.BaseRequestMessage;

public final class SendAwaitContinuation extends ContinuationImpl {

   public BaseRequestMessage request;
   public Object result;
   public int label;
   public final RemoteClient client;

   public SendAwaitContinuation(RemoteClient client, Continuation continuation) {
      super(continuation);
      this.client = client;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.client.send(null, this);
      if(outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return outcome;
      }

      // A result that did not suspend is wrapped in an o_2 before it is returned.
      return new o_2(outcome);
   }
}
