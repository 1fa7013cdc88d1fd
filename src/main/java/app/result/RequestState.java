/*
 * Loading state carrying an n1_2 request. It has the same shape as ErrorState but is a separate
 * type.
 */
package app.result;

import app.runtime.n1_2;

   public final class RequestState implements  LoadingState {
        public final n1_2 request;

        public RequestState(n1_2 request) {
            this.request = request;
        }

    }
