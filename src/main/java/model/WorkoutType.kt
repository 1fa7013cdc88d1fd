package model

/** How a live workout is set up: the trackers it needs and the tutorial it shows. */
enum class WorkoutType { BOXING, KICKBOXING, PARTNER }
