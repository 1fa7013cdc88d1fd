package app.ui.fonts

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily

/** The app's font family (app.fonts.appFontFamily), as the console's network list imports it. */
@Composable
fun appFontFamily(): FontFamily = app.fonts.appFontFamily()
