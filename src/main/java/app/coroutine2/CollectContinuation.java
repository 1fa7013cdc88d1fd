/*
 * Holds the saved state of a suspended KeyedCollector.collect call. On resume it stores the
 * result, sets label's sign bit, and re-enters owner.collect with a null argument and itself.
 */
package app.coroutine2;

public final class CollectContinuation extends hx.c_2 {
   public Object result;
   public CoroutineKey key;
   public int label;
   public final KeyedCollector owner;

   public CollectContinuation(KeyedCollector owner, hx.c_2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return owner.collect(null, this);
   }
}
