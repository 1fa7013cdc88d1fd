/*
 * Wraps a GrowthBook SDK client that is built at construction. It uses the default CDN host when
 * none is given and passes refreshes on to the caller's handler. After setUserInfo sets the
 * targeting attributes, each typed getter reads a feature by key. If the served value has another
 * type, the getter falls back to the flag's default.
 */
package app.flags

import com.sdk.growthbook.GBSDKBuilder
import com.sdk.growthbook.GrowthBookSDK
import com.sdk.growthbook.network.GBNetworkDispatcherKtor

class FeatureFlags(apiKey: String, hostURL: String, refreshHandler: () -> Unit) {

    val sdk: GrowthBookSDK = GBSDKBuilder(
        apiKey = apiKey,
        hostURL = hostURL.ifEmpty { "https://cdn.growthbook.io/" },
        attributes = mapOf(),
        growthBookTrackingCallBack = { _, _ -> },
        networkDispatcher = GBNetworkDispatcherKtor(),
    ).setRefreshHandler { isRefresh: Boolean ->
        refreshHandler()
    }.initialize()

    /**
     * Identifies the signed-in user to GrowthBook, so features can be targeted by id and e-mail.
     */
    fun setUserInfo(id: String, email: String?) {
        sdk.setAttributes(mapOf("id" to id, "email" to (email ?: "")))
    }

    fun getIntFeature(feature: FeatureFlag): Int? {
        val result = sdk.feature(feature.key)
        return (result.value as? Int) ?: (feature.defaultValue as? Int)
    }

    /** The same, under the name that the hardware selection's Continue (HardwareSelectionAction) calls. */
    fun isEnabled(feature: Feature): Boolean = getBooleanFeature(feature)

    fun getBooleanFeature(feature: Feature): Boolean {
        // Throws ClassCastException if the Feature is not a FeatureFlag.
        val flag = feature as FeatureFlag
        val result = sdk.feature(flag.key)
        // Returns false when neither the served value nor the default is a Boolean.
        return (result.value as? Boolean) ?: (flag.defaultValue as? Boolean) ?: false
    }

    fun getStringFeature(feature: FeatureFlag): String? {
        val result = sdk.feature(feature.key)
        return (result.value as? String) ?: (feature.defaultValue as? String)
    }
}
