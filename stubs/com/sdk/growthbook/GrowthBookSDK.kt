// Stand-in for the GrowthBook Kotlin SDK (com.sdk.growthbook), which no registry here serves in any
// version. Only the members the app calls: a builder that loads the feature list of an API key from
// the host's features endpoint, and feature lookups by key.
package com.sdk.growthbook

import com.sdk.growthbook.network.GBNetworkDispatcherKtor
import org.json.JSONObject

class GBFeatureResult(val value: Any?)

class GrowthBookSDK internal constructor(
    private val featuresUrl: String,
    private val dispatcher: GBNetworkDispatcherKtor,
    private val refreshHandler: ((Boolean) -> Unit)?
) {
    @Volatile
    private var features: Map<String, Any?> = emptyMap()

    /** Loads the features; until they come, every lookup has no value. */
    internal fun refresh() {
        dispatcher.consumeGETRequest(featuresUrl, { body ->
            val list = JSONObject(body).optJSONObject("features") ?: JSONObject()
            features = list.keys().asSequence().associateWith { key ->
                list.optJSONObject(key)?.opt("defaultValue")?.takeUnless { it == JSONObject.NULL }
            }
            refreshHandler?.invoke(true)
        }, { refreshHandler?.invoke(false) })
    }

    fun feature(id: String): GBFeatureResult = GBFeatureResult(features[id])

    /** The user attributes that targeting rules would read; features here carry only their defaults. */
    @Volatile
    var attributes: Map<String, Any> = emptyMap()
        private set

    fun setAttributes(attributes: Map<String, Any>) {
        this.attributes = attributes
    }
}

/**
 * The attributes and tracking callback given here go nowhere: the built SDK starts with no
 * attributes and never tracks, unlike the real one, which evaluates with them and reports
 * experiments through the callback.
 */
class GBSDKBuilder(
    private val apiKey: String,
    private val hostURL: String,
    private val attributes: Map<String, Any>,
    private val growthBookTrackingCallBack: (Any?, Any?) -> Unit,
    private val networkDispatcher: GBNetworkDispatcherKtor,
) {
    private var refreshHandler: ((Boolean) -> Unit)? = null

    fun setRefreshHandler(handler: (Boolean) -> Unit): GBSDKBuilder = apply { refreshHandler = handler }

    fun initialize(): GrowthBookSDK =
        GrowthBookSDK("${hostURL.trimEnd('/')}/api/features/$apiKey", networkDispatcher, refreshHandler)
            .also { it.refresh() }
}
