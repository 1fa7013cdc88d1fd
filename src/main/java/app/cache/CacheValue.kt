/*
 * Pairs a Bitmap with string extras and gives them value equality. Two values are equal when the
 * bitmaps are equal under Bitmap's own equals and the extras maps are equal. hashCode combines the
 * same two fields, times 31, as CacheKey does.
 */
package app.cache

import android.graphics.Bitmap

class CacheValue(val bitmap: Bitmap, val extras: Map<String, String>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CacheValue) {
            return false
        }
        val otherValue = other.bitmap
        val otherExtras = other.extras
        if (this.bitmap != otherValue || this.extras != otherExtras) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return (this.bitmap.hashCode() * 31) + this.extras.hashCode()
    }

    override fun toString(): String {
        return "Value(bitmap=" + this.bitmap + ", extras=" + this.extras + ")"
    }
}
