/*
 * Maps a kind to a composable lambda. Kind 4 gives a close icon, and every other kind gives an
 * empty composable.
 */
package app.compose4

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme5.ThemeColors

/**
 * The slot contents that app/trainer/TrainerScreens.kt keeps as composable lambdas, by kind: 4 the icon of the pause
 * panel's header button (it leaves the workout); 3 (its headerLambda, which nothing shows) draws nothing.
 */
fun ComposableBlocks(kind: Int): @Composable () -> Unit = when (kind) {
    // The tint turns the theme's packed Long colour into a Compose Color through its ULong value.
    4 -> { { Icon(Icons.Filled.Close, contentDescription = "Close", tint = Color(ThemeColors.ivory.toULong())) } }
    else -> { {} }
}
