package api.fragments

/**
 * A workout's trainer as the apolloStack fragment selects it: the nickname only, which may be null.
 */
data class Trainer2(
    val nickname: String?,
)
