/*
 * Implements ExperimentalFeatures by returning one static CoroutineKey, so every instance reports
 * the same key object.
 */
package app.coroutine2;

import app.adapters.ConnectionState;
import app.adapters.ExperimentalFeatures;

public final class CoroutineKeyElement implements ExperimentalFeatures {

    @Override
    public final ConnectionState getKey() {
        return KEY;
    }

    public static final CoroutineKey KEY = new CoroutineKey();
}
