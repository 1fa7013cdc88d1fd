/*
 * A process-wide mutable multiplier, 1 by default; @JvmStatic gives Java a static getter and
 * setter.
 */
package app.audio

/**
 * The factor that workout outputs are shown with: 10 when the OutputMultiplier feature flag is on,
 * else 1 (set where the flags are read). The response mappers multiply outputs by it.
 */
object AudioSettings {
    @JvmStatic
    var outputMultiplier: Int = 1
}
