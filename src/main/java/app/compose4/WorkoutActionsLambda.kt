/*
 * Maps an integer action id to one workout-details behaviour, so a single Function0 class can back
 * many UI callbacks. Each branch reads the view model's current fields when invoked, then either
 * sets a state flow, navigates, or launches a coroutine in viewModelScope. Several ids share a
 * behaviour (0 and 7, 3 and 4, 5 and 8, 6 and 9), and any id above 18 navigates back. Coroutine
 * work is launched without waiting, so invoke returns before saving, reloading or toggling
 * finishes.
 */
package app.compose4

import analytics.BookmarkAction
import analytics.WorkoutBookmarkEvent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.cynenix.android.screen.talberex.TalbeRexParams
import com.cynenix.base.model.user.UserProfile
import console.ConsoleRepository
import app.console.setup.HardwareSelectionScreen
import app.dialog.DownloadProgress.Idle as Dismissed
import app.dialog.StoredItemAction as Progress
import app.dialog.PendingItemAction as UiState
import drill.BotDifficulty
import kotlinx.coroutines.launch
import app.leaderboard2.LeaderboardRoute
import app.drill2.TimedValue
import app.dialogs.TalbeRexRoute
import app.strike.Strike
import app.strike.Strike.Companion.createRandom
import util.DateTimeUtil
import util.IntentUtil
import app.workout2.CreateSessionPayload
import app.workout2.SettingsDefault.INSTANCE as DataSource2
import app.workout2.UiStateLoading.INSTANCE as PartnerInvite
import app.workout2.ErrorMessage as SessionSelection
import app.workout2.SessionIdle as WorkoutSummary
import app.workout2.WorkoutType
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.Calendar
import java.util.Date
import java.util.UUID

/** Runs the workout details action selected by [actionId] against [viewModel]. */
class WorkoutActionsLambda(
    val viewModel: WorkoutDetailsViewModel,
    val actionId: Int
) : Function0<Unit> {
    
    /**
     * All values are read from viewModel at call time, so one instance reused across
     * recompositions acts on the latest state rather than on values captured at construction.
     */
    override fun invoke() {
        when (actionId) {
            0 -> viewModel.loadingFlag.value = false
            1 -> {
                // Fills the session with generated strikes for the last 30 minutes and submits it.
                val now = Date()
                // Moves a copy of now back 30 minutes, so an invocation at 10:45 gives a start of
                // 10:15.
                val calendar = Calendar.getInstance().apply {
                    time = now
                    add(Calendar.MINUTE, -30)
                }
                val startTime = calendar.time
                // Taken separately from now, so the end may be a few milliseconds after the
                // instant the start was derived from.
                val endTime = Date()
                
                // Formats the start as an ISO offset string using the device's current zone
                // offset, kept apart from the epoch millis passed later.
                val formattedStartTime: String = DateTimeFormatter.ISO_OFFSET_DATE_TIME
                    .withZone(ZoneId.systemDefault())
                    .format(startTime.toInstant())
                
                // When heartRateState is null the whole branch does nothing and no session is
                // sent.
                viewModel.heartRateState?.let { difficulty ->
                    val roundStart = DateTimeUtil.fromDate(startTime)
                    val roundEnd = DateTimeUtil.fromDate(endTime)
                    
                    difficulty.startTime = roundStart
                    difficulty.endTime = roundEnd
                    
                    // Every round and every exercise receive the same start and end, spanning the
                    // full 30 minutes.
                    difficulty.rounds.forEach { round ->
                        round.startTime = roundStart
                        round.endTime = roundEnd
                        
                        round.exercises.forEach { exercise ->
                            exercise.startTime = roundStart
                            // Falls back from strikeCount to targetStrikeCount to 0; with
                            // strikeCount null and a target of 12, twelve random strikes are
                            // added, and with both null the loop runs zero times.
                            val cmds = exercise.strikeCount ?: exercise.targetStrikeCount ?: 0
                            
                            for (i in 0 until cmds) {
                                // Strikes go into the single list on difficulty, not per exercise,
                                // so three exercises of 10 strikes each add 30 entries.
                                difficulty.strikes.add(Strike.createRandom())
                            }
                            
                            // Whole seconds since the epoch; 1,700,000,123,456 ms becomes
                            // 1,700,000,123. Each exercise appends one TimedValue with this same
                            // timestamp and value 100.
                            val time = startTime.toInstant().toEpochMilli() / 1000
                            difficulty.timedValues.add(TimedValue(time.toInt(), 100.toShort()))
                            
                            exercise.endTime = roundEnd
                        }
                    }
                    
                    // The filled object is serialized to JSON, then Base64 encoded from UTF-8
                    // bytes, and that text becomes the entries argument of the payload.
                    viewModel.json.encodeToString(BotDifficulty.serializer(), difficulty).let {
                        val encodedEntries = Base64.getEncoder().encodeToString(it.toByteArray(Charsets.UTF_8))
                        
                        // A fresh random UUID is generated per invocation, so repeating this
                        // action builds a distinct payload each time; startTime.time supplies
                        // epoch milliseconds alongside the formatted string.
                        val request = CreateSessionPayload(
                            viewModel.userRepository.userProfile.value?.id!!,
                            UUID.randomUUID().toString(),
                            viewModel.targetMinutes,
                            viewModel.workoutId,
                            null,
                            encodedEntries,
                            viewModel.isLiveMode.value,
                            formattedStartTime,
                            startTime.time,
                            true,
                            (viewModel.consoleService as ConsoleRepository).consoleInfo.value?.serialNumber,
                            CreateSessionPayload.defaultSource
                        )
                        
                        // saveSession runs in viewModelScope, so it is cancelled if the view model
                        // is cleared before it completes.
                        viewModel.viewModelScope.launch {
                            viewModel.saveSession(request)
                        }
                    }
                }
            }
            // The workout id is interpolated directly into the overview route.
            2 -> viewModel.navigationManager.navigate("/workoutOverview/${viewModel.workoutId}")
            3 -> viewModel.connectionStatus.value = ConnectionStatusNone
            4 -> viewModel.connectionStatus.value = ConnectionStatusNone
            5 -> {
                // The dialog state is reset before the cached video entry for this workout is
                // removed.
                viewModel.essentials.value = Dismissed
                viewModel.videoCacheService.remove(viewModel.workoutId)
            }
            6 -> viewModel.essentials.value = Dismissed
            7 -> viewModel.loadingFlag.value = false
            8 -> {
                viewModel.essentials.value = Dismissed
                viewModel.videoCacheService.remove(viewModel.workoutId)
            }
            9 -> viewModel.essentials.value = Dismissed
            10 -> {
                val targetScreen = viewModel.workoutId
                val navManager = viewModel.navigationManager
                val isFav = viewModel.isLiveMode.value
                // Missing cached values default to false and -1 so the route parameters are never
                // null.
                val ignoreConfirm = viewModel.cachedFlag ?: false
                val id = viewModel.cachedSessionId ?: -1
                val destination = viewModel.connectionState
                // True only for the two kickboxing workout types; a null connectionState yields
                // false.
                val source = destination?.workoutType == WorkoutType.KICKBOXING || 
                               destination?.workoutType == WorkoutType.SHADOW_KICKBOXING
                val item = viewModel.difficulty
                val index = viewModel.warmupMinutes
                val category = viewModel.targetMinutes
                val data = listOf(viewModel.workoutId)
                // Without a variant the route gets -1.
                val dest = viewModel.connectionState?.variantId ?: -1
                
                // Arguments are positional, so their order must match the TalbeRexParams
                // constructor; the fixed false and null values are passed for every route built
                // here.
                val route = TalbeRexParams(
                    targetScreen,
                    isFav,
                    ignoreConfirm,
                    id,
                    source,
                    item,
                    index,
                    category,
                    dest,
                    false,
                    data,
                    null,
                    false,
                    null,
                    false,
                    viewModel.origin
                )
                
                // With a console present the user goes through hardware selection first, carrying
                // the same params onward.
                if (viewModel.hasConsole) {
                    navManager.navigate(HardwareSelectionScreen.createRoute(route))
                } else {
                    navManager.navigate(TalbeRexRoute.createRoute(route))
                }
            }
            11 -> {
                val manager = viewModel.navigationManager
                val workoutRank = viewModel.workoutId
                val uiState = viewModel.rankInfoState.value
                // When rank state or its rankInfo is missing the leaderboard route receives -1.
                val programId = uiState?.rankInfo?.rankId ?: -1
                val leaderboardRoute = LeaderboardRoute.createRoute(workoutRank, programId)
                manager.navigate(leaderboardRoute)
            }
            12 -> {
                // Uri.Builder encodes the query values, so the workout id and language code are
                // appended as id and l parameters without manual escaping.
                val baseUri = Uri.Builder()
                    .scheme("https")
                    .authority("share.example")
                    .path("workouts")
                    .appendQueryParameter("id", viewModel.workoutId.toString())
                    .appendQueryParameter("l", viewModel.languageProvider.languageCode().toString())
                    .build()
                
                val shareLink = baseUri.toString()
                IntentUtil.shareText(viewModel.application, shareLink)
            }
            13 -> {
                // The flag is set before the toggle is launched, so a second tap before it is
                // cleared returns early and neither tracks nor toggles twice.
                if (viewModel.syncInProgress.value) {
                    return
                }
                
                viewModel.syncInProgress.value = true
                
                // The action is chosen from the state before toggling: if the workout is currently
                // a favorite, REMOVE is tracked.
                val action = if (viewModel.isFavorite.value) {
                    BookmarkAction.REMOVE
                } else {
                    BookmarkAction.ADD
                }
                
                viewModel.analytics.track(
                    WorkoutBookmarkEvent(viewModel.workoutId, action)
                )
                
                viewModel.viewModelScope.launch {
                    viewModel.toggleFavorite()
                }
            }
            14 -> {
                val workoutId = viewModel.workoutId
                val stateFlow = viewModel.essentials
                val workoutSummary = viewModel.workoutSummary.value
                
                when {
                    // Error or idle summaries trigger a reload, but only when currentSource is
                    // non-null; otherwise nothing changes.
                    workoutSummary is SessionSelection || workoutSummary == WorkoutSummary -> {
                        viewModel.currentSource?.let { source ->
                            viewModel.viewModelScope.launch {
                                viewModel.loadWorkout(source)
                            }
                        }
                    }
                    // DataSource2 leads to the Progress dialog state for this workout, any other
                    // summary to the UiState dialog state.
                    workoutSummary == DataSource2 -> {
                        stateFlow.value = (Progress(workoutId))
                    }
                    else -> {
                        stateFlow.value = (UiState(workoutId))
                    }
                }
            }
            15 -> viewModel.navigationManager.navigate("/consoleUpsell")
            16 -> {
                // The tracker is marked dismissed before the flag is cleared, matching what ids 0
                // and 7 do to the flag alone.
                viewModel.trackerManager.setDismissed(true)
                viewModel.loadingFlag.value = false
            }
            17 -> {
                val email = viewModel.navigationHelper
                // The gen2 check and the profile's subscription plan, which is null without a
                // profile, are passed on to choose subscription options.
                val subscriptionType = viewModel.gen2Util.isGen2()
                val userConfig: UserProfile? = viewModel.userRepository.userProfile.value
                val serialNumber = userConfig?.subscription?.plan
                
                email.showSubscriptionOptions(subscriptionType, serialNumber)
            }
            // Sets the shared uiState to PartnerInvite; every id not listed above falls through to
            // navigateBack.
            18 -> viewModel.uiState.value = (PartnerInvite)
            else -> viewModel.navigationManager.navigateBack(null)
        }
    }
}
