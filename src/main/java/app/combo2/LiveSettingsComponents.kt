package app.combo2

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** The text styles of the settings and console screens, from the theme's typography. */
object LiveSettingsComponents {
    @Composable
    fun titleStyle(): TextStyle = MaterialTheme.typography.h5.copy(fontWeight = FontWeight.Bold)

    @Composable
    fun bodyStyle(): TextStyle = MaterialTheme.typography.body1

    @Composable
    fun labelStyle(): TextStyle = MaterialTheme.typography.caption.copy(fontWeight = FontWeight.Bold)
}
