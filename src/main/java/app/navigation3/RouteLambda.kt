/*
 * Packs many small function bodies into one class that implements a one-argument function. The
 * integer kind fixed at construction picks which branch invoke runs, so each instance behaves as
 * one fixed lambda. Many branches map an Int to an Int (negate and scale, halve, or scale by 1.7
 * or 0.15), others return Unit or the input itself, two set a navigation argument's type to
 * string, two step from a NavDestination to its parent graph, and one builds a Compose
 * ContentTransform. Branch 6 takes a NavGraphBuilder and lays out the whole route graph: each
 * destination object is referenced, then its route pattern, argument builders and screen go to
 * u20.d_2.C, or to sx.b_2.w for the sheet routes, with nested graphs built through the navigation
 * builder. Kinds 7, 8 and 14 are created inside other branches, so the class also feeds instances
 * of itself to those calls.
 */
package app.navigation3

import acceptpartner.AcceptFenroTraDestination
import achievements.AllAchievementsDestination
import activation.ActivationCodeDestination
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navigation
import botdescription.BotDescriptionDestination
import botselection.BotSelectionDestination
import challengecelebration.ChallengeCelebrationDestination
import challengedetails.ChallengeDetailsDestination
import challengelist.ChallengeListDestination
import challengepostworkout.ChallengePostWorkoutDestination
import challengeprogress.ChallengeProgressReportDestination
import com.cynenix.android.app.MainActivity
import companionargs.CompanionArgumentLambdas
import completedworkouts.CompletedWorkoutsDestination
import consoleappupdate.ConsoleAppUpdateDestination
import consoleargs.ConsoleArgumentLambdas
import consoledemo.ConsoleDemoDestination
import consoledevtools.ConsoleDevToolsDestination
import app.console.settings.ConsoleSettingsDestination.INSTANCE as ConsoleSettingsDestination
import lanvelin.LanveLinInstructionsDestination
import consoleupsell.ConsoleUpsellDestination
import coursefilter.CourseFilterDestination
import deliveryupdate.DeliveryUpdateDestination
import destinations.AnnualUpgradeDestination
import destinations.AnnualUpgradeSheetDestination
import destinations.ChallengesDestination
import destinations.CourseListDestination
import destinations.LiveWorkoutDestination
import destinations.MultipleConsolesSheetDestination
import app.navigation2.PathDetailsDestination
import destinations.PaywallDestination
import destinations.PaywallSheetDestination
import destinations.ProgramDetailDestination
import app.navigation2.ProgramOverviewDestination
import destinations.ProgramProgressReportDestination
import destinations.SettingsDestination
import destinations.StackDetailsDestination
import app.navigation2.WhatsNewDestination
import destinations.WorkoutListDestination
import destinations.WorkoutsDestination
import devtools.DevToolsDestination
import downloads.DownloadsDestination
import editprofile.EditProfileDestination
import emaillogin.EmailLoginDestination
import ethernet.EthernetConnectionDestination
import bridelix.BrideLixDestination
import hardware.HardwareSelectionDestination
import home.HomeDestination
import homeargs.HomeArgumentLambdas
import kickboxing.KickboxingTrackersDestination
import kotlin.math.roundToInt
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import leaderboard.LeaderboardDestination
import leaderboardargs.LeaderboardArgumentLambdas
import livesettings.LiveSettingsDestination
import mediaargs.MediaArgumentLambdas
import onboarding.OnboardingScreens
import onboardingdashboard.OnboardingDashboardDestination
import opponent.OpponentArgumentLambdas
import app.partner.workout.OpponentSelectionDestination
import ota.OtaDestination
import partnerdetected.PartnerDetectedDestination
import passwordlogin.PasswordLoginDestination
import paywallactivation.PaywallActivationDestination
import platform.PlatformChecks
import profile.ProfileDestination
import profilebirthday.ProfileBirthdayDestination
import profilegender.ProfileGenderDestination
import profileweight.ProfileWeightDestination
import prolaunch.ProLaunchDestination
import punchtostart.PunchToStartCompanionDestination
import pushpermission.PushNotificationPermissionDestination
import resetpassword.ResetPasswordDestination
import screens.AppScreens
import selectnetwork.SelectNetworkDestination
import sessionargs.SessionArgumentLambdas
import app.sessiondetail.SessionDetailsDestination
import signup.UserNameSignupDestination
import splash.SplashDestination
import survey.SurveyScreens
import surveyintro.SurveyIntroDestination
import app.survey4.SurveyQuestionDestination.INSTANCE as SurveyQuestionDestination
import surveyresult.SurveyResultDestination
import surveysummary.SurveySummaryDestination
import trackergame.TrackerGameDestination
import unnamed.LiveArgumentLambdas
import videoplayer.VideoPlayerDestination
import webviewer.WebViewerDestination
import welcome.WelcomeDestination
import wificonnection.WifiConnectionDestination
import wifipassword.WifiPasswordDestination
import workoutargs.WorkoutArgumentLambdas
import workoutcontrol.WorkoutControlDestination
import workoutdetails.WorkoutDetailsDestination
import workoutoverview.WorkoutOverviewDestination

/**
 * Bodies of several small lambdas that share one class; [kind] selects which one runs.
 */
class RouteLambda(@JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * Every branch first casts input to what it needs, so a null or wrongly typed input makes that
     * cast throw rather than fall through to another kind.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        // kind never changes for an instance, so an instance takes the same branch on every call;
        // a kind without its own branch reaches else and throws.
        when (kind) {
            // Negates, then doubles: 100 gives -200 and -7 gives 14. Inputs beyond about ±1.07
            // billion overflow and wrap, as any Int product does.
            0 -> return -(input as Int) * 2
            // Same mapping as kind 0.
            1 -> return -(input as Int) * 2
            // The negation happens before the division, and Int division truncates toward zero:
            // 101 gives -50 and -3 gives 1.
            2 -> return -(input as Int) / 2
            3 -> throw UnsupportedOperationException("kind 3: a library class that stands nowhere")
            // Identity: hands the input back unchanged, null included.
            4 -> return input
            // Returns Unit whatever the input, so the caller gets no value back.
            5 -> return Unit
            6 -> {
                // The builder the caller passes in. Top-level routes are added to it directly,
                // while each navigation block below adds its routes to its own nested builder.
                val navHost = input as NavGraphBuilder
                MainActivity.changingConfigurations
                // Destination objects are referenced before their routes are registered so that they get initialized.
                SplashDestination
                // Each route is handed to u20.d_2.C together with the builder, the route pattern,
                // a list of argument builders and the screen entry from AppScreens. An empty list
                // means that list declares no argument for the route.
                u20.d_2.C(navHost, "/splash", emptyList(), AppScreens.splash)
                WebViewerDestination
                // The title is a path segment, while link and the three flags are query
                // parameters. Each name in the pattern gets its own builder from
                // MediaArgumentLambdas, wrapped by navArgument.
                u20.d_2.C(
                    navHost,
                    "/webViewer/{title}?link={link}&javaScriptEnabled={javaScriptEnabled}&retry={retry}&ignoreErrors={ignoreErrors}",
                    listOf(
                        navArgument("link", MediaArgumentLambdas(10)),
                        navArgument("title", MediaArgumentLambdas(11)),
                        navArgument("javaScriptEnabled", MediaArgumentLambdas(12)),
                        navArgument("retry", MediaArgumentLambdas(13)),
                        navArgument("ignoreErrors", MediaArgumentLambdas(14))
                    ),
                    AppScreens.webViewer
                )
                VideoPlayerDestination
                // The only argument is the params path segment, typed by MediaArgumentLambdas(6).
                u20.d_2.C(navHost, "/videoPlayer/{params}", listOf(navArgument("params", MediaArgumentLambdas(6))), AppScreens.videoPlayer)
                LeaderboardDestination
                // workoutId is the path segment. The other three names all sit after the question
                // mark and are typed by LeaderboardArgumentLambdas 24 to 27, in pattern order.
                u20.d_2.C(
                    navHost,
                    "/leaderboard/{workoutId}?userRank={userRank},pickOpponent={pickOpponent},opponentId={opponentId}",
                    listOf(
                        navArgument("workoutId", LeaderboardArgumentLambdas(24)),
                        navArgument("userRank", LeaderboardArgumentLambdas(25)),
                        navArgument("pickOpponent", LeaderboardArgumentLambdas(26)),
                        navArgument("opponentId", LeaderboardArgumentLambdas(27))
                    ),
                    AppScreens.leaderboard
                )
                ActivationCodeDestination
                u20.d_2.C(navHost, "/activationCode", emptyList(), AppScreens.activationCode)
                WhatsNewDestination
                u20.d_2.C(navHost, "/whatsNew/{params}", listOf(navArgument("params", HomeArgumentLambdas(24))), AppScreens.whatsNew)
                LanveLinInstructionsDestination
                // The screenIndex path argument is typed by ConsoleArgumentLambdas(6).
                u20.d_2.C(
                    navHost,
                    "/lanveLinInstructions/{screenIndex}",
                    listOf(navArgument("screenIndex", ConsoleArgumentLambdas(6))),
                    AppScreens.lanveLinInstructions
                )
                SelectNetworkDestination
                u20.d_2.C(navHost, "/selectNetwork", emptyList(), AppScreens.selectNetwork)
                ConsoleSettingsDestination
                u20.d_2.C(navHost, "/consoleSettings", emptyList(), AppScreens.consoleSettings)
                ConsoleDevToolsDestination
                u20.d_2.C(navHost, "/consoleDevTools", emptyList(), AppScreens.consoleDevTools)
                AnnualUpgradeDestination
                u20.d_2.C(navHost, "/annualUpgrade", emptyList(), AppScreens.annualUpgrade)
                DevToolsDestination
                u20.d_2.C(navHost, "/devTools", emptyList(), AppScreens.devTools)
                HardwareSelectionDestination
                // From here several routes keep placeholders such as {params} or {wifiName} in the
                // pattern but pass an empty argument list, so no builder in the list sets a type
                // for them.
                u20.d_2.C(navHost, "/hardwareSelection/{params}", emptyList(), AppScreens.hardwareSelection)
                WifiPasswordDestination
                u20.d_2.C(navHost, "/wifiPassword/{wifiName}", emptyList(), AppScreens.wifiPassword)
                WifiConnectionDestination
                u20.d_2.C(navHost, "/wifiConnection/{params}", emptyList(), AppScreens.wifiConnection)
                EthernetConnectionDestination
                u20.d_2.C(navHost, "/ethernetConnection", emptyList(), AppScreens.ethernetConnection)
                PaywallDestination
                // The isGen2Mode placeholder follows the question mark directly, with no name= key
                // in front of it, unlike the key=value query parameters elsewhere.
                u20.d_2.C(navHost, "/paywall?{isGen2Mode}", emptyList(), AppScreens.paywall)
                ProLaunchDestination
                u20.d_2.C(navHost, "/proLaunch", emptyList(), AppScreens.proLaunch)
                BotSelectionDestination
                // difficulty is a path segment and botId is a query parameter.
                u20.d_2.C(navHost, "/botSelection/{difficulty}?botId={botId}", emptyList(), AppScreens.botSelection)
                // Outside BOT mode the opponent selection opens "/botSelection/" (FenroTraViewModel.navigateToBotSelection),
                // an empty path argument, which the served navigation (2.7.7) matches to no route: the same screen.
                u20.d_2.C(navHost, "/botSelection/?botId={botId}", emptyList(), AppScreens.botSelection)
                StackDetailsDestination
                u20.d_2.C(navHost, "/stackDetails/{id}", emptyList(), AppScreens.stackDetails)
                WelcomeDestination
                // Nested graph reached by the route /authRoot; navigating to it opens its start
                // destination /welcome. Inside the block, this is the nested builder, so the login
                // and signup routes belong to this graph and not directly to navHost.
                navHost.navigation(startDestination = "/welcome", route = "/authRoot") {
                    u20.d_2.C(this, "/welcome", emptyList(), AppScreens.welcome)
                    EmailLoginDestination
                    u20.d_2.C(this, "/emailLogin", emptyList(), AppScreens.emailLogin)
                    PasswordLoginDestination
                    u20.d_2.C(this, "/passwordLogin", emptyList(), AppScreens.passwordLogin)
                    ResetPasswordDestination
                    // The email path argument is typed by ConsoleArgumentLambdas(11).
                    u20.d_2.C(this, "/resetPassword/{email}", listOf(navArgument("email", ConsoleArgumentLambdas(11))), AppScreens.resetPassword)
                    UserNameSignupDestination
                    u20.d_2.C(this, "/userNameSignup", emptyList(), AppScreens.userNameSignup)
                }
                HomeDestination
                // Nested graph /homeRoot, starting at /home. It holds the path, program, course,
                // workout, session, paywall activation and challenges routes. Given the /home
                // destination, kinds 24 and 25 below return this graph, because /home is its start
                // destination.
                navHost.navigation(startDestination = "/home", route = "/homeRoot") {
                    u20.d_2.C(this, "/home", emptyList(), AppScreens.home)
                    PathDetailsDestination
                    // pathId is a path segment and version is a query parameter, typed by
                    // HomeArgumentLambdas 17 and 18.
                    u20.d_2.C(
                        this,
                        "/pathDetails/{pathId}?version={version}",
                        listOf(navArgument("pathId", HomeArgumentLambdas(17)), navArgument("version", HomeArgumentLambdas(18))),
                        AppScreens.pathDetails
                    )
                    ProgramOverviewDestination
                    u20.d_2.C(
                        this,
                        "/programOverview/{programId}?fromDeeplink={fromDeeplink}",
                        listOf(navArgument("programId", HomeArgumentLambdas(21)), navArgument("fromDeeplink", HomeArgumentLambdas(22))),
                        AppScreens.programOverview
                    )
                    ProgramDetailDestination
                    u20.d_2.C(
                        this,
                        "/programDetail/{programId}?previewing={previewing}",
                        listOf(navArgument("programId", HomeArgumentLambdas(19)), navArgument("previewing", HomeArgumentLambdas(20))),
                        AppScreens.programDetail
                    )
                    ProgramProgressReportDestination
                    u20.d_2.C(
                        this,
                        "/programProgressReport/{progressReport}",
                        listOf(navArgument("progressReport", HomeArgumentLambdas(23))),
                        AppScreens.programProgressReport
                    )
                    // The course list route is read from CourseListDestination.route rather than
                    // written out here. Reading that property also references the object before
                    // the call.
                    u20.d_2.C(this, CourseListDestination.route, emptyList(), AppScreens.courseList)
                    WorkoutListDestination
                    u20.d_2.C(this, "/workoutList/{params}", emptyList(), AppScreens.workoutList)
                    WorkoutDetailsDestination
                    // workoutId is the path segment, and the five others are query parameters
                    // joined with &. They are typed by WorkoutArgumentLambdas 8 to 13, in the
                    // order they appear in the pattern.
                    u20.d_2.C(
                        this,
                        "/workoutDetails/{workoutId}?opponentUserId={opponentUserId}&opponentSessionId={opponentSessionId}&collectionId={collectionId}&navigationSource={navigationSource}&isViewMode={isViewMode}",
                        listOf(
                            navArgument("workoutId", WorkoutArgumentLambdas(8)),
                            navArgument("opponentUserId", WorkoutArgumentLambdas(9)),
                            navArgument("opponentSessionId", WorkoutArgumentLambdas(10)),
                            navArgument("collectionId", WorkoutArgumentLambdas(11)),
                            navArgument("navigationSource", WorkoutArgumentLambdas(12)),
                            navArgument("isViewMode", WorkoutArgumentLambdas(13))
                        ),
                        AppScreens.workoutDetails
                    )
                    WorkoutOverviewDestination
                    // The workoutId path argument here is typed by SessionArgumentLambdas(9), not
                    // by the workout builders used for workout details.
                    u20.d_2.C(this, "/workoutOverview/{workoutId}", listOf(navArgument("workoutId", SessionArgumentLambdas(9))), AppScreens.workoutOverview)
                    SessionDetailsDestination
                    // A sessionId path argument plus four query parameters, typed by
                    // SessionArgumentLambdas 4 to 8 in pattern order.
                    u20.d_2.C(
                        this,
                        "/sessionDetails/{sessionId}?showRatingPrompt={showRatingPrompt}&trackerDisconnectsCount={trackerDisconnectsCount}&firmwareVersions={firmwareVersions}&stackIds={stackIds}",
                        listOf(
                            navArgument("sessionId", SessionArgumentLambdas(4)),
                            navArgument("showRatingPrompt", SessionArgumentLambdas(5)),
                            navArgument("trackerDisconnectsCount", SessionArgumentLambdas(6)),
                            navArgument("firmwareVersions", SessionArgumentLambdas(7)),
                            navArgument("stackIds", SessionArgumentLambdas(8))
                        ),
                        AppScreens.sessionDetails
                    )
                    PaywallActivationDestination
                    // No path segment: code and the two onboarding step names are all query
                    // parameters, typed by HomeArgumentLambdas 5 to 7.
                    u20.d_2.C(
                        this,
                        "/paywallActivation?code={code},nextTrackersOnboardingStep={nextTrackersOnboardingStep},viewedTrackersOnboardingStep={viewedTrackersOnboardingStep}",
                        listOf(
                            navArgument("code", HomeArgumentLambdas(5)),
                            navArgument("nextTrackersOnboardingStep", HomeArgumentLambdas(6)),
                            navArgument("viewedTrackersOnboardingStep", HomeArgumentLambdas(7))
                        ),
                        AppScreens.paywallActivation
                    )
                    // The challenges route also comes from its object's route property.
                    u20.d_2.C(this, ChallengesDestination.route, emptyList(), AppScreens.challenges)
                }
                // Nested graph /liveRoot. Its start destination is given as the full workout
                // details pattern, and the live workout control, opponent, companion, settings and
                // workout routes are added inside.
                navHost.navigation(
                    startDestination = "/workoutDetails/{workoutId}?opponentUserId={opponentUserId}&opponentSessionId={opponentSessionId}&collectionId={collectionId}&navigationSource={navigationSource}&isViewMode={isViewMode}",
                    route = "/liveRoot"
                ) {
                    WorkoutControlDestination
                    u20.d_2.C(this, "/workoutControl/{params}", listOf(navArgument("params", LiveArgumentLambdas(22))), AppScreens.workoutControl)
                    OpponentSelectionDestination
                    u20.d_2.C(this, "/opponentSelection/{params}", listOf(navArgument("params", OpponentArgumentLambdas(1))), AppScreens.opponentSelection)
                    PunchToStartCompanionDestination
                    u20.d_2.C(
                        this,
                        "/punchToStartCompanion/{params}",
                        listOf(navArgument("params", CompanionArgumentLambdas(29))),
                        AppScreens.punchToStartCompanion
                    )
                    LiveSettingsDestination
                    // This class supplies the builder itself: RouteLambda(7) sets params to the
                    // string type, and the cast lets it serve as a NavArgumentBuilder receiver
                    // lambda.
                    u20.d_2.C(
                        this,
                        "/liveSettings/{params}",
                        listOf(navArgument("params", RouteLambda(7) as NavArgumentBuilder.() -> Unit)),
                        AppScreens.liveSettings
                    )
                    LiveWorkoutDestination
                    u20.d_2.C(this, "/liveWorkout", emptyList(), AppScreens.liveWorkout)
                }
                ProfileDestination
                // Nested graph /profileRoot. Its start destination keeps the {tabIndex}
                // placeholder and is character for character the profile route registered first
                // inside the block.
                navHost.navigation(startDestination = "/profile/{tabIndex}", route = "/profileRoot") {
                    u20.d_2.C(this, "/profile/{tabIndex}", emptyList(), AppScreens.profile)
                    EditProfileDestination
                    u20.d_2.C(this, "/editProfile", emptyList(), AppScreens.editProfile)
                    ProfileWeightDestination
                    u20.d_2.C(this, "/profileWeight", emptyList(), AppScreens.profileWeight)
                    ProfileGenderDestination
                    u20.d_2.C(this, "/profileGender", emptyList(), AppScreens.profileGender)
                    ProfileBirthdayDestination
                    u20.d_2.C(this, "/profileBirthday", emptyList(), AppScreens.profileBirthday)
                    AllAchievementsDestination
                    u20.d_2.C(this, "/allAchievements?earned={earned}", emptyList(), AppScreens.allAchievements)
                    SettingsDestination
                    u20.d_2.C(this, "/settings", emptyList(), AppScreens.settings)
                    CompletedWorkoutsDestination
                    // date is a query argument typed by OpponentArgumentLambdas(12).
                    u20.d_2.C(this, "/completedWorkouts?date={date}", listOf(navArgument("date", OpponentArgumentLambdas(12))), AppScreens.completedWorkouts)
                }
                DownloadsDestination
                // A nested graph holding a single route, so /downloadsRoot and /downloads lead to
                // the same screen.
                navHost.navigation(startDestination = "/downloads", route = "/downloadsRoot") {
                    u20.d_2.C(this, "/downloads", emptyList(), AppScreens.downloads)
                }
                OnboardingDashboardDestination
                // The onboarding and survey routes take their screens from OnboardingScreens and
                // SurveyScreens instead of AppScreens.
                u20.d_2.C(navHost, "/onboardingDashboard", emptyList(), OnboardingScreens.onboardingDashboard)
                DeliveryUpdateDestination
                u20.d_2.C(navHost, "/deliveryUpdate", emptyList(), OnboardingScreens.deliveryUpdate)
                // selbeTec and trackersOnboarding share the same step and maxViewedStep builders,
                // LiveArgumentLambdas 10 and 11. Neither has a destination object referenced
                // before its call.
                u20.d_2.C(
                    navHost,
                    "/selbeTec?step={step},maxViewedStep={maxViewedStep}",
                    listOf(navArgument("step", LiveArgumentLambdas(10)), navArgument("maxViewedStep", LiveArgumentLambdas(11))),
                    OnboardingScreens.selbeTec
                )
                u20.d_2.C(
                    navHost,
                    "/trackersOnboarding?step={step},maxViewedStep={maxViewedStep}",
                    listOf(navArgument("step", LiveArgumentLambdas(10)), navArgument("maxViewedStep", LiveArgumentLambdas(11))),
                    OnboardingScreens.trackersOnboarding
                )
                TrackerGameDestination
                u20.d_2.C(navHost, "/trackerGame", emptyList(), OnboardingScreens.trackerGame)
                BrideLixDestination
                u20.d_2.C(navHost, "/bridelix", emptyList(), OnboardingScreens.brideLix)
                SurveyIntroDestination
                u20.d_2.C(navHost, "/surveyIntro", emptyList(), SurveyScreens.surveyIntro)
                SurveyQuestionDestination
                // The survey question params argument is typed by MediaArgumentLambdas(29), and
                // the survey result params by OpponentArgumentLambdas(3).
                u20.d_2.C(navHost, "/surveyQuestion/{params}", listOf(navArgument("params", MediaArgumentLambdas(29))), SurveyScreens.surveyQuestion)
                SurveySummaryDestination
                u20.d_2.C(navHost, "/surveySummary", emptyList(), SurveyScreens.surveySummary)
                SurveyResultDestination
                u20.d_2.C(navHost, "/surveyResult/{params}", listOf(navArgument("params", OpponentArgumentLambdas(3))), SurveyScreens.surveyResult)
                // The permission route is added only when PlatformChecks reports support. On other
                // devices the graph holds no /pushNotificationPermission destination, so
                // navigating to it finds no match.
                if (PlatformChecks.isNotificationPermissionSupported()) {
                    PushNotificationPermissionDestination
                    u20.d_2.C(navHost, "/pushNotificationPermission", emptyList(), SurveyScreens.pushNotificationPermission)
                }
                AnnualUpgradeSheetDestination
                // From here the sheet routes go to sx.b_2.w instead of u20.d_2.C, with the same
                // order of builder, pattern, argument list and screen.
                sx.b_2.w(navHost, "/annualUpgradeBottomSheet", emptyList(), AppScreens.annualUpgradeBottomSheet)
                PaywallSheetDestination
                sx.b_2.w(navHost, "/paywallBottomSheet?{isGen2Mode}", emptyList(), AppScreens.paywallBottomSheet)
                AcceptFenroTraDestination
                // The params builder is RouteLambda(8), which also sets the string type.
                sx.b_2.w(
                    navHost,
                    "/acceptFenroTraBottomSheet/{params}",
                    listOf(navArgument("params", RouteLambda(8) as NavArgumentBuilder.() -> Unit)),
                    AppScreens.acceptFenroTraBottomSheet
                )
                ConsoleUpsellDestination
                sx.b_2.w(navHost, "/consoleUpsell", emptyList(), AppScreens.consoleUpsell)
                MultipleConsolesSheetDestination
                sx.b_2.w(
                    navHost,
                    "/multipleConsolesBottomSheet?source={source}",
                    listOf(navArgument("source", HomeArgumentLambdas(16))),
                    AppScreens.multipleConsolesBottomSheet
                )
                PartnerDetectedDestination
                sx.b_2.w(navHost, "/partnerDetectedBottomSheet/{params}", emptyList(), AppScreens.partnerDetectedBottomSheet)
                OtaDestination
                // isError follows the question mark without a key, like isGen2Mode, and is typed
                // by LiveArgumentLambdas(3).
                sx.b_2.w(navHost, "/otaBottomSheet?{isError}", listOf(navArgument("isError", LiveArgumentLambdas(3))), AppScreens.otaBottomSheet)
                KickboxingTrackersDestination
                sx.b_2.w(navHost, "/kickboxingTrackers", emptyList(), AppScreens.kickboxingTrackers)
                CourseFilterDestination
                sx.b_2.w(navHost, "/courseFilterBottomSheet", emptyList(), AppScreens.courseFilterBottomSheet)
                ChallengePostWorkoutDestination
                sx.b_2.w(navHost, "/challengePostWorkout/{challenge}", emptyList(), AppScreens.challengePostWorkout)
                ChallengeCelebrationDestination
                sx.b_2.w(navHost, "/challengeCelebration/{challenge}", emptyList(), AppScreens.challengeCelebration)
                ConsoleDemoDestination
                sx.b_2.w(navHost, "/consoleDemo", emptyList(), AppScreens.consoleDemo)
                BotDescriptionDestination
                sx.b_2.w(navHost, "/botDescriptionBottomSheet?botId={botId}", emptyList(), AppScreens.botDescriptionBottomSheet)
                ConsoleAppUpdateDestination
                sx.b_2.w(navHost, "/consoleAppUpdate", emptyList(), AppScreens.consoleAppUpdate)
                WorkoutsDestination
                // A single-route graph whose start destination repeats /workouts/{params} exactly.
                navHost.navigation(startDestination = "/workouts/{params}", route = "/workoutsRoot") {
                    u20.d_2.C(this, "/workouts/{params}", emptyList(), AppScreens.workouts)
                }
                ChallengeListDestination
                // Nested graph /challengesRoot, started at the challenge list, with the details
                // and progress report routes inside.
                navHost.navigation(startDestination = "/challengeList", route = "/challengesRoot") {
                    u20.d_2.C(this, "/challengeList", emptyList(), AppScreens.challengeList)
                    ChallengeDetailsDestination
                    u20.d_2.C(this, "/challengeDetails/{params}", emptyList(), AppScreens.challengeDetails)
                    ChallengeProgressReportDestination
                    u20.d_2.C(this, "/challengeProgressReport/{challenge}", emptyList(), AppScreens.challengeProgressReport)
                }
                // Branch 6 returns Unit, so its only effect is what it adds to the
                // NavGraphBuilder.
                return Unit
            }
            // Argument builder body: marks the argument as a string type. It is used as the params
            // builder for the live settings route.
            7 -> {
                (input as NavArgumentBuilder).type = NavType.StringType
                return Unit
            }
            // Same effect as kind 7; used for the params argument of the accept sheet route.
            8 -> {
                (input as NavArgumentBuilder).type = NavType.StringType
                return Unit
            }
            9 -> throw UnsupportedOperationException("kind 9: kotlinx-serialization internals that stand nowhere")
            10 -> throw UnsupportedOperationException("kind 10: kotlinx-serialization internals that stand nowhere")
            // The negation binds before the Float multiply, and roundToInt rounds the product: 100
            // gives -170 and -100 gives 170.
            11 -> return (-(input as Int) * 1.7f).roundToInt()
            // Scales by 1.7 and rounds: 100 gives 170 and 10 gives 17.
            12 -> return ((input as Int) * 1.7f).roundToInt()
            // Builds the enter and exit pair for a screen change. The incoming content slides in
            // horizontally with the library's default offset while fading in. The outgoing content
            // slides by the offset kind 14 computes while fading out.
            13 -> {
                val enter = slideInHorizontally() + fadeIn()
                // RouteLambda(14) serves as the targetOffsetX function. The cast to (Int) -> Int
                // succeeds at runtime because function type parameters are erased, and the boxed
                // Int result is read back as the offset.
                val exit = slideOutHorizontally(targetOffsetX = RouteLambda(14) as (Int) -> Int) + fadeOut()
                return ContentTransform(enter, exit)
            }
            // Half the full width, truncated: a width of 1080 moves the outgoing content 540 to
            // the right, and 1081 also gives 540.
            14 -> return (input as Int) / 2
            // Same mapping as kind 0.
            15 -> return -(input as Int) * 2
            16 -> return -(input as Int) * 2
            // Fifteen percent of the input, truncated toward zero by toInt: 100 gives 15, 10 gives
            // 1 because 1.5 is cut, and -10 gives -1.
            17 -> return ((input as Int) * 0.15f).toInt()
            // Same mapping as kind 17.
            18 -> return ((input as Int) * 0.15f).toInt()
            19 -> return Unit
            20 -> throw UnsupportedOperationException("kind 20: the Compose snapshot's private apply observers")
            21 -> throw UnsupportedOperationException("kind 21: Compose snapshot internals")
            22 -> throw UnsupportedOperationException("kind 22: a library class that stands nowhere")
            23 -> throw UnsupportedOperationException("kind 23: a navigation option that stands nowhere")
            // Returns the parent graph only when this destination is that graph's start
            // destination; otherwise it returns null, and a destination with no parent also gives
            // null. Passing the /home destination yields the /homeRoot graph, while passing
            // /pathDetails yields null.
            24 -> {
                val destination = input as NavDestination
                val parent = destination.parent
                return if (parent != null && parent.startDestinationId == destination.id) parent else null
            }
            // Same logic as kind 24.
            25 -> {
                val destination = input as NavDestination
                val parent = destination.parent
                return if (parent != null && parent.startDestinationId == destination.id) parent else null
            }
            // Maps a destination to its integer id, the same value that kinds 24 and 25 compare
            // against startDestinationId.
            26 -> return (input as NavDestination).id
            // Uses a Double multiply rather than Float, then rounds: 10 gives 17 and 100 gives
            // 170.
            27 -> return ((input as Int) * 1.7).roundToInt()
            28 -> throw UnsupportedOperationException("kind 28: a transition that stands nowhere")
            else -> throw UnsupportedOperationException("kind $kind: Compose drawing internals")
        }
    }
}
