package app.typography

import androidx.compose.ui.text.font.FontWeight

/** Written new (the first commit holds no such class): the font weights the app's text rows use. */
object FontWeights {
    /** A label row's text (app/ui4/WeightedLabelContent). */
    val label = FontWeight.Bold
}
