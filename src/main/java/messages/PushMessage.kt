/*
 * Delivery record for a push message that carries the target device token.
 */
package messages

data class PushMessage(
    override val metric: Code,
    override val deliveryId: String,
    val deviceToken: String
) : Delivery {

    override fun toString(): String {
        return "Push(metric=$metric, deliveryId=$deliveryId, deviceToken=$deviceToken)"
    }
}
