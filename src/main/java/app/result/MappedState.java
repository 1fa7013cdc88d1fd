/*
 * Identified state holding a String-keyed map but no identifier. getId always returns null, and
 * the map reference is kept exactly as passed in.
 */
package app.result;

import java.util.Map;

    public final class MappedState implements IdentifiedState {
        public final Map<String, Object> values;

        public MappedState(Map<String, Object> values) {
            this.values = values;
        }

        @Override public final String getId() { return null; }
    }
