/*
 * A function class whose kind picks what invoke builds; only kind 10, a lenient Json instance,
 * exists.
 */
package videoplayer

import kotlinx.serialization.json.Json

/**
 * The factories that lazy values are built with, one per kind.
 */
class ScreenFactory(private val kind: Int) : () -> Any {

    /**
     * Builds a new object on every call; any other kind throws.
     */
    override fun invoke(): Any = when (kind) {
        // SoundVolumes.lazyValue: reads the sound volume config, which may carry keys it does not know.
        10 -> Json { ignoreUnknownKeys = true }
        else -> throw IllegalArgumentException("ScreenFactory kind $kind")
    }
}
