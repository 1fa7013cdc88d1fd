/*
 * Kind 0 returns a new random UUID string on every call; any other kind returns null. The shared
 * instances differ only in kind, so NULL_FACTORY and EMPTY_FACTORY behave the same.
 */
package app.compose2

import java.util.UUID
import kotlin.jvm.internal.Lambda

class UuidSupplier(arity: Int, val kind: Int) : Lambda<Any?>(arity), () -> Any? {

  companion object {
    val UUID_FACTORY: UuidSupplier = UuidSupplier(0, 0)
    val NULL_FACTORY: UuidSupplier = UuidSupplier(0, 1)
    val EMPTY_FACTORY: UuidSupplier = UuidSupplier(0, 2)
  }

  override fun invoke(): Any? {
    return when (kind) {
      0 -> UUID.randomUUID().toString()
      else -> null
    }
  }
}
