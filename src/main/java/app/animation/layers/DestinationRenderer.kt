/*
 * Dispatches one four-argument call to one of thirty branches, chosen by the index fixed at
 * construction. Indexes 0 to 2 read a remapped value from the scope in p1 and give RemapUnset when
 * none is available, index 9 returns what t0.m_2 builds from all four arguments, and index 8 draws
 * a welcome image. Every other index, including anything outside 0 to 28, is a screen destination:
 * p2 is the NavBackStackEntry and p3 the composer. A view model of a fixed class is created for
 * that entry and handed to one screen function. Only the value-producing branches return something
 * other than Unit.
 */
package app.animation.layers

import android.content.Context
import activation.ActivationScreens
import app.account.ActivationViewModel
import app.membership.AnnualUpgradeScreens
import app.membership.AnnualUpgradeViewModel
import app.console2.BleScannerBase
import app.util2.LoginScreens
import app.util2.ScreenComposables
import app.util2.UsernameScreens
import app.AppUpdateViewModel
import appupdate.BaseAppUpdateViewModel
import botselection.BaseBotSelectionViewModel
import app.fenvozo.BotSelectionViewModel
import challengecomplete.BaseChallengeCompleteViewModel
import app.challenge.ChallengeCompleteScreenKt
import app.challenge.ChallengeCompleteViewModel
import challengedetails.BaseChallengeDetailsViewModel
import app.challenge3.ChallengeDetailsViewModel
import app.challenge3.ChallengeScreensKt
import challenges.BaseChallengesViewModel
import app.remote2.ChallengesViewModel
import console.ConsoleScreens
import app.consoles.ConsoleViewModel
import consoleupdate.BaseConsoleUpdateViewModel
import app.console.ConsoleStatusContent
import app.console.ConsoleUpdateViewModel
import demo.BaseDemoViewModel
import app.demo.DemoModeContent
import app.demo.DemoViewModel
import app.email.EmailViewModel
import factories.ViewModelFactories
import forms.FormScreens
import app.ui.onboarding.Gen2ViewModel
import app.auth.LoginViewModel
import navigation.NavViewModelActions
import navsheet.BaseNavViewModel
import navigation.NavViewModel
import app.screens.survey.OnboardingViewModel
import app.companion.CourseFilterKt
import app.companion.OptionSelectViewModel
import partnerdetected.BasePartnerDetectedViewModel
import app.partner.PartnerDetectedViewModel
import app.invite.AcceptPartnerInviteViewModel
import partnerinvite.BaseAcceptPartnerInviteViewModel
import permission.PermissionViewModel
import remapstate.RemapState
import script.interp.RemapUnset
import sheets.PartnerDetectedScreens
import app.signup.UsernameSignupViewModel
import gestures.SpecProvider
import station.StationExtKt
import app.survey4.SurveyQuestionViewModel
import app.survey5.SurveyResultViewModel
import app.routes.survey.SurveySummaryViewModel
import timeremap.RemappingScope
import timeremap.TimeRemapScope
import app.ui.util2.UiUtilsKt
import unnamed.OnboardingScreens
import signup.UsernameViewModel
import welcome.BaseWelcomeViewModel
import app.welcome.WelcomeScreenKt
import app.welcome.WelcomeViewModel

/**
 * The index is the only state and is never reassigned, so each instance always takes the same
 * branch, and its callers must pass arguments of the types that branch casts to. For example,
 * DestinationRenderer(8) expects an Int page in p2 and the composer in p3, while
 * DestinationRenderer(3) expects a NavBackStackEntry in p2.
 */
class DestinationRenderer(val index: Int) :
    (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Apart from the as? casts in branches 0 and 1, every cast here is a hard cast, so an argument
     * of the wrong type throws ClassCastException instead of falling back. Screen branches and
     * branch 8 ignore p1 and p4, branches 0 and 1 ignore p2 and p3, and branch 2 reads only p1.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // The when is a statement, not an expression: branches 0, 1, 2 and 9 return from inside
        // it, and every other branch falls through to the final return Unit.
        when (index) {
            // Remapped values fall back to RemapUnset when nothing is available.
            0 -> return (p1 as? RemappingScope)?.remap(p4 as RemapState)?.valueOrNull ?: RemapUnset
            // Same as branch 0, including the skipped p4 cast when p1 is not a scope, except that
            // it reads result from the remap instead of valueOrNull; a null there also gives
            // RemapUnset.
            1 -> return (p1 as? RemappingScope)?.remap(p4 as RemapState)?.result ?: RemapUnset
            // Unlike branches 0 and 1, p1 is cast with as, so it must be a TimeRemapScope or the
            // call throws; only a null index on that scope falls back to RemapUnset.
            2 -> return (p1 as TimeRemapScope).index ?: RemapUnset
            // Screen destinations: resolve the view model for the back stack entry, then render its screen.
            3 -> {
                // Every screen branch follows the same order: cast the entry, cast the composer,
                // create the view model, make two q(false) calls on the composer, then call the
                // screen with the view model, the composer and 0. A new destination means copying
                // that sequence under a new index.
                val entry = p2 as androidx.navigation.NavBackStackEntry
                val composer = p3 as c1.t_2
                // The view model is requested by class together with the entry, a factory from
                // ViewModelFactories.groupedFactory and the entry's
                // defaultViewModelCreationExtras. Every screen branch passes groupedFactory the
                // composer and the entry twice each along with the same two integer constants, so
                // only the class argument differs from one destination to the next.
                val viewModel = BleScannerBase.createViewModel(OnboardingViewModel::class.java, entry, ViewModelFactories.groupedFactory(composer, 1890788296, entry, composer, 1729797275), entry.defaultViewModelCreationExtras, composer)
                // Both q(false) calls sit after createViewModel and before the screen call in
                // every screen branch; keeping that placement when editing one branch keeps it
                // matching the others.
                composer.q(false)
                composer.q(false)
                // The result of createViewModel is cast to the type the screen takes; here both
                // are OnboardingViewModel, so if an object of another class came back, the cast
                // would throw ClassCastException before the screen runs.
                OnboardingScreens.OnboardingScreen(viewModel as OnboardingViewModel, composer, 0)
            }
            4 -> {
                val entry = p2 as androidx.navigation.NavBackStackEntry
                val composer = p3 as c1.t_2
                val viewModel = BleScannerBase.createViewModel(SurveyQuestionViewModel::class.java, entry, ViewModelFactories.groupedFactory(composer, 1890788296, entry, composer, 1729797275), entry.defaultViewModelCreationExtras, composer)
                composer.q(false)
                composer.q(false)
                ScreenComposables.SurveyQuestionScreen(viewModel as SurveyQuestionViewModel, composer, 0)
            }
            5 -> {
                val entry = p2 as androidx.navigation.NavBackStackEntry
                val composer = p3 as c1.t_2
                val viewModel = BleScannerBase.createViewModel(SurveySummaryViewModel::class.java, entry, ViewModelFactories.groupedFactory(composer, 1890788296, entry, composer, 1729797275), entry.defaultViewModelCreationExtras, composer)
                composer.q(false)
                composer.q(false)
                ScreenComposables.SurveySummaryScreen(viewModel as SurveySummaryViewModel, composer, 0)
            }
            6 -> {
                val entry = p2 as androidx.navigation.NavBackStackEntry
                val composer = p3 as c1.t_2
                val viewModel = BleScannerBase.createViewModel(SurveyResultViewModel::class.java, entry, ViewModelFactories.groupedFactory(composer, 1890788296, entry, composer, 1729797275), entry.defaultViewModelCreationExtras, composer)
                composer.q(false)
                composer.q(false)
                FormScreens.SurveyResultScreen(viewModel as SurveyResultViewModel, composer, 0)
            }
            7 -> {
                val entry = p2 as androidx.navigation.NavBackStackEntry
                val composer = p3 as c1.t_2
                val viewModel = BleScannerBase.createViewModel(PermissionViewModel::class.java, entry, ViewModelFactories.groupedFactory(composer, 1890788296, entry, composer, 1729797275), entry.defaultViewModelCreationExtras, composer)
                composer.q(false)
                composer.q(false)
                StationExtKt.PermissionScreen(viewModel as PermissionViewModel, composer, 0)
            }
            // Welcome image for the given page, or the last one when the page is out of range.
            8 -> {
                // p2 is the page number as an Int; the fallback also covers negative pages, since
                // getOrNull returns null for any index below zero. With three ids, pages 0, 1 and
                // 2 pick their own image, while page 5 and page -1 both show the third.
                val state = p2 as Int
                val composer = p3 as c1.t_2
                // last() throws NoSuchElementException when WelcomeImageIds is empty, so this
                // branch requires at least one id; with an empty list every page reaches last()
                // and throws.
                val imageIds = WelcomeScreenKt.WelcomeImageIds
                // The chosen id goes through y8.i_2.q with the composer before being passed as the
                // first argument here; the result of this call is not used, so the branch returns
                // Unit through the final return.
                sc.d_2.d(
                    y8.i_2.q(imageIds.getOrNull(state) ?: imageIds.last(), composer, 0),
                    null,
                    androidx.compose.foundation.layout.d_2.d(o1.n_2.a, 1.0f),
                    null,
                    m2.i_2.a,
                    0.0f,
                    null,
                    composer,
                    25008,
                    104
                )
            }
            9 -> {
                // All four parameters are used here and each is hard-cast, so a caller must supply
                // exactly these four types in this order; the branch returns the t0.m_2 result
                // directly rather than Unit.
                val source = p1 as fx.h_2
                val context = p2 as Context
                val contextOptions = p3 as t0.o_2
                val setting = p4 as g3.b_2
                return t0.m_2(source, context, contextOptions, setting)
            }
            10 -> {
                val entry = p2 as androidx.navigation.NavBackStackEntry
                val composer = p3 as c1.t_2
                // WelcomeViewModel is requested but the result is cast to BaseWelcomeViewModel,
                // the type WelcomeScreen takes; several later branches do the same with a Base
                // type, and objects of the requested class must also be of that base type or the
                // cast throws.
                val viewModel = BleScannerBase.createViewModel(WelcomeViewModel::class.java, entry, ViewModelFactories.groupedFactory(composer, 1890788296, entry, composer, 1729797275), entry.defaultViewModelCreationExtras, composer)
                composer.q(false)
                composer.q(false)
                WelcomeScreenKt.WelcomeScreen(viewModel as BaseWelcomeViewModel, composer, 0)
            }
            11 -> {
                val entry = p2 as androidx.navigation.NavBackStackEntry
                val composer = p3 as c1.t_2
                val viewModel = BleScannerBase.createViewModel(LoginViewModel::class.java, entry, ViewModelFactories.groupedFactory(composer, 1890788296, entry, composer, 1729797275), entry.defaultViewModelCreationExtras, composer)
                composer.q(false)
                composer.q(false)
                LoginScreens.LoginScreen(viewModel as LoginViewModel, composer, 0)
            }
            12 -> {
                val entry = p2 as androidx.navigation.NavBackStackEntry
                val composer = p3 as c1.t_2
                val viewModel = BleScannerBase.createViewModel(UsernameSignupViewModel::class.java, entry, ViewModelFactories.groupedFactory(composer, 1890788296, entry, composer, 1729797275), entry.defaultViewModelCreationExtras, composer)
                composer.q(false)
                composer.q(false)
                ScreenComposables.UsernameSignupScreen(viewModel as UsernameSignupViewModel, composer, 0)
            }
            13 -> {
                val entry = p2 as androidx.navigation.NavBackStackEntry
                val composer = p3 as c1.t_2
                val viewModel = BleScannerBase.createViewModel(EmailViewModel::class.java, entry, ViewModelFactories.groupedFactory(composer, 1890788296, entry, composer, 1729797275), entry.defaultViewModelCreationExtras, composer)
                composer.q(false)
                composer.q(false)
                FormScreens.EmailScreen(viewModel as EmailViewModel, composer, 0)
            }
            14 -> {
                val entry = p2 as androidx.navigation.NavBackStackEntry
                val composer = p3 as c1.t_2
                val viewModel = BleScannerBase.createViewModel(UsernameViewModel::class.java, entry, ViewModelFactories.groupedFactory(composer, 1890788296, entry, composer, 1729797275), entry.defaultViewModelCreationExtras, composer)
                composer.q(false)
                composer.q(false)
                UsernameScreens.UsernameScreen(viewModel as UsernameViewModel, composer, 0)
            }
            15 -> {
                val entry = p2 as androidx.navigation.NavBackStackEntry
                val composer = p3 as c1.t_2
                val viewModel = BleScannerBase.createViewModel(AnnualUpgradeViewModel::class.java, entry, ViewModelFactories.groupedFactory(composer, 1890788296, entry, composer, 1729797275), entry.defaultViewModelCreationExtras, composer)
                composer.q(false)
                composer.q(false)
                AnnualUpgradeScreens.AnnualUpgradeContent(viewModel as AnnualUpgradeViewModel, composer, 0)
            }
            16 -> {
                val entry = p2 as androidx.navigation.NavBackStackEntry
                val composer = p3 as c1.t_2
                val viewModel = BleScannerBase.createViewModel(ConsoleUpdateViewModel::class.java, entry, ViewModelFactories.groupedFactory(composer, 1890788296, entry, composer, 1729797275), entry.defaultViewModelCreationExtras, composer)
                composer.q(false)
                composer.q(false)
                ConsoleStatusContent.StatusCard(viewModel as BaseConsoleUpdateViewModel, composer, 0)
            }
            17 -> {
                val entry = p2 as androidx.navigation.NavBackStackEntry
                val composer = p3 as c1.t_2
                val viewModel = BleScannerBase.createViewModel(NavViewModel::class.java, entry, ViewModelFactories.groupedFactory(composer, 1890788296, entry, composer, 1729797275), entry.defaultViewModelCreationExtras, composer)
                composer.q(false)
                composer.q(false)
                NavViewModelActions.NavigationSheet(viewModel as BaseNavViewModel, composer, 0)
            }
            18 -> {
                val entry = p2 as androidx.navigation.NavBackStackEntry
                val composer = p3 as c1.t_2
                val viewModel = BleScannerBase.createViewModel(OptionSelectViewModel::class.java, entry, ViewModelFactories.groupedFactory(composer, 1890788296, entry, composer, 1729797275), entry.defaultViewModelCreationExtras, composer)
                composer.q(false)
                composer.q(false)
                CourseFilterKt.filterBottomSheet(viewModel as OptionSelectViewModel, composer, 0)
            }
            19 -> {
                val entry = p2 as androidx.navigation.NavBackStackEntry
                val composer = p3 as c1.t_2
                val viewModel = BleScannerBase.createViewModel(ChallengeDetailsViewModel::class.java, entry, ViewModelFactories.groupedFactory(composer, 1890788296, entry, composer, 1729797275), entry.defaultViewModelCreationExtras, composer)
                composer.q(false)
                composer.q(false)
                ChallengeScreensKt.ChallengeDetailsSheet(viewModel as BaseChallengeDetailsViewModel, composer, 0)
            }
            20 -> {
                val entry = p2 as androidx.navigation.NavBackStackEntry
                val composer = p3 as c1.t_2
                val viewModel = BleScannerBase.createViewModel(ChallengeCompleteViewModel::class.java, entry, ViewModelFactories.groupedFactory(composer, 1890788296, entry, composer, 1729797275), entry.defaultViewModelCreationExtras, composer)
                composer.q(false)
                composer.q(false)
                ChallengeCompleteScreenKt.ChallengeCompleteScreen(viewModel as BaseChallengeCompleteViewModel, composer, 0)
            }
            21 -> {
                val entry = p2 as androidx.navigation.NavBackStackEntry
                val composer = p3 as c1.t_2
                val viewModel = BleScannerBase.createViewModel(DemoViewModel::class.java, entry, ViewModelFactories.groupedFactory(composer, 1890788296, entry, composer, 1729797275), entry.defaultViewModelCreationExtras, composer)
                composer.q(false)
                composer.q(false)
                DemoModeContent.DemoModeScreen(viewModel as BaseDemoViewModel, composer, 0)
            }
            22 -> {
                val entry = p2 as androidx.navigation.NavBackStackEntry
                val composer = p3 as c1.t_2
                val viewModel = BleScannerBase.createViewModel(BotSelectionViewModel::class.java, entry, ViewModelFactories.groupedFactory(composer, 1890788296, entry, composer, 1729797275), entry.defaultViewModelCreationExtras, composer)
                composer.q(false)
                composer.q(false)
                BleScannerBase.ChooseOpponent(viewModel as BaseBotSelectionViewModel, composer, 0)
            }
            23 -> {
                val entry = p2 as androidx.navigation.NavBackStackEntry
                val composer = p3 as c1.t_2
                val viewModel = BleScannerBase.createViewModel(AppUpdateViewModel::class.java, entry, ViewModelFactories.groupedFactory(composer, 1890788296, entry, composer, 1729797275), entry.defaultViewModelCreationExtras, composer)
                composer.q(false)
                composer.q(false)
                UiUtilsKt.AppUpdateSheet(viewModel as BaseAppUpdateViewModel, composer, 0)
            }
            24 -> {
                val entry = p2 as androidx.navigation.NavBackStackEntry
                val composer = p3 as c1.t_2
                val viewModel = BleScannerBase.createViewModel(ActivationViewModel::class.java, entry, ViewModelFactories.groupedFactory(composer, 1890788296, entry, composer, 1729797275), entry.defaultViewModelCreationExtras, composer)
                composer.q(false)
                composer.q(false)
                ActivationScreens.showActivationPrompt(viewModel as ActivationViewModel, composer, 0)
            }
            25 -> {
                val entry = p2 as androidx.navigation.NavBackStackEntry
                val composer = p3 as c1.t_2
                val viewModel = BleScannerBase.createViewModel(AcceptPartnerInviteViewModel::class.java, entry, ViewModelFactories.groupedFactory(composer, 1890788296, entry, composer, 1729797275), entry.defaultViewModelCreationExtras, composer)
                composer.q(false)
                composer.q(false)
                StationExtKt.PartnerInviteSheet(viewModel as BaseAcceptPartnerInviteViewModel, composer, 0)
            }
            26 -> {
                val entry = p2 as androidx.navigation.NavBackStackEntry
                val composer = p3 as c1.t_2
                val viewModel = BleScannerBase.createViewModel(Gen2ViewModel::class.java, entry, ViewModelFactories.groupedFactory(composer, 1890788296, entry, composer, 1729797275), entry.defaultViewModelCreationExtras, composer)
                composer.q(false)
                composer.q(false)
                SpecProvider.OnboardingSheet(viewModel as Gen2ViewModel, composer, 0)
            }
            27 -> {
                val entry = p2 as androidx.navigation.NavBackStackEntry
                val composer = p3 as c1.t_2
                val viewModel = BleScannerBase.createViewModel(ConsoleViewModel::class.java, entry, ViewModelFactories.groupedFactory(composer, 1890788296, entry, composer, 1729797275), entry.defaultViewModelCreationExtras, composer)
                composer.q(false)
                composer.q(false)
                ConsoleScreens.ConsoleScreen(viewModel as ConsoleViewModel, composer, 0)
            }
            28 -> {
                val entry = p2 as androidx.navigation.NavBackStackEntry
                val composer = p3 as c1.t_2
                val viewModel = BleScannerBase.createViewModel(PartnerDetectedViewModel::class.java, entry, ViewModelFactories.groupedFactory(composer, 1890788296, entry, composer, 1729797275), entry.defaultViewModelCreationExtras, composer)
                composer.q(false)
                composer.q(false)
                PartnerDetectedScreens.PartnerDetectedSheet(viewModel as BasePartnerDetectedViewModel, composer, 0)
            }
            else -> {
                // Any index not matched above reaches this branch, including 29 and above and
                // negative values, so DestinationRenderer(-1) and DestinationRenderer(100) both
                // render ChallengesContent instead of failing; the challenges screen has no
                // dedicated index of its own.
                val entry = p2 as androidx.navigation.NavBackStackEntry
                val composer = p3 as c1.t_2
                val viewModel = BleScannerBase.createViewModel(ChallengesViewModel::class.java, entry, ViewModelFactories.groupedFactory(composer, 1890788296, entry, composer, 1729797275), entry.defaultViewModelCreationExtras, composer)
                composer.q(false)
                composer.q(false)
                UiUtilsKt.ChallengesContent(viewModel as BaseChallengesViewModel, composer, 0)
            }
        }
        // Reached by branch 8 and by every screen branch; branches 0, 1, 2 and 9 have already
        // returned their own values before this point.
        return Unit
    }
}
