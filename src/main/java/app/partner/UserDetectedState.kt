/*
 * Immutable UI state for the partner-detected prompt: message text, one or two opponents and the
 * string resource for the positive button. Equality, hashing and text form cover all six fields.
 */
package app.partner

/**
 * The defaults sit before positiveActionTextResId, so callers can leave out the secondary fields
 * only by passing the rest as named arguments.
 */
class UserDetectedState(
    val message: String,
    val primaryOpponentName: String,
    val primaryOpponentImageUrl: String?,
    val secondaryOpponentName: String? = null,
    val secondaryOpponentImageUrl: String? = null,
    val positiveActionTextResId: Int,
) : PartnerUiState {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is UserDetectedState) {
            // Null secondary fields compare equal to each other through ==, so two single-partner
            // states with the same text and image match.
            if (message == other.message && primaryOpponentName == other.primaryOpponentName && primaryOpponentImageUrl == other.primaryOpponentImageUrl && secondaryOpponentName == other.secondaryOpponentName && secondaryOpponentImageUrl == other.secondaryOpponentImageUrl && positiveActionTextResId == other.positiveActionTextResId) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // A 31-multiplier fold over the six fields in declaration order, with null fields adding
        // 0, so equal objects always hash equally.
        val nameHash = (message.hashCode() * 31 + primaryOpponentName.hashCode()) * 31
        val primaryImage = primaryOpponentImageUrl
        val withPrimaryImage = (nameHash + (if (primaryImage == null) 0 else primaryImage.hashCode())) * 31
        val secondaryName = secondaryOpponentName
        val withSecondaryName = (withPrimaryImage + (if (secondaryName == null) 0 else secondaryName.hashCode())) * 31
        val secondaryImage = secondaryOpponentImageUrl
        val withSecondaryImage = (withSecondaryName + (if (secondaryImage == null) 0 else secondaryImage.hashCode())) * 31
        val withResId = (withSecondaryImage + positiveActionTextResId.hashCode()) * 31
        // false.hashCode() is a constant, so it shifts every hash by the same amount.
        return false.hashCode() + withResId
    }

    override fun toString(): String {
        // isInviteSent=false is fixed text; the class has no such field.
        val builder = StringBuilder("UserDetected(message=").append(message).append(", primaryOpponentName=").append(primaryOpponentName).append(", primaryOpponentImageUrl=")
        builder.append(primaryOpponentImageUrl).append(", secondaryOpponentName=").append(secondaryOpponentName).append(", secondaryOpponentImageUrl=")
        return builder.append(secondaryOpponentImageUrl).append(", positiveActionTextResId=").append(positiveActionTextResId).append(", isInviteSent=false)")
            .toString()
    }
}
