package app.display

import androidx.compose.ui.text.AnnotatedString

/** A text that the console's panel shows. */
data class ConsoleTextState(val text: AnnotatedString)
