/*
 * When its owner is created, writes the bundle name and the chosen mode's enum name into the saved
 * state. The put extension turns a value-first call into the handle's key-first set.
 */
package json

import androidx.lifecycle.SavedStateHandle
import app.filter.LifecycleListener
import talberex.SetupMode

/**
 * The opponent selection's result when only a mode is chosen: written into the screen below under the keys that
 * [OpponentSelection] (the full result, with the opponent's ids) writes.
 */
class ModeSelection(val mode: SetupMode) : LifecycleListener {
    override fun onOwnerCreated(owner: SavedStateHandle) {
        owner["KEY_BUNDLE_NAME"] = "OPPONENT_SELECTION_BUNDLE"
        owner["KEY_VS_MODE"] = mode.name
    }
}

/** The handle's `set` as [OpponentSelection] calls it: `put(value, key)`. */
fun SavedStateHandle.put(value: Any?, key: String) = set(key, value)
