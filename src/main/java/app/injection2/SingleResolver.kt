/*
 * Koin definition that returns an instance held by BaseApplication, chosen by id, so Koin and the
 * app's properties hand out the same object.
 */
package app.injection2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Hands out the application's lazily created instance selected by the definition index.
class SingleResolver<T>(val app: BaseApplication, val id: Int) : (Scope, ParametersHolder) -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(single: Scope, parameters: ParametersHolder): T {
        // Ids 0 to 17 each pick one property; every other id, including 18 and negatives, falls to
        // audioSettingsPrefs.
        val instance: Any = when (id) {
            0 -> app.statusBarState
            1 -> app.ledModeController
            2 -> app.exploreSource
            3 -> app.radioPlayer
            4 -> app.userRepository
            5 -> app.drillEventMarker
            6 -> app.remoteNavigator
            7 -> app.featureNavigator
            8 -> app.navigationHandler
            9 -> app.playerController
            10 -> app.mainScreenController
            11 -> app.flowController
            12 -> app.workoutService
            13 -> app.federationSessionService
            14 -> app.sessionPayloadStore
            15 -> app.soundPlayer
            16 -> app.analyticsTracker
            17 -> app.appComponents
            else -> app.audioSettingsPrefs
        }
        // Unchecked because T is erased: a mismatched id is not caught here but where the caller
        // uses the value as its type.
        return instance as T
    }
}
