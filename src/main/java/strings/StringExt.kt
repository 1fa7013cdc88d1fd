package strings

/** The string with its first character in title case (for example a month name that a locale writes in lower case). */
fun String.capitalizeFirst(): String = replaceFirstChar { it.titlecase() }
