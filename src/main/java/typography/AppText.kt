/*
 * A Material 3 text composable whose colour comes from an optional app tone.
 */
package typography

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import palette.TextTone

/** Written new: a text in one of the app's tones (the tutorial step's texts, app/tutorial/TutorialContentLambda.kt). */
@Composable
fun AppText(text: String, modifier: Modifier = Modifier, tone: TextTone? = null, style: TextStyle = TextStyle.Default) {
    // A given tone overrides the style's colour. With no tone, the style's own colour is used: for
    // TextStyle.Default that is Unspecified, so Text falls back to its defaults.
    Text(text, modifier, color = tone?.color ?: style.color, style = style)
}
