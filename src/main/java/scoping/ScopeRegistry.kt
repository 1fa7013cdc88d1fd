/*
 * Creates the root Scope from a parent when constructed, and records its key in a concurrent set,
 * so scopeKeys begins with ROOT_KEY.
 */
package scoping

import container.ScopeParent
import scopekeys.RootScopeKey
import scopes.Scope
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class ScopeRegistry(
    parentScope: ScopeParent
) {
    companion object {
        @JvmField
        val ROOT_KEY = RootScopeKey()
    }

    /**
     * The ConcurrentHashMap backing lets keys be added and read from several threads.
     */
    @JvmField
    val scopeKeys: MutableSet<RootScopeKey> =
        Collections.newSetFromMap(ConcurrentHashMap<RootScopeKey, Boolean>())

    // Registers the root scope under its fixed id.
    @JvmField
    val rootScope: Scope =
        Scope(
            ROOT_KEY,
            parentScope
        ).also { scope ->
            scopeKeys.add(ROOT_KEY)
            ConcurrentHashMap<String, Scope>()
                .apply { put("_root_", scope) }
        }
}
