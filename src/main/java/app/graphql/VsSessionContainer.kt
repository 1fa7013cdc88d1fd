package app.graphql

/**
 * Model read by VsSessionContainerAdapter.
 */
data class VsSessionContainer(
    val vsSession: SessionContainer?,
)
