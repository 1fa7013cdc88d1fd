/*
 * Short aliases for Material 3's colour scheme, typography and shapes, and for Compose's Density,
 * as a theme configuration uses them.
 */
package app.compose.state

/** The parts of a [ThemeConfig]: Material's colour scheme, typography and shapes, and the screen's density. */
typealias ConsoleState = androidx.compose.material3.ColorScheme
typealias TypographySpec = androidx.compose.material3.Typography
typealias ConsoleScreen = androidx.compose.ui.unit.Density
typealias BotSpeed = androidx.compose.material3.Shapes
