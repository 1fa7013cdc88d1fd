/*
 * Supplies the configuration passed to startKoin in mode 0 and the body of the app's own Koin
 * module otherwise. Implementing (Any) -> Unit lets one class stand in for both KoinApplication.()
 * -> Unit and Module.() -> Unit, with the receiver arriving as the parameter. The mode must
 * therefore match the caller, or the cast throws ClassCastException.
 */
package app.injection2

import analytics.AnalyticsTracker
import app.settings.store.AudioSettingsPrefs
import app.core2.AppComponents
import converters.dateConvertersModule
import converters.intConvertersModule
import converters.stringConvertersModule
import app.drill2.DrillEventMarker
import app.federation.FederationSessionService
import flow.FlowController
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.dsl.module
import app.player.PlayerController
import app.playback.state.RadioPlayer
import app.console3.ExploreSource
import app.console3.FeatureNavigator
import app.console3.LedModeController
import app.console3.MainScreenController
import app.console3.NavigationHandler
import app.console3.RemoteNavigator
import session.SessionPayloadStore
import sound.SoundPlayer
import app.statusbar.StatusBarState
import app.repository.UserRepository
import app.adapters2.WorkoutService
import app.convert2.liveWorkoutModule

// Mode 0 configures the Koin application, any other mode declares the application's singletons in a module.
class KoinInitializer(val app: BaseApplication, val mode: Int) : (Any) -> Unit {
    override fun invoke(any: Any) {
        when (mode) {
            0 -> {
                val config = any as KoinApplication
                // Gives Koin the application as Android context, so definitions can resolve it
                // with androidContext().
                config.androidContext(app)
                // Loads the app's singletons, liveWorkoutModule, and an unnamed module that only
                // includes the three converter modules.
                config.modules(
                    app.koinModules,
                    liveWorkoutModule,
                    module {
                        includes(stringConvertersModule, intConvertersModule, dateConvertersModule)
                    }
                )
            }
            else -> {
                // Runs while module() builds koinModules during the application's construction, so
                // only declarations happen here, no instances.
                val module = any as Module
                // Each SingleResolver id must match the branch in SingleResolver.invoke for the
                // same type; a wrong id yields an instance of another class and fails only when it
                // is cast at injection time.
                // Made as Koin starts: the console reports its trackers as it connects, which a monitor made later misses.
                module.single<StatusBarState>(createdAtStart = true, definition = SingleResolver(app, 0))
                // Without createdAtStart these singletons are created on their first Koin lookup.
                // Example: a request for MainScreenController runs SingleResolver id 10, which
                // reads app.mainScreenController, the delegate with IndexedProvider index 1; later
                // lookups reuse the stored instance.
                module.single<MainScreenController>(definition = SingleResolver(app, 10))
                module.single<FlowController>(definition = SingleResolver(app, 11))
                module.single<WorkoutService>(definition = SingleResolver(app, 12))
                module.single<FederationSessionService>(definition = SingleResolver(app, 13))
                module.single<SessionPayloadStore>(definition = SingleResolver(app, 14))
                module.single<SoundPlayer>(definition = SingleResolver(app, 15))
                module.single<AnalyticsTracker>(definition = SingleResolver(app, 16))
                module.single<AppComponents>(definition = SingleResolver(app, 17))
                // Id 18 has no branch of its own in SingleResolver; it reaches audioSettingsPrefs
                // through the else case, as any id outside 0 to 17 would.
                module.single<AudioSettingsPrefs>(definition = SingleResolver(app, 18))
                module.single<LedModeController>(definition = SingleResolver(app, 1))
                module.single<ExploreSource>(definition = SingleResolver(app, 2))
                module.single<RadioPlayer>(definition = SingleResolver(app, 3))
                module.single<UserRepository>(definition = SingleResolver(app, 4))
                module.single<DrillEventMarker>(definition = SingleResolver(app, 5))
                module.single<RemoteNavigator>(definition = SingleResolver(app, 6))
                module.single<FeatureNavigator>(definition = SingleResolver(app, 7))
                module.single<NavigationHandler>(definition = SingleResolver(app, 8))
                module.single<PlayerController>(definition = SingleResolver(app, 9))
            }
        }
    }
}
