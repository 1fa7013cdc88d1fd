/*
 * Runs one of three suspending actions on an untyped argument, chosen by kind. Kind 0 ends a
 * punch-trainer round, kind 1 animates a swipe entry's offset back to zero, and any other kind
 * invokes a pending block.
 */
package app.coroutine

import combo.ComboStatus
import kotlinx.coroutines.delay
import swipe.SwipeItemState
import tasks.PendingBlock

class SuspendRunner(private val arg: Any, private val kind: Int) {
    suspend fun run(): Any? {
        return when (kind) {
            0 -> {
                val trainer = arg as PunchTrainer
                val sensorPlayer = trainer.secondaryPlayer
                val progress = sensorPlayer?.progress
                // When the secondary player has active progress, the primary is marked inactive
                // after a 500 ms pause and a new round starts for the secondary, and the
                // reactivation path below is skipped.
                if (progress != null && progress.active) {
                    delay(500L)
                    trainer.primaryPlayer.setStatus(ComboStatus.COMPLETE_INACTIVE)
                    trainer.startRound(trainer.secondaryPlayer)
                    return Unit
                }

                trainer.statusText.value = ""
                trainer.waitAndHideHint()
                // Both players get the same 500 ms delay before reactivation, and with no
                // secondary player only the primary is reactivated.
                if (trainer.secondaryPlayer == null) {
                    delay(500L)
                    trainer.primaryPlayer.setStatus(ComboStatus.COMPLETE_REACTIVATED)
                } else {
                    delay(500L)
                    val player1 = trainer.primaryPlayer
                    player1.setStatus(ComboStatus.COMPLETE_REACTIVATED)
                    val player2 = trainer.secondaryPlayer
                    player2!!.setStatus(ComboStatus.COMPLETE_REACTIVATED)
                }
                trainer.showAchievements()
                Unit
            }
            1 -> {
                val entry = arg as SwipeItemState
                // The animation's result becomes the value returned by run.
                entry.offset.animateTo(0f)
            }
            else -> (arg as PendingBlock).invoke()
        }
    }
}
