package app.drill2

/**
 * Where a drill stands in its run; a new timeline starts NOT_STARTED.
 */
enum class DrillStatus { NOT_STARTED }
