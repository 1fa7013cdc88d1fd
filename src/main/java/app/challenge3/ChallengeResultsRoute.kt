/*
 * Holds the post-workout route's codec and a back helper on NavigationManager.
 */
package app.challenge3

import app.filter.LifecycleListener
import app.filter.NavigationManager
import com.cynenix.base.model.Challenge
import json.ParamsEncoder

/** The post-workout challenge route's ("/challengePostWorkout/{challenge}") codec, under the name its view model reads. */
internal object ChallengeResultsRoute {
    /**
     * As a getter it reads PostWorkoutChallengeRoute.service on each access; the unchecked cast
     * fails only where a decoded value is used.
     */
    @Suppress("UNCHECKED_CAST")
    val paramsCodec: ParamsEncoder<Challenge> get() = PostWorkoutChallengeRoute.service as ParamsEncoder<Challenge>
}

/** The back click: goes back a screen, as NavigationManager.runOnMain does. */
internal fun NavigationManager.updateNavigationBar(action: LifecycleListener?) = runOnMain(action)
