/*
 * Turns each drill event into live panel state: the strike goal counter, a floating weight label
 * for the player's own strikes, the lead difference with its take and lose sounds, and a countdown
 * toward the next punch achievement. All bookkeeping sits in mutable fields of one singleton, so
 * values from one call carry into the next and are shared by both sides' calls. handleEvent picks
 * the node whose goal, duration and strikes apply from the goal mode, derives counts and the lead,
 * then writes the panel flows and launches delayed sounds and flag changes on the given scope.
 * Several switches and limits are never assigned here, and at their defaults the weight label,
 * lead sound and achievement prompt stay off.
 */
package app.combo

import achievements.NextAchievementState
import analytics.pipeline.PunchAchievementState
import analytics.pipeline.PunchCounterState
import app.chat.LiveWorkoutPlayerPanelState
import drill.info.DefaultStatus
import drill.info.ExcludedMode
import drill.info.IncludedMode
import drill.info.ModeOption
import app.drill.node.DrillComponent
import app.drill2.CountdownEvent
import app.drill2.DrillEvent
import app.drill2.DrillNode
import app.drill2.EndEvent
import app.drill2.ExerciseStartEvent
import app.drill2.RoundPhase
import app.drill2.RoundStartEvent
import app.drill2.StatusEvent
import app.drill2.Strike
import app.drill2.TickEvent
import app.remote.SoundPlayer
import app.strike.Kick
import app.strike.KickType
import app.strike.Punch
import app.strike.PunchType
import app.util2.RoundPhaseUtils
import app.util3.AppUtils
import app.workout2.PanelPresented
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import unnamed.StrikeWeights
import java.util.LinkedHashSet
import kotlin.math.roundToInt

object DrillStateUpdater {

    /**
     * Goal-reached flag for the first side, so the completion sound plays once per goal. It is
     * written inside a launched coroutine, so an event handled before that coroutine runs can
     * still see false.
     */
    var drillStarted = false
    /**
     * The same goal-reached flag for the other side. Both flags clear at round start and, in
     * per-exercise goal mode, at exercise start.
     */
    var pending = false

    /**
     * Next achievement for the first side; its prompt appears once drill.order comes within 100 of
     * firstTeamLimit.
     */
    var firstStrikeInfo: NextAchievementState? = null
    /**
     * Int.MAX_VALUE keeps the limit minus 100 out of reach, so no prompt fires until a real limit
     * is set.
     */
    var firstTeamLimit = Int.MAX_VALUE
    /**
     * Set when the first side's achievement countdown fills. It is never cleared here, so that
     * side's countdown stops updating afterwards.
     */
    var firstTeamDone = false
    var secondStrikeInfo: NextAchievementState? = null
    var secondTeamLimit = Int.MAX_VALUE
    var secondTeamDone = false
    /**
     * While true, no new achievement prompt is raised; nothing in this object sets it.
     */
    var strikeWarningShown = false
    /**
     * Gates the floating weight label shown for each of the player's own strikes.
     */
    var warningEnabled = false
    /**
     * Paired with each label text and incremented, so the same text repeated still yields a new,
     * distinct pair.
     */
    var labelCounter = 0
    /**
     * Must be true for the achievement prompt to be raised.
     */
    var trackingEnabled = false
    /**
     * Epoch millis of the last recorded lead transition; transitions within 5000 ms of it are
     * ignored. Because it starts at 0, the first check passes the throttle.
     */
    var lastLeadChangeMillis: Long = 0
    /**
     * The last announced lead transition. The same transition is not announced twice in a row, and
     * round start clears it.
     */
    var currentLeadState: PanelPresented? = null
    /**
     * Only gates playing the lead sound. The transition is recorded either way, so the throttle
     * still runs with sound off.
     */
    var leadSoundEnabled = false

    /**
     * Tracker ids whose strikes each take one off punchesLeft while the first side's countdown
     * runs; secondTeamUntracked does the same for the other side.
     */
    val firstTeamUntracked = LinkedHashSet<String>()
    val secondTeamUntracked = LinkedHashSet<String>()

    /**
     * Relies on values left by earlier calls (the previous lead, the goal flags and punchesLeft),
     * so events should reach it in order. isFirstTeam chooses which side's counters, limits and
     * flags are used.
     */
    fun handleEvent(
        event: DrillEvent,
        drill: DrillNode,
        comboGroup: DrillNode?,
        state: LiveWorkoutPlayerPanelState,
        isFirstTeam: Boolean,
        isComboGroupEvent: Boolean,
        scope: ScopeHolder,
        soundPlayer: SoundPlayer,
        isOpeningSequencePlaying: Boolean
    ) {
        val punchCounterStateFlow = state.achievementCounter
        val floatingLabel = state.floatingLabel
        val leadProgressFlow = state.leadProgress
        val achievementActiveFlow = state.isAchievementMode
        val uiInfo = drill.info.uiInfo
        val goal = uiInfo.punchCountGoal

        // Reset states on new events
        if (event == RoundStartEvent) {
            drillStarted = false
            pending = false
        } else if (goal is IncludedMode && goal.mode == ModeOption.EXERCISE && event == ExerciseStartEvent) {
            drillStarted = false
            pending = false
        }

        // Lets the first lead transition of a new round sound even if it matches the previous
        // round's last one; the 5000 ms throttle is not reset.
        if (event == RoundStartEvent) {
            currentLeadState = null
        }

        // Only strike, tick, status, exercise start, end and countdown events update the panel
        val isStrikeOrTickContainer = event is Strike || event is TickEvent || event is StatusEvent ||
                event is ExerciseStartEvent || event is EndEvent || event is CountdownEvent

        // First-side events are always handled; other events only when they are combo-group events
        // or a combo group is given.
        if (isStrikeOrTickContainer && (isFirstTeam || isComboGroupEvent || comboGroup != null)) {
            val punchCountInfo = uiInfo.punchCount
            // Either flag hides the floating counter below.
            val isGoalExcluded = punchCountInfo is DefaultStatus && goal is ExcludedMode
            val isTrainingMode = !isFirstTeam && uiInfo.leaderboard is DefaultStatus

            // Strike counter logic
            val counterNode: DrillComponent = when {
                goal is IncludedMode -> when (goal.mode) {
                    ModeOption.EXERCISE -> drill.currentExercise()
                    ModeOption.ROUND -> drill.self
                    ModeOption.COMBO_GROUP -> drill
                }
                else -> drill.self
            }

            // Taken from comboGroup as its (childCount - 1)-th incomplete child, else its last
            // child. For example, childCount 3 with incomplete children a, b, c, d gives c; with
            // only two incomplete it falls back to the last child. In exercise mode the same
            // lookup runs one level down using countStartedChildren. Null whenever comboGroup is
            // null.
            val progressNode: DrillComponent? = if (goal is IncludedMode) {
                when (goal.mode) {
                    ModeOption.EXERCISE -> {
                        // Exercise of the active round, else the round's last exercise
                        val idx = drill.childCount - 1
                        val roundCandidates = comboGroup?.children?.filter { !it.isComplete }
                        val round = roundCandidates?.getOrNull(idx) ?: comboGroup?.children?.lastOrNull()
                        val activeExercise = round?.children?.filter { !it.info.isComplete }
                        activeExercise?.getOrNull(drill.self.countStartedChildren - 1)
                            ?: round?.children?.lastOrNull()
                    }
                    ModeOption.ROUND -> {
                        val idx = drill.childCount - 1
                        val roundCandidates = comboGroup?.children?.filter { !it.isComplete }
                        roundCandidates?.getOrNull(idx) ?: comboGroup?.children?.lastOrNull()
                    }
                    ModeOption.COMBO_GROUP -> comboGroup
                }
            } else {
                val idx = drill.childCount - 1
                val roundCandidates = comboGroup?.children?.filter { !it.isComplete }
                roundCandidates?.getOrNull(idx) ?: comboGroup?.children?.lastOrNull()
            }
            // A time bound matching the counter node's scope; strikes on progressNode below it are
            // counted.
            val duration = if (goal is IncludedMode) {
                when (goal.mode) {
                    ModeOption.EXERCISE -> drill.currentExercise().duration
                    ModeOption.ROUND -> drill.self.duration
                    ModeOption.COMBO_GROUP -> drill.duration
                }
            } else {
                drill.self.duration
            }

            // 0 when the node has no goal, which keeps normalizedProgress at 0 and hasGoal false.
            val current = counterNode.strikeGoal ?: 0

            // Combo-group events use the rounded group score. Otherwise the weights of strikes
            // before drill.self.duration on the same comboGroup child are summed and rounded once,
            // so weights 0.4, 0.4 and 0.4 give 1 rather than 0.
            val playerStrikes = if (isComboGroupEvent) {
                drill.self.groupScore.roundToInt()
            } else {
                val idx = drill.childCount - 1
                val roundCandidates = comboGroup?.children?.filter { !it.isComplete }
                val latestDisplayed = roundCandidates?.getOrNull(idx) ?: comboGroup?.children?.lastOrNull()

                if (latestDisplayed != null) {
                    latestDisplayed.filterStrikesBefore(drill.self.duration)
                        .map { StrikeWeights.weight(it) }
                        .sum()
                        .roundToInt()
                } else {
                    0
                }
            }

            // Strike metrics
            val titleDisplay = isFirstTeam
            val statusDisplay = isComboGroupEvent
            // isFirstTeam takes priority over the combo-group flag; the fallback 0 applies when no
            // progress node was found.
            val strikeCount: Int = when {
                titleDisplay -> counterNode.strikeCount
                statusDisplay -> counterNode.attempts
                progressNode != null -> progressNode.countStrikesBelow(duration)
                else -> 0
            }
            // For example, 45 strikes against a goal of 60 give 0.75. The value is not capped, and
            // 1 or more triggers the completion step at the end.
            val normalizedProgress = if (goal is IncludedMode && current > 0) strikeCount.toFloat() / current else 0f

            val isActive = if (drill.isRunning()) drill.isActive() else false

            // Floating counter logic
            val hasStarted = RoundPhaseUtils.currentPhase(drill) in listOf(
                RoundPhase.NOT_STARTED,
                RoundPhase.REST,
                RoundPhase.COOLDOWN,
                RoundPhase.ENDED,
                RoundPhase.PAUSED,
                RoundPhase.WARMUP,
                RoundPhase.COUNTDOWN
            )
            val totalStrikes = drill.self.score.roundToInt()
            // The sign follows the side: with totalStrikes 30 and playerStrikes 25, the first side
            // gets +5 and the other side -5.
            val leadDifference = if (isFirstTeam) {
                totalStrikes - playerStrikes
            } else {
                playerStrikes - totalStrikes
            }
            val shouldShowFloating =
                !(isGoalExcluded || isTrainingMode) && !hasStarted

            AppUtils.dispatchValue(shouldShowFloating, state.isVisible, null)
            // Activity is reported false while the opening sequence plays.
            AppUtils.dispatchValue(isActive && !isOpeningSequencePlaying, state.isActive, null)

            if (!shouldShowFloating) {
                // Index -1 with empty text clears the label state.
                floatingLabel.label.value = Pair(-1, "")
            }

            // REST clears the scores; any other phase pushes both totals.
            val isPaused = RoundPhaseUtils.currentPhase(drill) == RoundPhase.REST
            if (isPaused) {
                scope.launch {
                    state.clearScores()
                }
            } else {
                scope.launch {
                    state.updateScores(isFirstTeam, isComboGroupEvent, totalStrikes, playerStrikes)
                }
            }

            // Without a combo group or a combo-group event the lead is 0, which reads as losing
            // the lead if it was positive before.
            val shouldApplyLeadDiff = comboGroup != null || isComboGroupEvent

            val finalLeadDiff = if (shouldApplyLeadDiff) leadDifference else 0

            // Trigger lead change sound
            if (isFirstTeam) {
                val now = Clock.System.now().toEpochMilliseconds()
                val timeSinceLast = now - lastLeadChangeMillis
                val currentLead = leadProgressFlow.value
                if (currentLead <= 0 && finalLeadDiff > 0 && timeSinceLast > 5000 &&
                    currentLeadState != PanelPresented.USER_TAKING_LEAD
                ) {
                    if (leadSoundEnabled) {
                        soundPlayer.playSound(PanelPresented.USER_TAKING_LEAD)
                    }
                    lastLeadChangeMillis = now
                    currentLeadState = PanelPresented.USER_TAKING_LEAD
                } else if (currentLead > 0 && finalLeadDiff <= 0 && timeSinceLast > 5000 &&
                    currentLeadState != PanelPresented.USER_LOSING_LEAD
                ) {
                    if (leadSoundEnabled) {
                        soundPlayer.playSound(PanelPresented.USER_LOSING_LEAD)
                    }
                    lastLeadChangeMillis = now
                    currentLeadState = PanelPresented.USER_LOSING_LEAD
                }
            }

            // Written only after the transition check, so that check sees the previous value.
            leadProgressFlow.value = finalLeadDiff

            // Floating strike weight label
            if (warningEnabled && (isFirstTeam || isComboGroupEvent)) {
                val strikeEvent = event as? Strike
                // Labels only the side's own strikes: the strike's isMainPlayer must equal
                // isFirstTeam.
                if (strikeEvent != null && isFirstTeam == strikeEvent.isMainPlayer) {
                    val strike = strikeEvent.strike
                    val w = StrikeWeights.weight(strike)
                    val roundedW = w.roundToInt()
                    val type = strike.type

                    // Per-type threshold from settings. Kick types other than front, round and
                    // side, and any other strike type, get no threshold and so no label.
                    val threshold = when (type) {
                        is Punch -> when (type.punchType) {
                            PunchType.Jab -> LiveSettingsState.thresholds.jab
                            PunchType.Cross -> LiveSettingsState.thresholds.cross
                            PunchType.Hook -> LiveSettingsState.thresholds.hook
                            PunchType.Uppercut -> LiveSettingsState.thresholds.uppercut
                        }
                        is Kick -> when (type.kickType) {
                            KickType.Front -> LiveSettingsState.thresholds.frontKick
                            KickType.Round -> LiveSettingsState.thresholds.roundKick
                            KickType.Side -> LiveSettingsState.thresholds.sideKick
                            else -> null
                        }
                        else -> null
                    }
                    if (threshold != null && w >= threshold) {

                        // Weights at or below 0.05 are not shown. From 0.5 up the label is the
                        // rounded integer (0.7 gives +1); below that it shows one decimal (0.3
                        // gives +0.3).
                        if (w > 0.05) {
                            val label = if (w >= 0.5) "+$roundedW" else "+${"%.1f".format(w.toFloat())}"
                            floatingLabel.label.value = labelCounter++ to label
                        }
                    }
                }
            }

            // Track progression against next punch achievement
            if (!strikeWarningShown && trackingEnabled && !achievementActiveFlow.value &&
                !punchCounterStateFlow.value.isFullProgress &&
                drill.computeDuration() > 60.0
            ) {
                // The first side measures drill.order against its limit, the other side
                // drill.level. With limit 500 and order 430, remaining is 70.
                if (isFirstTeam && firstStrikeInfo != null && drill.order >= firstTeamLimit - 100) {
                    val remaining = minOf(firstTeamLimit - drill.order, 100)
                    val info = firstStrikeInfo!!
                    state.achievementState = PunchAchievementState(
                        imageUrl = info.imageUrl,
                        strikeName = info.name,
                        title = "You’re only\n$remaining Strikes away!"
                    )
                    // The extra one is taken back at once if this same event is a tracked strike,
                    // so the counter then shows remaining.
                    state.punchesLeft = remaining + 1
                    achievementActiveFlow.value = true
                    soundPlayer.playSound(PanelPresented.CONFIRMATION)
                } else if (!isFirstTeam && secondStrikeInfo != null && drill.level >= secondTeamLimit - 100) {
                    val remaining = minOf(secondTeamLimit - drill.level, 100)
                    val info = secondStrikeInfo!!
                    state.achievementState = PunchAchievementState(
                        imageUrl = info.imageUrl,
                        strikeName = info.name,
                        title = "You’re only\n$remaining Strikes away!"
                    )
                    state.punchesLeft = remaining + 1
                    achievementActiveFlow.value = true
                    soundPlayer.playSound(PanelPresented.CONFIRMATION)
                }
            }

            val isTeamActive =
                (isFirstTeam && !firstTeamDone) ||
                        (!isFirstTeam && !secondTeamDone)

            // Each tracked strike takes one off punchesLeft. Progress is (100 - value) / 100, so
            // 71 left gives 0.29 and 0 left gives 1.0.
            if (achievementActiveFlow.value && isTeamActive) {
                if (event is Strike) {
                    val id = event.strike.trackerId
                    val isTracked =
                        (isFirstTeam && id in firstTeamUntracked) ||
                                (!isFirstTeam && id in secondTeamUntracked)

                    if (isTracked) state.punchesLeft--
                }

                val value = state.punchesLeft
                val updatedProgress = PunchCounterState(
                    value = value,
                    progress = (100 - value) / 100f
                )

                punchCounterStateFlow.value = updatedProgress

                if (updatedProgress.isFullProgress) {
                    // Marking the side done stops its countdown. The completion sound follows
                    // after 200 ms, and after 2000 ms wasAchievementMessageDisplayed is pulsed
                    // true for 500 ms.
                    if (isFirstTeam) firstTeamDone = true else secondTeamDone = true
                    scope.launch {
                        delay(200)
                        soundPlayer.playSound(PanelPresented.COMPLETION)
                    }
                    scope.launch {
                        delay(2000)
                        state.wasAchievementMessageDisplayed.value = true
                        state.active = isFirstTeam
                        delay(500)
                        state.wasAchievementMessageDisplayed.value = false
                    }
                }
            }

            val hasGoal = goal is IncludedMode && current > 0

            val updatedPunchCountValue = PunchCounterState(
                goal = current,
                value = strikeCount,
                progress = normalizedProgress,
                hasGoal = hasGoal
            )
            state.counter.value = updatedPunchCountValue

            // Reflects the flags as left by earlier calls, since a goal reached in this call sets
            // its flag inside a coroutine.
            state.wasGoalAnimationPlayed.value =
                isFirstTeam && drillStarted || !isFirstTeam && pending

            // Guarded by the goal flags. The first side's sound is skipped while an achievement
            // countdown is active, and the other side's sound plays only for combo-group events.
            if (normalizedProgress >= 1f) {
                when {
                    isFirstTeam && !drillStarted -> {
                        scope.launch {
                            drillStarted = true
                        }
                        if (!achievementActiveFlow.value) {
                            scope.launch {
                                delay(200)
                                soundPlayer.playSound(PanelPresented.COMPLETION)
                            }
                        }
                    }

                    !isFirstTeam && !pending -> {
                        scope.launch {
                            pending = true
                        }
                        if (isComboGroupEvent) {
                            scope.launch {
                                delay(200)
                                soundPlayer.playSound(PanelPresented.COMPLETION)
                            }
                        }
                    }
                }
            }
        }
    }
}
