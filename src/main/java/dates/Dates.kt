package dates

import kotlinx.datetime.Instant

/** Seconds from [date] to this instant, with their fraction (1500 ms give 1.5); negative when [date] is later. */
fun Instant.secondsBetween(date: Instant): Double =
    (toEpochMilliseconds() - date.toEpochMilliseconds()) / 1000.0
