/*
 * Runs one suspend action chosen by kind, and each action reads receiver, argument and block as
 * different types. The actions are saving two strings into storage, a keyed cache lookup with a
 * suspend fallback, or updating a holder and then collecting its updates. The casts are unchecked,
 * so wrong types throw ClassCastException on invoke.
 */
package app.support

import app.cache.CacheStore

import app.state.ClientHolder
import app.state.LiveSettingsState
import app.state.collectUpdates

import app.storage.Screen

import app.onboarding3.WorkoutSuspendLambda

// Runs one of three suspend tasks, selected by kind.
class SuspendingTask(private val receiver: Any?, private val argument: Any?, private val block: Any?, private val kind: Int) {
    /**
     * Only 0 and 1 are matched exactly; every other kind, negatives included, takes the holder
     * branch.
     */
    suspend operator fun invoke(): Any? = when (kind) {
        0 -> {
            val instance = receiver as VersionTracker
            val currentVersion = argument as String
            (instance.storage as Screen).save(6, currentVersion)
            val versionName = block as String
            (instance.storage as Screen).save(7, versionName)
            Unit
        }
        1 -> {
            // Reuses the cached value for the key, or computes and caches it.
            val key = argument as String
            (receiver as CacheStore).run {
                val value = entries.remove(key)
                // A stored null looks the same as a missing key here, so a null result is
                // recomputed on every call.
                if (value == null) {
                    val recomputed = (block as suspend () -> Any?).invoke()
                    put(key, recomputed)
                    recomputed
                } else {
                    put(key, value)
                    value
                }
            }
        }
        else -> {
            val holder = receiver as ClientHolder
            holder.update(argument)
            collectUpdates(LiveSettingsState(holder, 1), WorkoutSuspendLambda(block as (Any?, Any?) -> Any?, holder, null, 25))
            Unit
        }
    }
}
