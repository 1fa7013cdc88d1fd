/*
 * Holds a subsection's id, name, optional description and untyped mutable lists of tutorials,
 * videos and workouts, and toString labels it Subsection.
 */
package app.graphql

data class Subsection2(
     val id: String,
     val name: String,
     val description: String?,
     val tutorials: ArrayList<Any?>,
     val videos: ArrayList<Any?>,
     val workouts: ArrayList<Any?>
) {
    override fun toString(): String {
        return "Subsection(id=$id, name=$name, description=$description, tutorials=$tutorials, videos=$videos, workouts=$workouts)"
    }
}
