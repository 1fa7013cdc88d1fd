package util

/** CountFormatter.formatCompactCount in the form the challenge screens call it. */
fun Int.formatCompactCount(): String = CountFormatter.formatCompactCount(this)
