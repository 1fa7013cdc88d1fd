/*
 * Holds GlobalScope in a static field for Java callers.
 */
package coroutines;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

/** The scopes under the names the decompiled Java code gives them: GLOBAL is kotlinx.coroutines' GlobalScope. */
public final class CoroutineScopes {
    /**
     * Work launched here is tied to no lifecycle.
     */
    public static final CoroutineScope GLOBAL = GlobalScope.INSTANCE;

    private CoroutineScopes() {
    }
}
