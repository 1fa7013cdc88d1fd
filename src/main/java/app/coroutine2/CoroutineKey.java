/*
 * Empty ConnectionState type; CoroutineKeyElement shares one instance of it as its key.
 */
package app.coroutine2;

import app.adapters.ConnectionState;

public final class CoroutineKey implements ConnectionState {
}
