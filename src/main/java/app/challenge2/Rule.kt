package app.challenge2

/**
 * One scoring rule: a metric label and its multiplier as text.
 */
data class Rule(
    val label: String,
    val value: String
)
