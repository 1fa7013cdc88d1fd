package motion

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween

/** Written new: the fades of the tutorial's panel and card (app/tutorial/TutorialViews.kt): Compose's default tween. */
val DefaultTween: FiniteAnimationSpec<Float> = tween()
