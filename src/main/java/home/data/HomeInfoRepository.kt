/*
 * Fetches the home layout through a Retrofit GET of android/home.json and returns the outcome as a
 * Result, turning any ordinary exception into a failure.
 */
package home.data

import com.cynenix.base.model.home.HomeSectionInfo
import retrofit2.http.GET
import kotlin.coroutines.cancellation.CancellationException

/**
 * Written new: the home's layout (binding 84; `HomeViewModel` takes it, no file declares it): which sections the home
 * shows, their titles and order, as the JSON model `HomeSectionInfo` describes it. No file names where it is read from:
 * it is the app's REST API on the environment's secondary address, beside the remote settings' `android/cfg.json` (a
 * guess, as for those).
 */
class HomeInfoRepository(private val api: Api) {
    interface Api {
        @GET("android/home.json")
        suspend fun fetchHome(): HomeSectionInfo
    }

    suspend fun load(): Result<HomeSectionInfo> = try {
        Result.success(api.fetchHome())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
