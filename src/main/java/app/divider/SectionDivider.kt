/*
 * Wraps the material Divider and passes only the modifier, so the line's thickness and color stay
 * at Divider's defaults.
 */
package app.divider

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A thin line between the sections of a screen (the achievements' SectionDivider is the same; its file is not in the build). */
@Composable
fun SectionDivider(modifier: Modifier = Modifier) {
    Divider(modifier)
}
