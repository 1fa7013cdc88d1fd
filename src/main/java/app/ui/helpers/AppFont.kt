package app.ui.helpers

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily

/** The app's font family, as the theme's texts use it. */
@Composable
fun fontFamily(): FontFamily = FontFamily.Default
