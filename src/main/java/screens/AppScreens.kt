/*
 * Maps every nav-graph route to the composable that draws it, and pairs each screen or bottom
 * sheet with a view model built from the application's dependency component. Each content lambda
 * passes its back stack entry and a builder to screenViewModel. The builder takes dependencies
 * from the component's providers, casts each one to the type its constructor expects, and passes
 * createSavedStateHandle() when the view model reads route arguments. The instance lives in the
 * entry's ViewModelStore, so recompositions reuse it and the builder runs only on the first
 * lookup. Screen and sheet variants share the private builders annualUpgrade and activation, so
 * both forms construct the same view-model type.
 */
package screens

import android.app.Application
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.filter.NavigationManager
import activation.ThemeSource
import app.account.ActivationViewModel
import app.account.showAccountUpdate
import app.account.showConsoleDetails
import app.sync.ConsoleStatusChecker
import app.screens.onboarding.Gen2Screen
import app.ui.onboarding.Gen2ViewModel
import app.injection.AppModule
import app.challenge2.ChallengeDetailsViewModel
import challengeui.ChallengeDetailsScreen
import app.profile5.UserProfileRepository
import app.ui.ActivationContent
import app.console3.ConsoleService
import app.consoles.ConsoleScreen
import app.demo.DemoModeContent
import app.demo.DemoViewModel
import app.flags.FeatureFlags
import app.playback.state.RadioPlayer
import app.adapters2.WorkoutService
import app.consoles.ConsoleViewModel
import app.remote3.RemoteConnectionManager
import navigation2.NavigationHelper
import workout.prefs.WorkoutTypePrefs
import app.injection2.AccountSessionManager
import app.injection2.AppComponent
import app.injection2.BaseApplication
import app.devtools.DevToolsPrefs
import app.lazyinit.RemoteCfgRepository
import app.remote3.RemoteClient
import app.repository2.Auth0Manager
import app.splash.StartupViewModel
import app.welcome.WelcomeScreen
import app.console4.ConnectionController
import app.console4.ConsoleComposables
import app.console4.HomeViewModel
import app.console3.ExploreSource
import app.coroutines.PromoCardsService
import app.recommend.RecommendationService
import app.util5.CourseService
import com.apollographql.apollo.ApolloClient
import home.data.HomeInfoRepository
import app.welcome.WelcomeViewModel
import com.cynenix.android.app.DeepLinkResolver
import app.auth.LoginViewModel
import app.email.EmailViewModel
import app.repository.UserRepository
import app.signup.UsernameSignupViewModel
import app.ui.ForgotPasswordScreen
import app.util2.EmailLoginScreen
import app.webview.WebViewModel
import app.webview.WebViewScreen
import auth.AuthRepository
import resetpassword.showResetPasswordContent
import analytics.AnalyticsTracker
import androidx.media3.exoplayer.analytics.PlaybackStatsListener
import app.checks.ParamChecks
import app.console3.ConsoleRepository
import app.federation.FederationSessionService
import app.injection2.AuthSession
import app.player.PlayerController
import app.remoteserver.RemoteServerImpl
import videoplayer.LiveWorkoutSync
import videoplayer.VideoPlayerScreens
import app.settings.HdmiSettingsViewModel
import app.console3.PunchTutorialPrefs
import app.injection2.StorageResetter
import app.settings3.AppPreferences
import app.environment.EnvironmentStorage
import hdmisettings.HdmiSettingsScreen
import app.ui.prompt.WhatsNewViewModel
import whatsnew.WhatsNewScreen
import app.braveren.LiveSettingsScreen
import app.braveren.LiveSettingsState
import app.braveren.LiveSettingsViewModel
import app.settings.store.AudioSettingsPrefs
import app.sync.TrackerDisconnectCounter
import app.wificonnection.WifiConnectionViewModel
import wifiui.WifiConnectionScreen
import app.sessiondetail.SessionDetailViewModel
import app.sessiondetail.SessionDetailsScreen
import app.events.EventDispatcher
import app.ratings.RatingPromptStorage
import app.challenges.ChallengesService
import annualupgrade.AnnualUpgradeScreen
import app.screens.prolaunch.ProWorkoutViewModel
import app.ui3.ProWorkoutsScreen
import app.workout4.BillingRepository
import app.membership.AnnualUpgradeContent
import app.membership.AnnualUpgradeViewModel
import app.subscription.SubscriptionService
import app.invite.AcceptPartnerInviteViewModel
import app.partner.PartnerDetectedViewModel
import sheets.PartnerDetectedScreens
import app.bot.BotViewModel
import app.fenvozo.BotRouteHelper
import app.fenvozo.SelectCard
import botui.BotScreen
import station.PartnerInviteSheet
import app.console.ConsoleStatusContent
import app.console.ConsoleUpdateViewModel
import app.console.setup.HardwareSelectionContent
import app.console.settings.LanveLinViewModel as ConsoleSettingsViewModel
import app.console.setup.LanveLinViewModel as HardwareSelectionViewModel
import app.injection2.ProfileStateHolder
import app.setup.EthernetViewModel
import app.ui.navigation.NetworkViewModel
import app.ui.util2.AppUpdateSheet
import app.AppUpdateViewModel
import android.bluetooth.BluetoothManager
import android.content.Context
import feature.wifisetup.WifiPasswordViewModel
import network.NetworkScreen
import settingsui.EthernetScreen
import app.environment.EnvironmentProvider
import app.program.ProgramService
import app.program.ui.ProgramOverviewScreenViewModel
import app.program.ui.ProgramScreen
import app.program.ui.ProgramScreenState
import app.remote2.ChallengesViewModel
import app.ui.util2.ChallengesContent
import app.profile2.ProfileLoadingOrTabs
import app.profile2.ProfileScreenViewModel
import app.activity.ActivityViewModel
import app.injection2.Singleton
import app.screens.settings.DashboardViewModel
import app.screens.settings.SettingsScreen
import app.googlefit.GoogleFitService
import app.ble.callbacks.TrackerManager
import app.injection.BluetoothStateManager
import app.injection.PermissionChecker
import signup.UsernameScreen
import signup.UsernameViewModel
import app.survey.SurveyService
import app.survey3.SurveyHolder
import app.calendar.CalendarScreen
import app.calendar.CalendarViewModel
import app.profile6.WeightProfileViewModel
import app.network3.ScreenUtils
import app.onboarding.viewmodel.GenderScreen
import app.onboarding.viewmodel.OnboardingViewModel
import androidx.compose.runtime.currentComposer
import app.paging.PagingScreens
import app.paging.WorkoutSelectViewModel
import util.SessionNavigator
import app.path.PathDetailViewModel
import app.path2.PathService
import pathui.WorkoutPathScreen
import app.leaderboard2.LeaderboardContent
import app.workout.WorkoutDetailViewModel
import app.leaderboard2.LeaderboardViewModel
import downloads.showDownloadsContent
import app.partner.workout.FenroTraViewModel
import app.partner.workout.partnerSelectionScreen
import consolesetupentry.LanveLinEntryViewModel
import ui.ConsoleInstructionsScreen
import app.common.FourTrackersPrompt
import navigation.NavViewModel
import app.ui3.WorkoutSelectScreen
import app.challenge.ChallengeCompleteScreen
import app.challenge.ChallengeCompleteViewModel
import app.challenge3.ResultsSummary
import app.challenge3.ChallengeDetailsViewModel as PostWorkoutChallengeViewModel

/** The content of a screen destination of the nav graph, given its back stack entry. */
typealias ScreenContent = @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit

/** The content of a bottom sheet destination of the nav graph, given its back stack entry. */
typealias SheetContent = @Composable ColumnScope.(NavBackStackEntry) -> Unit

/**
 * The content of each destination of the nav graph (app/navigation3/RouteLambda.kt kind 6), one
 * member per route. A screen's view model is scoped to its back stack entry and built from the
 * application component, as the component's view model factory (app/injection2/ServiceProvider.kt)
 * builds it (a view model that reads the route's arguments takes them from createSavedStateHandle(), as the
 * factory's scope.owner). The screens whose composables are not in the build yet (their parts are still left out,
 * see the README) show nothing: [notYetBroughtIn].
 */
object AppScreens {
    /**
     * An empty screen body. Composing it emits no UI inside the AnimatedContentScope and ignores
     * the back stack entry, so a destination given this content shows only the blank area the nav
     * host lays out. It creates no view model and reads nothing from the route. Because it is a
     * val holding one lambda, every destination that uses it shares the same instance, and giving
     * a route real content means replacing the reference with a lambda that calls screenViewModel
     * and a composable.
     */
    private val notYetBroughtIn: ScreenContent = {}
    /**
     * The bottom-sheet counterpart of notYetBroughtIn: an empty ColumnScope lambda. A sheet
     * destination given it opens with nothing in its column and builds no view model. It has to
     * stay a separate SheetContent rather than reuse the screen value, because the receivers
     * differ (ColumnScope against AnimatedContentScope) and the two function types cannot be
     * assigned to each other. The same holds for every pair of screen and sheet members in this
     * object.
     */
    private val sheetNotYetBroughtIn: SheetContent = {}

    /** The start route: the splash, until the session check and the remote settings are done. */
    val splash: ScreenContent = { entry ->
        StartupScreen(screenViewModel(entry) { component ->
            // As ServiceProvider builds view model 57.
            StartupViewModel(
                component.providerCUpper.get() as Auth0Manager,
                component.providerH2.get() as RemoteCfgRepository,
                component.providerDUpper.get() as NavigationManager,
                component.providerH0.get() as AccountSessionManager,
                component.providerS0.get() as DeepLinkResolver,
                component.providerWUpper.get() as RemoteClient,
                component.providerB0.get() as DevToolsPrefs,
            )
        })
    }
    /** The account's activation code, to enter on the console or share. */
    val activationCode: ScreenContent = { entry ->
        ActivationContent(screenViewModel(entry) { component ->
            ThemeSource(AppModule.provideApplication(component.companionFactory), component.providerKUpper.get() as UserProfileRepository)
        })
    }
    /** Every achievement or the earned ones, as the route's earned says (as ServiceProvider builds view model 3). */
    val allAchievements: ScreenContent = { entry -> app.ui.util.achievementsTab(screenViewModel(entry) { app.achievements.AchievementsViewModel(AppModule.provideApplication(it.companionFactory), createSavedStateHandle(), it.providerIUpper.get() as UserRepository, it.providerDUpper.get() as NavigationManager, it.providerY.get() as EventDispatcher, it.providerT.get() as AnalyticsTracker) }) }
    /**
     * Full-screen form of the annual upgrade. It and annualUpgradeBottomSheet both go through the
     * private annualUpgrade(entry), so a change to the view model's constructor is made in one
     * place and reaches both routes. Only the composable differs: AnnualUpgradeScreen here,
     * AnnualUpgradeContent in the sheet. Both calls pass this destination's own entry, so the full
     * screen keeps its own instance, which is created on first composition and cleared when this
     * entry leaves the back stack.
     */
    val annualUpgrade: ScreenContent = { entry -> AnnualUpgradeScreen(annualUpgrade(entry)) }
    /** The bot opponent: the available bots or the difficulty levels (as ServiceProvider builds view model 8). */
    val botSelection: ScreenContent = { entry -> BotScreen(screenViewModel(entry) { BotViewModel(it.providerH0.get() as AccountSessionManager, it.providerG0.get() as FeatureFlags, it.providerDUpper.get() as NavigationManager, createSavedStateHandle()) }) }
    /**
     * A challenge's details. This ChallengeDetailsViewModel is the app.challenge2 one; the
     * app.challenge3 class with the same simple name is imported under the alias
     * PostWorkoutChallengeViewModel, so both can be used in one file. createSavedStateHandle()
     * needs the entry's saved-state registry and view-model store, which the CreationExtras
     * supply. That is why every builder here is a lambda with a CreationExtras receiver, and why
     * the handle is only created inside it. The handle carries the route's arguments into the view
     * model.
     */
    val challengeDetails: ScreenContent = { entry -> ChallengeDetailsScreen(screenViewModel(entry) { ChallengeDetailsViewModel(AppModule.provideApplication(it.companionFactory), it.providerDUpper.get() as NavigationManager, it.providerM1.get() as ChallengesService, it.providerKUpper.get() as UserProfileRepository, createSavedStateHandle()) }) }
    /** The challenges: active, upcoming and past (as ServiceProvider builds view model 13). */
    val challengeList: ScreenContent = { entry -> ChallengesContent(screenViewModel(entry) { ChallengesViewModel(AppModule.provideApplication(it.companionFactory), it.providerDUpper.get() as NavigationManager, it.providerM1.get() as ChallengesService, it.providerY.get() as EventDispatcher, it.providerT.get() as AnalyticsTracker) }) }
    /** A challenge's result, decoded from the route (as ServiceProvider builds view model 12). */
    val challengeProgressReport: ScreenContent = { entry -> app.challenge.summary.GoalReachedContent(screenViewModel(entry) { app.challenge.summary.ChallengeResultViewModel(AppModule.provideApplication(it.companionFactory), createSavedStateHandle(), it.providerDUpper.get() as NavigationManager, it.providerKUpper.get() as UserProfileRepository) }) }
    /** The challenges: no route object describes /challenges; DestinationRenderer (out) draws ChallengesContent for it too. */
    val challenges: ScreenContent = challengeList
    /** The month's completed workouts, from the route's date (as ServiceProvider builds view model 14). */
    val completedWorkouts: ScreenContent = { entry -> CalendarScreen(screenViewModel(entry) { CalendarViewModel(AppModule.provideApplication(it.companionFactory), createSavedStateHandle(), it.providerDUpper.get() as NavigationManager, it.providerKUpper.get() as UserProfileRepository) }) }
    /** The console's dev tools (as ServiceProvider builds view model 17: the adapter from the system's Bluetooth service). */
    val consoleDevTools: ScreenContent = { entry ->
        val bluetooth = (LocalContext.current.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        app.ui3.ConsoleScreen(screenViewModel(entry) { app.console5.ConsoleViewModel(it.providerDUpper.get() as NavigationManager, it.providerWUpper.get() as RemoteClient, it.providerP0.get() as ConsoleService, it.providerB0.get() as DevToolsPrefs, bluetooth, it.providerG0.get() as FeatureFlags) })
    }
    /** The console settings (as ServiceProvider builds view model 18; its last argument is the console subscription's state, binding 7, the type the view model takes). */
    val consoleSettings: ScreenContent = { entry -> ConsoleSetupScreen(screenViewModel(entry) { ConsoleSettingsViewModel(AppModule.provideApplication(it.companionFactory), it.providerDUpper.get() as NavigationManager, it.providerP0.get() as ConsoleService, it.providerM0.get() as ConsoleStatusChecker, it.providerG0.get() as FeatureFlags, it.providerLUpper.get() as ProfileStateHolder) }) }
    /** The programs and paths of the stored workout types, enrolled first (as ServiceProvider builds view model 22). */
    val courseList: ScreenContent = { entry -> app.companion.filterScreen(screenViewModel(entry) { app.companion.CourseListViewModel(it.providerN1.get() as NavigationHelper, it.providerDUpper.get() as NavigationManager, it.providerO1.get() as app.util5.CourseService, it.providerY.get() as EventDispatcher, AppModule.provideApplication(it.companionFactory), createSavedStateHandle(), it.providerU.get() as WorkoutTypePrefs) }) }
    /** The developer settings: the backend environment and the HDMI simulation (as ServiceProvider builds view model 24). */
    val devTools: ScreenContent = { entry -> HdmiSettingsScreen(screenViewModel(entry) { HdmiSettingsViewModel(AppModule.provideApplication(it.companionFactory), it.providerDUpper.get() as NavigationManager, it.providerJ0.get() as PunchTutorialPrefs, it.providerCUpper.get() as Auth0Manager, it.providerE0.get() as StorageResetter, it.providerA0.get() as AppPreferences, it.providerQ.get() as EnvironmentStorage, it.providerU.get() as WorkoutTypePrefs) }) }
    /** The workouts and their downloads (as ServiceProvider builds view model 25). */
    val downloads: ScreenContent = { entry -> showDownloadsContent(screenViewModel(entry) { app.screens.download.WorkoutsViewModel(AppModule.provideApplication(it.companionFactory), it.providerN1.get() as NavigationHelper, it.providerI1.get() as download.service.Notifier, it.providerXUpper.get() as WorkoutService, it.providerY.get() as EventDispatcher, it.providerP1.get() as SessionNavigator) }) }
    /** The profile edit: its username and first name (as ServiceProvider builds view model 26). */
    val editProfile: ScreenContent = { entry -> app.profile.ui2.ProfileEditScreen(screenViewModel(entry) { app.profile.ui2.ProfileViewModel(it.providerDUpper.get() as NavigationManager, it.providerN1.get() as NavigationHelper, it.providerH0.get() as AccountSessionManager, it.providerKUpper.get() as UserProfileRepository, it.providerIUpper.get() as UserRepository, AppModule.provideApplication(it.companionFactory), it.providerT.get() as AnalyticsTracker, it.providerWUpper.get() as RemoteClient) }) }
    /**
     * Email sign-in. LoginViewModel takes only the navigation manager and the auth repository. It
     * gets no saved-state handle, so nothing from the route reaches it, and anything typed into
     * the form lives only as long as this entry's view model does. The component is still fetched
     * on every composition by screenViewModel, but the two providers are only called the first
     * time, when the entry has no LoginViewModel yet.
     */
    val emailLogin: ScreenContent = { entry -> EmailLoginScreen(screenViewModel(entry) { LoginViewModel(it.providerDUpper.get() as NavigationManager, it.providerS1.get() as AuthRepository) }) }
    /** The console's Ethernet setup (as ServiceProvider builds view model 28). */
    val ethernetConnection: ScreenContent = { entry -> EthernetScreen(screenViewModel(entry) { EthernetViewModel(AppModule.provideApplication(it.companionFactory), it.providerDUpper.get() as NavigationManager, it.providerP0.get() as ConsoleService, it.providerT.get() as AnalyticsTracker) }) }
    /** The hardware to work out with, from the route's params (as ServiceProvider builds view model 32). */
    val hardwareSelection: ScreenContent = { entry -> HardwareSelectionContent(screenViewModel(entry) { HardwareSelectionViewModel(it.providerDUpper.get() as NavigationManager, it.providerP0.get() as ConsoleService, AppModule.provideApplication(it.companionFactory), it.providerU.get() as WorkoutTypePrefs, it.providerM0.get() as ConsoleStatusChecker, it.providerN1.get() as NavigationHelper, it.providerG0.get() as FeatureFlags, createSavedStateHandle()) }) }
    /** The home feed (as ServiceProvider builds view model 33; its binding 64, which IndexedProvider reads as the status bar's state, is
     * the promo cards service on the GraphQL client, binding 1, here). */
    val home: ScreenContent = { entry -> ConsoleComposables.HomeScreenRoot(screenViewModel(entry) { HomeViewModel(
        AppModule.provideApplication(it.companionFactory), it.providerDUpper.get() as NavigationManager, it.providerN1.get() as NavigationHelper,
        it.providerW1.get() as HomeInfoRepository, it.providerXUpper.get() as WorkoutService, it.providerX1.get() as RecommendationService,
        it.providerY.get() as EventDispatcher, it.providerP0.get() as ConsoleService, it.providerP1.get() as SessionNavigator,
        it.providerY1.get() as ConnectionController, it.providerV.get() as BluetoothStateManager, it.providerX.get() as PermissionChecker,
        it.providerT.get() as AnalyticsTracker, it.providerM0.get() as ConsoleStatusChecker, PromoCardsService(it.providerQ0.get() as ApolloClient),
        it.providerKUpper.get() as UserProfileRepository, it.providerS0.get() as DeepLinkResolver, it.providerG0.get() as FeatureFlags,
        it.providerJ0.get() as PunchTutorialPrefs, it.providerO1.get() as CourseService, it.providerU.get() as WorkoutTypePrefs,
        it.providerVUpper.get() as RemoteConnectionManager, it.providerM1.get() as ChallengesService, it.providerO0.get() as ProfileStateHolder,
        it.providerU0.get() as ExploreSource,
    ) }) }
    /** A console setup instruction step, the route's screenIndex (as ServiceProvider builds view model 19). */
    val lanveLinInstructions: ScreenContent = { entry -> ConsoleInstructionsScreen(screenViewModel(entry) { LanveLinEntryViewModel(it.providerDUpper.get() as NavigationManager, createSavedStateHandle()) }) }
    /** A workout's leaderboard, or the opponent's pick from it (as ServiceProvider builds view model 35). */
    val leaderboard: ScreenContent = { entry -> LeaderboardContent(screenViewModel(entry) { LeaderboardViewModel(it.providerXUpper.get() as WorkoutService, it.providerH0.get() as AccountSessionManager, AppModule.provideApplication(it.companionFactory), it.providerDUpper.get() as NavigationManager, createSavedStateHandle()) }) }
    /** The live workout's settings on the phone (as ServiceProvider builds view model 36). */
    val liveSettings: ScreenContent = { entry ->
        val viewModel = screenViewModel(entry) { LiveSettingsViewModel(AppModule.provideApplication(it.companionFactory), createSavedStateHandle(), it.providerB0.get() as DevToolsPrefs, it.providerW0.get() as AudioSettingsPrefs, it.providerWUpper.get() as RemoteClient, it.providerDUpper.get() as NavigationManager, it.providerP0.get() as ConsoleService, it.providerA2.get() as TrackerDisconnectCounter) }
        LiveSettingsScreen(remember(viewModel) { LiveSettingsState(viewModel) })
    }
    /**
     * The live workout ignores the back stack entry and calls LiveWorkoutScreen with no arguments.
     * Unlike the other destinations, it builds no view model through screenViewModel here, so
     * nothing scoped to this entry is created. The route's arguments are not passed on from this
     * line. Any state the screen has comes from inside LiveWorkoutScreen itself.
     */
    val liveWorkout: ScreenContent = { app.ui.onboarding.LiveWorkoutScreen() }
    /** The opponent: solo, guest, the partner, a bot (as ServiceProvider builds view model 41). */
    val opponentSelection: ScreenContent = { entry ->
        partnerSelectionScreen(screenViewModel(entry) {
            // The constructor's order fixes the argument order. Here the saved-state handle sits
            // seventh, between the profile repository and the console service, while other
            // builders put it first, last or elsewhere. Each provider's get() result is cast with
            // as. If a provider ever yields another type, the file still compiles, and the builder
            // fails with a ClassCastException the first time this entry composes. Every builder in
            // this object shares that failure mode.
            FenroTraViewModel(it.providerDUpper.get() as NavigationManager, it.providerWUpper.get() as RemoteClient, it.providerB0.get() as DevToolsPrefs, it.providerH0.get() as AccountSessionManager,
                it.providerG0.get() as FeatureFlags, it.providerKUpper.get() as UserProfileRepository, createSavedStateHandle(), it.providerP0.get() as ConsoleService)
        })
    }
    /**
     * The password-login route draws ForgotPasswordScreen backed by UsernameSignupViewModel. That
     * view model gets the Auth0 manager, navigation, user repository, account session, deep-link
     * resolver and remote client, but no saved-state handle, so it reads no route arguments. The
     * same dependencies minus the handle, plus survey ones, appear in userNameSignup's
     * UsernameViewModel. Changes to the shared session or auth types reach both flows.
     */
    val passwordLogin: ScreenContent = { entry -> ForgotPasswordScreen(screenViewModel(entry) { UsernameSignupViewModel(it.providerCUpper.get() as Auth0Manager, it.providerDUpper.get() as NavigationManager, it.providerIUpper.get() as UserRepository, it.providerH0.get() as AccountSessionManager, it.providerS0.get() as DeepLinkResolver, it.providerWUpper.get() as RemoteClient) }) }
    /** A workout path's chapters and the user's progress (as ServiceProvider builds view model 45; its punch-to-start controller, binding 53, stands nowhere). */
    val pathDetails: ScreenContent = { entry -> WorkoutPathScreen(screenViewModel(entry) { PathDetailViewModel(AppModule.provideApplication(it.companionFactory), it.providerEUpper.get() as AuthSession, it.providerKUpper.get() as UserProfileRepository, it.providerN1.get() as NavigationHelper, it.providerB2.get() as PathService, it.providerY.get() as EventDispatcher, it.providerP1.get() as SessionNavigator, it.providerR.get() as EnvironmentProvider, it.providerM0.get() as ConsoleStatusChecker, null, createSavedStateHandle()) }) }
    /** The account's membership is not active: the console's activation (its status, the customer dashboard, a new check). */
    val paywall: ScreenContent = { entry -> showConsoleDetails(activation(entry)) }
    /** The activation from a link's or the trackers onboarding's paywall: the console's activation, as /paywall (its arguments are read by nothing). */
    val paywallActivation: ScreenContent = { entry -> showConsoleDetails(activation(entry)) }
    /** The pro workouts (as ServiceProvider builds view model 48). */
    val proLaunch: ScreenContent = { entry -> ProWorkoutsScreen(screenViewModel(entry) { ProWorkoutViewModel(it.providerDUpper.get() as NavigationManager, it.providerD2.get() as BillingRepository, it.providerWUpper.get() as RemoteClient) }) }
    /** The profile with its tabs, activity and achievements, on the route's tab (its view model, which ServiceProvider has no case for, and the activity's, as ServiceProvider builds view model 2). */
    val profile: ScreenContent = { entry -> ProfileLoadingOrTabs(screenViewModel(entry) { ProfileScreenViewModel(AppModule.provideApplication(it.companionFactory), it.providerDUpper.get() as NavigationManager, it.providerY.get() as EventDispatcher, it.providerIUpper.get() as UserRepository, it.providerIUpper.get() as UserRepository, it.providerM0.get() as ConsoleStatusChecker, it.providerT.get() as AnalyticsTracker, Singleton.INSTANCE, createSavedStateHandle()) }, screenViewModel(entry) { ActivityViewModel(it.providerZUpper.get() as FederationSessionService, it.providerXUpper.get() as WorkoutService, it.providerKUpper.get() as UserProfileRepository, it.providerIUpper.get() as UserRepository, AppModule.provideApplication(it.companionFactory), it.providerY.get() as EventDispatcher, it.providerDUpper.get() as NavigationManager, it.providerT.get() as AnalyticsTracker) }) }
    /** The profile's birthday (as ServiceProvider builds view model 6). */
    val profileBirthday: ScreenContent = { entry -> app.profile4.BirthdayScreen(screenViewModel(entry) { app.profile4.BirthdayProfileViewModel(it.providerDUpper.get() as NavigationManager, it.providerH0.get() as AccountSessionManager, it.providerKUpper.get() as UserProfileRepository, AppModule.provideApplication(it.companionFactory), it.providerT.get() as AnalyticsTracker) }) }
    /** The profile's gender (as ServiceProvider builds view model 30). */
    val profileGender: ScreenContent = { entry -> GenderScreen(screenViewModel(entry) { OnboardingViewModel(it.providerDUpper.get() as NavigationManager, it.providerH0.get() as AccountSessionManager, it.providerKUpper.get() as UserProfileRepository, AppModule.provideApplication(it.companionFactory), it.providerT.get() as AnalyticsTracker) }) }
    /** The profile's weight (as ServiceProvider builds view model 71). */
    val profileWeight: ScreenContent = { entry -> ScreenUtils.ProfileStateContent(screenViewModel(entry) { WeightProfileViewModel(it.providerDUpper.get() as NavigationManager, it.providerH0.get() as AccountSessionManager, it.providerKUpper.get() as UserProfileRepository, AppModule.provideApplication(it.companionFactory), it.providerT.get() as AnalyticsTracker) }, currentComposer, 0) }
    /** A program's details: its progress, its report, joining or leaving it (as ServiceProvider builds view model 50). */
    val programDetail: ScreenContent = { entry -> app.compose5.ProgramHeader(screenViewModel(entry) { app.compose5.ProgramDetailViewModel(AppModule.provideApplication(it.companionFactory), it.providerDUpper.get() as NavigationManager, it.providerN1.get() as NavigationHelper, it.providerE2.get() as ProgramService, it.providerY.get() as EventDispatcher, it.providerR.get() as EnvironmentProvider, it.providerP0.get() as ConsoleService, it.providerM0.get() as ConsoleStatusChecker, createSavedStateHandle(), it.providerG0.get() as FeatureFlags) }) }
    /** A program's overview: what it holds, enroll, its trailer, its workouts (as ServiceProvider builds view model 51). */
    val programOverview: ScreenContent = { entry ->
        val viewModel = screenViewModel(entry) { ProgramOverviewScreenViewModel(AppModule.provideApplication(it.companionFactory), it.providerDUpper.get() as NavigationManager, it.providerN1.get() as NavigationHelper, it.providerE2.get() as ProgramService, it.providerR.get() as EnvironmentProvider, it.providerP0.get() as ConsoleService, createSavedStateHandle()) }
        ProgramScreen(remember(viewModel) { ProgramScreenState(viewModel) })
    }
    /** A program's progress report, decoded from the route (as ServiceProvider builds view model 52). */
    val programProgressReport: ScreenContent = { entry -> app.events.ProgressReportScreen(screenViewModel(entry) { app.progress.ProgramProgressReportViewModel(it.providerN1.get() as NavigationHelper, createSavedStateHandle()) }) }
    /** The punch-to-start companion, from the route's params (as ServiceProvider builds view model 53). */
    val punchToStartCompanion: ScreenContent = { entry -> app.combo2.LiveSettingsComponents.ExitWorkoutSection(screenViewModel(entry) { dalmevio.PunchToStartViewModel(createSavedStateHandle(), it.providerB0.get() as DevToolsPrefs, AppModule.provideApplication(it.companionFactory), it.providerWUpper.get() as RemoteClient, it.providerDUpper.get() as NavigationManager, it.providerP0.get() as ConsoleService) }) }
    /**
     * Reset password. EmailViewModel gets the navigation manager, the Auth0 manager and the
     * entry's saved-state handle, so it can read this route's arguments. The entry owns the store,
     * so popping the route clears the view model, and a later visit builds a fresh one with a new
     * handle from the new entry's arguments. Returning to the same entry keeps the existing
     * instance and its state.
     */
    val resetPassword: ScreenContent = { entry -> showResetPasswordContent(screenViewModel(entry) { EmailViewModel(it.providerDUpper.get() as NavigationManager, it.providerCUpper.get() as Auth0Manager, createSavedStateHandle()) }) }
    /** The console's networks (as ServiceProvider builds view model 38). */
    val selectNetwork: ScreenContent = { entry -> NetworkScreen(screenViewModel(entry) { NetworkViewModel(AppModule.provideApplication(it.companionFactory), it.providerDUpper.get() as NavigationManager, it.providerWUpper.get() as RemoteClient, it.providerJ0.get() as PunchTutorialPrefs, it.providerM0.get() as ConsoleStatusChecker, it.providerG0.get() as FeatureFlags, it.providerP0.get() as ConsoleService) }) }
    /** A completed session's stats and its workout's rating (as ServiceProvider builds view model 55). */
    val sessionDetails: ScreenContent = { entry -> SessionDetailsScreen(screenViewModel(entry) { SessionDetailViewModel(AppModule.provideApplication(it.companionFactory), it.providerDUpper.get() as NavigationManager, it.providerH0.get() as AccountSessionManager, it.providerZUpper.get() as FederationSessionService, it.providerXUpper.get() as WorkoutService, it.providerC0.get() as RatingPromptStorage, it.providerY.get() as EventDispatcher, it.providerT.get() as AnalyticsTracker, it.providerXUpper.get() as WorkoutService, it.providerP0.get() as app.network.bandwidth.ConsoleService, it.providerM0.get() as ConsoleStatusChecker, it.providerU.get() as WorkoutTypePrefs, it.providerM1.get() as ChallengesService, it.providerKUpper.get() as UserProfileRepository, it.providerG0.get() as FeatureFlags, createSavedStateHandle()) }) }
    /** The settings (as ServiceProvider builds view model 56; its id 58 is the console connection's controller, binding 88, here: see the README). */
    val settings: ScreenContent = { entry -> SettingsScreen(screenViewModel(entry) { DashboardViewModel(AppModule.provideApplication(it.companionFactory), it.providerCUpper.get() as Auth0Manager, it.providerKUpper.get() as UserProfileRepository, it.providerDUpper.get() as NavigationManager, it.providerB0.get() as DevToolsPrefs, it.providerY.get() as EventDispatcher, it.providerJ1.get() as GoogleFitService, it.providerWUpper.get() as RemoteClient, it.providerR.get() as EnvironmentProvider, it.providerL.get() as TrackerManager, it.providerG0.get() as FeatureFlags, it.providerV.get() as BluetoothStateManager, it.providerX.get() as PermissionChecker, it.providerP0.get() as ConsoleService, it.providerY1.get() as app.console4.ConnectionController, it.providerM0.get() as ConsoleStatusChecker) }) }
    /** A workout stack's workouts, from the route's id (as ServiceProvider builds view model 58). */
    val stackDetails: ScreenContent = { entry -> WorkoutDetailScreen(screenViewModel(entry) { WorkoutDetailViewModel(it.providerDUpper.get() as NavigationManager, it.providerXUpper.get() as WorkoutService, createSavedStateHandle()) }) }
    /** The sign-up's user name step (as ServiceProvider builds view model 65). */
    val userNameSignup: ScreenContent = { entry -> UsernameScreen(screenViewModel(entry) { UsernameViewModel(it.providerDUpper.get() as NavigationManager, it.providerIUpper.get() as UserRepository, it.providerCUpper.get() as Auth0Manager, it.providerKUpper.get() as UserProfileRepository, it.providerH0.get() as AccountSessionManager, it.providerS0.get() as DeepLinkResolver, it.providerWUpper.get() as RemoteClient, it.providerJ2.get() as SurveyService, it.providerI2.get() as SurveyHolder) }) }
    /** The full-screen video of a workout or a program's trailer, played by LiveWorkoutSync. */
    val videoPlayer: ScreenContent = { entry ->
        val application = LocalContext.current.applicationContext as Application
        VideoPlayerScreens.LiveWorkoutScreen(screenViewModel(entry) { component ->
            // As ServiceProvider builds view model 66: its player (67) reports to the same playback stats (68).
            val playbackStats = PlaybackStatsListener(true, null)
            // The same PlaybackStatsListener goes to providePlayer and to LiveWorkoutSync, so the
            // view model reads the stats of the very player it is handed. A second listener would
            // hold stats that no player writes. The listener is built with keepHistory true and no
            // callback, so stats are read from it rather than pushed. The player and listener are
            // made inside the factory lambda, so they come into being once per entry along with
            // the view model. application is read outside the lambda because LocalContext can only
            // be read in composition.
            LiveWorkoutSync(
                createSavedStateHandle(),
                component.providerH0.get() as AccountSessionManager,
                component.providerDUpper.get() as NavigationManager,
                component.providerXUpper.get() as WorkoutService,
                component.providerZUpper.get() as FederationSessionService,
                component.providerF1.get() as PlayerController,
                component.providerN2.get() as RemoteServerImpl,
                component.providerEUpper.get() as AuthSession,
                component.providerO2.get() as ConsoleRepository,
                AppModule.providePlayer(application, playbackStats, AppModule.provideBandwidthStats(application)),
                playbackStats,
                component.providerH.get() as ParamChecks,
                component.providerT.get() as AnalyticsTracker,
            )
        })
    }
    /**
     * Web viewer. WebViewModel takes only the navigation manager and the entry's saved-state
     * handle, so what it shows comes from this route's arguments. Nothing else from the component
     * reaches it. Each navigation to this route pushes a new entry and so builds a new view model
     * with that entry's arguments. Coming back to an entry already on the stack reuses the one
     * already built.
     */
    val webViewer: ScreenContent = { entry -> WebViewScreen(screenViewModel(entry) { WebViewModel(it.providerDUpper.get() as NavigationManager, createSavedStateHandle()) }) }
    /** The first screen after the splash: sign in with email, the terms of service, the privacy policy. */
    val welcome: ScreenContent = { entry ->
        val application = LocalContext.current.applicationContext as Application
        // As ServiceProvider builds view model 72.
        WelcomeScreen(screenViewModel(entry) { component ->
            WelcomeViewModel(application, component.providerDUpper.get() as NavigationManager)
        })
    }
    /** What's New, from the route's params (as ServiceProvider builds view model 73). */
    val whatsNew: ScreenContent = { entry -> WhatsNewScreen(screenViewModel(entry) { WhatsNewViewModel(AppModule.provideApplication(it.companionFactory), createSavedStateHandle(), it.providerDUpper.get() as NavigationManager, it.providerS0.get() as DeepLinkResolver) }) }
    /** The console's Wi-Fi connection, from the route's params (as ServiceProvider builds view model 74). */
    val wifiConnection: ScreenContent = { entry -> WifiConnectionScreen(screenViewModel(entry) { WifiConnectionViewModel(AppModule.provideApplication(it.companionFactory), createSavedStateHandle(), it.providerDUpper.get() as NavigationManager, it.providerWUpper.get() as RemoteClient, it.providerP0.get() as ConsoleService, it.providerT.get() as AnalyticsTracker) }) }
    /** A network's Wi-Fi password, from the route's network name (as ServiceProvider builds view model 75). */
    val wifiPassword: ScreenContent = { entry -> WifiPasswordScreen(screenViewModel(entry) { WifiPasswordViewModel(AppModule.provideApplication(it.companionFactory), createSavedStateHandle(), it.providerDUpper.get() as NavigationManager) }) }
    /** The workout setup: stack, opponent, trackers, heart rate, music, Start (as ServiceProvider builds view model 79; binding 58 is no Singleton, and the tracker setup reads nothing of it). */
    val workoutControl: ScreenContent = { entry -> app.dialogs.Content(screenViewModel(entry) { app.dialogs.LiveWorkoutViewModel(AppModule.provideApplication(it.companionFactory), it.providerDUpper.get() as NavigationManager, it.providerB1.get() as RadioPlayer, it.providerWUpper.get() as RemoteClient, it.providerP0.get() as ConsoleService, it.providerH0.get() as AccountSessionManager, it.providerL.get() as TrackerManager, createSavedStateHandle(), it.providerW0.get() as AudioSettingsPrefs, it.providerT.get() as AnalyticsTracker, it.providerM0.get() as ConsoleStatusChecker, it.providerR.get() as EnvironmentProvider, it.providerA2.get() as app.sync.SyncQueue, it.providerG0.get() as FeatureFlags, it.providerP2.get() as app.levels.ResourceIdTable, it.providerKUpper.get() as UserProfileRepository, it.providerY.get() as EventDispatcher, it.providerO0.get() as ProfileStateHolder, it.providerZUpper.get() as FederationSessionService, it.providerXUpper.get() as WorkoutService, it.providerB0.get() as DevToolsPrefs, it.providerX.get() as PermissionChecker, it.providerV.get() as BluetoothStateManager, it.providerL0.get() as app.heartrate2.HrmManager, app.injection2.Singleton.INSTANCE, it.providerU.get() as WorkoutTypePrefs) }) }
    /** A workout's details, loaded by the route's workoutId (as ServiceProvider builds view model 76). */
    val workoutDetails: ScreenContent = { entry -> app.ui.tracker.showTrackerScreen(screenViewModel(entry) { app.compose4.WorkoutDetailsViewModel(AppModule.provideApplication(it.companionFactory), createSavedStateHandle(), it.providerB0.get() as DevToolsPrefs, it.providerDUpper.get() as NavigationManager, it.providerXUpper.get() as WorkoutService, it.providerZUpper.get() as FederationSessionService, it.providerZUpper.get() as FederationSessionService, it.providerKUpper.get() as UserProfileRepository, it.providerY.get() as EventDispatcher, it.providerL.get() as TrackerManager, it.providerI1.get() as download.service.Notifier, it.providerD0.get() as onboardingstore.OnboardingStorage, it.providerT.get() as AnalyticsTracker, it.providerM0.get() as ConsoleStatusChecker, it.providerA2.get() as app.sync.TrackerDisconnectCounter, it.providerP0.get() as ConsoleService, it.providerN1.get() as NavigationHelper, it.providerO0.get() as ProfileStateHolder, it.providerG0.get() as FeatureFlags, it.providerH0.get() as AccountSessionManager) }) }
    /** A titled list of workouts, paged from the backend by the route's filter (as ServiceProvider builds view model 77). */
    val workoutList: ScreenContent = { entry -> PagingScreens.PagingSummary(screenViewModel(entry) { WorkoutSelectViewModel(AppModule.provideApplication(it.companionFactory), it.providerDUpper.get() as NavigationManager, it.providerN1.get() as NavigationHelper, it.providerXUpper.get() as WorkoutService, it.providerY.get() as EventDispatcher, it.providerP1.get() as SessionNavigator, createSavedStateHandle()) }) }
    /** A workout's overview, from the route's workoutId (as ServiceProvider builds view model 78). */
    val workoutOverview: ScreenContent = { entry -> app.profile4.workoutOverview(screenViewModel(entry) { app.workout3.WorkoutViewModel(utils.ContextUtils.getApplication(it.companionFactory.context), it.providerDUpper.get() as NavigationManager, it.providerXUpper.get() as WorkoutService, createSavedStateHandle()) }) }
    /** The workout picker: a tab per workout type, its filter and the tab's paged workouts (as ServiceProvider builds view model 80). */
    val workouts: ScreenContent = { entry -> WorkoutSelectScreen(screenViewModel(entry) { app.screen.WorkoutSelectViewModel(AppModule.provideApplication(it.companionFactory), it.providerN1.get() as NavigationHelper, it.providerDUpper.get() as NavigationManager, it.providerXUpper.get() as WorkoutService, it.providerH0.get() as AccountSessionManager, it.providerY.get() as EventDispatcher, it.providerP1.get() as SessionNavigator, it.providerT.get() as AnalyticsTracker, it.providerKUpper.get() as UserProfileRepository, createSavedStateHandle()) }) }
    /** A partner's invite to a partner workout: accept or decline (as ServiceProvider builds view model 0). */
    val acceptFenroTraBottomSheet: SheetContent = { entry -> PartnerInviteSheet(screenViewModel(entry) { AcceptPartnerInviteViewModel(it.providerDUpper.get() as NavigationManager, it.providerWUpper.get() as RemoteClient, createSavedStateHandle()) }) }
    /**
     * Sheet form of the annual upgrade. Its ColumnScope receiver lets AnnualUpgradeContent stack
     * its parts inside the sheet's column. It builds the same AnnualUpgradeViewModel type as
     * annualUpgrade, but the screen and the sheet are different back stack entries with different
     * stores. So opening the sheet while the full screen is on the stack gives two independent
     * instances that share only the singletons taken from the component.
     */
    val annualUpgradeBottomSheet: SheetContent = { entry -> AnnualUpgradeContent(annualUpgrade(entry)) }
    /** A bot's description, from the available bots by the route's botId, and its choice. */
    val botDescriptionBottomSheet: SheetContent = { entry ->
        val component = (LocalContext.current.applicationContext as BaseApplication).generatedComponent() as AppComponent
        SelectCard(remember(entry) { BotRouteHelper((component.providerH0.get() as AccountSessionManager).getAvailableBots().firstOrNull { it.id == entry.arguments?.getString("botId") }, component.providerDUpper.get() as NavigationManager) })
    }
    /** An earned badge's celebration (as ServiceProvider builds view model 9). */
    val challengeCelebration: SheetContent = { entry -> ChallengeCompleteScreen(screenViewModel(entry) { ChallengeCompleteViewModel(AppModule.provideApplication(it.companionFactory), createSavedStateHandle(), it.providerDUpper.get() as NavigationManager) }) }
    /** A workout's points for the running challenge (as ServiceProvider builds view model 11, ChallengeInfoViewModel). */
    val challengePostWorkout: SheetContent = { entry -> ResultsSummary(screenViewModel(entry) { PostWorkoutChallengeViewModel(AppModule.provideApplication(it.companionFactory), createSavedStateHandle(), it.providerDUpper.get() as NavigationManager) }) }
    /** The console app's update (as ServiceProvider builds view model 15). */
    val consoleAppUpdate: SheetContent = { entry -> AppUpdateSheet(screenViewModel(entry) { AppUpdateViewModel(AppModule.provideApplication(it.companionFactory), it.providerWUpper.get() as RemoteClient, it.providerDUpper.get() as NavigationManager) }) }
    /** Demo mode: the demo workouts to start on the console (as ServiceProvider builds view model 16). */
    val consoleDemo: SheetContent = { entry ->
        DemoModeContent.DemoModeScreen(screenViewModel(entry) { component ->
            DemoViewModel(
                AppModule.provideApplication(component.companionFactory),
                component.providerDUpper.get() as NavigationManager,
                component.providerG0.get() as FeatureFlags,
                component.providerB1.get() as RadioPlayer,
                component.providerWUpper.get() as RemoteClient,
                component.providerXUpper.get() as WorkoutService,
            )
        })
    }
    /** The console's upsell (as ServiceProvider builds view model 20). */
    val consoleUpsell: SheetContent = { entry -> Gen2Screen(screenViewModel(entry) { Gen2ViewModel(AppModule.provideApplication(it.companionFactory), it.providerM0.get() as ConsoleStatusChecker) }) }
    /** The course list's filter: the workout types to show programs for (as ServiceProvider builds view model 21). */
    val courseFilterBottomSheet: SheetContent = { entry -> app.companion.filterBottomSheet(screenViewModel(entry) { app.companion.OptionSelectViewModel(it.providerDUpper.get() as NavigationManager, it.providerU.get() as WorkoutTypePrefs, it.providerY.get() as EventDispatcher) }) }
    /** Kicks need four trackers: the prompt the hardware selection opens (as ServiceProvider builds view model 34). */
    val kickboxingTrackers: SheetContent = { entry -> FourTrackersPrompt(screenViewModel(entry) { NavViewModel(AppModule.provideApplication(it.companionFactory), it.providerDUpper.get() as NavigationManager) }) }
    /** The consoles list (opened from home or console settings, its source). */
    val multipleConsolesBottomSheet: SheetContent = { entry ->
        ConsoleScreen(screenViewModel(entry) { component ->
            // As ServiceProvider builds view model 37.
            ConsoleViewModel(
                component.providerDUpper.get() as NavigationManager,
                component.providerN1.get() as NavigationHelper,
                component.providerVUpper.get() as RemoteConnectionManager,
                component.providerP0.get() as ConsoleService,
                component.providerWUpper.get() as RemoteClient,
                component.providerU.get() as WorkoutTypePrefs,
                entry.savedStateHandle,
            )
        })
    }
    /** The console's update (OTA), failed or running by the route's isError (as ServiceProvider builds view model 42). */
    val otaBottomSheet: SheetContent = { entry -> ConsoleStatusContent.StatusCard(screenViewModel(entry) { ConsoleUpdateViewModel(it.providerDUpper.get() as NavigationManager, it.providerP0.get() as ConsoleService, createSavedStateHandle()) }) }
    /** Partners found on the console: invite one (as ServiceProvider builds view model 43). */
    val partnerDetectedBottomSheet: SheetContent = { entry -> PartnerDetectedScreens.PartnerDetectedSheet(screenViewModel(entry) { PartnerDetectedViewModel(AppModule.provideApplication(it.companionFactory), it.providerDUpper.get() as NavigationManager, it.providerWUpper.get() as RemoteClient, it.providerP0.get() as app.network.bandwidth.ConsoleService, it.providerY.get() as EventDispatcher, createSavedStateHandle()) }) }
    /** The console's activation as a sheet that closes. */
    val paywallBottomSheet: SheetContent = { entry -> showAccountUpdate(activation(entry)) }

    /** The annual membership's price and its confirmation, as ServiceProvider builds view model 4. */
    @Composable
    private fun annualUpgrade(entry: NavBackStackEntry) = screenViewModel(entry) {
        // The builder passes no saved-state handle, so the screen and sheet forms get the same
        // inputs no matter how the route was opened. What they show comes only from the
        // subscription service, the profile repository, the remote client and the analytics
        // tracker. annualUpgrade is itself @Composable because screenViewModel reads LocalContext
        // and calls the viewModel composable, so it can only be called from a content lambda,
        // never from plain code.
        AnnualUpgradeViewModel(it.providerDUpper.get() as NavigationManager, it.providerL1.get() as SubscriptionService, it.providerKUpper.get() as UserProfileRepository, it.providerT.get() as AnalyticsTracker, it.providerWUpper.get() as RemoteClient, AppModule.provideApplication(it.companionFactory))
    }

    /** As ServiceProvider builds view model 47. */
    @Composable
    private fun activation(entry: NavBackStackEntry) = screenViewModel(entry) { component ->
        ActivationViewModel(
            AppModule.provideApplication(component.companionFactory),
            component.providerDUpper.get() as NavigationManager,
            component.providerKUpper.get() as UserProfileRepository,
            component.providerP0.get() as ConsoleService,
            component.providerM0.get() as ConsoleStatusChecker,
        )
    }
}

/** The view model of a screen, scoped to its back stack entry, built once from the application component. */
@Composable
inline fun <reified T : ViewModel> screenViewModel(entry: NavBackStackEntry, crossinline create: CreationExtras.(AppComponent) -> T): T {
    // The component comes from the application context, not from the activity, so every screen
    // draws on one application-wide component and its providers. The casts throw if the
    // application is not a BaseApplication or its generated component is not an AppComponent. The
    // lookup runs on every composition of the calling screen, but the component is used only when
    // the factory below runs.
    val component = (LocalContext.current.applicationContext as BaseApplication).generatedComponent() as AppComponent
    // With viewModelStoreOwner set to the entry and no key, the instance is keyed by T's class
    // name in the entry's store. The factory runs only when that store has none yet; later calls
    // return the stored instance and never call create. Different types on one entry, as in
    // profile, get separate instances. Two calls with the same T would share one. The extras
    // passed as the receiver are the entry's defaults, which is what makes
    // createSavedStateHandle() work inside builders. create is crossinline because it runs inside
    // that factory lambda, and reified T supplies the class.
    return viewModel(viewModelStoreOwner = entry) { create(component) }
}
