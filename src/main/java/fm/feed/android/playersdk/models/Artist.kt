package fm.feed.android.playersdk.models

import com.google.gson.annotations.SerializedName as JsonKey

class Artist (
        @JsonKey("id")
        val id: Int?
) {
    @JsonKey("name")
    var name: String? = null

    //In current logic of app we can consider that id of the artist specifies its uniqueness
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        return other is Artist && other.id == this.id
    }

    /**
     * Matches equals: only id counts, null id hashes to 0.
     */
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }
}
