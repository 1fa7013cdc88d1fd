/*
 * Supplies the body of an AnimatedVisibility block chosen by kind: kind 0 shows the error content
 * for the whole state, kind 1 animates the lead tracker's icon, and any other kind animates the
 * rear tracker's icon. The icon branches map a BotDifficulty to an icon through
 * ComboStatusLabel.trackerIcon and remember one transition spec. They then hand the icon to
 * AnimatedContent, whose frames TrackerAnimatedContentLambda draws with kind 0 or 1.
 */
package zenvonor

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ContentTransform
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import app.animations.TrackerVisibilityLambdaAction
import app.compose2.ComposableLambdaHolder
import app.drill.SetupUpdateContinuation
import app.ui.components.ComboStatusLabel

/**
 * Content of the tracker error AnimatedVisibility blocks, picked by kind.
 */
class TrackerVisibilityLambda(val state: LiveZenvoNorErrorState, val setup: SetupUpdateContinuation, val kind: Int) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
 override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, flags: Int): Unit {
  when (kind) {
   0 -> {
    ComboStatusLabel.TrackerErrorContent(state, setup, composer, 0)
   }
   1 -> {
    val target = ComboStatusLabel.trackerIcon(state.leadTrackerState)
    val remembered = composer.rememberedValue()
    // The transition spec is created on first composition and reused, so AnimatedContent gets the
    // same instance on every recomposition instead of a new one.
    val transitionSpec = if (remembered == Composer.Empty) {
     val newInstance = TrackerVisibilityLambdaAction(20)
      composer.updateRememberedValue(newInstance)
     newInstance
    } else {
     remembered
    }
    // The target icon changes only when leadTrackerState maps to a different icon, and each such
    // change makes AnimatedContent run the remembered transition.
    AnimatedContent(target,
    null,
    transitionSpec as AnimatedContentTransitionScope<ImageVector>.() -> ContentTransform,
    null,
    "leadTrackerImage",
    null,
    ComposableLambdaHolder.create(390142256, TrackerAnimatedContentLambda(setup, 0), composer),
    composer,
    1597824,
    42)
   }
   else -> {
    val target = ComboStatusLabel.trackerIcon(state.rearTrackerState)
    val remembered = composer.rememberedValue()
    // This branch mirrors the lead branch but is built from rearTrackerState, with its own
    // remembered spec and its own label.
    val transitionSpec = if (remembered == Composer.Empty) {
     val newInstance = TrackerVisibilityLambdaAction(21)
      composer.updateRememberedValue(newInstance)
     newInstance
    } else {
     remembered
    }
    AnimatedContent(target,
    null,
    transitionSpec as AnimatedContentTransitionScope<ImageVector>.() -> ContentTransform,
    null,
    "rearTrackerImage",
    null,
    ComposableLambdaHolder.create(-119714855, TrackerAnimatedContentLambda(setup, 1), composer),
    composer,
    1597824,
    42)
   }
  }
  return Unit
 }
}
