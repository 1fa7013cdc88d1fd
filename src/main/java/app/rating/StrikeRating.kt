package app.rating

/** How a strike of a combo was thrown: the step to throw now, not tracked, not yet thrown, a miss, good or perfect. */
enum class StrikeRating { CURRENT, NA, EMPTY, MISS, GOOD, PERFECT }
