/*
 * Declares a Retrofit endpoint that fetches the remote configuration with a GET request to
 * android/cfg.json.
 */
package app.lazyinit

import retrofit2.http.GET
import com.cynenix.base.model.RemoteCfg

interface RemoteCfgApi {
    @GET("android/cfg.json")
    suspend fun fetchRemoteCfg(): RemoteCfg
}
