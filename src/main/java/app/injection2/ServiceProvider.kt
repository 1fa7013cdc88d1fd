/*
 * Builds one object for the integer id fixed at construction, covering ids 0 through 80 in a
 * single when expression: mostly classes named ViewModel, plus LiveWorkoutSync and three playback
 * objects. Each branch gathers its constructor arguments from two places. The first is the
 * app-wide providers on component, whose get() results come back as Any and are cast to the needed
 * type. The second is the scope registry, which supplies the SavedStateHandle through owner and,
 * for the playback branches, providers whose names end in 67, 68 and 69; those names line up with
 * the branches here that build the player, the PlayerSourceFactory and the BandwidthStats. No
 * result is kept between calls, so every get() runs its branch again and creates a new object.
 */
package app.injection2

import app.achievements.AchievementsViewModel
import app.account.ActivationViewModel
import app.activity.ActivityViewModel
import analytics.AnalyticsTracker
import android.bluetooth.BluetoothManager
import androidx.lifecycle.SavedStateHandle
import androidx.media3.exoplayer.ExoPlayer
import app.AppUpdateViewModel
import app.settings.store.AudioSettingsPrefs
import app.repository2.Auth0Manager
import auth.AuthRepository
import bandwidth.BandwidthStats
import billing.BillingRepository
import app.profile4.BirthdayProfileViewModel
import app.bot.BotViewModel
import app.fenvozo.BotSelectionViewModel
import app.calendar.CalendarViewModel
import app.challenge.ChallengeCompleteViewModel
import challengedetails.ChallengeDetailsViewModel
import challengeinfo.ChallengeInfoViewModel
import app.remote2.ChallengesViewModel
import app.challenge.summary.ChallengeResultViewModel
import challenges.ChallengesService
import app.checks.ParamChecks
import com.cynenix.android.app.DeepLinkResolver
import connectivity.ConsoleConnectivity
import app.sync.ConsoleStatusChecker
import app.network.bandwidth.ConsoleService
import consoleconnect.ConsoleViewModel
import app.console3.ConsoleRepository
import app.console3.PunchTutorialPrefs
import consoles.ConsolesViewModel
import consolesettings.ConsoleSettingsViewModel
import lanvelin.LanveLinViewModel
import consolesetupentry.LanveLinEntryViewModel
import app.console.ConsoleUpdateViewModel
import app.util5.CourseService
import app.companion.CourseListViewModel
import app.companion.OptionSelectViewModel
import app.screens.settings.DashboardViewModel
import app.demo.DemoViewModel
import app.devtools.DevToolsPrefs
import app.injection.AppModule
import app.injection.BluetoothStateManager
import app.injection.PermissionChecker
import app.email.EmailViewModel
import app.environment.EnvironmentProvider
import app.environment.EnvironmentStorage
import app.setup.EthernetViewModel
import app.events.EventDispatcher
import app.federation.FederationSessionService
import app.bridelix.BrideLixViewModel
import app.flags.FeatureFlags
import app.ui.onboarding.Gen2ViewModel
import app.googlefit.GoogleFitService
import app.settings.HdmiSettingsViewModel
import app.heartrate2.HrmManager
import home.ConsoleConnectionController
import app.console4.HomeViewModel
import home.data.HomeInfoRepository
import navigation2.NavigationHelper
import app.invite.ui.InviteSheetHost
import app.leaderboard2.LeaderboardViewModel
import app.dialogs.LiveWorkoutViewModel
import app.braveren.LiveSettingsViewModel
import videoplayer.LiveWorkoutSync
import app.auth.LoginViewModel
import app.membership.AnnualUpgradeViewModel
import app.membership.CommitToGoalViewModel
import navigation.NavViewModel
import app.filter.NavigationManager
import app.ui.navigation.NetworkViewModel
import notifications.Notifier
import onboarding.OnboardingViewModel
import onboarding.OnboardingDashboardViewModel
import onboardingsteps.OnboardingStepsViewModel
import onboardingstore.OnboardingStorage
import app.partner.PartnerDetectedViewModel
import app.invite.AcceptPartnerInviteViewModel
import app.partner.workout.FenroTraViewModel
import app.path.PathDetailViewModel
import app.path2.PathService
import app.permissions.NotificationPermissionViewModel
import playback.PlayerSourceFactory
import app.player.PlayerController
import app.settings3.AppPreferences
import profile.ProfileViewModel
import profilesettings.ProfileSettingsViewModel
import app.compose5.ProgramDetailViewModel
import app.program.ui.ProgramOverviewScreenViewModel
import app.program.ProgramService
import app.progress.ProgramProgressReportViewModel
import app.coroutines.PromoCardsService
import providers.InstanceProvider
import app.screens.prolaunch.ProWorkoutViewModel
import dalmevio.PunchToStartViewModel
import app.playback.state.RadioPlayer
import app.ratings.RatingPromptStorage
import app.recommend.RecommendationService
import app.remote3.RemoteClient
import app.remote3.RemoteConnectionManager
import app.lazyinit.RemoteCfgRepository
import remotelog.RemoteLogViewModel
import app.remoteserver.RemoteServerImpl
import app.levels.ResourceIdTable
import app.sessiondetail.SessionDetailViewModel
import util.SessionNavigator
import setup.SetupViewModel
import app.signup.UsernameSignupViewModel
import app.splash.StartupViewModel
import subscription.SubscriptionService
import app.survey3.SurveyHolder
import app.survey.SurveyService
import surveyonboarding.SurveyOnboardingViewModel
import app.survey4.SurveyQuestionViewModel
import app.survey5.SurveyResultViewModel
import app.routes.survey.SurveySummaryViewModel
import app.events.filter.TrackerGameViewModel
import app.ble.callbacks.TrackerManager
import app.onboarding2.TrackersOnboardingViewModel
import tutorial.TutorialViewModel
import app.onboarding.OnboardingTutorialRepository
import app.repository.UserRepository
import signup.UsernameViewModel
import app.profile5.UserProfileRepository
import utils.ContextUtils
import app.webview.WebViewModel
import app.profile6.WeightProfileViewModel
import app.welcome.WelcomeViewModel
import app.ui.prompt.WhatsNewViewModel
import app.wificonnection.WifiConnectionViewModel
import feature.wifisetup.WifiPasswordViewModel
import app.workout3.WorkoutViewModel
import app.workout.WorkoutDetailViewModel
import app.compose4.WorkoutDetailsViewModel
import app.screens.download.WorkoutsViewModel
import app.adapters2.WorkoutService
import workoutselect.WorkoutSelectViewModel
import workoutselection.WorkoutSelectionViewModel
import workout.prefs.WorkoutTypePrefs

/**
 * Creates the instance registered under [providerId], taking its dependencies from the
 * application-wide [component] and the view-model-wide [scope].
 */
class ServiceProvider(
    val component: AppComponent,
    val scope: ProviderRegistry,
    val providerId: Int
) : InstanceProvider<Any> {

    /**
     * The branch is chosen by providerId, which never changes for an instance, so one
     * ServiceProvider always builds the same kind of object. Ids outside 0..80 reach the else
     * branch and throw AssertionError with the id as its message. For example, providerId 81 is
     * accepted by the constructor and fails only on the first get(). Each as cast throws
     * ClassCastException on the line where a component provider returns some other type, so a
     * miswired provider is found only when its id is requested.
     */
    override fun get(): Any = when (providerId) {

        // Id 0 mixes two app-wide dependencies with the scope's SavedStateHandle; arguments are
        // positional, so their order here must match the AcceptPartnerInviteViewModel constructor.
        0 -> {
            // NavigationManager is read from providerDUpper here and in every other branch that
            // needs it, so a change to that provider reaches all of those ids at once.
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val remoteClient = component.providerWUpper.get() as RemoteClient
            // The explicit SavedStateHandle type compiles only because scope.owner already has
            // that type or a subtype; the other branches let the type be inferred from the same
            // property.
            val savedStateHandle: SavedStateHandle = scope.owner
            AcceptPartnerInviteViewModel(navigationManager, remoteClient, savedStateHandle)
        }

        // Id 1 gets Application from AppModule.provideApplication on companionFactory, the route
        // most branches take. Ids 78 to 80 use ContextUtils.getApplication on the factory's
        // context instead, and id 17 reads that context for a system service.
        1 -> {
            val application = AppModule.provideApplication(component.companionFactory)
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val userProfileRepository = component.providerKUpper.get() as UserProfileRepository
            TutorialViewModel(application, navigationManager, userProfileRepository)
        }

        // Id 2 calls the providers inline in argument position, so they run left to right in
        // argument order. The constructor's parameter order alone decides which value lands where;
        // none of the eight arguments shares a type with another.
        2 -> ActivityViewModel(
            component.providerZUpper.get() as FederationSessionService,
            component.providerXUpper.get() as WorkoutService,
            component.providerKUpper.get() as UserProfileRepository,
            component.providerIUpper.get() as UserRepository,
            AppModule.provideApplication(component.companionFactory),
            component.providerY.get() as EventDispatcher,
            component.providerDUpper.get() as NavigationManager,
            component.providerT.get() as AnalyticsTracker
        )

        // Id 3 reads Application, the scope's saved state and four app-wide services, then passes
        // them in that same order. AnalyticsTracker comes from providerT, not from the similarly
        // named providerT1 that gives OnboardingTutorialRepository.
        3 -> {
            val application = AppModule.provideApplication(component.companionFactory)
            val savedStateHandle = scope.owner
            val userRepository = component.providerIUpper.get() as UserRepository
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val eventDispatcher = component.providerY.get() as EventDispatcher
            val analyticsTracker = component.providerT.get() as AnalyticsTracker
            AchievementsViewModel(application, savedStateHandle, userRepository, navigationManager, eventDispatcher, analyticsTracker)
        }

        // Id 4 uses nothing from scope, so its arguments depend only on component.
        // SubscriptionService from providerL1 is requested by no other branch.
        4 -> {
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val subscriptionService = component.providerL1.get() as SubscriptionService
            val userProfileRepository = component.providerKUpper.get() as UserProfileRepository
            val analyticsTracker = component.providerT.get() as AnalyticsTracker
            val remoteClient = component.providerWUpper.get() as RemoteClient
            val application = AppModule.provideApplication(component.companionFactory)
            AnnualUpgradeViewModel(navigationManager, subscriptionService, userProfileRepository, analyticsTracker, remoteClient, application)
        }

        // Id 5 reads navigation, the remote client and Application in that order but passes them
        // as application, remote client, navigation. The reading order only fixes which get() runs
        // first. Id 15 passes the same three in the same constructor order.
        5 -> {
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val remoteClient = component.providerWUpper.get() as RemoteClient
            val application = AppModule.provideApplication(component.companionFactory)
            CommitToGoalViewModel(application, remoteClient, navigationManager)
        }

        // SetupUpdateContinuation is not imported, so it resolves to a type in this package, as do
        // AggregateAdapter, AppMediator, PunchToStartController and ConnectionState further down.
        // Ids 30 and 71 pass the same five dependencies in this exact order.
        6 -> {
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val setupUpdateContinuation = component.providerH0.get() as SetupUpdateContinuation
            val userProfileRepository = component.providerKUpper.get() as UserProfileRepository
            val application = AppModule.provideApplication(component.companionFactory)
            val analyticsTracker = component.providerT.get() as AnalyticsTracker
            BirthdayProfileViewModel(navigationManager, setupUpdateContinuation, userProfileRepository, application, analyticsTracker)
        }

        // Id 7 needs no Application. It combines the continuation and navigation from component
        // with the scope's saved state; id 8 uses the same trio with FeatureFlags added in second
        // position.
        7 -> {
            val setupUpdateContinuation = component.providerH0.get() as SetupUpdateContinuation
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val savedStateHandle = scope.owner
            BotSelectionViewModel(setupUpdateContinuation, navigationManager, savedStateHandle)
        }

        // Id 8 takes FeatureFlags from providerG0. The continuation comes from providerH0, which
        // is a different provider from providerH (ParamChecks) despite the shared letter.
        8 -> {
            val setupUpdateContinuation = component.providerH0.get() as SetupUpdateContinuation
            val featureFlags = component.providerG0.get() as FeatureFlags
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val savedStateHandle = scope.owner
            BotViewModel(setupUpdateContinuation, featureFlags, navigationManager, savedStateHandle)
        }

        // Id 9 takes only Application, the scope's saved state and navigation, in that order. Id
        // 11 has the identical argument list, so the two differ only in the class constructed.
        9 -> {
            val application = AppModule.provideApplication(component.companionFactory)
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val savedStateHandle = scope.owner
            ChallengeCompleteViewModel(application, savedStateHandle, navigationManager)
        }

        // ChallengesService from providerM1 is shared by ids 10, 13, 33 and 55, while providerM0
        // supplies ConsoleStatusChecker. The saved state is passed last here.
        10 -> {
            val application = AppModule.provideApplication(component.companionFactory)
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val challengesService = component.providerM1.get() as ChallengesService
            val userProfileRepository = component.providerKUpper.get() as UserProfileRepository
            val savedStateHandle = scope.owner
            ChallengeDetailsViewModel(application, navigationManager, challengesService, userProfileRepository, savedStateHandle)
        }

        // Id 11 mirrors id 9 argument for argument.
        11 -> {
            val application = AppModule.provideApplication(component.companionFactory)
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val savedStateHandle = scope.owner
            ChallengeInfoViewModel(application, savedStateHandle, navigationManager)
        }

        // Id 12 extends the id 9 list with UserProfileRepository from providerKUpper, appended
        // after navigation.
        12 -> {
            val application = AppModule.provideApplication(component.companionFactory)
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val userProfileRepository = component.providerKUpper.get() as UserProfileRepository
            val savedStateHandle = scope.owner
            ChallengeResultViewModel(application, savedStateHandle, navigationManager, userProfileRepository)
        }

        // Id 13 uses no scope state; all five of its arguments come from component or AppModule.
        13 -> {
            val application = AppModule.provideApplication(component.companionFactory)
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val challengesService = component.providerM1.get() as ChallengesService
            val eventDispatcher = component.providerY.get() as EventDispatcher
            val analyticsTracker = component.providerT.get() as AnalyticsTracker
            ChallengesViewModel(application, navigationManager, challengesService, eventDispatcher, analyticsTracker)
        }

        // Id 14 passes the saved state second, right after Application, and the profile repository
        // last.
        14 -> {
            val application = AppModule.provideApplication(component.companionFactory)
            val savedStateHandle = scope.owner
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val userProfileRepository = component.providerKUpper.get() as UserProfileRepository
            CalendarViewModel(application, savedStateHandle, navigationManager, userProfileRepository)
        }

        // Id 15 has the same three dependencies and constructor order as id 5.
        15 -> {
            val application = AppModule.provideApplication(component.companionFactory)
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val remoteClient = component.providerWUpper.get() as RemoteClient
            AppUpdateViewModel(application, remoteClient, navigationManager)
        }

        // Id 16 is one of two branches that take RadioPlayer from providerB1; the other is id 79.
        // DevToolsPrefs comes from a different provider, providerB0.
        16 -> {
            val application = AppModule.provideApplication(component.companionFactory)
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val featureFlags = component.providerG0.get() as FeatureFlags
            val radioPlayer = component.providerB1.get() as RadioPlayer
            val remoteClient = component.providerWUpper.get() as RemoteClient
            val workoutService = component.providerXUpper.get() as WorkoutService
            DemoViewModel(application, navigationManager, featureFlags, radioPlayer, remoteClient, workoutService)
        }

        // Id 17 is the only branch that asks Android directly for a system service instead of a
        // component provider, and it takes no Application.
        17 -> {
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val remoteClient = component.providerWUpper.get() as RemoteClient
            val consoleService = component.providerP0.get() as ConsoleService
            val devToolsPrefs = component.providerB0.get() as DevToolsPrefs
            // The service is looked up on companionFactory.context. BluetoothManager.getAdapter
            // returns null on hardware without Bluetooth, so the adapter handed on can be null. A
            // null system service would make the cast itself throw.
            val bluetoothAdapter = (component.companionFactory.context.getSystemService(android.content.Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
            val featureFlags = component.providerG0.get() as FeatureFlags
            ConsoleViewModel(navigationManager, remoteClient, consoleService, devToolsPrefs, bluetoothAdapter, featureFlags)
        }

        // Id 18 takes ConsoleStatusChecker from providerM0 and PunchToStartController, a type of
        // this package, from providerO0; many later branches reuse both.
        18 -> {
            val application = AppModule.provideApplication(component.companionFactory)
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val consoleService = component.providerP0.get() as ConsoleService
            val consoleStatusChecker = component.providerM0.get() as ConsoleStatusChecker
            val featureFlags = component.providerG0.get() as FeatureFlags
            val punchToStartController = component.providerO0.get() as PunchToStartController
            LanveLinViewModel(application, navigationManager, consoleService, consoleStatusChecker, featureFlags, punchToStartController)
        }

        // Id 19 has the smallest list that still uses scope: navigation plus the saved state.
        19 -> {
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val savedStateHandle = scope.owner
            LanveLinEntryViewModel(navigationManager, savedStateHandle)
        }

        // Id 20 needs neither navigation nor scope state, only Application and
        // ConsoleStatusChecker.
        20 -> {
            val application = AppModule.provideApplication(component.companionFactory)
            val consoleStatusChecker = component.providerM0.get() as ConsoleStatusChecker
            Gen2ViewModel(application, consoleStatusChecker)
        }

        // Id 21 takes WorkoutTypePrefs from providerU, which is distinct from providerU0;
        // providerU0 supplies ConnectionState in other branches.
        21 -> {
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val workoutTypePrefs = component.providerU.get() as WorkoutTypePrefs
            val eventDispatcher = component.providerY.get() as EventDispatcher
            OptionSelectViewModel(navigationManager, workoutTypePrefs, eventDispatcher)
        }

        // Id 22 takes both NavigationHelper from providerN1 and NavigationManager from
        // providerDUpper. These are separate types, and some branches need only one of them; for
        // example, id 25 uses the helper alone.
        22 -> {
            val navigationHelper = component.providerN1.get() as NavigationHelper
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val courseService = component.providerO1.get() as CourseService
            val eventDispatcher = component.providerY.get() as EventDispatcher
            val application = AppModule.provideApplication(component.companionFactory)
            val savedStateHandle = scope.owner
            val workoutTypePrefs = component.providerU.get() as WorkoutTypePrefs
            CourseListViewModel(navigationHelper, navigationManager, courseService, eventDispatcher, application, savedStateHandle, workoutTypePrefs)
        }

        // Id 23 takes Application and navigation only.
        23 -> {
            val application = AppModule.provideApplication(component.companionFactory)
            val navigationManager = component.providerDUpper.get() as NavigationManager
            ConsoleSettingsViewModel(application, navigationManager)
        }

        // Id 24 reads eight dependencies, several of them stores: PunchTutorialPrefs from
        // providerJ0, AppPreferences from providerA0 and EnvironmentStorage from providerQ.
        // EnvironmentProvider, which other branches use, comes from providerR instead.
        24 -> {
            val application = AppModule.provideApplication(component.companionFactory)
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val punchTutorialPrefs = component.providerJ0.get() as PunchTutorialPrefs
            val auth0Manager = component.providerCUpper.get() as Auth0Manager
            // AggregateAdapter resolves in this package and no other branch requests it, so
            // providerE0 is read only here.
            val aggregateAdapter = component.providerE0.get() as AggregateAdapter
            val appPreferences = component.providerA0.get() as AppPreferences
            val environmentStorage = component.providerQ.get() as EnvironmentStorage
            val workoutTypePrefs = component.providerU.get() as WorkoutTypePrefs
            HdmiSettingsViewModel(application, navigationManager, punchTutorialPrefs, auth0Manager, aggregateAdapter, appPreferences, environmentStorage, workoutTypePrefs)
        }

        // Id 25 uses NavigationHelper but no NavigationManager. Notifier from providerI1 appears
        // only here and in id 76.
        25 -> {
            val application = AppModule.provideApplication(component.companionFactory)
            val navigationHelper = component.providerN1.get() as NavigationHelper
            val notifier = component.providerI1.get() as Notifier
            val workoutService = component.providerXUpper.get() as WorkoutService
            val eventDispatcher = component.providerY.get() as EventDispatcher
            val sessionNavigator = component.providerP1.get() as SessionNavigator
            WorkoutsViewModel(application, navigationHelper, notifier, workoutService, eventDispatcher, sessionNavigator)
        }

        // Id 26 takes both user repositories: UserProfileRepository from providerKUpper and
        // UserRepository from providerIUpper, passed fourth and fifth.
        26 -> {
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val navigationHelper = component.providerN1.get() as NavigationHelper
            val setupUpdateContinuation = component.providerH0.get() as SetupUpdateContinuation
            val userProfileRepository = component.providerKUpper.get() as UserProfileRepository
            val userRepository = component.providerIUpper.get() as UserRepository
            val application = AppModule.provideApplication(component.companionFactory)
            val analyticsTracker = component.providerT.get() as AnalyticsTracker
            val remoteClient = component.providerWUpper.get() as RemoteClient
            ProfileViewModel(navigationManager, navigationHelper, setupUpdateContinuation, userProfileRepository, userRepository, application, analyticsTracker, remoteClient)
        }

        // Id 27 is the only branch that reads AuthRepository, from providerS1; providerS0 gives
        // DeepLinkResolver instead.
        27 -> {
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val authRepository = component.providerS1.get() as AuthRepository
            LoginViewModel(navigationManager, authRepository)
        }

        // Id 28 takes four app-wide dependencies and no scope state.
        28 -> {
            val application = AppModule.provideApplication(component.companionFactory)
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val consoleService = component.providerP0.get() as ConsoleService
            val analyticsTracker = component.providerT.get() as AnalyticsTracker
            EthernetViewModel(application, navigationManager, consoleService, analyticsTracker)
        }

        // Id 29 uses the same session pieces as id 25 (NavigationHelper, WorkoutService and
        // SessionNavigator). It adds NavigationManager and drops Notifier and EventDispatcher.
        29 -> {
            val application = AppModule.provideApplication(component.companionFactory)
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val navigationHelper = component.providerN1.get() as NavigationHelper
            val workoutService = component.providerXUpper.get() as WorkoutService
            val sessionNavigator = component.providerP1.get() as SessionNavigator
            BrideLixViewModel(application, navigationManager, navigationHelper, workoutService, sessionNavigator)
        }

        // Id 30 uses the five-argument list shared with ids 6 and 71.
        30 -> {
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val setupUpdateContinuation = component.providerH0.get() as SetupUpdateContinuation
            val userProfileRepository = component.providerKUpper.get() as UserProfileRepository
            val application = AppModule.provideApplication(component.companionFactory)
            val analyticsTracker = component.providerT.get() as AnalyticsTracker
            OnboardingViewModel(navigationManager, setupUpdateContinuation, userProfileRepository, application, analyticsTracker)
        }

        // Id 31 reads seven dependencies; the saved state goes fifth, between EventDispatcher and
        // navigation.
        31 -> {
            val application = AppModule.provideApplication(component.companionFactory)
            // providerT1 supplies OnboardingTutorialRepository and providerD0 supplies
            // OnboardingStorage; the two appear together again in id 64.
            val onboardingTutorialRepository = component.providerT1.get() as OnboardingTutorialRepository
            val onboardingStorage = component.providerD0.get() as OnboardingStorage
            val eventDispatcher = component.providerY.get() as EventDispatcher
            val savedStateHandle = scope.owner
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val consoleStatusChecker = component.providerM0.get() as ConsoleStatusChecker
            OnboardingStepsViewModel(application, onboardingTutorialRepository, onboardingStorage, eventDispatcher, savedStateHandle, navigationManager, consoleStatusChecker)
        }

        // Id 32 takes eight arguments with the saved state last; the reads run in the same order
        // as the arguments.
        32 -> {
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val consoleService = component.providerP0.get() as ConsoleService
            val application = AppModule.provideApplication(component.companionFactory)
            val workoutTypePrefs = component.providerU.get() as WorkoutTypePrefs
            val consoleStatusChecker = component.providerM0.get() as ConsoleStatusChecker
            val navigationHelper = component.providerN1.get() as NavigationHelper
            val featureFlags = component.providerG0.get() as FeatureFlags
            val savedStateHandle = scope.owner
            SetupViewModel(navigationManager, consoleService, application, workoutTypePrefs, consoleStatusChecker, navigationHelper, featureFlags, savedStateHandle)
        }

        // Id 33 reads twenty-five dependencies, all app-wide. Unlike ids 55, 76 and 79, it passes
        // no saved state.
        33 -> {
            val application = AppModule.provideApplication(component.companionFactory)
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val navigationHelper = component.providerN1.get() as NavigationHelper
            val homeInfoRepository = component.providerW1.get() as HomeInfoRepository
            val workoutService = component.providerXUpper.get() as WorkoutService
            val recommendationService = component.providerX1.get() as RecommendationService
            val eventDispatcher = component.providerY.get() as EventDispatcher
            val consoleService = component.providerP0.get() as ConsoleService
            val sessionNavigator = component.providerP1.get() as SessionNavigator
            val consoleConnectionController = component.providerY1.get() as ConsoleConnectionController
            // providerV gives BluetoothStateManager, while providerVUpper, read further down,
            // gives RemoteConnectionManager. The same split holds for providerX
            // (PermissionChecker) and providerXUpper (WorkoutService), so the suffix must be
            // copied exactly.
            val bluetoothStateManager = component.providerV.get() as BluetoothStateManager
            val permissionChecker = component.providerX.get() as PermissionChecker
            val analyticsTracker = component.providerT.get() as AnalyticsTracker
            val consoleStatusChecker = component.providerM0.get() as ConsoleStatusChecker
            val promoCardsService = component.providerZ0.get() as PromoCardsService
            val userProfileRepository = component.providerKUpper.get() as UserProfileRepository
            val deepLinkResolver = component.providerS0.get() as DeepLinkResolver
            val featureFlags = component.providerG0.get() as FeatureFlags
            val punchTutorialPrefs = component.providerJ0.get() as PunchTutorialPrefs
            val courseService = component.providerO1.get() as CourseService
            val workoutTypePrefs = component.providerU.get() as WorkoutTypePrefs
            val remoteConnectionManager = component.providerVUpper.get() as RemoteConnectionManager
            val challengesService = component.providerM1.get() as ChallengesService
            val punchToStartController = component.providerO0.get() as PunchToStartController
            val connectionState = component.providerU0.get() as ConnectionState
            // This positional call of twenty-five arguments follows the order of the reads above.
            // A new dependency needs both a read above and the matching slot here.
            HomeViewModel(
                application, navigationManager, navigationHelper, homeInfoRepository, workoutService,
                recommendationService, eventDispatcher, consoleService, sessionNavigator, consoleConnectionController,
                bluetoothStateManager, permissionChecker, analyticsTracker, consoleStatusChecker, promoCardsService,
                userProfileRepository, deepLinkResolver, featureFlags, punchTutorialPrefs, courseService,
                workoutTypePrefs, remoteConnectionManager, challengesService, punchToStartController, connectionState
            )
        }

        // Id 34 takes Application and navigation only, like ids 23 and 72.
        34 -> {
            val application = AppModule.provideApplication(component.companionFactory)
            val navigationManager = component.providerDUpper.get() as NavigationManager
            NavViewModel(application, navigationManager)
        }

        // Id 35 passes WorkoutService first and the saved state last.
        35 -> {
            val workoutService = component.providerXUpper.get() as WorkoutService
            val setupUpdateContinuation = component.providerH0.get() as SetupUpdateContinuation
            val application = AppModule.provideApplication(component.companionFactory)
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val savedStateHandle = scope.owner
            LeaderboardViewModel(workoutService, setupUpdateContinuation, application, navigationManager, savedStateHandle)
        }

        // Id 36 takes ConsoleConnectivity from providerA2 and AudioSettingsPrefs from providerW0;
        // id 79 also uses both. providerW1 and providerWUpper are other providers that give
        // HomeInfoRepository and RemoteClient.
        36 -> {
            val application = AppModule.provideApplication(component.companionFactory)
            val savedStateHandle = scope.owner
            val devToolsPrefs = component.providerB0.get() as DevToolsPrefs
            val audioSettingsPrefs = component.providerW0.get() as AudioSettingsPrefs
            val remoteClient = component.providerWUpper.get() as RemoteClient
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val consoleService = component.providerP0.get() as ConsoleService
            val consoleConnectivity = component.providerA2.get() as ConsoleConnectivity
            LiveSettingsViewModel(application, savedStateHandle, devToolsPrefs, audioSettingsPrefs, remoteClient, navigationManager, consoleService, consoleConnectivity)
        }

        // Id 37 reads RemoteConnectionManager from providerVUpper and passes seven arguments, with
        // the saved state last.
        37 -> {
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val navigationHelper = component.providerN1.get() as NavigationHelper
            val remoteConnectionManager = component.providerVUpper.get() as RemoteConnectionManager
            val consoleService = component.providerP0.get() as ConsoleService
            val remoteClient = component.providerWUpper.get() as RemoteClient
            val workoutTypePrefs = component.providerU.get() as WorkoutTypePrefs
            val savedStateHandle = scope.owner
            ConsolesViewModel(navigationManager, navigationHelper, remoteConnectionManager, consoleService, remoteClient, workoutTypePrefs, savedStateHandle)
        }

        // Id 38 takes no scope state; its seven dependencies are passed in the order read.
        38 -> {
            val application = AppModule.provideApplication(component.companionFactory)
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val remoteClient = component.providerWUpper.get() as RemoteClient
            val punchTutorialPrefs = component.providerJ0.get() as PunchTutorialPrefs
            val consoleStatusChecker = component.providerM0.get() as ConsoleStatusChecker
            val featureFlags = component.providerG0.get() as FeatureFlags
            val consoleService = component.providerP0.get() as ConsoleService
            NetworkViewModel(application, navigationManager, remoteClient, punchTutorialPrefs, consoleStatusChecker, featureFlags, consoleService)
        }

        // Id 39 uses only navigation and WorkoutTypePrefs.
        39 -> {
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val workoutTypePrefs = component.providerU.get() as WorkoutTypePrefs
            NotificationPermissionViewModel(navigationManager, workoutTypePrefs)
        }

        // Id 40 passes OnboardingStorage from providerD0 between Application and navigation.
        40 -> {
            val application = AppModule.provideApplication(component.companionFactory)
            val onboardingStorage = component.providerD0.get() as OnboardingStorage
            val navigationManager = component.providerDUpper.get() as NavigationManager
            OnboardingDashboardViewModel(application, onboardingStorage, navigationManager)
        }

        // Id 41 passes eight arguments; the saved state is seventh, just before ConsoleService.
        41 -> {
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val remoteClient = component.providerWUpper.get() as RemoteClient
            val devToolsPrefs = component.providerB0.get() as DevToolsPrefs
            val setupUpdateContinuation = component.providerH0.get() as SetupUpdateContinuation
            val featureFlags = component.providerG0.get() as FeatureFlags
            val userProfileRepository = component.providerKUpper.get() as UserProfileRepository
            val savedStateHandle = scope.owner
            val consoleService = component.providerP0.get() as ConsoleService
            FenroTraViewModel(navigationManager, remoteClient, devToolsPrefs, setupUpdateContinuation, featureFlags, userProfileRepository, savedStateHandle, consoleService)
        }

        // Id 42 pairs ConsoleService with navigation and the saved state.
        42 -> {
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val consoleService = component.providerP0.get() as ConsoleService
            val savedStateHandle = scope.owner
            ConsoleUpdateViewModel(navigationManager, consoleService, savedStateHandle)
        }

        // Id 43 passes six arguments, with the saved state last.
        43 -> {
            val application = AppModule.provideApplication(component.companionFactory)
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val remoteClient = component.providerWUpper.get() as RemoteClient
            val consoleService = component.providerP0.get() as ConsoleService
            val eventDispatcher = component.providerY.get() as EventDispatcher
            val savedStateHandle = scope.owner
            PartnerDetectedViewModel(application, navigationManager, remoteClient, consoleService, eventDispatcher, savedStateHandle)
        }

        // Id 44 uses nothing from scope. Its six app-wide dependencies include Auth0Manager from
        // providerCUpper and DeepLinkResolver from providerS0.
        44 -> {
            val auth0Manager = component.providerCUpper.get() as Auth0Manager
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val userRepository = component.providerIUpper.get() as UserRepository
            val setupUpdateContinuation = component.providerH0.get() as SetupUpdateContinuation
            val deepLinkResolver = component.providerS0.get() as DeepLinkResolver
            val remoteClient = component.providerWUpper.get() as RemoteClient
            UsernameSignupViewModel(auth0Manager, navigationManager, userRepository, setupUpdateContinuation, deepLinkResolver, remoteClient)
        }

        // Id 45 reads eleven dependencies and passes the saved state last. PathService from
        // providerB2 is used by no other branch.
        45 -> {
            val application = AppModule.provideApplication(component.companionFactory)
            // AppMediator, a type of this package, comes from providerEUpper; id 66 also takes it.
            // providerE0 and providerE2 are other providers that give AggregateAdapter and
            // ProgramService.
            val appMediator = component.providerEUpper.get() as AppMediator
            val userProfileRepository = component.providerKUpper.get() as UserProfileRepository
            val navigationHelper = component.providerN1.get() as NavigationHelper
            val pathService = component.providerB2.get() as PathService
            val eventDispatcher = component.providerY.get() as EventDispatcher
            val sessionNavigator = component.providerP1.get() as SessionNavigator
            val environmentProvider = component.providerR.get() as EnvironmentProvider
            val consoleStatusChecker = component.providerM0.get() as ConsoleStatusChecker
            val punchToStartController = component.providerO0.get() as PunchToStartController
            val savedStateHandle = scope.owner
            PathDetailViewModel(
                application, appMediator, userProfileRepository, navigationHelper, pathService, eventDispatcher,
                sessionNavigator, environmentProvider, consoleStatusChecker, punchToStartController, savedStateHandle
            )
        }

        // Id 46 takes TrackerManager from providerL, while providerL0 and providerL1 give
        // HrmManager and SubscriptionService. The saved state is passed second.
        46 -> {
            val application = AppModule.provideApplication(component.companionFactory)
            val savedStateHandle = scope.owner
            val navigationHelper = component.providerN1.get() as NavigationHelper
            val userRepository = component.providerIUpper.get() as UserRepository
            val userProfileRepository = component.providerKUpper.get() as UserProfileRepository
            val trackerManager = component.providerL.get() as TrackerManager
            val eventDispatcher = component.providerY.get() as EventDispatcher
            val punchToStartController = component.providerO0.get() as PunchToStartController
            RemoteLogViewModel(application, savedStateHandle, navigationHelper, userRepository, userProfileRepository, trackerManager, eventDispatcher, punchToStartController)
        }

        // Id 47 takes six app-wide dependencies and no saved state.
        47 -> {
            val application = AppModule.provideApplication(component.companionFactory)
            val punchToStartController = component.providerO0.get() as PunchToStartController
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val userProfileRepository = component.providerKUpper.get() as UserProfileRepository
            val consoleService = component.providerP0.get() as ConsoleService
            val consoleStatusChecker = component.providerM0.get() as ConsoleStatusChecker
            ActivationViewModel(application, punchToStartController, navigationManager, userProfileRepository, consoleService, consoleStatusChecker)
        }

        // Id 48 uses navigation, billing and the remote client, and nothing from scope.
        48 -> {
            val navigationManager = component.providerDUpper.get() as NavigationManager
            // BillingRepository from providerD2 is read only here; providerD0 and providerDUpper
            // give OnboardingStorage and NavigationManager.
            val billingRepository = component.providerD2.get() as BillingRepository
            val remoteClient = component.providerWUpper.get() as RemoteClient
            ProWorkoutViewModel(navigationManager, billingRepository, remoteClient)
        }

        // Id 49 passes nine arguments: ConnectionState from providerU0 is eighth and the saved
        // state last.
        49 -> {
            val application = AppModule.provideApplication(component.companionFactory)
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val eventDispatcher = component.providerY.get() as EventDispatcher
            val userProfileRepository = component.providerKUpper.get() as UserProfileRepository
            val userRepository = component.providerIUpper.get() as UserRepository
            val consoleStatusChecker = component.providerM0.get() as ConsoleStatusChecker
            val analyticsTracker = component.providerT.get() as AnalyticsTracker
            val connectionState = component.providerU0.get() as ConnectionState
            val savedStateHandle = scope.owner
            ProfileSettingsViewModel(
                application, navigationManager, eventDispatcher, userProfileRepository, userRepository,
                consoleStatusChecker, analyticsTracker, connectionState, savedStateHandle
            )
        }

        // Id 50 passes ten arguments, with the saved state ninth, before FeatureFlags; the reads
        // follow the same order.
        50 -> {
            val application = AppModule.provideApplication(component.companionFactory)
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val navigationHelper = component.providerN1.get() as NavigationHelper
            val programService = component.providerE2.get() as ProgramService
            val eventDispatcher = component.providerY.get() as EventDispatcher
            val environmentProvider = component.providerR.get() as EnvironmentProvider
            val consoleService = component.providerP0.get() as ConsoleService
            val consoleStatusChecker = component.providerM0.get() as ConsoleStatusChecker
            val savedStateHandle = scope.owner
            val featureFlags = component.providerG0.get() as FeatureFlags
            ProgramDetailViewModel(
                application, navigationManager, navigationHelper, programService, eventDispatcher,
                environmentProvider, consoleService, consoleStatusChecker, savedStateHandle, featureFlags
            )
        }

        // Id 51 shares most of id 50's list but drops EventDispatcher, ConsoleStatusChecker and
        // FeatureFlags, and ends with the saved state.
        51 -> {
            val application = AppModule.provideApplication(component.companionFactory)
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val navigationHelper = component.providerN1.get() as NavigationHelper
            val programService = component.providerE2.get() as ProgramService
            val environmentProvider = component.providerR.get() as EnvironmentProvider
            val consoleService = component.providerP0.get() as ConsoleService
            val savedStateHandle = scope.owner
            ProgramOverviewScreenViewModel(application, navigationManager, navigationHelper, programService, environmentProvider, consoleService, savedStateHandle)
        }

        // Id 52 needs only NavigationHelper and the saved state, with no Application.
        52 -> {
            val navigationHelper = component.providerN1.get() as NavigationHelper
            val savedStateHandle = scope.owner
            ProgramProgressReportViewModel(navigationHelper, savedStateHandle)
        }

        // Id 53 reads the saved state first and passes it first, followed by DevToolsPrefs and
        // Application.
        53 -> {
            val savedStateHandle = scope.owner
            val devToolsPrefs = component.providerB0.get() as DevToolsPrefs
            val application = AppModule.provideApplication(component.companionFactory)
            val remoteClient = component.providerWUpper.get() as RemoteClient
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val consoleService = component.providerP0.get() as ConsoleService
            PunchToStartViewModel(savedStateHandle, devToolsPrefs, application, remoteClient, navigationManager, consoleService)
        }

        // Id 54 takes navigation, Auth0Manager and the saved state.
        54 -> {
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val auth0Manager = component.providerCUpper.get() as Auth0Manager
            val savedStateHandle = scope.owner
            EmailViewModel(navigationManager, auth0Manager, savedStateHandle)
        }

        // Id 55 reads sixteen dependencies and passes them in the order read, with the saved state
        // last.
        55 -> {
            val application = AppModule.provideApplication(component.companionFactory)
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val setupUpdateContinuation = component.providerH0.get() as SetupUpdateContinuation
            val federationSessionService = component.providerZUpper.get() as FederationSessionService
            val workoutService = component.providerXUpper.get() as WorkoutService
            val ratingPromptStorage = component.providerC0.get() as RatingPromptStorage
            val eventDispatcher = component.providerY.get() as EventDispatcher
            val analyticsTracker = component.providerT.get() as AnalyticsTracker
            // This is a second get() on providerXUpper; whether it returns the same object as
            // workoutService depends on that provider. It is passed ninth and workoutService
            // fifth. Both have one type, so the compiler would accept the two swapped.
            val secondWorkoutService = component.providerXUpper.get() as WorkoutService
            val consoleService = component.providerP0.get() as ConsoleService
            val consoleStatusChecker = component.providerM0.get() as ConsoleStatusChecker
            val workoutTypePrefs = component.providerU.get() as WorkoutTypePrefs
            val challengesService = component.providerM1.get() as ChallengesService
            val userProfileRepository = component.providerKUpper.get() as UserProfileRepository
            val featureFlags = component.providerG0.get() as FeatureFlags
            val savedStateHandle = scope.owner
            SessionDetailViewModel(
                application, navigationManager, setupUpdateContinuation, federationSessionService, workoutService,
                ratingPromptStorage, eventDispatcher, analyticsTracker, secondWorkoutService, consoleService,
                consoleStatusChecker, workoutTypePrefs, challengesService, userProfileRepository, featureFlags,
                savedStateHandle
            )
        }

        // Id 56 reads sixteen app-wide dependencies and no saved state. The final argument is
        // ConsoleStatusChecker, read after ConnectionState.
        56 -> {
            val application = AppModule.provideApplication(component.companionFactory)
            val auth0Manager = component.providerCUpper.get() as Auth0Manager
            val userProfileRepository = component.providerKUpper.get() as UserProfileRepository
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val devToolsPrefs = component.providerB0.get() as DevToolsPrefs
            val eventDispatcher = component.providerY.get() as EventDispatcher
            // GoogleFitService from providerJ1 is read only here; providerJ0 and providerJ2 give
            // PunchTutorialPrefs and SurveyService.
            val googleFitService = component.providerJ1.get() as GoogleFitService
            val remoteClient = component.providerWUpper.get() as RemoteClient
            val environmentProvider = component.providerR.get() as EnvironmentProvider
            val trackerManager = component.providerL.get() as TrackerManager
            val featureFlags = component.providerG0.get() as FeatureFlags
            val bluetoothStateManager = component.providerV.get() as BluetoothStateManager
            val permissionChecker = component.providerX.get() as PermissionChecker
            val consoleService = component.providerP0.get() as ConsoleService
            val connectionState = component.providerU0.get() as ConnectionState
            val consoleStatusChecker = component.providerM0.get() as ConsoleStatusChecker
            DashboardViewModel(
                application, auth0Manager, userProfileRepository, navigationManager, devToolsPrefs,
                eventDispatcher, googleFitService, remoteClient, environmentProvider, trackerManager,
                featureFlags, bluetoothStateManager, permissionChecker, consoleService, connectionState,
                consoleStatusChecker
            )
        }

        // Id 57 uses seven app-wide dependencies and nothing from scope.
        57 -> {
            val auth0Manager = component.providerCUpper.get() as Auth0Manager
            // RemoteCfgRepository comes from providerH2 and is read nowhere else. providerH0 gives
            // the continuation and providerH gives ParamChecks.
            val remoteCfgRepository = component.providerH2.get() as RemoteCfgRepository
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val setupUpdateContinuation = component.providerH0.get() as SetupUpdateContinuation
            val deepLinkResolver = component.providerS0.get() as DeepLinkResolver
            val remoteClient = component.providerWUpper.get() as RemoteClient
            val devToolsPrefs = component.providerB0.get() as DevToolsPrefs
            StartupViewModel(auth0Manager, remoteCfgRepository, navigationManager, setupUpdateContinuation, deepLinkResolver, remoteClient, devToolsPrefs)
        }

        // Id 58 takes navigation, WorkoutService and the saved state.
        58 -> {
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val workoutService = component.providerXUpper.get() as WorkoutService
            val savedStateHandle = scope.owner
            WorkoutDetailViewModel(navigationManager, workoutService, savedStateHandle)
        }

        // Id 59 reads SurveyHolder from providerI2, which ids 60, 62 and 65 also use; providerI0
        // and providerI1 give InviteSheetHost and Notifier.
        59 -> {
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val surveyHolder = component.providerI2.get() as SurveyHolder
            SurveyOnboardingViewModel(navigationManager, surveyHolder)
        }

        // Id 60 adds Application and the saved state to the id 59 pair.
        60 -> {
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val surveyHolder = component.providerI2.get() as SurveyHolder
            val application = AppModule.provideApplication(component.companionFactory)
            val savedStateHandle = scope.owner
            SurveyQuestionViewModel(navigationManager, surveyHolder, application, savedStateHandle)
        }

        // Id 61 pairs ProgramService from providerE2 with navigation, Application and the saved
        // state.
        61 -> {
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val application = AppModule.provideApplication(component.companionFactory)
            val programService = component.providerE2.get() as ProgramService
            val savedStateHandle = scope.owner
            SurveyResultViewModel(navigationManager, application, programService, savedStateHandle)
        }

        // Id 62 takes SurveyService from providerJ2 and InviteSheetHost from providerI0, the
        // latter read only here, and uses no scope state.
        62 -> {
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val surveyService = component.providerJ2.get() as SurveyService
            val userRepository = component.providerIUpper.get() as UserRepository
            val inviteSheetHost = component.providerI0.get() as InviteSheetHost
            val surveyHolder = component.providerI2.get() as SurveyHolder
            val application = AppModule.provideApplication(component.companionFactory)
            SurveySummaryViewModel(navigationManager, surveyService, userRepository, inviteSheetHost, surveyHolder, application)
        }

        // Id 63 takes four dependencies, including TrackerManager from providerL.
        63 -> {
            val application = AppModule.provideApplication(component.companionFactory)
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val eventDispatcher = component.providerY.get() as EventDispatcher
            val trackerManager = component.providerL.get() as TrackerManager
            TrackerGameViewModel(application, navigationManager, eventDispatcher, trackerManager)
        }

        // Id 64 reads nine dependencies; the saved state is sixth and navigation last.
        64 -> {
            val application = AppModule.provideApplication(component.companionFactory)
            val onboardingTutorialRepository = component.providerT1.get() as OnboardingTutorialRepository
            val onboardingStorage = component.providerD0.get() as OnboardingStorage
            val eventDispatcher = component.providerY.get() as EventDispatcher
            val trackerManager = component.providerL.get() as TrackerManager
            val savedStateHandle = scope.owner
            val connectionState = component.providerU0.get() as ConnectionState
            val userProfileRepository = component.providerKUpper.get() as UserProfileRepository
            val navigationManager = component.providerDUpper.get() as NavigationManager
            TrackersOnboardingViewModel(
                application, onboardingTutorialRepository, onboardingStorage, eventDispatcher, trackerManager,
                savedStateHandle, connectionState, userProfileRepository, navigationManager
            )
        }

        // Id 65 uses nine app-wide dependencies, both survey types among them, and nothing from
        // scope.
        65 -> {
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val userRepository = component.providerIUpper.get() as UserRepository
            val auth0Manager = component.providerCUpper.get() as Auth0Manager
            val userProfileRepository = component.providerKUpper.get() as UserProfileRepository
            val setupUpdateContinuation = component.providerH0.get() as SetupUpdateContinuation
            val deepLinkResolver = component.providerS0.get() as DeepLinkResolver
            val remoteClient = component.providerWUpper.get() as RemoteClient
            val surveyService = component.providerJ2.get() as SurveyService
            val surveyHolder = component.providerI2.get() as SurveyHolder
            UsernameViewModel(
                navigationManager, userRepository, auth0Manager, userProfileRepository, setupUpdateContinuation,
                deepLinkResolver, remoteClient, surveyService, surveyHolder
            )
        }

        // Id 66 takes the player and the source factory from scope providers rather than from
        // component, mixing thirteen dependencies in all. PlayerController, RemoteServerImpl and
        // ConsoleRepository (from providerF1, providerN2 and providerO2) are read only in this
        // branch.
        66 -> {
            val savedStateHandle = scope.owner
            val setupUpdateContinuation = component.providerH0.get() as SetupUpdateContinuation
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val workoutService = component.providerXUpper.get() as WorkoutService
            val federationSessionService = component.providerZUpper.get() as FederationSessionService
            val playerController = component.providerF1.get() as PlayerController
            val remoteServerImpl = component.providerN2.get() as RemoteServerImpl
            val appMediator = component.providerEUpper.get() as AppMediator
            val consoleRepository = component.providerO2.get() as ConsoleRepository
            // The provider whose name ends in 67 lines up with the id 67 branch, and its result is
            // cast to ExoPlayer here. If it yields another type, this cast throws
            // ClassCastException.
            val player = scope.playerProvider67.get() as ExoPlayer
            // mediaSourceFactoryProvider68 is read again by id 67, so the player and this object
            // share one factory only if that provider returns the same instance each time; id 68
            // itself constructs a new one per call.
            val sourceFactory = scope.mediaSourceFactoryProvider68.get() as PlayerSourceFactory
            val paramChecks = component.providerH.get() as ParamChecks
            val analyticsTracker = component.providerT.get() as AnalyticsTracker
            LiveWorkoutSync(
                savedStateHandle, setupUpdateContinuation, navigationManager, workoutService, federationSessionService,
                playerController, remoteServerImpl, appMediator, consoleRepository, player, sourceFactory,
                paramChecks, analyticsTracker
            )
        }

        // Id 67 builds the player through AppModule.providePlayer from Application, the scope's
        // source factory and the result of renderersFactoryProvider69 cast to BandwidthStats. Id
        // 69 is the branch that produces a BandwidthStats.
        67 -> AppModule.providePlayer(
            AppModule.provideApplication(component.companionFactory),
            scope.mediaSourceFactoryProvider68.get() as PlayerSourceFactory,
            scope.renderersFactoryProvider69.get() as BandwidthStats
        )

        // Id 68 is the leaf of the playback chain: it needs no dependencies and returns a new
        // PlayerSourceFactory on every call.
        68 -> PlayerSourceFactory()

        // Id 69 depends only on Application, so nothing in the playback chain has to exist before
        // it; id 67 consumes its result.
        69 -> AppModule.provideBandwidthStats(
            AppModule.provideApplication(component.companionFactory)
        )

        // Id 70 takes navigation and the saved state only, like id 19.
        70 -> {
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val savedStateHandle = scope.owner
            WebViewModel(navigationManager, savedStateHandle)
        }

        // Id 71 uses the five-argument list shared with ids 6 and 30.
        71 -> {
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val setupUpdateContinuation = component.providerH0.get() as SetupUpdateContinuation
            val userProfileRepository = component.providerKUpper.get() as UserProfileRepository
            val application = AppModule.provideApplication(component.companionFactory)
            val analyticsTracker = component.providerT.get() as AnalyticsTracker
            WeightProfileViewModel(navigationManager, setupUpdateContinuation, userProfileRepository, application, analyticsTracker)
        }

        // Id 72 takes Application and navigation only.
        72 -> {
            val application = AppModule.provideApplication(component.companionFactory)
            val navigationManager = component.providerDUpper.get() as NavigationManager
            WelcomeViewModel(application, navigationManager)
        }

        // Id 73 adds DeepLinkResolver after the saved state and navigation.
        73 -> {
            val application = AppModule.provideApplication(component.companionFactory)
            val savedStateHandle = scope.owner
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val deepLinkResolver = component.providerS0.get() as DeepLinkResolver
            WhatsNewViewModel(application, savedStateHandle, navigationManager, deepLinkResolver)
        }

        // Id 74 passes six arguments, with Application and the saved state first.
        74 -> {
            val application = AppModule.provideApplication(component.companionFactory)
            val savedStateHandle = scope.owner
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val remoteClient = component.providerWUpper.get() as RemoteClient
            val consoleService = component.providerP0.get() as ConsoleService
            val analyticsTracker = component.providerT.get() as AnalyticsTracker
            WifiConnectionViewModel(application, savedStateHandle, navigationManager, remoteClient, consoleService, analyticsTracker)
        }

        // Id 75 takes the first three of id 74's arguments in the same order.
        75 -> {
            val application = AppModule.provideApplication(component.companionFactory)
            val savedStateHandle = scope.owner
            val navigationManager = component.providerDUpper.get() as NavigationManager
            WifiPasswordViewModel(application, savedStateHandle, navigationManager)
        }

        // Id 76 reads twenty dependencies, with the saved state second and SetupUpdateContinuation
        // read and passed last.
        76 -> {
            val application = AppModule.provideApplication(component.companionFactory)
            val savedStateHandle = scope.owner
            val devToolsPrefs = component.providerB0.get() as DevToolsPrefs
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val workoutService = component.providerXUpper.get() as WorkoutService
            val federationSessionService = component.providerZUpper.get() as FederationSessionService
            // This is a second get() on providerZUpper; whether it is the same object as
            // federationSessionService depends on that provider. It is passed seventh, right after
            // the first one. Both share one type, so the compiler would not flag the two swapped.
            val secondFederationSessionService = component.providerZUpper.get() as FederationSessionService
            val userProfileRepository = component.providerKUpper.get() as UserProfileRepository
            val eventDispatcher = component.providerY.get() as EventDispatcher
            val trackerManager = component.providerL.get() as TrackerManager
            val notifier = component.providerI1.get() as Notifier
            val onboardingStorage = component.providerD0.get() as OnboardingStorage
            val analyticsTracker = component.providerT.get() as AnalyticsTracker
            val consoleStatusChecker = component.providerM0.get() as ConsoleStatusChecker
            val consoleConnectivity = component.providerA2.get() as ConsoleConnectivity
            val consoleService = component.providerP0.get() as ConsoleService
            val navigationHelper = component.providerN1.get() as NavigationHelper
            val punchToStartController = component.providerO0.get() as PunchToStartController
            val featureFlags = component.providerG0.get() as FeatureFlags
            val setupUpdateContinuation = component.providerH0.get() as SetupUpdateContinuation
            WorkoutDetailsViewModel(
                application, savedStateHandle, devToolsPrefs, navigationManager, workoutService,
                federationSessionService, secondFederationSessionService, userProfileRepository, eventDispatcher,
                trackerManager, notifier, onboardingStorage, analyticsTracker, consoleStatusChecker,
                consoleConnectivity, consoleService, navigationHelper, punchToStartController, featureFlags,
                setupUpdateContinuation
            )
        }

        // Id 77 passes seven arguments in the order read, with the saved state last.
        77 -> {
            val application = AppModule.provideApplication(component.companionFactory)
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val navigationHelper = component.providerN1.get() as NavigationHelper
            val workoutService = component.providerXUpper.get() as WorkoutService
            val eventDispatcher = component.providerY.get() as EventDispatcher
            val sessionNavigator = component.providerP1.get() as SessionNavigator
            val savedStateHandle = scope.owner
            WorkoutSelectViewModel(application, navigationManager, navigationHelper, workoutService, eventDispatcher, sessionNavigator, savedStateHandle)
        }

        // Id 78 takes navigation, WorkoutService and the saved state, plus an Application obtained
        // differently from most branches.
        78 -> {
            // Ids 78, 79 and 80 get Application from ContextUtils.getApplication on
            // companionFactory.context; the other branches that take one call
            // AppModule.provideApplication with companionFactory.
            val application = ContextUtils.getApplication(component.companionFactory.context)
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val workoutService = component.providerXUpper.get() as WorkoutService
            val savedStateHandle = scope.owner
            WorkoutViewModel(application, navigationManager, workoutService, savedStateHandle)
        }

        // Id 79 reads twenty-six dependencies, the longest list here, and passes the saved state
        // eighth.
        79 -> {
            val application = ContextUtils.getApplication(component.companionFactory.context)
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val radioPlayer = component.providerB1.get() as RadioPlayer
            val remoteClient = component.providerWUpper.get() as RemoteClient
            val consoleService = component.providerP0.get() as ConsoleService
            val setupUpdateContinuation = component.providerH0.get() as SetupUpdateContinuation
            val trackerManager = component.providerL.get() as TrackerManager
            val savedStateHandle = scope.owner
            val audioSettingsPrefs = component.providerW0.get() as AudioSettingsPrefs
            val analyticsTracker = component.providerT.get() as AnalyticsTracker
            val consoleStatusChecker = component.providerM0.get() as ConsoleStatusChecker
            val environmentProvider = component.providerR.get() as EnvironmentProvider
            val consoleConnectivity = component.providerA2.get() as ConsoleConnectivity
            val featureFlags = component.providerG0.get() as FeatureFlags
            // ResourceIdTable from providerP2 is read only here; providerP0 and providerP1 give
            // ConsoleService and SessionNavigator.
            val resourceIdTable = component.providerP2.get() as ResourceIdTable
            val userProfileRepository = component.providerKUpper.get() as UserProfileRepository
            val eventDispatcher = component.providerY.get() as EventDispatcher
            val punchToStartController = component.providerO0.get() as PunchToStartController
            val federationSessionService = component.providerZUpper.get() as FederationSessionService
            val workoutService = component.providerXUpper.get() as WorkoutService
            val devToolsPrefs = component.providerB0.get() as DevToolsPrefs
            val permissionChecker = component.providerX.get() as PermissionChecker
            val bluetoothStateManager = component.providerV.get() as BluetoothStateManager
            // HrmManager comes from providerL0, read only in this branch, next to TrackerManager
            // from providerL.
            val hrmManager = component.providerL0.get() as HrmManager
            val connectionState = component.providerU0.get() as ConnectionState
            val workoutTypePrefs = component.providerU.get() as WorkoutTypePrefs
            // The twenty-six arguments follow the order of the reads above, so a new dependency
            // needs a read there and the matching slot here.
            LiveWorkoutViewModel(
                application, navigationManager, radioPlayer, remoteClient, consoleService,
                setupUpdateContinuation, trackerManager, savedStateHandle, audioSettingsPrefs, analyticsTracker,
                consoleStatusChecker, environmentProvider, consoleConnectivity, featureFlags, resourceIdTable,
                userProfileRepository, eventDispatcher, punchToStartController, federationSessionService,
                workoutService, devToolsPrefs, permissionChecker, bluetoothStateManager, hrmManager,
                connectionState, workoutTypePrefs
            )
        }

        // Id 80 is the highest valid id; anything above it goes to the else branch. It passes ten
        // arguments, with the saved state last.
        80 -> {
            val application = ContextUtils.getApplication(component.companionFactory.context)
            val navigationHelper = component.providerN1.get() as NavigationHelper
            val navigationManager = component.providerDUpper.get() as NavigationManager
            val workoutService = component.providerXUpper.get() as WorkoutService
            val setupUpdateContinuation = component.providerH0.get() as SetupUpdateContinuation
            val eventDispatcher = component.providerY.get() as EventDispatcher
            val sessionNavigator = component.providerP1.get() as SessionNavigator
            val analyticsTracker = component.providerT.get() as AnalyticsTracker
            val userProfileRepository = component.providerKUpper.get() as UserProfileRepository
            val savedStateHandle = scope.owner
            WorkoutSelectionViewModel(
                application, navigationHelper, navigationManager, workoutService, setupUpdateContinuation,
                eventDispatcher, sessionNavigator, analyticsTracker, userProfileRepository, savedStateHandle
            )
        }

        else -> throw AssertionError(providerId)
    }
}
