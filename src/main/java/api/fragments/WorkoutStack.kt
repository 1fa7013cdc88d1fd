/*
 * Holds a stack of workouts as Apollo fragment data, with a required id, identifier, user count,
 * name and workout list, and an optional completion time and hero image url. equals compares all
 * seven fields, and the workout list is compared element by element through Workout.equals.
 * hashCode mixes the same fields in order with the multiply-by-31 scheme and counts each null
 * optional as 0.
 */
package api.fragments

import com.apollographql.apollo.api.Fragment

class WorkoutStack(

   val id: String,
   val identifier: Int,
   val totalUsers: Int,
   val completedAt: String?,
   val name: String,
   val heroImageUrl: String?,
   val workouts: ArrayList<Workout>

) : Fragment.Data {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is WorkoutStack) return false

        if (id          != other.id)          return false
        if (identifier  != other.identifier)  return false
        if (totalUsers  != other.totalUsers)  return false
        if (completedAt != other.completedAt) return false
        if (name        != other.name)        return false
        if (heroImageUrl!= other.heroImageUrl) return false
        if (workouts    != other.workouts)    return false

        return true
    }

    override fun hashCode(): Int {

        var result = id.hashCode()

        result = 31 * result + identifier.hashCode()
        result = 31 * result + totalUsers.hashCode()
        result = 31 * result + (completedAt?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + (heroImageUrl?.hashCode() ?: 0)
        // The list's hash comes from each Workout's hashCode, so changing a workout's contents
        // changes the stack's hash.
        result = 31 * result + workouts.hashCode()

        return result
    }

    override fun toString(): String
    {
        return "ApolloStack(id=$id, identifier=$identifier, totalUsers=$totalUsers, completedAt=$completedAt, name=$name, heroImageUrl=$heroImageUrl, workouts=$workouts)"
    }
}
