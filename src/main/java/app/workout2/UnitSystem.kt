package app.workout2

/**
 * How weights are shown: kilograms (METRIC) or pounds (IMPERIAL).
 */
enum class UnitSystem { METRIC, IMPERIAL }
