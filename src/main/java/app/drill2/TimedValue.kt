package app.drill2

/**
 * A value code (such as a heart rate) taken at a time in seconds.
 */
data class TimedValue(val seconds: Int, val code: Short)
