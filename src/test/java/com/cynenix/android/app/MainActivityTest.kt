/*
 * Drives MainActivity through Robolectric with the real App and checks navigation, deep links,
 * back handling, the console's foreground reports and window styling. Every test in the first
 * class starts on the held splash, navigates with go, and idles so the composition settles before
 * it reads the screen. The route sweep walks every destination of the nav graph, feeding each
 * either an encoded path from examples or typed placeholder values, and collects composition
 * failures through the thread's uncaught exception handler. The second class starts the StandIns
 * once, so the session check ends and a waiting link is followed.
 */
package com.cynenix.android.app

import app.survey5.SurveyResultRoute
import com.cynenix.android.screen.useronboarding.survey.result.SurveyResultParams
import java.net.URLEncoder
import app.navigation2.CompletionStatsParams
import app.navigation2.ProgramReportRoute
import app.challenge.summary.ChallengeSerializer
import app.challenge.summary.ChallengeSummaryRoute
import app.workout2.TeamMode
import app.workout2.WorkoutMetric
import com.cynenix.base.model.Challenge
import java.time.LocalDateTime
import json.ParamsEncoder
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavType
import app.braveren.LiveSettingsRoute
import app.demo.DemoViewModel
import app.dialogs.TalbeRexRoute
import app.partner.workout.OpponentSelectionDestination
import app.partner.workout.Params
import talberex.SetupMode
import com.cynenix.android.screen.talberex.TalbeRexParams
import app.radio.feed.FeedRadioPlayer
import app.remoteserver.ServerState
import app.console.ConsoleOnLan
import app.navigation2.WhatsNewDestination
import app.navigation2.WorkoutPickerParams
import app.navigation2.WorkoutTabRoute
import app.wificonnection.WifiConnectionRoute
import app.injection2.AppComponent
import app.survey.Survey
import app.ui.helpers.LiveWorkoutHolder
import app.workout2.LiveWorkoutParams
import app.workout2.UserPlatform
import app.survey2.SurveyQuestion
import app.survey3.SurveyHolder
import app.profile5.UserProfileRepository
import com.cynenix.base.model.user.UserProfile
import java.time.LocalDate
import app.survey4.SurveyQuestionDestination
import app.survey4.SurveyQuestionParams
import com.cynenix.base.navigation.params.WhatsNewParams
import app.challenge2.ChallengeDetailsRoute
import com.cynenix.android.screen.challenges.details.ChallengeDetailsDestination
import app.console.setup.HardwareSelectionScreen
import dalmevio.PunchToStartInstructionsScreen
import app.navigation2.WorkoutListParams
import app.navigation2.WorkoutListRoute
import com.cynenix.android.screen.livesettings.DalmeVioParams
import backend.StandIns
import com.cynenix.android.R
import com.cynenix.remote.common.message.system.AppStateRemoteRequest
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import screens.ScreenRegistry
import videoplayer.LiveWorkoutSync
import acceptpartner.AcceptFenroTraDestination
import app.invite.InviteParamsHolder
import app.partner.PartnerDetectedRoute
import com.cynenix.android.screen.talberex.vsmode.acceptinvite.AcceptPartnerInviteBottomSheetParams
import com.cynenix.android.screen.talberex.vsmode.partnerautodetect.PartnerDetectedBottomSheetParams
import partnerdetected.PartnerDetectedDestination
import videoplayer.VideoPlayerRoute
import app.challenge.BadgeEarnedChallenge
import app.challenge3.PostWorkoutChallengeRoute

/**
 * MainActivity as the program starts it. The splash leaves /splash once the sign-in session check
 * (Auth0Manager.checkSession) and the remote settings are done; with no sign-in tenant set
 * (cynenix.<env>.authDomain) the check fails and the splash stays. So every test starts on a held
 * splash, and the one that needs the splash to move points the app at the sign-in stand-in and
 * awaits the move.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MainActivityTest : WithTheSplashHeld() {
    /**
     * Shared by the route sweep's examples and the window styling test.
     */
    private val liveSettings = LiveSettingsRoute.buildPath(DalmeVioParams(workoutId = 7, isPunchTracking = true, isTutorial = false, navigationSource = "test"))
    /**
     * Maps a route pattern to a concrete path for screens that decode their argument, mostly as
     * encoded params URL-encoded after the route's prefix. The sweep uses such a path as it stands
     * and does not check its arguments. A pattern missing here gets placeholder values, which a
     * decoding screen would not accept.
     */
    private val examples = mapOf(
        LiveSettingsRoute.getRoute() to liveSettings,
        WhatsNewDestination.getRoute() to WhatsNewDestination.buildPath(WhatsNewParams("n1", "Got it", null, "New in this version", emptyList()))!!,
        WifiConnectionRoute.getRoute() to WifiConnectionRoute.buildUrl("Home", "secret"),
        SurveyQuestionDestination.INSTANCE.getRoute() to SurveyQuestionDestination.createRoute(SurveyQuestionParams("q1", 0, 1)),
        WorkoutTabRoute.INSTANCE.getRoute() to WorkoutTabRoute.INSTANCE.buildPath(WorkoutPickerParams()),
        TalbeRexRoute.getRoute() to TalbeRexRoute.createRoute(TalbeRexParams(7, true, true, 0, trainerId = 1, navigationSource = "test")),
        OpponentSelectionDestination.getRoute() to OpponentSelectionDestination.buildRoute(
            Params(7, null, null, null, null, SetupMode.SOLO, listOf(SetupMode.SOLO), null, null, false, false, null, null)),
        SurveyResultRoute.INSTANCE.getRoute() to "/surveyResult/" + URLEncoder.encode((SurveyResultRoute.paramsAdapter as ParamsEncoder<SurveyResultParams>).encode(SurveyResultParams("p1", null)), "UTF-8"),
        ChallengeDetailsRoute.instance.getRoute() to ChallengeDetailsRoute.buildPath(ChallengeDetailsDestination.Params("c1")),
        PartnerDetectedDestination.route to "/partnerDetectedBottomSheet/" + URLEncoder.encode(PartnerDetectedRoute.paramsAdapter.encode(PartnerDetectedBottomSheetParams(7)), "UTF-8"),
        AcceptFenroTraDestination.route to "/acceptFenroTraBottomSheet/" + URLEncoder.encode(InviteParamsHolder.json.encode(AcceptPartnerInviteBottomSheetParams(7, 8, "Sam")), "UTF-8"),
        PunchToStartInstructionsScreen.INSTANCE.getRoute() to PunchToStartInstructionsScreen.INSTANCE.buildPath(DalmeVioParams(workoutId = 7, isPunchTracking = true, isTutorial = false, navigationSource = "test")),
        HardwareSelectionScreen.INSTANCE.getRoute() to HardwareSelectionScreen.INSTANCE.toPath(TalbeRexParams(5, false, false, 20, trainerId = 1, navigationSource = "test")),
        WorkoutListRoute.INSTANCE.getRoute() to WorkoutListRoute.encodeParams(WorkoutListParams("Boxing")),
        ProgramReportRoute.INSTANCE.getRoute() to "/programProgressReport/" + URLEncoder.encode((ProgramReportRoute.paramsCodec as ParamsEncoder<CompletionStatsParams>).encode(
            CompletionStatsParams(2, 1200, 300, 600, 90, "Boxing Foundations", "badge.png", "Unearned", "2 out of 3 workouts completed.", "1 workout away", "next.png", 0.5f)), "UTF-8"),
        ChallengeSummaryRoute.getRoute() to "/challengeProgressReport/" + URLEncoder.encode(ChallengeSerializer.paramsCodec.encode(Challenge(
            "c1", "Punch month", "Throw punches", LocalDateTime.now().minusDays(30), LocalDateTime.now().minusDays(1), "bg", "badge", "unearned",
            Challenge.Result(320, listOf(Challenge.ResultRule(WorkoutMetric.PUNCHES, 2, 160, 320))), null,
            listOf(Challenge.Badge("b1", "Bronze", "bronze.png", 100, 1)), "b1", TeamMode.SOLO, listOf(Challenge.Rule(2, WorkoutMetric.PUNCHES)))), "UTF-8"),
        PostWorkoutChallengeRoute.INSTANCE.getRoute() to "/challengePostWorkout/" + URLEncoder.encode((PostWorkoutChallengeRoute.service as ParamsEncoder<Challenge>).encode(challenge), "UTF-8"),
        BadgeEarnedChallenge.INSTANCE.getRoute() to "/challengeCelebration/" + URLEncoder.encode((BadgeEarnedChallenge.ADAPTER as ParamsEncoder<Challenge>).encode(challenge), "UTF-8"),
    )
    /**
     * A getter with no backing field, so the examples above can read it during construction even
     * though it is declared after them. Each read builds a fresh challenge that starts now and
     * ends seven days later.
     */
    private val challenge: Challenge
        get() = Challenge("c1", "Punch month", "", LocalDateTime.now(), LocalDateTime.now().plusDays(7), "", "", "", null, null, emptyList(), null, TeamMode.SOLO, emptyList())

    private fun start(link: String? = null): ActivityController<MainActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        // setAction returns the same Intent, so the link's data lands on the intent that starts
        // the activity.
        if (link != null) intent.setAction(Intent.ACTION_VIEW).data = Uri.parse(link)
        // setup takes the activity through create, start and resume to visible, and the idle lets
        // the first composition finish before the test reads the screen.
        return Robolectric.buildActivity(MainActivity::class.java, intent).endingWithTheTest().setup().also { ScreenReader.idle() }
    }

    /**
     * Navigates and then idles, so the new destination is composed before the caller checks it.
     */
    private fun MainActivity.go(path: String) {
        navigationManager.navigate(path)
        ScreenReader.idle()
    }

    @Test
    fun theProgramStartsOnTheSplashScreen() {
        val activity = start().get()
        assertEquals("/splash", activity.navigationManager.currentRoute())
        // The splash shows the app's name from its string resources.
        assertTrue(ScreenReader.texts(activity).contains(activity.getString(R.string.app_name)))
        // The nav host is composed by now, which is what deep links wait for.
        assertTrue(activity.navigationManager.isNavHostReady)
    }

    @Test
    fun everyRouteOfTheNavGraphOpensWithItsArguments() {
        // A screen that animates without end (the web viewer's loading) would keep an idle from ending.
        ScreenReader.pauseFrames()
        val controller = start()
        val activity = controller.get()
        // A NavGraph iterates its direct nodes, so nested graphs are flattened recursively down to
        // their leaf destinations.
        fun destinations(graph: NavGraph): List<NavDestination> =
            graph.flatMap { if (it is NavGraph) destinations(it) else listOf(it) }
        // Destinations without a route cannot be reached by path, so they are left out.
        val routes = destinations(activity.navigationManager.navController!!.graph).filter { it.route != null }
        // The survey question reads the survey that sign-up leaves in the holder.
        ((RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent).providerI2.get().let { it as SurveyHolder }.survey =
            Survey("s1", "onboarding", "About you", "", arrayListOf(SurveyQuestion("q1", "Your goal?", "", "", emptyList(), false)))
        // The signed-in user's profile, which the calendar of completed workouts reads.
        (((RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent).providerKUpper.get() as UserProfileRepository).profileState.value = UserProfile(createdAt = LocalDate.now().minusMonths(2))
        // The live workout reads the params that the workout setup leaves for it (a drill here).
        LiveWorkoutHolder.params = LiveWorkoutParams(1, "Sam", stackUuid = "st", primaryWorkoutId = 7, workouts = emptyList(),
            hasPunchTrackingWorkout = false, userPlatform = UserPlatform.ANDROID)
        // Guards against a sweep that found too few routes to mean anything.
        assertTrue(routes.size > 60)
        // A screen that fails while it is composed fails on the main thread and stops the recomposer (but for the held
        // splash's session check, which fails without a sign-in tenant; what a view model's loads do later without the
        // backend is not this test's).
        val failures = mutableListOf<String>()
        // Only exceptions raised off the splash with a frame from the Compose runtime are
        // recorded, and they are asserted together at the end.
        Thread.currentThread().uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e ->
            val route = activity.navigationManager.currentRoute()
            if (route != "/splash" && e.stackTrace.any { it.className.startsWith("androidx.compose.runtime.") }) {
                failures += "$route: $e at ${e.stackTrace.take(3)}"
            }
        }
        val visited = mutableMapOf<String, Bundle>()
        // Keeps the last arguments seen for each route pattern; a destination reached without
        // arguments records an empty Bundle.
        activity.navigationManager.navController!!.addOnDestinationChangedListener { _, to, arguments -> visited[to.route!!] = arguments ?: Bundle() }
        // Each destination is reached from wherever the previous one left the stack, since nothing
        // is popped between them.
        for (destination in routes) {
            val pattern = destination.route!!
            // A screen that decodes its argument opens with a real one.
            val example = examples[pattern]
            // The route's destination was reached (a screen may go on from itself, as the session details do to ask for
            // the notification permission), with these arguments.
            fun opened() = visited[pattern] ?: throw AssertionError("$pattern not opened")
            // An example path is checked only for reaching its destination, and then the loop
            // moves on.
            if (example != null) {
                activity.go(example)
                opened()
                continue
            }
            // Each placeholder gets a value of its argument's type.
            fun valueOf(name: String): Any = when (destination.arguments[name]?.type) {
                NavType.IntType -> 7
                NavType.BoolType -> true
                // The video player's params are its JSON (a workout whose video the backend, absent here, cannot give).
                else -> if (pattern == VideoPlayerRoute.getRoute()) """{"id":1,"workoutId":7}""" else "value"
            }
            // Each {name} is replaced by its typed value, so a pattern such as /x/{id}?on={on},
            // with an Int id and a Boolean on, becomes /x/7?on=true.
            activity.go(Regex("\\{(\\w+)\\}").replace(pattern) { valueOf(it.groupValues[1]).toString() })
            val arguments = opened()
            // Only arguments written as placeholders in the pattern are compared, and the pattern
            // serves as the failure message.
            for (name in destination.arguments.keys) if ("{$name}" in pattern) {
                // The bundle holds typed values, so 7 must come back as an Int and true as a
                // Boolean.
                assertEquals(pattern, valueOf(name), arguments.get(name))
            }
        }
        // The activity is torn down and idled before the frame clock, the exception handler and
        // the live workout params are restored, and the failures are asserted only after that.
        controller.pause().stop().destroy()
        ScreenReader.idle()
        ShadowChoreographer.setPaused(false)
        Thread.currentThread().uncaughtExceptionHandler = null
        LiveWorkoutHolder.params = null
        assertEquals(emptyList<String>(), failures)
    }

    @Test
    fun theScreensThatNeedTheAppsRadioAndServerMakeThemThroughTheComponent() {
        val activity = start().get()
        // The provider is scoped to the current back stack entry, so two calls on the same screen
        // return the same view model.
        fun <T : ViewModel> viewModelOf(type: Class<T>) = ViewModelProvider(activity.navigationManager.navController!!.currentBackStackEntry!!)[type]
        activity.go("/consoleDemo")
        assertSame((activity.application as App).radioPlayer, viewModelOf(DemoViewModel::class.java).radioPlayer)
        assertTrue(viewModelOf(DemoViewModel::class.java).radioPlayer is FeedRadioPlayer)
        // The video player's params are its JSON, filled into the {params} placeholder.
        activity.go(VideoPlayerRoute.getRoute().replace("{params}", """{"id":1,"workoutId":7}"""))
        // The app's remote server starts listening on the LAN once the video player has it made.
        val server = viewModelOf(LiveWorkoutSync::class.java).remoteServer
        awaitUntil("the server listening") { server.status.value.network == ServerState.STARTED }
    }

    @Test
    fun deepLinksWaitForTheNavHostOpenTheirScreenOnlyBringTheAppForwardOrGoToTheSystem() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/settings"))
        // Only create runs, so the nav host is not composed yet and the link is held as
        // pendingDeepLink.
        val controller = Robolectric.buildActivity(MainActivity::class.java, link).endingWithTheTest().create()
        val activity = controller.get()
        // Before the nav host is composed the link waits (until the splash leaves: MainActivityAfterTheSplashTest).
        assertEquals(link.dataString, activity.navigationManager.pendingDeepLink)
        controller.start().resume().visible()
        ScreenReader.idle()
        assertEquals("/splash", activity.navigationManager.currentRoute())
        // Delivered again once the nav host exists, the same link opens its screen at once, even
        // while the splash is held.
        controller.newIntent(link)
        ScreenReader.idle()
        assertEquals("/settings", activity.navigationManager.currentRoute())

        val application = shadowOf(RuntimeEnvironment.getApplication())
        // This link on the app's scheme keeps the activity open and starts no other activity.
        assertFalse(start("fc://open").get().isFinishing)
        assertNull(application.nextStartedActivity)

        // A link on another host is handed to the system as a VIEW intent with the same data, and
        // the activity finishes.
        val other = start("https://elsewhere.example/page").get()
        val handedOn = application.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, handedOn.action)
        assertEquals("https://elsewhere.example/page", handedOn.dataString)
        assertTrue(other.isFinishing)
    }

    @Test
    fun backGoesThroughTheAppsNavigationWhileItCanElseTheSystemDefault() {
        val activity = start().get()
        activity.go("/settings")
        assertTrue(activity.navigationManager.canNavigateBack.value)
        // The first back pops to the splash inside the app; the second, with nothing left to pop,
        // falls through to the system default and finishes the activity.
        activity.onBackPressed()
        ScreenReader.idle()
        assertEquals("/splash", activity.navigationManager.currentRoute())
        assertFalse(activity.isFinishing)
        // Back at the start, the app has nothing more to pop.
        assertFalse(activity.navigationManager.canNavigateBack.value)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theConsoleIsToldOfForegroundAndBackgroundButNotOfAConfigurationChange() {
        // ConsoleOnLan records what its service sends, so told() lists, in order, the foreground
        // flags of the AppStateRemoteRequest messages.
        val console = ConsoleOnLan(RuntimeEnvironment.getApplication())
        // The console service is set right after create and before start, so the first foreground
        // report goes to it.
        fun created() = Robolectric.buildActivity(MainActivity::class.java).endingWithTheTest().create().also { it.get().consoleService = console.service }
        fun told() = console.sent.filterIsInstance<AppStateRemoteRequest>().map { it.isInForeground }
        val first = created().start().resume().visible()
        assertEquals(listOf(true), told())
        // A configuration change stops this activity and starts the next one: the console hears of neither.
        ReflectionHelpers.setField(first.get(), "mChangingConfigurations", true)
        first.pause().stop()
        val next = created().start().resume()
        val appState = next.get().appState
        assertFalse(appState.isBackgrounded.value)
        // Still the single true: neither the stop for the change nor the next start sent anything.
        assertEquals(listOf(true), told())
        // A real stop backgrounds the app and sends false, and starting again sends true.
        next.pause().stop()
        assertTrue(appState.isBackgrounded.value)
        next.start().resume()
        assertFalse(appState.isBackgrounded.value)
        assertEquals(listOf(true, false, true), told())
    }

    @Test
    fun eachScreenStylesTheWindowFromItsRoute() {
        val activity = start().get()
        for (path in listOf(liveSettings, "/settings")) {
            activity.go(path)
            // The route's style comes from ScreenRegistry by the current route pattern, not by the
            // path that was navigated.
            val route = ScreenRegistry.fromRoute(activity.navigationManager.currentRoute())!!
            // The named infix and binds tighter than !=, so this reads as (flags and
            // FLAG_KEEP_SCREEN_ON) != 0.
            val keptOn = activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0
            assertEquals(path, route.keepScreenOn(), keptOn)
            // The window's colors are compared as ARGB ints with those that the route's style
            // declares.
            assertEquals(path, route.background().color().toArgb(), (activity.window.decorView.background as ColorDrawable).color)
            assertEquals(path, route.statusBar().color().toArgb(), activity.window.statusBarColor)
        }
    }
}

/**
 * The start going on from the splash: with the sign-in stand-in set as the tenant, the session check
 * ends and the splash leaves, for the link that waited for it (else for the welcome screen, which the
 * start command shows: its endless carousel needs ScreenReader.pauseFrames).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MainActivityAfterTheSplashTest {
    /**
     * The StandIns start once for the class and stop after it, and the keys are set in the same
     * place before any App starts.
     */
    companion object {
        private lateinit var standIns: StandIns

        @BeforeClass
        @JvmStatic
        fun startTheSignInStandIn() {
            System.setProperty("cynenix.prod.bugsnagApiKey", "0123456789abcdef0123456789abcdef")
            System.setProperty("cynenix.prod.analyticsWriteKey", "local")
            standIns = StandIns.start(0, 0)
        }

        @AfterClass
        @JvmStatic
        fun stopTheSignInStandIn() = standIns.stop()
    }

    @After
    fun stopTheApplicationsKoin() {
        // Idling first lets pending main-thread work finish while Koin is still started.
        ScreenReader.idle()
        stopKoin()
    }

    /**
     * Waits up to 60 s for the route, idling and sleeping 50 ms between checks; the final
     * assertEquals reports the route actually reached if time runs out.
     */
    private fun awaitRoute(activity: MainActivity, route: String) {
        val deadline = System.currentTimeMillis() + 60_000
        while (activity.navigationManager.currentRoute() != route && System.currentTimeMillis() < deadline) {
            ScreenReader.idle(1)
            Thread.sleep(50)
        }
        assertEquals(route, activity.navigationManager.currentRoute())
    }

    @Test
    fun aLinkThatCameBeforeTheNavHostIsFollowedWhenTheSplashLeaves() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/settings"))
        // setup starts the activity with the link still pending, and the splash leaves once the
        // session check against the StandIns ends.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        awaitRoute(activity, "/settings")
        // Following the link clears pendingDeepLink.
        assertNull(activity.navigationManager.pendingDeepLink)
    }
}
