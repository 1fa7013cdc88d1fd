/*
 * Supplies composable bodies for navigation destinations and value mappers for keyframe
 * animations, picking one by the constructor index. Indices 0 to 8 and 10 to 18 get view models
 * from the NavBackStackEntry in p2 through the Composer in p3, then draw the matching screen.
 * Index 9 remembers a LiveNavigationManager and installs a cleanup effect built by
 * NavGraphRegistrar index 0 before drawing the onboarding route. Index 19 shows a nullable string
 * as large text. Indices 20 and above turn start and end value lists plus a fraction into an
 * animated value.
 */
package app.navigation4

import a.ByteUtils
import app.screen.WorkoutPage
import app.screen.WorkoutPageViewModel
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.dialogs.LiveWorkoutViewModel
import app.dialogs.MediaPlayer2
import app.dialogs.TalbeRexComposables
import app.companion.CourseListViewModel
import app.companion.ScreenActions
import app.companion.filterScreen
import app.screens.settings.DashboardViewModel
import app.util2.AppUtils
import app.util2.Composables
import app.util2.MathUtils
import app.console2.BleScannerBase
import k3.TextStyleSpec
import app.braveren.LiveSettingsContent
import app.braveren.LiveSettingsViewModel
import app.profile2.ProfileLoadingOrTabs
import app.profile2.ProfileUiState
import app.profile2.ProfileViewModel
import app.partner.workout.FenroTraContent
import app.partner.workout.FenroTraViewModel
import app.calendar.CalendarViewModel
import app.profile.ui2.ProfileScreenViewModel
import app.profile.ui2.ProfileScreens
import app.ui.helpers.ComposeHelpers
import app.ui.helpers.HashHelper
import app.ui.helpers.LiveWorkoutHolder
import app.ui.tracker.showTrackerScreen
import app.ui.util.ViewUtils
import app.ui.onboarding.OnboardingRoute
import app.profile4.BirthdayProfileViewModel
import app.profile4.ComposeScreens
import app.profile4.ProfileTextColors
import app.combo2.LiveSettingsComponents
import app.network3.ScreenUtils
import app.onboarding.viewmodel.OnboardingViewModel
import navigation3.LiveNavigationManager
import app.profile6.WeightProfileViewModel
import app.compose4.WorkoutDetailsViewModel
import app.events.ProgressReportScreen
import app.theme5.ThemeColors
import app.achievements.AchievementsViewModel
import app.compose5.ProgramDetailScreen
import app.compose5.ProgramDetailViewModel
import app.paging.PagingScreens
import app.paging.WorkoutSelectViewModel
import app.activity.ActivityViewModel
import app.activity.ActivityViewModelBase
import app.progress.ProgramProgressReportViewModel
import xt.KeyframeAnimation
import xt.ListKeyframeAnimation
import dalmevio.PunchToStartViewModel

// Shared four-argument lambda: screen content for navigation destinations and keyframe value mappers, chosen by index.
class ScreenContentFactory(@JvmField val index: Int) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * In most screen branches p2 must be a NavBackStackEntry and p3 a Composer; index 19 takes a
     * nullable String in p2. The animation branches read all four arguments. A mismatched argument
     * type fails with a ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (index) {
            0 -> {
                // The view model comes from the back stack entry in p2 with that entry's default
                // creation extras. The two endReplaceableGroup calls close groups opened within
                // the calls earlier on this line. They must stay paired with those calls, or the
                // Composer's group structure goes out of balance.
                p3 as Composer; val vm = BleScannerBase.createViewModel(ProgramDetailViewModel::class.java, p2 as NavBackStackEntry, HashHelper.viewModelKey(p3, 1890788296, p2, p3, 1729797275), (p2 as NavBackStackEntry).defaultViewModelCreationExtras, p3); p3.endReplaceableGroup(); p3.endReplaceableGroup()
                ProgramDetailScreen(vm as ProgramDetailViewModel, p3, 0)
            }
            // This uses the same lookup pattern as index 0; only the view model class and the
            // screen drawn from it differ, and each screen receives 0 as its last argument.
            1 -> {
                p3 as Composer; val vm = BleScannerBase.createViewModel(ProgramProgressReportViewModel::class.java, p2 as NavBackStackEntry, HashHelper.viewModelKey(p3, 1890788296, p2, p3, 1729797275), (p2 as NavBackStackEntry).defaultViewModelCreationExtras, p3); p3.endReplaceableGroup(); p3.endReplaceableGroup()
                ProgressReportScreen(vm as ProgramProgressReportViewModel, p3, 0)
            }
            2 -> {
                p3 as Composer; val vm = BleScannerBase.createViewModel(CourseListViewModel::class.java, p2 as NavBackStackEntry, HashHelper.viewModelKey(p3, 1890788296, p2, p3, 1729797275), (p2 as NavBackStackEntry).defaultViewModelCreationExtras, p3); p3.endReplaceableGroup(); p3.endReplaceableGroup()
                // The cast requires CourseListViewModel to implement ScreenActions. Indices 5 and
                // 6 rely the same way on their view models implementing MediaPlayer2 and
                // FenroTraContent.
                filterScreen(vm as ScreenActions, p3, 0)
            }
            3 -> {
                p3 as Composer; val vm = BleScannerBase.createViewModel(WorkoutSelectViewModel::class.java, p2 as NavBackStackEntry, HashHelper.viewModelKey(p3, 1890788296, p2, p3, 1729797275), (p2 as NavBackStackEntry).defaultViewModelCreationExtras, p3); p3.endReplaceableGroup(); p3.endReplaceableGroup()
                PagingScreens.PagingSummary(vm as WorkoutSelectViewModel, p3, 0)
            }
            4 -> {
                p3 as Composer; val vm = BleScannerBase.createViewModel(WorkoutDetailsViewModel::class.java, p2 as NavBackStackEntry, HashHelper.viewModelKey(p3, 1890788296, p2, p3, 1729797275), (p2 as NavBackStackEntry).defaultViewModelCreationExtras, p3); p3.endReplaceableGroup(); p3.endReplaceableGroup()
                showTrackerScreen(vm as WorkoutDetailsViewModel, p3, 0)
            }
            5 -> {
                p3 as Composer; val vm = BleScannerBase.createViewModel(LiveWorkoutViewModel::class.java, p2 as NavBackStackEntry, HashHelper.viewModelKey(p3, 1890788296, p2, p3, 1729797275), (p2 as NavBackStackEntry).defaultViewModelCreationExtras, p3); p3.endReplaceableGroup(); p3.endReplaceableGroup()
                TalbeRexComposables.content(vm as MediaPlayer2, p3, 0)
            }
            6 -> {
                p3 as Composer; val vm = BleScannerBase.createViewModel(FenroTraViewModel::class.java, p2 as NavBackStackEntry, HashHelper.viewModelKey(p3, 1890788296, p2, p3, 1729797275), (p2 as NavBackStackEntry).defaultViewModelCreationExtras, p3); p3.endReplaceableGroup(); p3.endReplaceableGroup()
                BleScannerBase.partnerSelectionScreen(vm as FenroTraContent, p3, 0)
            }
            7 -> {
                p3 as Composer; val vm = BleScannerBase.createViewModel(PunchToStartViewModel::class.java, p2 as NavBackStackEntry, HashHelper.viewModelKey(p3, 1890788296, p2, p3, 1729797275), (p2 as NavBackStackEntry).defaultViewModelCreationExtras, p3); p3.endReplaceableGroup(); p3.endReplaceableGroup()
                LiveSettingsComponents.ExitWorkoutSection(vm as PunchToStartViewModel, p3, 0)
            }
            8 -> {
                p3 as Composer; val vm = BleScannerBase.createViewModel(LiveSettingsViewModel::class.java, p2 as NavBackStackEntry, HashHelper.viewModelKey(p3, 1890788296, p2, p3, 1729797275), (p2 as NavBackStackEntry).defaultViewModelCreationExtras, p3); p3.endReplaceableGroup(); p3.endReplaceableGroup()
                LiveSettingsContent.ExitWorkoutDialog(vm as LiveSettingsViewModel, p3, 0)
            }
            9 -> {
                p3 as Composer
                // This is the first remembered slot. On first composition it holds Composer.Empty,
                // so a manager is built and stored, and later recompositions reuse it. Missing
                // workout params count as false.
                var h = p3.rememberedValue()
                if (h === Composer.Empty) {
                    h = LiveNavigationManager(LiveWorkoutHolder.params?.hasPunchTrackingWorkout == true)
                    p3.updateRememberedValue(h)
                }
                val nav = h as LiveNavigationManager
                // changed(nav) also stores nav for the next comparison. The effect slot is rebuilt
                // on first composition or when the manager differs from last time. The two slots
                // are read in a fixed order that must stay the same across compositions.
                val changed = p3.changed(nav)
                var effect = p3.rememberedValue()
                if (changed || effect === Composer.Empty) {
                    effect = NavGraphRegistrar(nav, 0)
                    p3.updateRememberedValue(effect)
                }
                @Suppress("UNCHECKED_CAST")
                DisposableEffect(Unit, effect as DisposableEffectScope.() -> DisposableEffectResult, p3)
                OnboardingRoute.Content(nav, p3, 56)
            }
            10 -> {
                p3 as Composer
                val effectiveViewModel = BleScannerBase.createViewModel(ProfileViewModel::class.java, p2 as NavBackStackEntry, HashHelper.viewModelKey(p3, 1890788296, p2, p3, 1729797275), (p2 as NavBackStackEntry).defaultViewModelCreationExtras, p3)
                p3.endReplaceableGroup(); p3.endReplaceableGroup()
                // This second view model comes from the same entry with the same key arguments and
                // is followed by its own pair of group ends. p2 is already smart-cast to
                // NavBackStackEntry here.
                val activityViewModel = BleScannerBase.createViewModel(ActivityViewModel::class.java, p2, HashHelper.viewModelKey(p3, 1890788296, p2, p3, 1729797275), p2.defaultViewModelCreationExtras, p3)
                p3.endReplaceableGroup(); p3.endReplaceableGroup()
                // Both casts require the two view model classes to implement ProfileUiState and
                // ActivityViewModelBase respectively.
                ProfileLoadingOrTabs((effectiveViewModel as ProfileUiState), (activityViewModel as ActivityViewModelBase), p3, 0)
            }
            11 -> {
                p3 as Composer; val vm = BleScannerBase.createViewModel(ProfileScreenViewModel::class.java, p2 as NavBackStackEntry, HashHelper.viewModelKey(p3, 1890788296, p2, p3, 1729797275), (p2 as NavBackStackEntry).defaultViewModelCreationExtras, p3); p3.endReplaceableGroup(); p3.endReplaceableGroup()
                ProfileScreens.ProfileScreen(vm as ProfileScreenViewModel, p3, 0)
            }
            12 -> {
                p3 as Composer; val vm = BleScannerBase.createViewModel(WeightProfileViewModel::class.java, p2 as NavBackStackEntry, HashHelper.viewModelKey(p3, 1890788296, p2, p3, 1729797275), (p2 as NavBackStackEntry).defaultViewModelCreationExtras, p3); p3.endReplaceableGroup(); p3.endReplaceableGroup()
                ScreenUtils.ProfileStateContent(vm as WeightProfileViewModel, p3, 0)
            }
            13 -> {
                p3 as Composer; val vm = BleScannerBase.createViewModel(OnboardingViewModel::class.java, p2 as NavBackStackEntry, HashHelper.viewModelKey(p3, 1890788296, p2, p3, 1729797275), (p2 as NavBackStackEntry).defaultViewModelCreationExtras, p3); p3.endReplaceableGroup(); p3.endReplaceableGroup()
                ComposeHelpers.stateContent(vm as OnboardingViewModel, p3, 0)
            }
            14 -> {
                p3 as Composer; val vm = BleScannerBase.createViewModel(BirthdayProfileViewModel::class.java, p2 as NavBackStackEntry, HashHelper.viewModelKey(p3, 1890788296, p2, p3, 1729797275), (p2 as NavBackStackEntry).defaultViewModelCreationExtras, p3); p3.endReplaceableGroup(); p3.endReplaceableGroup()
                ComposeScreens.profileStatus(vm as BirthdayProfileViewModel, p3, 0)
            }
            15 -> {
                p3 as Composer; val vm = BleScannerBase.createViewModel(AchievementsViewModel::class.java, p2 as NavBackStackEntry, HashHelper.viewModelKey(p3, 1890788296, p2, p3, 1729797275), (p2 as NavBackStackEntry).defaultViewModelCreationExtras, p3); p3.endReplaceableGroup(); p3.endReplaceableGroup()
                ViewUtils.achievementsTab(vm as AchievementsViewModel, p3, 0)
            }
            16 -> {
                p3 as Composer; val vm = BleScannerBase.createViewModel(DashboardViewModel::class.java, p2 as NavBackStackEntry, HashHelper.viewModelKey(p3, 1890788296, p2, p3, 1729797275), (p2 as NavBackStackEntry).defaultViewModelCreationExtras, p3); p3.endReplaceableGroup(); p3.endReplaceableGroup()
                AppUtils.SettingsScreen(vm as DashboardViewModel, p3, 0)
            }
            17 -> {
                p3 as Composer; val vm = BleScannerBase.createViewModel(CalendarViewModel::class.java, p2 as NavBackStackEntry, HashHelper.viewModelKey(p3, 1890788296, p2, p3, 1729797275), (p2 as NavBackStackEntry).defaultViewModelCreationExtras, p3); p3.endReplaceableGroup(); p3.endReplaceableGroup()
                Composables.CalendarScreen(vm as CalendarViewModel, p3, 0)
            }
            18 -> {
                p3 as Composer; val vm = BleScannerBase.createViewModel(WorkoutPageViewModel::class.java, p2 as NavBackStackEntry, HashHelper.viewModelKey(p3, 1890788296, p2, p3, 1729797275), (p2 as NavBackStackEntry).defaultViewModelCreationExtras, p3); p3.endReplaceableGroup(); p3.endReplaceableGroup()
                WorkoutPage(vm as WorkoutPageViewModel, p3, 0)
            }
            19 -> {
                p3 as Composer
                // A null string is drawn as empty text rather than skipped.
                val text = p2 as String?
                Text(if (text == null) "" else text, Modifier.padding(200.dp), ThemeColors.white, ByteUtils.toSp(60), null, ProfileTextColors.current(p3), 0L, TextStyleSpec(3), 0L, 0, false, 0, 0, null, null, p3, 3120, 0, 130480)
            }
            // Only the first element of each list is read, converted to Float from any Number
            // type. The two values are blended at the fraction produced when p1's keyframe
            // interpolator reshapes p4. An empty list throws IndexOutOfBoundsException.
            20 -> return MathUtils.lerp(((p2 as List<*>)[0] as Number).toFloat(), ((p3 as List<*>)[0] as Number).toFloat(), (p1 as KeyframeAnimation<Float>).keyframe.interpolator.interpolate(p4 as Float))
            // This is the same computation as index 20.
            21 -> return MathUtils.lerp(((p2 as List<*>)[0] as Number).toFloat(), ((p3 as List<*>)[0] as Number).toFloat(), (p1 as KeyframeAnimation<Float>).keyframe.interpolator.interpolate(p4 as Float))
            // Shapes are not interpolated: the end value only applies once the fraction reaches 1.
            22 -> return if (p4 as Float == 1.0f) { p3 } else { p2 }
            // This applies the same step rule as index 22. The check is exact float equality, so
            // 0.999f gives p2 and only exactly 1.0f gives p3. Neither the interpolator nor p1 is
            // consulted.
            23 -> return if (p4 as Float == 1.0f) { p3 } else { p2 }
            else -> {
                // The default branch is an element-wise form of index 20 over whole lists. It
                // computes one interpolated fraction and applies it to every element.
                val vm = p1 as ListKeyframeAnimation<Float>
                val vm1 = p4 as Float
                val interpolate = vm.keyframe.interpolator.interpolate(vm1)
                // The output length is the shorter list's size. For example, a start list of 3
                // values and an end list of 2 give 2 results, dropping the third start value. An
                // empty list on either side yields an empty result.
                var min = Math.min((p2 as List<*>).size, (p3 as List<*>).size)
                val arrayList = ArrayList<Float>(min)
                for (i in 0 until min) {
                    arrayList.add(MathUtils.lerp((p2[i] as Number).toFloat(), (p3[i] as Number).toFloat(), interpolate))
                }
                return arrayList
            }
        }
        // Indices 0 to 19 draw content as a side effect and end here with Unit; only indices 20
        // and above return computed values.
        return Unit
    }

}
