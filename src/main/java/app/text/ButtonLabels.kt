package app.text

import java.util.Locale

/**
 * A button's label as buttons show it: upper case.
 */
fun String.toButtonLabel(): String = uppercase(Locale.getDefault())
