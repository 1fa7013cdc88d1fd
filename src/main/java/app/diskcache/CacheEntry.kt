package app.diskcache

import b30.e0_2

import editor.Editor

import java.io.IOException

import snapshot.Snapshot

/**
 * Each entry has exactly one file, index 0, so lengths and both file lists hold a single element.
 */
internal class CacheEntry(
    private val cache: DiskLruCache,
    val key: String, // Key of the entry
) {
    val lengths: LongArray = LongArray(1)

    /** A snapshot can only be opened while this is true. */
    var readable: Boolean = false

    /** No snapshot can be opened while this is true. */
    var writable: Boolean = false

    /** The ongoing edit, or null if this entry is not being edited. */
    var currentEditor: Editor? = null

    /** Incremented each time a snapshot of this entry is opened. */
    var successCount: Int = 0

    /** The clean file of this entry, `key.0`. */
    val cleanFiles = mutableListOf<e0_2>()

    /** The dirty file of this entry, `key.0.tmp`. */
    val dirtyFiles = mutableListOf<e0_2>()

    init {
        // The name is constructed by appending `.` and the file index to the key: `key.0`
        val fileBuilder = StringBuilder(key)
        fileBuilder.append('.')
        val truncateTo = fileBuilder.length
        fileBuilder.append(0)
        cleanFiles.add(cache.directory.e(fileBuilder.toString())) // key.0
        fileBuilder.append(".tmp")
        dirtyFiles.add(cache.directory.e(fileBuilder.toString())) // key.0.tmp
        fileBuilder.setLength(truncateTo)
    }

    fun newSnapshot(): Snapshot? {
        // No snapshot is given while the entry is unreadable, being edited, or marked writable.
        if (!readable || currentEditor != null || writable) return null
        // Every clean file must exist; otherwise the entry is removed.
        for (file in cleanFiles) {
            if (!cache.fileSystem.C(file)) {
                // A failed removal is ignored, and the read still reports a miss.
                try {
                    cache.removeEntry(this)
                } catch (e: IOException) {
                }
                return null
            }
        }

        // A non-zero count keeps HttpDiskCache.b from starting a new edit on this entry.
        successCount += 1
        return Snapshot(cache, this, 1)
    }
}
