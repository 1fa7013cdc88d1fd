/*
 * Declares a Koin module of factory definitions, so every request for one of these view models
 * builds a new instance. Each factory draws on two sources: singletons from Koin through get, and
 * providers from the Hilt-generated application component, reached by casting the Android
 * application. Helpers constructed inside a factory, such as session managers, repositories and
 * video holders, are new for every view model. Values from get and from the component are whatever
 * those sources return.
 */
package app.convert2

import analytics.AnalyticsTracker
import app.adapters2.WorkoutService
import app.ble.callbacks.TrackerManager
import app.console3.LedModeController
import app.devices.DeviceManager
import app.drill.DrillViewModel
import app.federation.FederationSessionService
import app.filter.NavigationManager
import app.flags.FeatureFlags
import app.live.AudioFocusManager
import app.live.DrillTriggerManager
import app.live.LiveWorkoutActions
import app.live.LiveWorkoutRepository
import app.live.ProfileLoader
import app.live.SessionCoordinator
import app.live.SettingsProvider
import app.profile5.UserProfileRepository
import app.radio.feed.FeedRadioPlayer
import app.repository.UserRepository
import sound.SoundPlayer
import app.remote.SoundPlayer as SoundEffects
import workout.prefs.WorkoutTypePrefs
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
 * registers and navigation3.RouteViewModelFactory asks the started Koin for. The fight setup's and
 * the drill's are here, with the return-trackers', summary's and survey's; the module's
 * definition cases (DefinitionDispatcher) build other types than it registers. The fight setup takes
 * the application's singletons from Koin (the console's tracker status is RemoteClientMonitor,
 * binding 64) and the rest from the application component.
 */
val liveWorkoutModule: Module = module {
    // The fight setup view model, with all of its helper objects built on each request.
    factory {
        val app = androidApplication()
        // The application must be a Hilt GeneratedComponentManager whose component is
        // AppComponent; otherwise these casts throw and the factory fails.
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        // One scope from the component is shared by the session manager and the tracker connection
        // repository.
        val scope = component.providerO.get() as CoroutineScope
        // Tutorial views are counted in the tutorial_views preferences file, opened in private
        // mode (0). The session manager also takes the remote client's incoming messages.
        val sessionManager = SessionManager(
            scope, get<AudioSettingsPrefs>(), get<RadioPlayer>(), TutorialCounter(app.getSharedPreferences("tutorial_views", 0)),
            (component.providerWUpper.get() as RemoteClient).incomingMessages,
        )
        // Resolved once per request, but the leaderboard lambda calls currentUserId each time it
        // runs, so it follows the current user.
        val accountSession = component.providerH0.get() as AccountSessionManager
        // The workout controller's rounds are built from an empty preset source and an empty list.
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
    // The drill's view model: the application's singletons from Koin, the rest from the application
    // component (audio settings 61, radio 65, lights 57, sound effects 71, session upload 39, remote
    // client 26, navigation 21, user profile 13, feature flags 46, workout type settings 8).
    factory {
        // The drill's view model, built with the same component lookup and the same casts as
        // above.
        val app = androidApplication()
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        // Cast to FeedRadioPlayer and passed twice, so one object fills two constructor
        // parameters; the cast fails if the bound RadioPlayer is another type.
        val radio = get<RadioPlayer>() as FeedRadioPlayer
        // The same WorkoutTypePrefs instance goes to the live workout repository and straight to
        // the view model.
        val workoutTypes = component.providerU.get() as WorkoutTypePrefs
        // SoundEffects is app.remote.SoundPlayer wrapped around the sound package's SoundPlayer
        // from Koin; the import alias keeps the two same-named classes apart.
        DrillViewModel(
            SettingsProvider(get<AudioSettingsPrefs>()),
            AudioFocusManager(app),
            radio,
            ProfileLoader(get<UserRepository>()),
            get<WorkoutService>(),
            get<FederationSessionService>(),
            radio,
            SoundEffects(get<SoundPlayer>()),
            get<LedModeController>(),
            DrillTriggerManager(get<AnalyticsTracker>()),
            SessionCoordinator(component.providerDUpper.get() as NavigationManager),
            VideoPlayerHolder(app),
            DeviceManager(),
            component.providerWUpper.get() as RemoteClient,
            LiveWorkoutActions(
                LiveWorkoutRepository(workoutTypes, component.providerG0.get() as FeatureFlags, component.providerKUpper.get() as UserProfileRepository)
            ),
            workoutTypes,
        )
    }
    // The return-trackers, summary and survey routes' view models (navigation3.RouteViewModelFactory 2, 3, 4).
    factory { app.callbacks2.HomeViewModel() }
    // The summary view model builds its own LiveWorkoutActions the same way as the drill, as a
    // separate instance.
    factory {
        // Same component lookup, so the same application and component casts must hold.
        val component = (androidApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        app.summary.WorkoutSummaryViewModel(
            component.providerDUpper.get() as app.filter.NavigationManager, get<RadioPlayer>(), get<LedModeController>(),
            LiveWorkoutActions(LiveWorkoutRepository(component.providerU.get() as WorkoutTypePrefs, component.providerG0.get() as FeatureFlags,
                component.providerKUpper.get() as UserProfileRepository)),
            SoundEffects(get<SoundPlayer>()),
        )
    }
    // Takes no dependencies, so each request simply constructs a new instance.
    factory { app.survey.SurveyViewModel() }
}
