/*
 * Runs one of several suspend blocks picked by an index, each working on state objects handed in
 * as untyped arguments and a boolean option. One block hides a panel after a timed wait and plays
 * a sound cue around it when the option is set. Two blocks record a completion flag after a pause
 * and may restart video, and one forwards a trainer's state flow to a collector. One loads a
 * profile header, optional history and lifetime stats into a view model's states, one steps a
 * counter through timed stages, and the last refreshes an earned count.
 */
package app.profile

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import app.bottomsheet.PanelState
import app.combat.ComboState
import app.coroutine.ProfileCollector
import app.coroutine.PunchTrainer
import app.history.HistoryLoadTask
import app.network.bandwidth.VideoPlayerHolder
import app.network.bandwidth.setCount
import app.network3.ScreenUtils
import app.profile2.ProfileViewModel
import app.profile3.UserProfile2
import app.tutorial.AnimationTarget
import app.workout2.LiveWorkoutStatsStateData
import app.workout2.LoadError
import app.workout2.Loaded
import app.workout2.Loading
import app.workout2.SoundCue
import achievements.AchievementProvider
import com.cynenix.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import util.DateTimeUtil

/**
 * Suspend block shared by several screens: [caseIndex] selects which block runs, while [flag],
 * [arg0] and [arg1] carry the values it captured.
 */
class ProfileLoadContinuation(
    private val caseIndex: Int,
    private val flag: Boolean,
    private val arg0: Any?,
    private val arg1: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each branch casts the argument slots to the types it expects, so a mismatched argument
     * throws ClassCastException right away; cases 4 and the final branch read only arg1.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            // Plays the panel cue, keeps the panel up for a time that depends on its content, then hides it
            0 -> {
                val panel = arg0 as PanelState
                val session = arg1 as LiveWorkoutStatsStateData
                if (flag) {
                    panel.soundPlayer.playSound(SoundCue.PANEL_PRESENTED)
                }
                // The first matching condition wins: no detail gives 23000 ms whatever the
                // comparison holds; detail with no comparison gives 33000 ms; both present gives
                // 40000 ms.
                val uptimeMs =
                    when {
                        session.summary.detail == null -> 23_000L
                        session.comparison == null -> 33_000L
                        else -> 40_000L
                    }
                delay(uptimeMs)
                // The same cue plays again after the wait, so the flag governs both sounds.
                if (flag) {
                    panel.soundPlayer.playSound(SoundCue.PANEL_PRESENTED)
                }
                val shown = panel.isVisible
                // Hiding happens whether or not the flag is set.
                shown.value = false
            }

            // After a short pause stores the flag and, when it is set, restarts the video
            1 -> {
                val combo = arg0 as ComboState

                @Suppress("UNCHECKED_CAST")
                val completed = arg1 as MutableState<Boolean>
                delay(500L)
                // The flag is written even when false, so a false value also clears an earlier
                // true result once the pause ends.
                completed.value = flag
                if (flag) {
                    val mirror = combo.videoPlayerManager
                    (mirror.getPlayer() as s5.e_2).j(5, 0L)
                    mirror.play()
                }
            }

            // Forwards every state update to the collector; the collection never completes
            2 -> {
                val source = (arg0 as PunchTrainer).state
                val earlier = arg1 as ComboState
                // The collector gets the earlier combo state and the flag, and every value the
                // trainer's state emits is handed to it.
                val collector = ProfileCollector(earlier, flag)
                source.collect(collector)
            }

            // After a short pause stores the flag and, when it is set, restarts the video
            3 -> {
                val state = arg0 as AnimationTarget

                @Suppress("UNCHECKED_CAST")
                val completion = arg1 as MutableState<Boolean>
                delay(500L)
                completion.value = flag
                if (flag) {
                    val mirror = state.videoPlayerManager
                    (mirror.getPlayer() as s5.e_2).j(5, 0L)
                    mirror.play()
                }
            }

            // Loads the profile header, the optional history and the lifetime stats
            4 -> {
                val vm = arg1 as ProfileViewModel
                val load = vm.userRepository
                val ctx = vm.context
                val out = vm.headerState
                val fin = vm.loadState
                // When the flag is true the load state is not reset to Loading, so whatever state
                // it held stays until this load ends.
                if (!flag) {
                    fin.value = Loading
                }
                try {
                    // A missing profile throws NullPointerException here, which the catch below
                    // turns into an error state.
                    val uid = load.profile.value!!
                    var memberSince: String? = null
                    val resources: Resources = ctx.resources
                    val dateCreated = uid.createdDate
                    // With no created date the member-since argument stays null and is still
                    // passed to the string resource.
                    if (dateCreated != null) {
                        memberSince = DateTimeUtil.memberSinceFormatter.format(dateCreated)
                    }
                    val label =
                        resources.getString(R.string.label_member_since, memberSince)
                    val screen =
                        UserProfile2(
                            uid.displayName,
                            uid.avatar,
                            uid.handle,
                            label,
                            null,
                            null,
                            null,
                        )
                    // The header goes out first with the three stat fields null, before the
                    // history and stats loads suspend.
                    out.value = screen
                    val history =
                        if (!vm.isHistoryEnabled) {
                            emptyList()
                        } else {
                            // coroutineScope returns only after the history task and any children
                            // it starts have finished.
                            coroutineScope(HistoryLoadTask(vm, vm.statsRepository))
                        }
                    // getOrNull turns a failed result into null, which leads to LoadError; any
                    // history already loaded is then dropped without being stored.
                    val stats = vm.statsRepository.getLifetimeStats(null).getOrNull()
                    if (stats != null) {
                        // The profile is read again because it may have changed while the history
                        // and stats loads were suspended.
                        val refreshed = load.profile.value!!
                        var refreshedSince: String? = null
                        val refreshedResources: Resources = ctx.resources
                        val refreshedDate = refreshed.createdDate
                        if (refreshedDate != null) {
                            refreshedSince = DateTimeUtil.memberSinceFormatter.format(refreshedDate)
                        }
                        val refreshedLabel =
                            refreshedResources.getString(R.string.label_member_since, refreshedSince)
                        out.value =
                            UserProfile2(
                                refreshed.displayName,
                                refreshed.avatar,
                                refreshed.handle,
                                refreshedLabel,
                                stats.workoutCount,
                                stats.punchCount,
                                stats.minuteCount,
                            )
                        // History is stored only on this success path, just before the state
                        // becomes Loaded.
                        vm.setHistory(history)
                        fin.value = Loaded
                    } else {
                        fin.value = LoadError(null)
                    }
                } catch (e: Exception) {
                    vm.breadcrumbLogger.reportException(e)
                    // Any exception from the steps above, including a failed history load, ends
                    // with the error state built from it here.
                    val error = ScreenUtils.errorStateFrom(e)
                    fin.value = error
                }
            }

            // Steps the counter through its stages with fixed pauses, unless it is inactive or skipped
            5 -> {
                val player = arg0 as VideoPlayerHolder

                @Suppress("UNCHECKED_CAST")
                val lateDcDc = arg1 as MutableState<Int>
                // An inactive player resets the count to 0; an active player with the flag set
                // returns at once and leaves the count untouched.
                if (!player.isActive || flag) {
                    if (!player.isActive) {
                        setCount(lateDcDc, 0)
                    }
                    return
                }
                // Counting from the start, the stages land at about 400, 1200, 1800, 3400 and 3600
                // ms for values 1 to 5.
                delay(400L)
                setCount(lateDcDc, 1)
                delay(800L)
                setCount(lateDcDc, 2)
                delay(600L)
                setCount(lateDcDc, 3)
                delay(1600L)
                setCount(lateDcDc, 4)
                delay(200L)
                setCount(lateDcDc, 5)
            }

            // Refreshes the earned count when requested
            else -> {
                val provider = arg1 as AchievementProvider
                // When the flag is false nothing is read and the earned count keeps its old value.
                if (flag) {
                    val earned = provider.repository
                    val pillar = provider.pillarId
                    val next = earned.getEarnedCount(pillar)
                    // A null count from the repository is stored as 0, so earnedCount always ends
                    // up holding a number.
                    if (next != null) {
                        provider.earnedCount = next
                    } else {
                        provider.earnedCount = 0
                    }
                }
            }
        }
    }
}
