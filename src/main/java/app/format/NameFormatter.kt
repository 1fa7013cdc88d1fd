/*
 * Chooses a trainer's display name from the backend's name parts in a fixed order of priority.
 */
package app.format

/**
 * Builds a trainer's display name from the name parts the backend gives.
 */
object NameFormatter {
    /**
     * A non-blank full name wins; else first and last name joined by a space; else the nickname.
     */
    fun format(firstName: String?, lastName: String?, fullName: String?, nickName: String?): String {
        if (!fullName.isNullOrBlank()) return fullName
        // Blank first or last names are dropped, so a first name alone carries no trailing space.
        // With neither, a null nickname gives an empty string.
        val joined = listOfNotNull(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")
        return joined.ifEmpty { nickName.orEmpty() }
    }
}
