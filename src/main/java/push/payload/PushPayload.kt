/*
 * Carries a parsed push message between Android components as a Parcelable. writeToParcel flattens
 * the bundle and the five strings in a fixed order, and PushPayloadCreator rebuilds them in that
 * same order.
 */
package push.payload

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class PushPayload(
    val extras: Bundle,
    val deepLink: String?,
    val cioDeliveryId: String,
    val cioDeliveryToken: String,
    val title: String,
    val body: String,
) : Parcelable {

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "CustomerIOParsedPushPayload(extras=$extras, deepLink=$deepLink, cioDeliveryId=$cioDeliveryId, " +
            "cioDeliveryToken=$cioDeliveryToken, title=$title, body=$body)"
    }

    /**
     * The order of these writes is the wire format and must match the read order in
     * PushPayloadCreator.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeBundle(extras)
        parcel.writeString(deepLink)
        parcel.writeString(cioDeliveryId)
        parcel.writeString(cioDeliveryToken)
        parcel.writeString(title)
        parcel.writeString(body)
    }

    companion object {
        @JvmField
        val CREATOR = PushPayloadCreator()
    }
}
