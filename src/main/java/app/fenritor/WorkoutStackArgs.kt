/*
 * When the owner is created, a fixed bundle name and each constructor value are passed to owner.b
 * under their own keys. Note the key names: stackId goes under KEY_WORKOUT_ID, selectedCount under
 * KEY_ROUNDS_COUNT and categoryRaw under SUBTYPE_KEY.
 */
package app.fenritor

import androidx.lifecycle.o0_2
import androidx.lifecycle.b
import app.filter.LifecycleListener

class WorkoutStackArgs(
    val imageUrl: String?,
    val title: String,
    val subtitle: String,
    val stackId: Int,
    val durationSec: Int,
    val selectedCount: Int,
    val categoryRaw: String?,
) : LifecycleListener {
    override fun onOwnerCreated(owner: o0_2) {
        owner.b("STACK_WORKOUT_BUNDLE", "KEY_BUNDLE_NAME")
        owner.b(imageUrl, "KEY_IMAGE_URL")
        owner.b(title, "KEY_TITLE")
        owner.b(subtitle, "KEY_SUBTITLE")
        owner.b(stackId, "KEY_WORKOUT_ID")
        owner.b(durationSec, "KEY_DURATION")
        owner.b(selectedCount, "KEY_ROUNDS_COUNT")
        owner.b(categoryRaw, "SUBTYPE_KEY")
    }
}
