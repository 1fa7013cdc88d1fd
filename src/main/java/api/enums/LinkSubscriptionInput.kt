/*
 * Wraps a single activation code string with value semantics: two instances are equal, and hash
 * alike, exactly when their codes are equal, and toString prints the code.
 */
package api.enums

class LinkSubscriptionInput(
    val activationCode: String
) {
    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is LinkSubscriptionInput) return false
        if (activationCode != other.activationCode) return false
        return true
    }
    override fun hashCode(): Int {
        var hash = activationCode.hashCode()
        return hash
    }
    override fun toString(): kotlin.String {
        return "LinkSubscriptionInput(activationCode=$activationCode)"
    }
}
