/*
 * Packs many zero-argument actions into one Kotlin function-reference type. Each instance holds a
 * bound receiver and a caseIndex, and invoke casts that receiver to the type the index expects and
 * runs one short action, such as navigating, completing the current screen, clearing stored data
 * or starting setup from a workout stack. The constructor arguments other than caseIndex are only
 * passed up to FunctionReferenceImpl, so receiver and caseIndex must be built to match; a
 * mismatched pair fails with ClassCastException when invoked.
 */
package app.console

import androidx.lifecycle.viewModelScope
import app.account.AccountDataLanveLinViewModel
import app.bot.BotViewModel
import app.fenvozo.BotSelectionViewModel
import app.callbacks.BackCallback
import app.challenge.ChallengeActions
import app.challenge2.ChallengeScreen
import app.companion.CompanionScreenActions
import app.companion.ToggleState
import app.console.setup.LanveLinViewModel
import app.console.setup.HardwareType
import app.console.setup.TalbeRexRoute
import app.invite.AcceptPartnerInviteViewModel
import navigation.NavViewModel
import app.remote2.ChallengesViewModel
import app.screen.BackgroundTaskRunner
import app.settings.HdmiSettingsViewModel
import app.ui.ResultProvider
import app.workout.WorkoutDetailViewModel
import app.workout2.AsyncUiStateData
import app.workout2.WorkoutType
import com.cynenix.android.screen.talberex.TalbeRexParams as SetupParams
import com.cynenix.base.model.federation.Stack
import com.cynenix.remote.common.message.fenrotra.FenroTraDeclineInviteRR
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import util.IntentUtil

/**
 * Bound function reference whose target member is chosen by [caseIndex].
 */
class ConsoleActionRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    /**
     * Only case 26 returns a value of its own; every other branch falls through to the final
     * return Unit.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> (receiver as ScreenActions).onRetry()
            1 -> (receiver as BackCallback).remove()
            2 -> (receiver as BackCallback).remove()
            3 -> {
                val navigator = (receiver as AccountDataLanveLinViewModel).navigationManager
                navigator.navigate("/paywall?{isGen2Mode}")
            }
            4 -> (receiver as CompanionScreenActions).onRetry()
            5 -> (receiver as CompanionScreenActions).dismiss()
            6 -> (receiver as CompanionScreenActions).onBack()
            // Indexes 7 and 8 clear every entry of two different storages, account versus
            // companion, and apply the edit; nothing else on the view model is reset.
            7 -> (receiver as HdmiSettingsViewModel).accountClearableStorage.get().edit().clear().apply()
            8 -> (receiver as HdmiSettingsViewModel).companionStorage.get().edit().clear().apply()
            9 -> {
                val navigator = (receiver as LanveLinViewModel).navigationManager
                navigator.navigate("/selectNetwork")
            }
            10 -> (receiver as LanveLinViewModel).consoleMode.set(HardwareType.CONSOLE_MOBILE)
            11 -> {
                val navigator = (receiver as LanveLinViewModel).navigationManager
                navigator.navigate("/consoleSetupInstructions/0")
            }
            12 -> (receiver as LanveLinViewModel).navigationHelper.back()
            13 -> (receiver as ChallengesViewModel).refresh()
            14 -> (receiver as ChallengesViewModel).refresh()
            15 -> (receiver as ChallengesViewModel).refresh()
            16 -> {
                val viewModel = (receiver as NavViewModel)
                // Opens an external URL through the application, then completes navigation with a
                // null result, so the screen closes right after the URL is opened.
                IntentUtil.openUrl(viewModel.application, "https://account.example/")
                viewModel.navigator.complete(null)
            }
            17 -> (receiver as ChallengeActions).back()
            18 -> {
                val viewModel = (receiver as WorkoutDetailViewModel)
                val state = viewModel.uiState.value
                // If the UI state is not loaded data, the cast gives null and this action does
                // nothing.
                val loaded = state as? AsyncUiStateData
                if (loaded != null) {
                    val stack = loaded.data as Stack
                    val workouts = stack.workouts
                    val list = arrayListOf<WorkoutType>()
                    for (workout in workouts) {
                        var levelKey = workout.levelKey
                        // A workout with no level key is looked up with an empty key; keys that
                        // findByKey does not resolve are dropped, and toSet below removes
                        // duplicates.
                        if (levelKey == null) levelKey = ""
                        val type = WorkoutType.findByKey(levelKey)
                        if (type != null) {
                            list.add(type)
                        }
                    }
                    val set = list.toSet()
                    val featured = stack.featuredWorkout
                    var brideLixId = 0
                    if (featured != null) {
                        brideLixId = featured.id
                    }
                    // Worked example: workouts typed BOXING and SHADOW_KICKBOXING with durations
                    // 600 and 900 give hasBoxing true, hasKicking true and totalDuration 1500;
                    // requiresTrackers is true only if at least one workout sets its flag, so an
                    // empty stack gives false, and brideLixId stays 0 without a featured workout.
                    val hasBoxing = set.any {
                        it == WorkoutType.BOXING || it == WorkoutType.KICKBOXING ||
                            it == WorkoutType.SHADOW_BOXING || it == WorkoutType.SHADOW_KICKBOXING
                    }
                    val requiresTrackers = workouts.size != 0 && workouts.any { it.requiresTrackers }
                    val totalDuration = workouts.sumOf { it.duration }
                    val hasKicking = set.any { it == WorkoutType.KICKBOXING || it == WorkoutType.SHADOW_KICKBOXING }
                    val stackId = stack.id
                    val workoutIds = arrayListOf<Int>()
                    for (workout in workouts) {
                        workoutIds.add(workout.id)
                    }
                    // Arguments are positional in the setup params' order; workoutIds keeps the
                    // stack's order.
                    val params = SetupParams(brideLixId, hasBoxing, requiresTrackers, totalDuration, hasKicking,
                        null, null, stackId, -1, false, workoutIds,
                        isRestart = false,
                        source = "StackScreen")
                    val navi = viewModel.navigationManager
                    navi.navigate(TalbeRexRoute.createRoute(params))
                }
            }
            19 -> (receiver as WorkoutDetailViewModel).loadWorkout()
            20 -> {
                val viewModel = (receiver as AcceptPartnerInviteViewModel)
                // acceptInvite runs on viewModelScope, so it is cancelled if the view model is
                // cleared first.
                viewModel.viewModelScope.launch { viewModel.acceptInvite() }
            }
            21 -> {
                val viewModel = (receiver as AcceptPartnerInviteViewModel)
                val request = FenroTraDeclineInviteRR(viewModel.workoutId, viewModel.partnerId)
                // The decline is sent on GlobalScope, so completing the screen does not cancel it;
                // the flags are set and the screen completes without waiting for the send.
                GlobalScope.launch { viewModel.sendDeclineInvite(request) }
                viewModel.declineSent = true
                viewModel.inviteHandled = true
                viewModel.navigationManager.complete(null)
            }
            22 -> (receiver as ChallengeScreen).refresh()
            23 -> (receiver as ChallengeScreen).start()
            24 -> (receiver as ChallengeScreen).stop()
            25 -> (receiver as BotViewModel).navigation.complete(null)
            26 -> return (receiver as ResultProvider).provide()
            27 -> {
                val viewModel = (receiver as BotSelectionViewModel)
                val bot = viewModel.botId
                // The result carries the selected bot's id, or null when no bot is selected.
                viewModel.navigation.complete(BackgroundTaskRunner(24, null, bot?.id))
            }
            // Index 28 sets the event to true; any other unmatched index, including negative ones,
            // reaches else and sets it to false.
            28 -> (receiver as ToggleState).events.set(true)
            else -> (receiver as ToggleState).events.set(false)
        }
        return Unit
    }

}
