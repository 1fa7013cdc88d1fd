package app.workout3

import gestures.Origin

/**
 * The exercise moves of one workout-overview entry, in the order its designator lists them.
 */
class SegmentsTarget(val segments: List<Origin>)
