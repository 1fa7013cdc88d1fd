/*
 * Launches a coroutine in the given scope, replacing a null context or start with the library
 * defaults.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * The name the decompiled Java code gives kotlinx.coroutines' launch with its defaults (launch$default, which javac
 * cannot call): a null context is the empty one, a null start the default start; the mask only says which were left out.
 */
public final class CoroutineLauncher {
    /**
     * No instances; only the static method is used.
     */
    private CoroutineLauncher() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        // For example, a null context and a null start give EmptyCoroutineContext and DEFAULT, so
        // the block is scheduled at once in the scope's own context.
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context,
                start == null ? CoroutineStart.DEFAULT : start, block);
    }
}
