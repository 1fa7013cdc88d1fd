package app.pipeline.coroutine

import entries.KeyValueEntry
import k00.j
import r.h0_2
import r.h_2
import state.MapHolder

/**
 * kind selects how source is read: 0 takes a ScatterSetHolder set, 1 and 2 an h_2 map, and any
 * other value a MapHolder whose map is an h0_2.
 */
class ChunkedSearchContinuation(
    private val kind: Int,
    private val source: Any,
) {
    // Kind 1 builds an entry from the map's current keys and values; the other kinds read from the array taken at the start.
    private fun elementAt(elements: Array<Any?>?, slot: Int): Any? =
        if (elements != null) {
            elements[slot]
        } else {
            val map = (source as h_2).r
            KeyValueEntry(1, map.b[slot], map.c[slot])
        }

    suspend fun run(scope: j) {
        val words: LongArray
        val elements: Array<Any?>?
        when (kind) {
            0 -> {
                val set = (source as ScatterSetHolder).set
                elements = set.b
                words = set.a
            }
            1 -> {
                elements = null
                words = (source as h_2).r.a
            }
            2 -> {
                val map = (source as h_2).r
                elements = map.b
                words = map.a
            }
            else -> {
                val map = (source as MapHolder).map as h0_2
                elements = map.c
                words = map.a
            }
        }
        // Groups are visited from 0 to size - 2, so the final word is never read as a group.
        val last = words.size - 2
        // With fewer than two words there is no group to visit.
        if (last < 0) return
        var u = 0
        while (true) {
            var x = words[u]
            // A group whose eight control bytes are all empty or deleted holds no element.
            if (((x.inv() shl 7) and x and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // The last group only has seven usable slots.
                val count = 8 - ((u - last).inv() ushr 31)
                for (w in 0 until count) {
                    // A control byte below 0x80 marks an occupied slot.
                    if ((x and 0xFFL) < 0x80L) {
                        // Slot index is group times eight plus byte position; for example, group
                        // 2, byte 3 is slot 19.
                        scope.c(elementAt(elements, (u shl 3) + w))
                    }
                    // Moves the next slot's control byte into the low eight bits.
                    x = x shr 8
                }
                // Only the last group has seven slots, so scanning ends after it.
                if (count != 8) return
            }
            if (u == last) return
            u++
        }
    }
}
