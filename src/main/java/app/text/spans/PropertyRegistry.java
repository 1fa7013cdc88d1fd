/*
 * Wraps one HashMap that Property keys use for values and that Class keys use for adapters and
 * listeners. Both kinds of key live in the same map without colliding, because Property.equals
 * rejects other classes.
 */
package app.text.spans;

import adapter.ValueAdapter;

import collection.SmallMap;

import java.util.HashMap;

public final class PropertyRegistry {
    public final HashMap entries;

    /**
     * Types 1 and 3 create a map with default capacity. Type 2 and any other value create one with
     * initial capacity 3.
     */
    public PropertyRegistry(int type) {
        switch(type) {
            case 1:
                this.entries = new HashMap();
                return;
            case 2:
                this.entries = new HashMap(3);
                return;
            case 3:
                new SmallMap(0);
                this.entries = new HashMap();
                return;
            default:
                this.entries = new HashMap(3);
        }
    }

    public void registerAdapter(Class type, ValueAdapter adapter) {
        // Replaces any adapter or listener already registered for the same Class.
        this.entries.put(type, adapter);
    }

    public void registerListener(Class type, ValueListener listener) {
        this.entries.put(type, listener);
    }
}
