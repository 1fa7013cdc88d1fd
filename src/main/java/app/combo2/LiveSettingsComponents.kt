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

    @Composable
    fun labelTextStyle(): TextStyle = MaterialTheme.typography.body2

    @Composable
    fun labelSecondaryTextStyle(): TextStyle = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f))

    @Composable
    fun primaryTextStyle(): TextStyle = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.Bold)
}
