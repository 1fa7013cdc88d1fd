package format

/** A trainer's name as the lists show it: first name, the middle part if any, last name (the nickname when no name is given). */
fun formatTrainerName(firstName: String?, lastName: String?, middle: String?, nickName: String?): String =
    listOfNotNull(firstName, middle, lastName).filter { it.isNotBlank() }.joinToString(" ").ifEmpty { nickName.orEmpty() }
