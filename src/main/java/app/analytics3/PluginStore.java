/*
 * Keeps plugins in a copy-on-write list whose iterators read a snapshot.
 */
package app.analytics3;

import java.util.concurrent.CopyOnWriteArrayList;

public final class PluginStore {
    public final CopyOnWriteArrayList plugins = new CopyOnWriteArrayList();
}
