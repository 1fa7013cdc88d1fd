/*
 * Maps each color to BotDifficulty.overlayColor drawn over it with compositeOver; an opaque
 * overlay fully replaces the input.
 */
package app.ui.window

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

object ColorMapper : (Color) -> Color {

    override fun invoke(color: Color): Color {
        val original = color
        // 将固定的叠加色合成到传入颜色之上
        val blended = BotDifficulty.overlayColor.compositeOver(original)
        return blended
    }
}
