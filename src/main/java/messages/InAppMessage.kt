/*
 * Delivery record for an in-app message that carries a metadata map.
 */
package messages

data class InAppMessage(
    override val metric: Code,
    override val deliveryId: String,
    val metadata: Map<*, *>
) : Delivery {

    override fun toString(): String {
        return "InApp(metric=$metric, deliveryId=$deliveryId, metadata=$metadata)"
    }
}
