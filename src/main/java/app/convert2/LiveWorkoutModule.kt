package app.convert2

import analytics.AnalyticsTracker
import app.adapters2.WorkoutService
import app.ble.callbacks.TrackerManager
import app.fight.FightSetupInteractor
import app.fight.FightViewModel
import app.injection2.AccountSessionManager
import app.injection2.AppComponent
import app.network.bandwidth.VideoPlayerHolder
import app.playback.state.RadioPlayer
import app.remote3.RemoteClient
import app.settings.store.AudioSettingsPrefs
import app.statusbar.StatusBarState
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import leaderboard.LeaderboardRepository
import logging.SetupEventLog
import logging.SetupEventLogger
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.module
import session.RoundPresetSource
import session.RoundsRepository
import session.SessionManager
import session.TutorialCounter
import trackers.TrackerConnectionRepository
import trackers.TrackerPairingRepository
import trackers.TrackerSettingsRepository
import workout.RoundsHolder
import workout.WorkoutController

/**
 * The live workout's view models as Koin factories on the root scope, what [ValueConverter] kind 0
 * registers and navigation3.RouteViewModelFactory asks the started Koin for. Only the fight setup's
 * is here: the drill's, home's and summary's view models are not in the build, and the module's
 * definition cases (DefinitionDispatcher) build other types than it registers. The fight setup takes
 * the application's singletons from Koin (the console's tracker status is RemoteClientMonitor,
 * binding 64) and the rest from the application component.
 */
val liveWorkoutModule: Module = module {
    factory {
        val app = androidApplication()
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val scope = component.providerO.get() as CoroutineScope
        val sessionManager = SessionManager(
            scope, get<AudioSettingsPrefs>(), get<RadioPlayer>(), TutorialCounter(app.getSharedPreferences("tutorial_views", 0)),
            (component.providerWUpper.get() as RemoteClient).incomingMessages,
        )
        val accountSession = component.providerH0.get() as AccountSessionManager
        FightViewModel(
            TrackerConnectionRepository(get<StatusBarState>(), scope),
            TrackerPairingRepository((component.providerL.get() as TrackerManager).adapterState),
            TrackerSettingsRepository(),
            FightSetupInteractor(sessionManager),
            WorkoutController(RoundsHolder(RoundsRepository(RoundPresetSource(emptyList()), emptyList()))),
            SetupEventLogger(SetupEventLog(get<AnalyticsTracker>())),
            VideoPlayerHolder(app),
            LeaderboardRepository(get<WorkoutService>()) { accountSession.currentUserId() },
        )
    }
    // The return-trackers, summary and survey routes' view models (navigation3.RouteViewModelFactory 2, 3, 4).
    factory { app.callbacks2.HomeViewModel() }
    factory {
        val component = (androidApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        app.summary.WorkoutSummaryViewModel(component.providerDUpper.get() as app.filter.NavigationManager)
    }
    factory { app.survey.SurveyViewModel() }
}
