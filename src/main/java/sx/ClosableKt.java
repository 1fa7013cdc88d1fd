/*
 * Static bridge that lets Java call Kotlin's lazy in its default synchronized mode, so the
 * initializer runs at most once, on first access.
 */
package sx;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Written new: Kotlin's lazy under the shrinker's facade name that app/ui/prompt/PromptDefaults.java calls. */
public final class ClosableKt {
    private ClosableKt() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Lazy F(Function0 initializer) {
        return LazyKt.lazy(initializer);
    }
}
