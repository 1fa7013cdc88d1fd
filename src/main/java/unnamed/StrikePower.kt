package unnamed

import app.strike.Strike

/** The power that the drill's periods total for a strike: the strike's output. */
val Strike.power: Double get() = output
