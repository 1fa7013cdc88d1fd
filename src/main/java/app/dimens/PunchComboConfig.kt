/*
 * Holds the punch-combo layout's fixed sizes and text style as plain methods on one shared
 * instance, Default. The constructor is private, so callers read Default and never build their
 * own. Every method returns a constant, so each call and each screen gets the same values.
 */
package app.dimens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The dimension set of the punch-combo layout, which navigation3.FadeComposableContent hands to each live-workout
 * screen as [Default]. No file gives its values: those below are the fight setup's tutorial step's
 * (app/tutorial/TutorialViews.kt, TutorialContentLambda.kt), written new for a phone's width.
 */
open class PunchComboConfig private constructor() {
    /** The tutorial's side panel (its title and instructions) and its paddings. */
    fun panelWidth(): Dp = 200.dp
    /**
     * The start and end paddings are equal, so if they are applied inside the 200 dp panel, 32 dp
     * goes to padding and 168 dp is left for content.
     */
    fun panelPaddingStart(): Dp = 16.dp
    fun panelPaddingEnd(): Dp = 16.dp
    fun panelPaddingTop(): Dp = 72.dp
    fun panelPaddingBottom(): Dp = 24.dp

    /** The shade at the foot of the tutorial's video and its progress bar. */
    fun gradientHeight(): Dp = 120.dp
    fun progressBarInset(): Dp = 16.dp
    fun progressBarBottomPadding(): Dp = 16.dp
    fun progressBarCornerRadius(): Dp = 4.dp
    fun progressBarHeight(): Dp = 6.dp

    /** The tutorial's texts (white on its dark background) and the space around its divider. */
    fun bodyTextStyle(): TextStyle = TextStyle(color = Color.White, fontSize = 16.sp, lineHeight = 22.sp)
    fun dividerPadding(): Dp = 16.dp

    companion object {
        @JvmField
        val Default = PunchComboConfig()
    }
}
