/*
 * Holds the app's fixed collection of navigation destinations as one static set of ResultItem
 * singletons. The set is built once, when the class is first initialized, and is never reassigned.
 * The class is abstract and declares no instance members, so this static field is its whole use. A
 * destination that is not listed in the array below is not in the set. Iteration over the set
 * follows the order the entries are written in, which matters to any code that depends on that
 * order.
 */
package navigation2;

import kotlin.collections.ArraysKt;

import app.filter.ResultItem;



import java.util.Set;

import activation.ActivationCodeFeature;
import app.achievements.ProfileAchievementAllItem;
import app.calendar.CompletedWorkoutsRoute;
import app.profile4.ProfileBirthdayPage;
import app.notify.DeliveryUpdateNotification;
import app.screens.download.DownloadScreen;
import app.profile.ui2.ProfileEditRoute;
import app.auth.EmailInputConfig;
import app.onboarding.viewmodel.ProfileGenderScreen;
import app.selbetec.SelbeTecDestination;
import app.console4.HomeScreen;
import app.leaderboard2.LeaderboardRoute;
import app.signup.PasswordInputConfig;
import app.navigation2.PathDetailsDestination;
import app.profile2.ProfileRoute;
import app.email.ResetPasswordScreen;
import app.sessiondetail.SessionDetailsDestination;
import app.navigation2.SettingsRoute;
import app.splash.SplashRoute;
import app.events.filter.TrackerGameInfo;
import app.onboarding2.TrackersOnboardingRoute;
import app.bridelix.BrideLixConfig;
import signup.SignupUsernameScreen;
import videoplayer.VideoPlayerRoute;
import app.webview.WebViewRoute;
import app.profile6.ProfileWeightSetting;
import app.ui.navigation.SelectNetworkRoute;
import app.welcome.WelcomePage;
import app.navigation2.WhatsNewDestination;
import app.dialogs.TalbeRexRoute;
import app.partner.workout.OpponentSelectionDestination;
import app.compose4.WorkoutDetailsRoute;
import app.navigation2.WorkoutListRoute;
import app.workout3.WorkoutOverviewScreen;
import app.navigation2.WorkoutTabRoute;
import app.navigation2.HomeWorkoutsRoute;
import app.braveren.LiveSettingsRoute;
import dalmevio.PunchToStartInstructionsScreen;
import app.navigation2.CourseListRoute;
import app.navigation2.ProgramOverviewDestination;
import app.navigation2.ProgramDetailsDestination;
import app.navigation2.ProgramReportRoute;
import app.console.settings.ConsoleSettingsDestination;
import app.console5.ConsoleDevToolsScreen;
import app.navigation2.LiveWorkoutRoute;
import app.screens.survey.SurveyIntroScreen;
import app.survey4.SurveyQuestionDestination;
import app.routes.survey.SurveySummaryRoute;
import app.survey5.SurveyResultRoute;
import app.console.setup.HardwareSelectionScreen;
import feature.wifisetup.WifiSetupRoute;
import app.wificonnection.WifiConnectionRoute;
import app.setup.EthernetSetupScreen;
import app.navigation2.PaywallRoute;
import app.remote2.ChallengeListRoute;
import app.challenge2.ChallengeDetailsRoute;
import app.challenge.summary.ChallengeSummaryRoute;
import app.challenge3.PostWorkoutChallengeRoute;
import app.challenge.BadgeEarnedChallenge;
import app.demo.ConsoleDemoEntry;
import app.screens.prolaunch.ProLaunchScreen;
import app.fenvozo.BotDescriptionRoute;
import app.ConsoleAppUpdateScreen;
import app.navigation2.StackDetailsRoute;

public abstract class RouteRegistry {
    /**
     * Raw Set whose elements are ResultItem objects. Each one is a shared singleton read from its
     * own class's INSTANCE field, or from a lowercase instance field for a few classes. Because
     * the field is final and assigned in the static block, every reader sees the same set object.
     */
    public static final Set routes;

    static {
        // The array lists 66 singletons, so the set holds at most 66 entries. Entries that compare
        // equal collapse into one. ArraysKt.toSet copies the array into a set that keeps the
        // array's order. Reading each INSTANCE field initializes that destination's class now. If
        // any of those static initializers throws, RouteRegistry itself fails to initialize, and
        // routes cannot be read. OnboardingRoute and PaywallActivationRoute are named by package
        // here and not through imports.
        routes = ArraysKt.toSet(new ResultItem[]{ActivationCodeFeature.INSTANCE, ProfileAchievementAllItem.INSTANCE, CompletedWorkoutsRoute.INSTANCE, ProfileBirthdayPage.INSTANCE, DeliveryUpdateNotification.INSTANCE, DownloadScreen.INSTANCE, ProfileEditRoute.INSTANCE, EmailInputConfig.INSTANCE, ProfileGenderScreen.INSTANCE, SelbeTecDestination.INSTANCE, HomeScreen.INSTANCE, LeaderboardRoute.INSTANCE, onboarding.OnboardingRoute.INSTANCE, PasswordInputConfig.INSTANCE, PathDetailsDestination.INSTANCE, paywall.PaywallActivationRoute.INSTANCE, ProfileRoute.INSTANCE, ResetPasswordScreen.INSTANCE, SessionDetailsDestination.INSTANCE, SettingsRoute.INSTANCE, SplashRoute.INSTANCE, TrackerGameInfo.instance, TrackersOnboardingRoute.INSTANCE, BrideLixConfig.instance, SignupUsernameScreen.INSTANCE, VideoPlayerRoute.INSTANCE, WebViewRoute.INSTANCE, ProfileWeightSetting.INSTANCE, SelectNetworkRoute.INSTANCE, WelcomePage.INSTANCE, WhatsNewDestination.INSTANCE, TalbeRexRoute.INSTANCE, OpponentSelectionDestination.INSTANCE, WorkoutDetailsRoute.INSTANCE, WorkoutListRoute.INSTANCE, WorkoutOverviewScreen.INSTANCE, WorkoutTabRoute.INSTANCE, HomeWorkoutsRoute.INSTANCE, LiveSettingsRoute.INSTANCE, PunchToStartInstructionsScreen.INSTANCE, CourseListRoute.INSTANCE, ProgramOverviewDestination.INSTANCE, ProgramDetailsDestination.INSTANCE, ProgramReportRoute.INSTANCE, ConsoleSettingsDestination.INSTANCE, ConsoleDevToolsScreen.INSTANCE, LiveWorkoutRoute.INSTANCE, SurveyIntroScreen.INSTANCE, SurveyQuestionDestination.INSTANCE, SurveySummaryRoute.INSTANCE, SurveyResultRoute.INSTANCE, HardwareSelectionScreen.INSTANCE, WifiSetupRoute.INSTANCE, WifiConnectionRoute.INSTANCE, EthernetSetupScreen.INSTANCE, PaywallRoute.INSTANCE, ChallengeListRoute.INSTANCE, ChallengeDetailsRoute.instance, ChallengeSummaryRoute.INSTANCE, PostWorkoutChallengeRoute.INSTANCE, BadgeEarnedChallenge.INSTANCE, ConsoleDemoEntry.instance, ProLaunchScreen.INSTANCE, BotDescriptionRoute.INSTANCE, ConsoleAppUpdateScreen.INSTANCE, StackDetailsRoute.INSTANCE});
    }
}
