package scaling

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * Written new: the tutorial step (app/tutorial/TutorialViews.kt, TutorialContentLambda.kt) calls this after each
 * dimension that it reads. Nothing in the first commit reads what it would observe, so it draws and keeps nothing.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun ObserveDimension(dimension: Dp) {
}
