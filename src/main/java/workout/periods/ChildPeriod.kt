/*
 * Adds to an active period the flag that a group checks when counting completion, names that
 * interface for the drill's rounds, and exposes a strike's timestamp as a property.
 */
package workout.periods

import app.strike.Strike
import kotlinx.datetime.Instant

/**
 * A period inside a [PeriodGroup] (a drill's round, a round's exercise). An excluded child (a rest,
 * a warm-up or cool-down round) does not count towards the group's completion.
 */
interface ChildPeriod : ActivePeriod {
    val isExcluded: Boolean
}

/** The drill's rounds name a group's child this way. */
typealias PeriodNode = ChildPeriod

/** When the strike was thrown (the periods read the strike's getDate() as a property). */
val Strike.date: Instant get() = getDate()
