/*
 * Marks a detected partner invitation as declined, or collects console session updates into the
 * owning view model, depending on mode. The declined path keeps the opponent's name and image,
 * holds the declined state for three seconds and then asks the navigation manager to run.
 */
package app.partner

import app.partner.workout.PartnerInvitationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Mode 0 collects the console session state; other modes mark a pending invite as declined
// and navigate after a short delay.
class DeclineAfterDelay(
    private val owner: PartnerDetectedViewModel,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                val sessionState = owner.consoleService.sessionState
                val collector = SetupUpdateContinuation(owner, 0)
                sessionState.collect(collector)
            }
            else -> {
                val state = owner.detectedState
                val current = state.value
                // Only an invited state is rewritten; a detected or null state is left as is, but
                // the delay and navigation still run.
                val invited = current as? UserInvitedState
                if (invited != null) {
                    val declined = PartnerInvitationState.DECLINED
                    val name = invited.opponentName
                    val imageUrl = invited.opponentImageUrl
                    // A new instance is built because the fields are read-only; MutableStateFlow
                    // skips an assignment equal to its current value, so an invite that is already
                    // DECLINED for the same name and URL emits nothing.
                    val updated = UserInvitedState(name, imageUrl, declined)
                    state.value = updated
                }
                // Observers of detectedState see DECLINED for 3000 ms before runOnMain(null) is
                // called.
                delay(3000L)
                owner.navigationManager.runOnMain(null)
            }
        }
    }
}
