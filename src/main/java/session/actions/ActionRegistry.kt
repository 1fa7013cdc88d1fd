/*
 * Holds action entries keyed by type name and qualifier; equality and hashing use only the key
 * string, so two registries are equal exactly when their keys match.
 */
package session.actions

import android.support.v4.media.session.b_2
import util.names.ClassNameCache
import app.ui.helpers2.ActionEntry

class ActionRegistry {
    @JvmField
    val key: String = b_2.K().toString()

    @JvmField
    val seen: LinkedHashSet<Any?> = LinkedHashSet()

    @JvmField
    val entries: LinkedHashMap<String, ActionEntry> = LinkedHashMap()

    @JvmField
    val tags: LinkedHashSet<Any?> = LinkedHashSet()

    @JvmField
    val items: ArrayList<Any?> = ArrayList()

    fun register(entry: ActionEntry) {
        val definition = entry.definition
        // Keys take the form "<type name>::<qualifier>", and registering another entry with the
        // same key replaces the earlier one.
        val key = "${ClassNameCache.nameOf(definition.type)}::${definition.qualifier}"
        entries[key] = entry
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionRegistry) return false
        return key == other.key
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }
}
