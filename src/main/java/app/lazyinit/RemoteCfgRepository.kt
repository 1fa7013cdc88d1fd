/*
 * Fetches the remote configuration through the API, serialises it to JSON with a Moshi adapter,
 * and saves it under KEY_REMOTE_CFG in SharedPreferences. It returns the fetched value on success.
 */
package app.lazyinit

import app.ui.helpers.HashHelper
import app.logging.BreadcrumbLogger
import app.collections.ConsoleViewModel
import com.cynenix.base.model.RemoteCfg
import android.content.SharedPreferences
import com.squareup.moshi.JsonAdapter

class RemoteCfgRepository(
    val api: RemoteCfgApi,
    val prefs: LazyServices
) {
    private val logger = BreadcrumbLogger("RemoteCfgRetrofitService")

    suspend fun fetchConfig(): Any? {
        val result: RemoteCfg?
        try {
            logger.leaveRequestBreadcrumb("Get remote configuration", ConsoleViewModel.EMPTY)
            result = api.fetchRemoteCfg()
        } catch (e: Exception) {
            // A failed fetch returns whatever reportError gives and leaves the stored value
            // untouched.
            return HashHelper.reportError(logger, e, e)
        }

        try {
            // A null result stores a null string under the key.
            val value = if (result != null) {
                (prefs.network.value as JsonAdapter<RemoteCfg>).toJson(result)
            } else {
                null
            }
            (prefs.storage.value as SharedPreferences).edit().putString("KEY_REMOTE_CFG", value).apply()

            // apply only queues the write, so the method can return before the value reaches disk.
            return result
        } catch (e: Exception) {
            // Serialisation or storage failures are reported the same way, so the caller gets
            // reportError's result instead of the config.
            return HashHelper.reportError(logger, e, e)
        }
    }
}
