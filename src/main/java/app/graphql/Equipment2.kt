/*
 * Holds equipment details: an id, a name, an optional filterTag and an icon, printed labelled
 * Equipment.
 */
package app.graphql

data class Equipment2(
     val id: String,
     val name: String,
     val filterTag: String?,
     val icon: Icon2
) {
    override fun toString(): String {
        return "Equipment(id=$id, name=$name, filterTag=$filterTag, icon=$icon)"
    }
}
