/*
 * Keeps a request and its callback adapter together in one holder whose two fields cannot be
 * reassigned.
 */
package app.network.callbacks;

import http.PeriodHolder;

public final class CallPair {
   public final PeriodHolder request;
   public final AggregateAdapter callback;

   public CallPair(PeriodHolder request, AggregateAdapter callback) {
      this.request = request;
      this.callback = callback;
   }
}
