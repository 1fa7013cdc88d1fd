package j8

/** navigation's back stack entry under the shrinker's name (navigation3.FadeComposableContent takes it). */
typealias k = androidx.navigation.NavBackStackEntry
