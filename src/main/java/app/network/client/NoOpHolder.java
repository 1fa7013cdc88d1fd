/*
 * Exposes one shared instance, empty, which the static initializer builds through the int
 * constructor.
 */
package app.network.client;

import config.ClientConfig;

public final class NoOpHolder {
    public static final NoOpHolder empty;

    public NoOpHolder() {
        new ClientConfig();
    }

    public NoOpHolder(int i) {
    }

    static {
        NoOpHolder holder = new NoOpHolder(0);
        empty = holder;
    }
}
