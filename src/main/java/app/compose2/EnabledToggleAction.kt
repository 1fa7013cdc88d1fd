/*
 * Kind 0 writes enabled into a ToggleTarget's isEnabled; any other kind calls the target function
 * with the negated value, so enabled true passes false.
 */
package app.compose2

import kotlin.jvm.internal.Lambda

class EnabledToggleAction(
  val target: Any,
  val enabled: Boolean,
  val kind: Int,
) : Lambda<Unit>(0), () -> Unit {
  override fun invoke() {
    when (kind) {
      0 -> (target as ToggleTarget)
        .isEnabled = enabled
      else -> (target as (Boolean) -> Unit)
        .invoke(!enabled)
    }
  }
}
