/*
 * Placement model whose equality and hash use only id, so two placements with null ids count as
 * equal. The station list is marked transient, so Gson skips it by default.
 */
package fm.feed.android.playersdk.models

import json.JsonKey

class Placement
(@JsonKey("id")
 var id: Int?) {

    @JsonKey("name")
    var name: String? = null

    @Transient
    var stationList: List<Station>? = null

    @JsonKey("options")
    private var options: Map<String, Any>? = null

    // Gives false, not null, when no options map was set.
    fun containsOption(key: String): Boolean {
        return options?.containsKey(key) ?: false
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        return other is Placement && other.id == id
    }

    override fun hashCode(): Int {
        return (id?.hashCode() ?: 0)
    }

    // Gives null both for a missing key and for an absent map.
    fun getOption(key: String): Any? {
        return this.options?.get(key)
    }
}
