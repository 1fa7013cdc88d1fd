/*
 * Loading state that carries an n1_2 request, stored in a public final field.
 */
package app.result;

import app.runtime.n1_2;

   public final class ErrorState implements  LoadingState {
        public final n1_2 request;

        public ErrorState(n1_2 request) {
            this.request = request;
        }

    }
