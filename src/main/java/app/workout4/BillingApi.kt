/*
 * Suspend calls that return the ProWorkout list and a p0_2 body for each file name.
 */
package app.workout4

import com.cynenix.base.model.pro.ProWorkout
import l20.p0_2
import u40.f_2
import u40.y_2

interface BillingApi {
    @f_2("workouts.json")
    suspend fun getWorkouts(): List<ProWorkout>

    @f_2
    suspend fun getFile(@y_2 fileName: String): p0_2
}
