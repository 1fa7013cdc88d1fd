package animations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.ui.graphics.painter.Painter
import app.tutorial.AnimationAssetLoader
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.rememberLottiePainter

/*
 * Written new: the tutorial's tap animation (app/tutorial/TutorialViews.kt's LoadingIndicator) imports these three
 * names from here, and no file holds them. The animation is played by lottie-compose.
 */

/** The looping "tap the app" animation: app/tutorial/AnimationAssetLoader.kt's kind 0. */
suspend fun loadTapAnimation(): LottieComposition = AnimationAssetLoader(0).invoke()

/** The composition that [load] gives, null until it has loaded. */
@Composable
fun rememberLoadedComposition(load: suspend () -> LottieComposition): State<LottieComposition?> =
    produceState<LottieComposition?>(null) { value = load() }

/** Draws [composition] at the frame that [progress] gives. */
@Composable
fun rememberAnimationPainter(composition: LottieComposition?, progress: () -> Float): Painter =
    rememberLottiePainter(composition, progress())
