/*
 * Groups two unrelated helpers: a pass-through that returns a strike's stored output, and a
 * composable that draws a 64 dp tall vertical divider.
 */
package unnamed

import androidx.compose.foundation.layout.height
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.strike.Strike

/**
 * Helpers that the shrinker gathered under one name; only those that compiled code calls.
 */
object ComposeScreenHost {
    /** The output a strike is reckoned at: the output its tracker measured. */
    @JvmStatic
    fun computedOutput(strike: Strike): Double = strike.output

    /** The line between the two results of the session details (a plain vertical divider). */
    @Composable
    fun content() {
        // The fixed height bounds the divider; without it the divider fills the full height its
        // parent allows.
        VerticalDivider(Modifier.height(64.dp))
    }
}
