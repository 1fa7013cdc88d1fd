/*
 * Starts the real App under Robolectric and checks how it hands out its singletons through Koin,
 * through its own getters and through the generated AppComponent's providers. Each check is an
 * identity check: every path must return the same instance, so a binding that built a second
 * object would fail. Koin's global context lives for the whole JVM, so stopKoin runs after each
 * test before the next App start begins it again. The error-reporting and analytics keys are set
 * once for the class, before any App starts.
 */
package com.cynenix.android.app

import analytics.AnalyticsTracker
import app.adapters2.WorkoutService
import app.console3.ExploreSource
import app.console3.FeatureNavigator
import app.console3.LedModeController
import app.console3.MainScreenController
import app.console3.NavigationHandler
import app.console3.RemoteNavigator
import app.core2.AppComponents
import app.injection2.AppComponent
import app.remote3.RemoteClientMonitor
import app.drill2.DrillEventMarker
import app.fight.FightViewModel
import connect.ConnectTrackersStep
import model.Status
import model.TrackerState
import model.Workout
import state.ActiveWorkoutHolder
import app.federation.FederationSessionService
import app.player.PlayerController
import app.playback.state.RadioPlayer
import app.repository.UserRepository
import app.settings.store.AudioSettingsPrefs
import app.statusbar.StatusBarState
import flow.FlowController
import session.SessionPayloadStore
import sound.SoundPlayer
import com.bugsnag.android.Bugsnag
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AppStartTest {
    companion object {
        /** Bugsnag refuses to start without a well-formed key; the app reads it from this setting. */
        @BeforeClass
        @JvmStatic
        fun setTheErrorReportingKey() {
            System.setProperty("cynenix.prod.bugsnagApiKey", "0123456789abcdef0123456789abcdef")
            System.setProperty("cynenix.prod.analyticsWriteKey", "local")
        }
    }

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theStartedApplicationHandsOutItsSingletonsThroughKoinAndItsComponent() {
        val app = RuntimeEnvironment.getApplication() as App
        // Koin's single reaches the instance through SingleResolver, BaseApplication's getter,
        // IndexedProvider and the application component, and keeps it.
        val components = GlobalContext.get().get<AppComponents>()
        // The component that Koin returns holds the very App instance that Robolectric created.
        assertSame(app, components.application)
        assertSame(components, app.appComponents)
        // A second Koin lookup returns the same object, so Koin keeps it instead of building it
        // anew.
        assertSame(components, GlobalContext.get().get<AppComponents>())
    }

    @Test
    fun everySingletonOfKoinAndTheApplicationCanBeAskedForOnceTheAppHasStarted() {
        val app = RuntimeEnvironment.getApplication() as App
        val koin = GlobalContext.get()
        // Each type once through Koin (SingleResolver) and once through the application's getter:
        // the component builds it with its dependencies and keeps it.
        val singletons = listOf(
            koin.get<StatusBarState>() to app.statusBarState, koin.get<MainScreenController>() to app.mainScreenController,
            koin.get<FlowController>() to app.flowController, koin.get<WorkoutService>() to app.workoutService,
            koin.get<FederationSessionService>() to app.federationSessionService, koin.get<SessionPayloadStore>() to app.sessionPayloadStore,
            koin.get<SoundPlayer>() to app.soundPlayer, koin.get<AnalyticsTracker>() to app.analyticsTracker,
            koin.get<AppComponents>() to app.appComponents, koin.get<AudioSettingsPrefs>() to app.audioSettingsPrefs,
            koin.get<LedModeController>() to app.ledModeController, koin.get<ExploreSource>() to app.exploreSource,
            koin.get<RadioPlayer>() to app.radioPlayer, koin.get<UserRepository>() to app.userRepository,
            koin.get<DrillEventMarker>() to app.drillEventMarker, koin.get<RemoteNavigator>() to app.remoteNavigator,
            koin.get<FeatureNavigator>() to app.featureNavigator, koin.get<NavigationHandler>() to app.navigationHandler,
            koin.get<PlayerController>() to app.playerController,
        )
        // assertSame compares identity, so equal but separate objects would fail here.
        singletons.forEach { (fromKoin, fromApp) -> assertSame(fromApp, fromKoin) }
        // The main screen's controller shares the status bar's state and the console's client.
        assertSame(app.statusBarState, app.mainScreenController.monitor)
        assertSame(app.ledModeController.ledApi, app.mainScreenController.remoteClient)
    }

    @Test
    fun theStartInjectsTheApplicationAndCreatesTheServicesThatItNeeds() {
        val app = RuntimeEnvironment.getApplication() as App
        val component = app.generatedComponent() as AppComponent
        // App's fields are the component's bindings.
        assertSame(component.providerHUpper.get(), app.backgroundTimer)
        assertSame(component.providerJUpper.get(), app.appSession)
        // The analytics that App injects follow the console's service, which talks to the console over
        // BLE and the LAN and reads the heart rate monitor.
        val console = app.appAnalytics.consoleService
        assertSame(component.providerP0.get(), console)
        // The console service and the LED controller share one remote client.
        assertSame(app.ledModeController.ledApi, console.remoteClient)
        assertSame(component.providerL0.get(), console.hrmManager)
        // The status bar's state is a RemoteClientMonitor, which the fight test below relies on
        // when it sets itemsState.
        assertTrue(app.statusBarState is RemoteClientMonitor)
    }

    @Test
    fun theLiveWorkoutsFightSetupIsMadeByKoinOnTheTrackersOfTheAppsMonitor() {
        val app = RuntimeEnvironment.getApplication() as App
        // What navigation3.RouteViewModelFactory asks the started Koin for when the live workout opens its fight route.
        ActiveWorkoutHolder.workout = Workout(7, "s", 3)
        // The console has reported no tracker to the app's monitor: solo boxing asks for its two trackers first.
        assertTrue(GlobalContext.get().get<FightViewModel>().currentStep.value is ConnectTrackersStep)
        (app.statusBarState as RemoteClientMonitor).itemsState.value = List(2) { TrackerState(Status.NORMAL, false) }
        // Asked again after the trackers arrive, the fight setup no longer starts with connecting
        // trackers.
        assertFalse(GlobalContext.get().get<FightViewModel>().currentStep.value is ConnectTrackersStep)
        // Cleared so that later tests in the same JVM see no active workout.
        ActiveWorkoutHolder.workout = null
    }

    @Test
    fun anInAppMessagesEventsReachTheListenerThatTheStartHandsTheInAppModuleAndStayAsBreadcrumbs() {
        // The listener comes from the started App; the test calls it directly, without any message
        // being shown.
        val listener = (RuntimeEnvironment.getApplication() as App).inAppMessageEventListener
        // Both events use the same message id, so their breadcrumbs can be matched to one message.
        listener.messageShown("welcome-offer")
        listener.messageActionTaken("welcome-offer", "/paywall", "Upgrade")

        // Filtering on the InAppMessages prefix ignores any other breadcrumbs.
        val crumbs = Bugsnag.getBreadcrumbs().filter { it.message.startsWith("InAppMessages | ") }
        assertEquals(listOf("InAppMessages | messageShown", "InAppMessages | messageActionTaken"), crumbs.map { it.message })
        assertEquals("welcome-offer", crumbs[0].metadata!!["messageId"])
        // The action breadcrumb's metadata carries the message id, the action value and the action
        // name.
        assertEquals(mapOf("messageId" to "welcome-offer", "actionValue" to "/paywall", "actionName" to "Upgrade"), crumbs[1].metadata)
    }
}
