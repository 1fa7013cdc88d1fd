package app.graphql

/**
 * The userProfile object of the lifetimeStats query.
 */
data class UserProfile2(
    val lifetimeStats: LifetimeStats?,
)
