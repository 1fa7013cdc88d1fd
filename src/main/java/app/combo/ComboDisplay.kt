/*
 * Shows the last combo's result type as large bold white text.
 */
package app.combo

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.result.ComboResult
import app.result.ComboResultType

/** The last combo's result (perfect, good, missed), while it shows; nothing while a combo runs or none was thrown. */
@Composable
fun comboDisplay(result: ComboResult?, visible: Boolean) {
    // All three conditions must hold; HIDDEN is what ComboTracker's reset writes, so the text goes
    // away once the result has been cleared.
    if (visible && result != null && result.type != ComboResultType.HIDDEN) {
        // The enum's name is shown as it is, e.g. MISSED.
        Text(result.type.name, Modifier.padding(16.dp), color = Color.White, fontSize = 32.sp, fontWeight = FontWeight.Bold)
    }
}
