/*
 * Models a screen's window background and the tone of its status-bar icons, with a fixed set of
 * shared instances. Callers pick one of the companion's constants and read color(), darkIcons()
 * and the optional drawableRes. The subclasses add no behaviour and only give most constants a
 * type of their own, so a type check on a subclass matches only its own constants.
 */
package theme

import androidx.compose.ui.graphics.Color

/**
 * How a screen paints the window behind it and the status bar over it: a plain colour or a
 * drawable, and whether the status bar icons are dark.
 */
open class BackgroundStyle(
    private val color: Color,
    private val darkIcons: Boolean,
    val drawableRes: Int? = null
) {
    /**
     * These getters are needed because the constructor fields are private, so both Java and Kotlin
     * callers read the values through them.
     */
    fun color(): Color = color

    fun darkIcons(): Boolean = darkIcons

    /**
     * JvmField exposes each constant to Java as a static field, and each instance is created once,
     * when the companion loads.
     */
    companion object {
        @JvmField val WHITE = ColorScheme(Color.White, true)
        @JvmField val LIGHT = Theme(Color(0xFFF4F5F7), true)
        @JvmField val LIGHT_VARIANT = ThemeVariant(Color(0xFFE9EBEF), true)
        @JvmField val PRIMARY = DefaultBackgroundStyle(Color(0xFF1B2A4A), false)
        /**
         * BLACK and WHITE_TRANSLUCENT are plain BackgroundStyle instances, so checks against any
         * subclass never match them.
         */
        @JvmField val BLACK = BackgroundStyle(Color.Black, false)
        @JvmField val TRANSPARENT = TransparentBackground(Color.Transparent, false)
        @JvmField val TRANSPARENT_DARK_ICONS = TransparentDarkBackground(Color.Transparent)
        @JvmField val WHITE_TRANSLUCENT = BackgroundStyle(Color(0xCCFFFFFF), true)
    }
}

class ColorScheme(color: Color, darkIcons: Boolean) : BackgroundStyle(color, darkIcons)

/** The light variant's kind (app/bot/LightThemeVariant reads it under this type). */
class ThemeVariant(color: Color, darkIcons: Boolean) : BackgroundStyle(color, darkIcons)

class Theme(color: Color, darkIcons: Boolean) : BackgroundStyle(color, darkIcons)

class DefaultBackgroundStyle(color: Color, darkIcons: Boolean) : BackgroundStyle(color, darkIcons)

class TransparentBackground(color: Color, darkIcons: Boolean) : BackgroundStyle(color, darkIcons)

open class DarkIconsStyle(color: Color) : BackgroundStyle(color, true)

class TransparentDarkBackground(color: Color) : DarkIconsStyle(color)
