/*
 * Reads text styles from the current Material 3 theme and the app's font family, so callers can
 * import them from this package. Each function must be called during composition.
 */
package app.ui.typography

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

/** Material 3's title and body styles, as the console's network list calls them. */
@Composable
fun titleMedium(): TextStyle = MaterialTheme.typography.titleMedium

@Composable
fun bodyMedium(): TextStyle = MaterialTheme.typography.bodyMedium

/** The app's font family (app.fonts.appFontFamily), as the invite's chip imports it. */
@Composable
fun appFontFamily(): FontFamily = app.fonts.appFontFamily()
