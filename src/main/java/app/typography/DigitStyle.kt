package app.typography

import androidx.compose.ui.text.TextStyle

/** The text style of the punch counter's digits. */
class DigitStyle(val textStyle: TextStyle)
