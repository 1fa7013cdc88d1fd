package app.theme5

import androidx.compose.material.Colors
import androidx.compose.ui.unit.dp

// Written new: the theme values that the challenge result (app/challenge/summary/GoalReachedKt.kt) names.
object AppDimens {
    val maxContentWidth = 600.dp
    val cornerRadius = 8.dp
}

object AppTheme {
    fun getBackgroundColor(colors: Colors) = colors.background
}
