/*
 * Identified state holding only an id, which getId returns as stored, including null.
 */
package app.result;

    public final class KeyedState implements IdentifiedState {
        public final String id;

        public KeyedState(String id) {
            this.id = id;
        }

        @Override public final String getId() { return id; }
    }
