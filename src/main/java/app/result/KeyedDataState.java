/*
 * Identified state that pairs an id with a String-keyed map of values. getId returns the stored
 * id, and the map reference is kept exactly as passed in.
 */
package app.result;

import java.util.Map;

    public final class KeyedDataState implements IdentifiedState {
        public final String id;

        public final Map<String, Object> data;

        public KeyedDataState(String id, Map<String, Object> values) {
            this.id = id;
            this.data = values;
        }

        @Override public final String getId() { return id; }

    }
