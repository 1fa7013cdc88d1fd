/*
 * Exposes one cache-clearing call, so callers need not know the view model's concrete type.
 */
package app.activity

/**
 * What the activity screen's view model offers beyond its state: dropping the sessions it has
 * cached for all instances.
 */
interface ActivityViewModelBase {
    fun clearCache()
}
