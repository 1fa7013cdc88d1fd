/*
 * Rebuilds a PushPayload from a parcel in the order writeToParcel wrote it, replacing missing
 * values with defaults.
 */
package push.payload

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

class PushPayloadCreator : Parcelable.Creator<PushPayload> {
    override fun createFromParcel(parcel: Parcel): PushPayload {
        val loader = Bundle::class.java.classLoader
        // A null bundle becomes an empty Bundle.
        val bundle = parcel.readBundle(loader) ?: Bundle()
        // Only the deep link stays nullable; the other strings fall back to "".
        val str1 = parcel.readString()
        val str2 = parcel.readString() ?: ""
        val str3 = parcel.readString() ?: ""
        val str4 = parcel.readString() ?: ""
        val str5 = parcel.readString() ?: ""
        return PushPayload(bundle, str1, str2, str3, str4, str5)
    }

    override fun newArray(size: Int): Array<PushPayload?> {
        return arrayOfNulls(size)
    }
}
