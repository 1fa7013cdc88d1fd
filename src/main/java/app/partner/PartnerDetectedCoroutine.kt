/*
 * Runs one piece of the partner sheet's work as a suspend function of a scope, chosen by kind.
 * Kind 1 hands off to DeclineAfterDelay. Kind 16 marks the shown invite accepted, waits three
 * seconds and navigates through runOnMain. Every other kind sends message to the console client.
 */
package app.partner

import app.partner.workout.PartnerInvitationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import remote.message.BaseRequestMessage

/**
 * The partner sheet's work after a console message or an action: kind 1, the invite was declined
 * (the declined state shows, then the sheet closes); kind 16, it was accepted (likewise, with the
 * accepted state); kind 17, [message] (the revoke request) goes to the console.
 */
class PartnerDetectedCoroutine(
    private val owner: PartnerDetectedViewModel,
    private val message: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> DeclineAfterDelay(owner, 1).invoke(scope)
            16 -> {
                // The state changes only if it is an invited state; otherwise the invite stays as
                // it is, but the delay and the navigation still run.
                val invited = owner.detectedState.value as? UserInvitedState
                if (invited != null) {
                    owner.detectedState.value =
                        UserInvitedState(invited.opponentName, invited.opponentImageUrl, PartnerInvitationState.ACCEPTED)
                }
                delay(3000L)
                owner.navigationManager.runOnMain(null)
            }
            else -> owner.remoteClient.sendMessage(message as BaseRequestMessage)
        }
    }
}
