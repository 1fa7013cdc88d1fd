/*
 * Identified state that holds the Exception it was built with. getId always returns null, so it
 * carries no identifier.
 */
package app.result;

    public final class FailedState implements IdentifiedState {
        public final Exception error;

        public FailedState(Exception error) {
            this.error = error;
        }

        @Override public final String getId() { return null; }
    }
