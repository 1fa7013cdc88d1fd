package app.result;

import java.util.Map;

    /**
     * Carries an identifier; the map passed to the constructor is not kept.
     */
    public final class KeyedMappedState implements IdentifiedState {
        public final String id;

        /**
         * Use KeyedDataState instead when the map must be kept, because this constructor drops it.
         */
        public KeyedMappedState(String id, Map<String, Object> offers) {
            this.id = id;
        }

        @Override public final String getId() { return id; }
    }
