/*
 * Describes one heart-rate zone: its number, color, label, bpm range and duration text.
 */
package app.monitor

import androidx.compose.ui.graphics.Color

data class HeartRateZone(
    val zone: Int,
    val color: Color,
    val label: String,
    val range: IntRange,
    val duration: String,
)
