package app.runtime

/** Compose's Composer under the shrinker's name. */
typealias t_2 = androidx.compose.runtime.Composer
