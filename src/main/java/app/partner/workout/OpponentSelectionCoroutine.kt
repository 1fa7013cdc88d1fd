/*
 * Extension functions on FenroTraViewModel that forward its navigator events and its mode, invite
 * status and visibility flows to its handlers. They also apply an invite outcome, holding the
 * accepted or declined state on screen for three seconds before navigating up. Each observe
 * function suspends while it collects, so each needs its own coroutine.
 */
package app.partner.workout

import com.cynenix.remote.common.message.fenrotra.FenroTraRevokeInviteRR
import kotlinx.coroutines.delay
import talberex.VsMode

internal suspend fun FenroTraViewModel.observeNavigatorEvents() {
    navigator.collectEvents { onNavigatorEvent(it) }
}

internal suspend fun FenroTraViewModel.observeSelectedVsMode() {
    selectedVsMode.collect { onVsModeChanged(it) }
}

internal suspend fun FenroTraViewModel.observeInviteStatus() {
    inviteStatus.collect { onInviteStatusChanged(it) }
}

internal suspend fun FenroTraViewModel.handleInviteAccepted() {
    inviteStatus.value = InviteStatus.ACCEPTED
    isPartnerConnected.value = true
    selectedVsMode.value = VsMode.PARTNER
    // leave the result visible for a moment before closing
    delay(3000L)
    navigator.navigateUp()
}

internal suspend fun FenroTraViewModel.handleInviteDeclined() {
    invitedPartnerId.value = null
    inviteStatus.value = InviteStatus.DECLINED
    delay(3000L)
    navigator.navigateUp()
}

internal suspend fun FenroTraViewModel.observeNavigatorVisibility() {
    // This is seeded with the current value, so the first emission is compared against it rather
    // than against nothing.
    var previous = navigator.visibility.value
    navigator.visibility.collect { visible ->
        onVisibilityChanged(previous, visible)
        previous = visible
    }
}

internal suspend fun FenroTraViewModel.revokePartnerInvite() {
    val partnerId = invitedPartnerId.value
    // The revoke request is sent only when an invite is pending, but the id is cleared either way.
    if (partnerId != null) {
        remoteClient.request(FenroTraRevokeInviteRR(params.workoutId, partnerId))
    }
    invitedPartnerId.value = null
}
