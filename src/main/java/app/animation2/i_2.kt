package app.animation2

/** Compose animation's AnimatedContentScope under the shrinker's name (a nav destination's content scope). */
typealias i_2 = androidx.compose.animation.AnimatedContentScope
