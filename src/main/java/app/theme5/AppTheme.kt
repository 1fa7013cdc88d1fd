package app.theme5

import androidx.compose.runtime.Composable
import app.profile4.AppFonts
import app.text.TextStyles
import androidx.compose.foundation.isSystemInDarkTheme
import h0.f_2
import u0.c2_2
import u0.f8_2
import u0.k1_2
import u0.m1_2
import u0.n5_2
import androidx.compose.ui.graphics.Color

/**
 * Arguments are positional, so reordering them moves each color into a different slot of the
 * palette. The same color may fill more than one slot, as blue and Color.b do here.
 */
val lightColors = k1_2(
    ThemeColors.pink,
    ThemeColors.purple,
    ThemeColors.blue,
    ThemeColors.blue,
    ThemeColors.navy,
    ThemeColors.onPrimary,
    Color(0xFFCF6679),
    Color.b,
    Color.b,
    Color.d,
    ThemeColors.outline,
    Color.b,
    false // isLight
)


// The last argument is the bit mask of parameters left at their defaults
val darkColors = m1_2.c(
    ThemeColors.pink,
    ThemeColors.purple,
    ThemeColors.blue,
    ThemeColors.white,
    ThemeColors.outline,
    ThemeColors.onPrimary,
    3016
)


// Custom Shapes
val shapes = n5_2(
    f_2.a(ThemeDimens.cornerRadius),
    f_2.a(ThemeDimens.cornerRadius),
    f_2.a(ThemeDimens.cornerRadius)
)

// Composable to apply the theme
@Composable
fun ThemedContent(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // The palette, typography, shapes and content are passed by position, so they must stay in
    // this order.
    c2_2.h(
        when {
            // The palette is chosen fresh from darkTheme each time this composes.
            darkTheme -> lightColors
            else -> darkColors
        },
        f8_2(
            AppFonts.fontFamily(),
            TextStyles.defaultStyle(),
            TextStyles.defaultStyle(),
            TextStyles.defaultStyle(),
            TextStyles.defaultStyle(),
            TextStyles.defaultStyle(),
            TextStyles.defaultStyle(),
            TextStyles.defaultStyle(),
            TextStyles.defaultStyle(),
            TextStyles.defaultStyle(),
            TextStyles.defaultStyle(),
            TextStyles.defaultStyle(),
            TextStyles.defaultStyle(),
            TextStyles.defaultStyle()
        ),
        shapes,
        content
    )
}

/**
 * Each getter reads l() on every access and returns one of two fixed colors, so the result always
 * follows the palette it is called on.
 */
val k1_2.textColor get() = when { l() -> ThemeColors.white else -> ThemeColors.onPrimary }
val k1_2.backgroundColor get() = when { l() -> ThemeColors.black else -> ThemeColors.white }
val k1_2.iconColor get() = if (l()) ThemeColors.outline else ThemeColors.onSurface
val k1_2.dividerColor get() = if (l()) ThemeColors.surfaceDim else ThemeColors.onSurface
val k1_2.card get() = when { l() -> ThemeColors.onSurface else -> ThemeColors.outline }
val k1_2.secondaryBackground get() = when { l() -> ThemeColors.outline else -> ThemeColors.black }
val k1_2.accentLow get() = when { l() -> ThemeColors.onPrimary else -> ThemeColors.white }
val k1_2.disable get() = when { l() -> ThemeColors.onSurface else -> ThemeColors.grey }
val k1_2.yellow get() = when { l() -> ThemeColors.white else -> ThemeColors.black }
