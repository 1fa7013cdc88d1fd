/*
 * Short internal aliases for Color.Black, Color.White and Colors.isLight.
 */
package app.theme5

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

/*
 * Written new: what app/theme5/AppTheme.kt reads under the shrinker's names: Color's constants `Color.b` and `Color.d`
 * (black and white: the onPrimary / onSecondary / onError and onBackground colours of a dark palette, as Material's
 * darkColors has them) and the palette's `l()` (Colors.isLight).
 */
internal val Color.Companion.b: Color get() = Black

/**
 * d is White, while b is Black.
 */
internal val Color.Companion.d: Color get() = White

/**
 * Evaluated on each call, so it follows whichever palette is passed in.
 */
internal fun Colors.l(): Boolean = isLight
