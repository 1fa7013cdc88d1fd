package app.graphql

/**
 * Model read by AggregateAdapter.
 */
data class Rankings(
    val aggregate: SessionsAggregate,
)
