/*
 * Loads the workout list, then fetches each plan's routine file concurrently and stores the parsed
 * body in routineData. A failed file fetch leaves that plan with null data, but a failed list
 * request gives an empty result. Plans are changed in place and returned in list order.
 */
package app.workout4

import android.util.Log
import com.cynenix.base.model.pro.ProWorkout
import l20.p
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class BillingRepository(
    private val api: BillingApi
) {
    suspend fun loadWorkouts(): List<ProWorkout> {
        return try {
            val start = System.currentTimeMillis()
            val plans = api.getWorkouts()
            // Limits concurrent file fetches to 10, so with 25 plans at most 10 are in flight and
            // the rest wait for a permit.
            val semaphore = Semaphore(10)

            // coroutineScope returns only after every async child finishes.
            val fetchedPlans = coroutineScope {
                plans.map { plan ->
                    async {
                        semaphore.withPermit {
                            try {
                                val body = api.getFile(plan.routineFile)
                                plan.routineData = body.p()
                            } catch (e: Exception) {
                                Log.e("ProWorkoutService", "Failed to fetch routine file for ${plan.routineFile}", e)
                                // Keep plan even if file fetch fails
                                plan.routineData = null
                            }
                            // Returns the same plan object it mutated, and awaitAll keeps the
                            // input order.
                            plan
                        }
                    }
                }.awaitAll()
            }

            val end = System.currentTimeMillis()
            Log.d("ProWorkoutService", "Fetched ${fetchedPlans.size} workouts in ${end - start} ms")

            fetchedPlans

        } catch (e: Exception) {
            Log.e("ProWorkoutService", "Failed to fetch workouts", e)
            // Any exception outside the per-file catch, such as a failed list request, ends here.
            emptyList()
        }
    }
}
