/*
 * Provides two composables; each fills its parent with a single CircleShape background in a fixed
 * colour and draws nothing else.
 */
package app.achievements.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/*
 * Written new (no file holds them): the two overlays that TrackerOffsetContent draws behind the tracker's image;
 * placeholders, one solid shape each: green once the tracker is completed, blue while it runs.
 */

@Composable
fun TrackerReadyOverlay() {
    // fillMaxSize takes the parent's bounds, so in a non-square parent the circle becomes a pill
    // shape.
    Box(Modifier.fillMaxSize().background(Color(0xFF2E7D32), CircleShape))
}

@Composable
fun TrackerRunningOverlay() {
    Box(Modifier.fillMaxSize().background(Color(0xFF1565C0), CircleShape))
}
