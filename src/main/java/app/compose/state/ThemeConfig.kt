/*
 * Groups colors, typography, density and style into one value, with equality and hashing written
 * out by hand.
 */
package app.compose.state

class ThemeConfig(
    val colors: ConsoleState,
    val typography: TypographySpec,
    val density: ConsoleScreen,
    val style: BotSpeed
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as ThemeConfig
        // colors and typography are compared with equals. density and style must be the very same
        // instances.
        if (colors != other.colors) return false
        if (typography != other.typography) return false
        if (density !== other.density) return false
        return style === other.style
    }

    override fun hashCode(): Int {
        // Mixes the four fields' hash codes in declaration order, multiplying by 31 at each step.
        var result = colors.hashCode()
        result = 31 * result + typography.hashCode()
        result = 31 * result + density.hashCode()
        return 31 * result + style.hashCode()
    }
}
