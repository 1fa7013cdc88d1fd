/*
 * Gives short aliases to Material's Colors, Shapes and Typography and adds builders that take
 * colours packed in Long values. k1_2 builds a full palette, m1_2.c builds a dark palette, and
 * c2_2.h applies palette, typography and shapes through MaterialTheme. Every Long passes through
 * color, which rebuilds a Compose Color from its internal packed value.
 */
package u0

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.material.darkColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/*
 * Written new: Material's theme under the shrinker's names that app/theme5/AppTheme.kt imports (the palette, its dark
 * builder, the shapes, the typography and MaterialTheme), forwarding to the served androidx.compose.material. The
 * palette takes the colours as app.theme5.ThemeColors holds them (packed in longs) where the theme passes them so.
 */

typealias k1_2 = Colors

/**
 * Like k1_2 above, this is only an alias: n5_2 and Material's Shapes are the same type.
 */
typealias n5_2 = Shapes

typealias f8_2 = Typography

/** The palette (Material's Colors constructor), with the colours ThemeColors packs in longs unpacked. */
fun k1_2(
    primary: Long, primaryVariant: Long, secondary: Long, secondaryVariant: Long, background: Long, surface: Long,
    error: Color, onPrimary: Color, onSecondary: Color, onBackground: Color, onSurface: Long, onError: Color,
    isLight: Boolean,
): Colors = Colors(
    color(primary), color(primaryVariant), color(secondary), color(secondaryVariant), color(background), color(surface),
    error, onPrimary, onSecondary, onBackground, color(onSurface), onError, isLight,
)

/** Material's darkColors builder. */
object m1_2 {
    /** darkColors with the colours given; [defaults] is the mask of those left at Material's defaults. */
    @Suppress("UNUSED_PARAMETER")
    fun c(primary: Long, primaryVariant: Long, secondary: Long, background: Long, surface: Long, onSurface: Long, defaults: Int): Colors =
        darkColors(
            primary = color(primary), primaryVariant = color(primaryVariant), secondary = color(secondary),
            background = color(background), surface = color(surface), onSurface = color(onSurface),
        )
}

/** MaterialTheme. */
object c2_2 {
    /**
     * Passes colors, typography and shapes by position, in MaterialTheme's parameter order.
     */
    @Composable
    fun h(colors: Colors, typography: Typography, shapes: Shapes, content: @Composable () -> Unit) =
        MaterialTheme(colors, typography, shapes, content)
}

/**
 * Color(ULong) is the value class's raw constructor, so packed must already hold Compose's
 * internal encoding of colour bits and colour space, not a plain ARGB number.
 */
private fun color(packed: Long) = Color(packed.toULong())
