package app.util

/**
 * Written new: a trainer's name as the trainer card (app/ui/workout/TrainerCards.kt) shows it, one word a line: the
 * non-blank parts of the first, middle and last names, joined by spaces; with none of them, the nickname (as
 * app.format.NameFormatter falls back to it).
 */
fun composedName(first: String?, middle: String?, last: String?, nickname: String?): String =
    listOf(first, middle, last).filterNot { it.isNullOrBlank() }.joinToString(" ").ifEmpty { nickname.orEmpty() }
