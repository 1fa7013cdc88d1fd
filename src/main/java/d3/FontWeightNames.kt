package d3

/** The shrinker's name for Compose's FontWeight (its companion's members: androidx/compose/ui/text/font/FontWeightNames.kt). */
typealias v_2 = androidx.compose.ui.text.font.FontWeight
