package unnamed

import app.strike.Strike

/**
 * Helpers that the shrinker gathered under one name; only those that compiled code calls.
 */
object ComposeScreenHost {
    /** The output a strike is reckoned at: the output its tracker measured. */
    @JvmStatic
    fun computedOutput(strike: Strike): Double = strike.output
}
