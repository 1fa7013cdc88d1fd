/*
 * Compose pieces for a challenge result's text: a caption-styled status line, and a header that
 * stacks an optional icon, title, subtitle and caption in one full-width column padded by 16 dp.
 * SectionHeader adds nothing of its own. It calls SummaryHeader with no icon, and a blank bottom
 * line becomes a null caption, so that header gets no caption row at all.
 */
package app.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.typography.bodyStyle
import app.typography.captionStyle

// Written new: the challenge result's pieces that app/challenge/summary/GoalReachedKt.kt names and that stand nowhere
// in the first commit, in plain form.

/** The challenge's status over its name. */
@Composable
fun ClockChallengeText(label: String) = Text(label, Modifier.padding(top = 16.dp), style = captionStyle())

/** A list's header: an optional icon, its title, subtitle and caption. */
@Composable
fun SummaryHeader(icon: ImageVector?, title: String, subtitle: String, caption: String?, secondary: Boolean) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        // With a null icon there is no empty slot, so the title sits directly at the column's top
        // padding.
        if (icon != null) Icon(icon, contentDescription = null)
        Text(title, style = bodyStyle())
        // The secondary flag changes only the subtitle's style; the title always keeps the body
        // style.
        Text(subtitle, style = if (secondary) captionStyle() else bodyStyle())
        if (caption != null) Text(caption, style = captionStyle())
    }
}

/** A section's header in three lines (GoalReachedKt imports it under the shrinker's name ProfileMapper). */
@Composable
fun SectionHeader(top: String, body: String, bottom: String, secondary: Boolean) = SummaryHeader(null, top, body, bottom.ifBlank { null }, secondary)
