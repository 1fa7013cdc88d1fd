/*
 * One shared colour: white at alpha 0x33, about 20% opaque.
 */
package palette

import androidx.compose.ui.graphics.Color

/** The fill of the live panel's dividers, badges and side markers: a light grey at 20%. */
object DividerColors {
    val fill = Color(0x33FFFFFF)
}
