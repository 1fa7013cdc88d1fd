/*
 * Shows an amount as its Float text, in the theme's text colour when enabled and gray otherwise.
 */
package widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme5.ThemeColorValues

/** An amount as text, dimmed while it is not enabled. */
@Composable
fun AmountView(amount: Float, enabled: Boolean) {
    // Float.toString keeps the decimal point, so 5f shows as 5.0.
    Text(text = amount.toString(), color = if (enabled) ThemeColorValues.text else Color.Gray)
}
