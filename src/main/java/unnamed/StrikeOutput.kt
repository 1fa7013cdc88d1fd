package unnamed

import app.strike.Strike

/** The output a strike is logged at (ComposeScreenHost.computedOutput). */
fun strikeOutput(strike: Strike): Double = ComposeScreenHost.computedOutput(strike)
