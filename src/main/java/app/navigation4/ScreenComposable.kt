/*
 * Renders one Compose destination chosen by an integer index, getting the screen's view model from
 * Hilt and passing it straight into that screen's composable. The index is fixed when the object
 * is built, so every invoke call on one instance draws the same screen. invoke needs a back stack
 * entry, which every branch but one uses as the view model owner; the AnimatedContentScope
 * argument is accepted but no branch reads it.
 */
package app.navigation4

import app.account.ActivationViewModel
import activationui.ActivationScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import annualupgrade.AnnualUpgradeScreen
import annualupgrade.AnnualUpgradeViewModel
import app.bot.BotViewModel
import botui.BotScreen
import app.challenge2.ChallengeDetailsViewModel
import app.challenge.summary.ChallengeResultViewModel
import challengeresult.GoalReachedContent
import challengeui.ChallengeDetailsScreen
import committogoal.CommitToGoalScreen
import app.membership.CommitToGoalViewModel
import app.console5.ConsoleViewModel
import lanvelin.LanveLinViewModel
import consolestatus.ConsoleStatusViewModel
import app.setup.EthernetViewModel
import hdmisettings.HdmiSettingsScreen
import app.settings.HdmiSettingsViewModel
import leaderboard.LeaderboardContent
import app.leaderboard2.LeaderboardViewModel
import livesettings.LiveSettingsViewModel
import network.NetworkScreen
import app.ui.navigation.NetworkViewModel
import pathui.WorkoutPathScreen
import profile.ProfileScreen
import profile.ProfileViewModel
import programoverview.ProgramOverviewViewModel
import prompt.PromptScreen
import prompt.PromptViewModel
import proworkout.ProWorkoutScreen
import app.screens.prolaunch.ProWorkoutViewModel
import purchasestatus.PurchaseStatusViewModel
import purchaseui.PurchaseStatusContent
import readererrors.ReaderErrorsScreen
import readererrors.ReaderErrorsViewModel
import screens.ConsoleSetupScreen
import screens.ProgramOverviewScreen
import screens.StartupScreen
import screens.WifiPasswordScreen
import screens.WorkoutDetailScreen
import app.sessiondetail.SessionDetailViewModel
import sessiondetail.SessionDetailsScreen
import settingsui.EthernetScreen
import settingsui.LiveSettingsScreen
import app.splash.StartupViewModel
import statusui.ConsoleStatusScreen
import app.ui3.ConsoleScreen
import app.ui3.WorkoutSelectScreen
import webview.WebViewContent
import app.webview.WebViewModel
import whatsnew.WhatsNewScreen
import app.ui.prompt.WhatsNewViewModel
import app.wificonnection.WifiConnectionViewModel
import feature.wifisetup.WifiPasswordViewModel
import wifiui.WifiConnectionScreen
import app.workout.WorkoutDetailViewModel
import workoutpage.WorkoutPageScreen
import workoutpage.WorkoutPageViewModel
import workoutpath.WorkoutPathViewModel
import app.screen.WorkoutSelectViewModel

/**
 * Indexes 0 through 28 have their own branches; any other value, negative or larger, shows the
 * profile screen, so a wrong index fails silently rather than throwing.
 */
class ScreenComposable(val screenIndex: Int) {
    // Each index selects one destination; its view model is scoped to the back stack entry,
    // except for index 6, which uses the current view model store owner.
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // This when runs on each recomposition, but because screenIndex is a val the same branch
        // is taken every time, and hiltViewModel hands back the instance already stored in the
        // owner instead of building a new one.
        when (screenIndex) {
            // Using entry as owner ties the view model to this back stack entry: it survives
            // recomposition and configuration changes, is cleared when the entry is popped, and
            // its SavedStateHandle sees the entry's navigation arguments.
            0 -> WorkoutDetailScreen(hiltViewModel<WorkoutDetailViewModel>(entry))
            1 -> GoalReachedContent(hiltViewModel<ChallengeResultViewModel>(entry))
            2 -> StartupScreen(hiltViewModel<StartupViewModel>(entry))
            3 -> ReaderErrorsScreen(hiltViewModel<ReaderErrorsViewModel>(entry))
            4 -> WebViewContent(hiltViewModel<WebViewModel>(entry))
            5 -> HdmiSettingsScreen(hiltViewModel<HdmiSettingsViewModel>(entry))
            // With no owner given, hiltViewModel takes LocalViewModelStoreOwner.current, so this
            // view model's lifetime and saved state follow whatever owner the surrounding
            // composition provides, which need not be this entry.
            6 -> LeaderboardContent(hiltViewModel<LeaderboardViewModel>())
            7 -> BotScreen(hiltViewModel<BotViewModel>(entry))
            8 -> WhatsNewScreen(hiltViewModel<WhatsNewViewModel>(entry))
            9 -> WorkoutSelectScreen(hiltViewModel<WorkoutSelectViewModel>(entry))
            10 -> ProWorkoutScreen(hiltViewModel<ProWorkoutViewModel>(entry))
            11 -> WorkoutPathScreen(hiltViewModel<WorkoutPathViewModel>(entry))
            12 -> EthernetScreen(hiltViewModel<EthernetViewModel>(entry))
            13 -> SessionDetailsScreen(hiltViewModel<SessionDetailViewModel>(entry))
            14 -> ProgramOverviewScreen(hiltViewModel<ProgramOverviewViewModel>(entry))
            // Screen and view model names need not match here; each branch only has to pass the
            // view model type that the screen's parameter expects, or the call does not compile.
            15 -> ConsoleSetupScreen(hiltViewModel<LanveLinViewModel>(entry))
            16 -> WifiPasswordScreen(hiltViewModel<WifiPasswordViewModel>(entry))
            17 -> PurchaseStatusContent(hiltViewModel<PurchaseStatusViewModel>(entry))
            18 -> WifiConnectionScreen(hiltViewModel<WifiConnectionViewModel>(entry))
            19 -> PromptScreen(hiltViewModel<PromptViewModel>(entry))
            20 -> ConsoleScreen(hiltViewModel<ConsoleViewModel>(entry))
            21 -> ConsoleStatusScreen(hiltViewModel<ConsoleStatusViewModel>(entry))
            22 -> ActivationScreen(hiltViewModel<ActivationViewModel>(entry))
            23 -> NetworkScreen(hiltViewModel<NetworkViewModel>(entry))
            24 -> LiveSettingsScreen(hiltViewModel<LiveSettingsViewModel>(entry))
            25 -> CommitToGoalScreen(hiltViewModel<CommitToGoalViewModel>(entry))
            26 -> ChallengeDetailsScreen(hiltViewModel<ChallengeDetailsViewModel>(entry))
            27 -> AnnualUpgradeScreen(hiltViewModel<AnnualUpgradeViewModel>(entry))
            // For example, ScreenComposable(28) shows WorkoutPageScreen, while
            // ScreenComposable(29) or ScreenComposable(-1) skips every numbered case and reaches
            // the else branch.
            28 -> WorkoutPageScreen(hiltViewModel<WorkoutPageViewModel>(entry))
            else -> ProfileScreen(hiltViewModel<ProfileViewModel>(entry))
        }
    }
}
