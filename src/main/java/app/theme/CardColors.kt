package app.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

/**
 * The background of cards and sheets: light grey on a light theme, near black on a dark one.
 */
val Colors.cardBackground: Color
    get() = if (isLight) Color(0xFFF2F2F2) else Color(0xFF1E1E1E)
