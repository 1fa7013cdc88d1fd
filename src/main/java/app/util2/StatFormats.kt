/*
 * Formats stat numbers as whole numbers with grouping in the default locale, and formatAverage
 * shares formatCount's dash rule.
 */
package app.util2

import java.text.NumberFormat

// The session stats' counts and averages as text (written new: the stats rows' callers name them). A zero on the
// opponent's side reads "--", as the opponent's missing values do.

fun formatCount(isOwner: Boolean, value: Number): String =
    if (!isOwner && value.toDouble() == 0.0) "--" else NumberFormat.getIntegerInstance().format(value.toLong())

/**
 * The arguments are in the other order from formatCount, so formatAverage(0, true) gives "0" and
 * formatAverage(0, false) gives "--".
 */
fun formatAverage(value: Int, isOwner: Boolean): String = formatCount(isOwner, value)
