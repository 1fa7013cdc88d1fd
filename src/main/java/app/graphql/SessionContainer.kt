package app.graphql

/**
 * Model read by SessionContainerAdapter.
 */
data class SessionContainer(
    val session: Session5?,
)
