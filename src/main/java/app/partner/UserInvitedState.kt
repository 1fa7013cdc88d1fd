/*
 * Immutable UI state for an invited partner, pairing the opponent's name and image URL with the
 * invitation state. Equality, hashing and text form cover all three fields.
 */
package app.partner

import app.partner.workout.PartnerInvitationState

class UserInvitedState(
    val opponentName: String,
    val opponentImageUrl: String?,
    val partnerInvitationState: PartnerInvitationState,
) : PartnerUiState {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UserInvitedState) {
            return false
        }
        if (opponentName != other.opponentName) {
            return false
        }
        val imageUrl = opponentImageUrl
        val otherImageUrl = other.opponentImageUrl
        // Two null image URLs count as equal.
        return imageUrl == otherImageUrl && partnerInvitationState == other.partnerInvitationState
    }

    override fun hashCode(): Int {
        val nameHash = opponentName.hashCode() * 31
        val imageUrl = opponentImageUrl
        val withImage = (nameHash + (if (imageUrl == null) 0 else imageUrl.hashCode())) * 31
        // Computed as (name.hashCode() * 31 + imageHash) * 31 + stateHash, where a null URL gives
        // an imageHash of 0.
        return partnerInvitationState.hashCode() + withImage
    }

    override fun toString(): String {
        return StringBuilder("UserInvited(opponentName=").append(opponentName).append(", opponentImageUrl=").append(opponentImageUrl).append(", partnerInvitationState=").append(partnerInvitationState)
            .append(")").toString()
    }
}
