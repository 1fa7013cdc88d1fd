/*
 * Collects text in a growable char array that can be handed back to a shared pool. append grows
 * the array through ensureCapacity and advances length. recycle gives the array to the pool. Only
 * the no-argument constructor makes toString return the collected text.
 */
package json

import pooling.CharArrayPools
import pooling.PoolLimits
import queue.ArrayQueue

class PooledCharBuffer {

    lateinit var buffer: CharArray

    val mode: Int

    public var length: Int = 0

    constructor() {
        this.mode = 1
    }

    constructor(buffer: CharArray, length: Int) {
        this.mode = 0
        this.buffer = buffer
        this.length = length
    }

    /**
     * The first call allocates exactly currentLength + additional chars.
     */
    public fun ensureCapacity(currentLength: Int, additional: Int) {
        val required = currentLength + additional
        if (!this::buffer.isInitialized) {
            this.buffer = CharArray(required)
            return
        }
        val existing = this.buffer

        // The array grows even when its size equals required. Example: size 8, length 6, adding 4
        // gives required 10 and a new size of max(10, 12) = 12.
        if (existing.size <= required) {
            val grown = existing.copyOf(maxOf(required, currentLength * 2))

            this.buffer = grown
        }
    }

    // Hands the buffer back to the shared pool while the pool stays under its limit.
    public fun recycle() {
        val pool = CharArrayPools.charPool
        val array = this.buffer

        synchronized(pool) {
            val pooled = pool.pooledChars
            val raw = array

            // Holding the pool's lock keeps the count and the queue in step; an array that would
            // reach MAX_CHARS is not pooled.
            if (raw.size + pooled < PoolLimits.MAX_CHARS) {
                pool.pooledChars = pooled + raw.size
                @Suppress("UNCHECKED_CAST")
                (pool.arrays as ArrayQueue<CharArray>).addLast(raw)
            }
        }
    }

    fun append(text: String) {
        val count = text.length
        if (count == 0) {
            return
        }
        ensureCapacity(length, count)
        text.toCharArray(
            destination = this.buffer,
            destinationOffset = length,
            startIndex = 0,
            endIndex = text.length,
        )
        this.length += count
    }

    override fun toString(): String =
        when (mode) {
            // Mode 0, from the wrapping constructor, falls back to Any's default toString.
            1 -> String(buffer, 0, this.length)
            else -> super.toString()
        }
}
