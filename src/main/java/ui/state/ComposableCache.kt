/*
 * Caches per-key item content lambdas for a lazy list and answers content-type lookups, first from
 * that cache and otherwise from a freshly created item provider.
 */
package ui.state

import app.dispatch.ComposableLambda
import collection.ScatterTable
import collection.ScatterTables
import core.ComposableBlock
import lazyitems.ItemProvider
import lazyitems.ItemProviderFactory
import saveable.StateHolder

class ComposableCache(
    val slotTable: StateHolder,
    val factory: ItemProviderFactory) {
    val entries: ScatterTable

    init {
        val emptyGroup: LongArray = ScatterTables.emptyGroup
        entries = ScatterTable()
    }

    /**
     * An entry is reused only while its index and contentType still match. Its composable block is
     * built on first request and stored, so later calls return the same instance.
     */
    fun getOrCreateEntry(index: Int, key: Any?, contentType: Any?): Function2<Any?, Any?, Any?> {
        val cached = entries.get(key) as CachedItemContent?
        return if (cached == null || cached.index != index || cached.contentType != contentType) { // No reusable entry for this key, so a new one replaces it.
            val created = CachedItemContent(this, index, key, contentType)

            entries.set(key, created)
            created.content ?: run {
                val lambdaTracker = ComposableLambda(1, this, created)
                ComposableBlock(lambdaTracker, true, 818252804).also { created.content = it }
            }
        }
        else cached.content ?: run {
            val lambdaTracker = ComposableLambda(1, cached.cache, cached)
            ComposableBlock(lambdaTracker, true, 818252804).also { cached.content = it }
        }
    }

    /**
     * A null key gives null, and so does a key with no cached entry that the provider also reports
     * as index -1.
     */
    fun findValue(key: Any?): Any? {
        if (key == null) {
            return null
        }
        val cached = entries.get(key) as CachedItemContent?
        return if (cached != null) {
            cached.contentType
        } else {
            val provider = factory.invoke() as ItemProvider
            val i = provider.keyIndex.indexOf(key)
            if (i != -1) provider.contentTypeAt(i) else null
        }
    }
}
