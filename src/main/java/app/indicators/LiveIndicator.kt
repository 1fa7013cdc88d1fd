/*
 * Shows a small red, rounded LIVE badge with white 12 sp text, or nothing when not visible.
 */
package app.indicators

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** "LIVE" while [visible]; [label] is passed by the caller as none, and read by nothing here. */
@Composable
fun liveIndicator(visible: Boolean, label: String?) {
    if (visible) {
        // Modifier order matters here. The first padding adds 4 dp above, outside the red
        // background. The padding after background pads the text inside it by 6 dp on each side.
        Text(
            "LIVE",
            Modifier.padding(top = 4.dp).background(Color(0xFFE53935), RoundedCornerShape(4.dp)).padding(horizontal = 6.dp),
            color = Color.White,
            fontSize = 12.sp
        )
    }
}
