/*
 * Gathers the screen's parameterless callbacks into one class, with kind picking the action at
 * construction. Most kinds forward to a DrillViewModel method. Kinds 8, 9 and 10 instead return a
 * value: the current round or null, a completion flag, and a summed duration; all other kinds
 * return Unit. Kinds 13 and 14 are the deferred forms that kind 2 queues through runAfterLoading,
 * and kind 7 is the confirm action queued by the fallback branch.
 */
package app.drill

import app.launch.launchDrill
import app.strike.Strike
import app.strike.Strike.Companion.createRandom

internal class ScreenActions(
    private val screen: DrillViewModel,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // A random strike is added only when a controller exists.
                if (screen.drillController != null) {
                    screen.onStrike(Strike.createRandom())
                }
            }
            1 -> {
                screen.actions.setMusicTitle(screen.currentTrack?.title ?: "", screen.drill, true)
            }
            2 -> {
                val loaded = screen.isLoadingFlag
                // exitMode's ordinal decides the action. Ordinal 0 does nothing. Ordinals 1 and 2
                // skip the intro or warmup, at once if isLoadingFlag is true, or later through
                // kinds 13 and 14. Ordinals 3 and 4 advance the round, and any other ordinal
                // throws.
                when (screen.exitMode.value.ordinal) {
                    0 -> {}
                    1 -> if (loaded.value) {
                        screen.skipIntro()
                    } else {
                        screen.runAfterLoading(ScreenActions(screen, 13))
                    }
                    2 -> if (loaded.value) {
                        screen.skipWarmup()
                    } else {
                        screen.runAfterLoading(ScreenActions(screen, 14))
                    }
                    3 -> screen.onNextRound()
                    4 -> screen.onNextRound()
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            3 -> {
                screen.onRetry()
            }
            4 -> {
                screen.isDialogVisible.value = false
            }
            5 -> {
                screen.isDialogVisible.value = false
            }
            6 -> {
                screen.isDialogVisible.value = false
                screen.leaveDrill()
            }
            7 -> {
                screen.confirmExitAction()
            }
            8 -> {
                val workout = screen.workout
                val round = workout.currentRound
                // Returns null when the workout id differs from currentWorkoutId, and also when
                // there is no current round.
                return if (workout?.id != screen.currentWorkoutId) null else round
            }
            9 -> {
                return screen.workout.currentRound?.isCompleted == true
            }
            10 -> {
                // Sum of the durations of the non-skipped exercises in the active round
                val round = screen.drill.root.rounds.firstOrNull { it.isActive }
                var total = 0.0
                if (round != null) {
                    val exercises = round.exercises
                    if (exercises != null) {
                        for (exercise in exercises.filter { !it.isSkipped }) {
                            total += exercise.duration ?: 0.0
                        }
                    }
                }
                return total
            }
            11 -> {
                // drillController must be set here, otherwise this throws.
                val controller = screen.drillController
                    ?: throw UninitializedPropertyAccessException(
                        "lateinit property drillController has not been initialized"
                    )
                launchDrill(controller, screen.startMode)
            }
            12 -> {
                val controller = screen.drillController
                    ?: throw UninitializedPropertyAccessException(
                        "lateinit property drillController has not been initialized"
                    )
                controller.finish()
            }
            13 -> {
                screen.skipIntro()
            }
            14 -> {
                screen.skipWarmup()
            }
            15 -> {
                val actions = screen.actions
                actions.isVisible.value = false
                val jobs = actions.jobs
                // Every job is cancelled before the list is cleared, so no job is left running
                // once the panel is hidden.
                for (job in jobs) {
                    job.cancel(null)
                }
                jobs.clear()
            }
            16 -> {
                screen.skipRequested = true
                val provider = screen.playerProvider
                // Reads the player's current position and seeks to that same position, after
                // skipRequested has been set.
                val position = provider.get().currentPosition
                provider.get().seekTo(position)
            }
            17 -> {
                screen.onRetry()
            }
            else -> {
                // Handles kind 18 and above. With music playing, the exit goes through
                // actions.confirm using kind 7; otherwise the drill is paused with false.
                if (screen.isPlayingMusic()) {
                    screen.actions.confirm(ScreenActions(screen, 7))
                } else {
                    screen.pauseDrill(false)
                }
            }
        }
        return Unit
    }
}
