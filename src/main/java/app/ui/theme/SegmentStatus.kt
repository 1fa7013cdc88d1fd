package app.ui.theme

/** A combo card's state: the step being thrown, one still to come, or one the trackers cannot count. */
enum class SegmentStatus { CURRENT, EMPTY, NA }
