/*
 * Exposes the main dispatcher's immediate variant as a static constant that Java code can read.
 */
package dispatch;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** The main-thread dispatchers under the name the decompiled Java code reads them by: IMMEDIATE is Dispatchers.Main.immediate. */
public final class MainDispatchers {
    public static final MainCoroutineDispatcher IMMEDIATE = Dispatchers.getMain().getImmediate();

    /**
     * The constructor is private, so only the static field is used.
     */
    private MainDispatchers() {
    }
}
