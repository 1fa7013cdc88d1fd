package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily

/** Name join: CourseSectionKt imports the app's font family from app.theme; it is app.fonts.appFontFamily. */
@Composable
fun appFontFamily(): FontFamily = app.fonts.appFontFamily()
