/*
 * Makes a cache key from a string plus string extras, and lets it travel through an Android
 * Parcel. writeToParcel writes the key, then the entry count, then each entry's key and value in
 * turn. CREATOR reads them back in that same order. equals and hashCode both use key and extras,
 * so keys with equal contents match as map keys.
 */
package app.cache

import android.os.Parcel
import android.os.Parcelable

class CacheKey(val key: String, val extras: Map<String, String>) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CacheKey> {
            override fun createFromParcel(parcel: Parcel): CacheKey {
                val key = parcel.readString()
                // The key property is a non-null String, so the writer never writes null here. A
                // null means the parcel is malformed, and reading fails with
                // IllegalStateException.
                if (key == null) {
                    throw IllegalStateException(
                        "Required value was null.".toString()
                    )
                }
                val indices = 0 until parcel.readInt()
                val entries = ArrayList<Pair<String, String>>()
                val iterator = indices.iterator()
                while (iterator.hasNext()) {
                    iterator.next()
                    val entryKey = parcel.readString()
                    val value = parcel.readString()
                    // On a null entry key or value, reading stops. The pairs read so far are kept,
                    // and any later strings are left unread in the parcel.
                    if (entryKey == null || value == null) {
                        break
                    }
                    val pair = entryKey to value
                    entries.add(pair)
                }
                // If a key repeats, toMap keeps the last value read for it.
                return CacheKey(key, entries.toMap())
            }

            override fun newArray(size: Int): Array<CacheKey?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CacheKey) {
            return false
        }
        if (this.key == other.key) {
            if (this.extras == other.extras) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return (this.key.hashCode() * 31) + this.extras.hashCode()
    }

    override fun toString(): String {
        return "Key(key=" + this.key + ", extras=" + this.extras + ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.key)
        // The size must come before the pairs, because createFromParcel reads it first to know how
        // many pairs follow.
        parcel.writeInt(this.extras.size)
        for (entry in this.extras.entries) {
            val entryKey = entry.key
            val entryValue = entry.value
            parcel.writeString(entryKey)
            parcel.writeString(entryValue)
        }
    }
}
