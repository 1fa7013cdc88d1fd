package pulse

import androidx.compose.ui.unit.Dp

/** The sizes of the punch counter's three static circles, outer to inner. */
class PulseSizes(val outerSize: Dp, val middleSize: Dp, val innerSize: Dp)
