package app.runtime

/** Compose's FloatState under the name app.labels.ScaleLabelDrawer gives it (the graph's drawn fraction). */
typealias BadgeAdapter2 = androidx.compose.runtime.FloatState
