/*
 * Each instance owns a new ViewModelStore, so view models created through it live until that store
 * is cleared.
 */
package navigation3

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The store of one live-workout route's view model (of type T); clearing it clears the view
 * model when the route is discarded.
 */
class UserPair<T> : ViewModelStoreOwner {
    override val viewModelStore = ViewModelStore()
}
