/*
 * Provides pass-through slots for list-screen chrome. ContentSlot only invokes its content;
 * SurfaceDivider draws a Material 3 horizontal divider, optionally after some content.
 */
package app.achievements.ui

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable

/**
 * The two pieces of the list screens' chrome that the leaderboard calls: [ContentSlot] as the first commit's
 * `UiComponentsKt.kt` writes it (that file stays out; see left-out.txt), and [SurfaceDivider], which no file holds
 * (written new: a plain divider), and the session details' [SurfaceDivider] that draws its content above the divider.
 */
@Composable
fun ContentSlot(content: @Composable () -> Unit) {
    content()
}

@Composable
fun SurfaceDivider() {
    HorizontalDivider()
}

@Composable
fun SurfaceDivider(content: @Composable () -> Unit) {
    // The content is drawn first, so the divider always sits below it.
    content()
    HorizontalDivider()
}
