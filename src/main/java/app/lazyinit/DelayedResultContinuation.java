/*
 * Holds the saved state of a suspended RemoteCfgRepository.fetchConfig call. On resume it stores
 * the result, sets label's sign bit and calls fetchConfig again with itself.
 */
package app.lazyinit;

import ax.o_2;

public final class DelayedResultContinuation extends hx.c_2 {
   public Object result;
   public int label;
   public final RemoteCfgRepository owner;

   public DelayedResultContinuation(RemoteCfgRepository owner, hx.c_2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      Object config = owner.fetchConfig(this);
      // The COROUTINE_SUSPENDED marker is passed back unchanged; any finished config is wrapped in
      // a new o_2.
      if (config == gx.a_2.COROUTINE_SUSPENDED) {
         return config;
      } else {
         return new o_2(config);
      }
   }
}
