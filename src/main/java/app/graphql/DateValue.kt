package app.graphql

/**
 * Model read by DateScalarAdapter.
 */
data class DateValue(
    val date: String?,
)
