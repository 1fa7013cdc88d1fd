package app.theme5

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** A card's background colour (written new, as app/home/marketing/LazyItemRenderer.kt names it): the scheme's surface variant. */
val ColorScheme.cardBackground: Color get() = surfaceVariant
