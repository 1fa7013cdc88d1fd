package util

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * The colour as an Android ARGB int, for window and view APIs.
 */
fun Color.toAndroidColor(): Int = toArgb()
