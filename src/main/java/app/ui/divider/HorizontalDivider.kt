package app.ui.divider

import androidx.compose.material3.DividerDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Material 3's horizontal divider, under the name the console's network list (WifiScreenComponents) imports. */
@Composable
fun HorizontalDivider(modifier: Modifier = Modifier, thickness: Dp = DividerDefaults.Thickness) =
    androidx.compose.material3.HorizontalDivider(modifier, thickness)
