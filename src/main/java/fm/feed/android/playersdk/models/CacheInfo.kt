/*
 * JSON-mapped cache entry; reading url before it is assigned throws.
 */
package fm.feed.android.playersdk.models

import json.JsonKey

class CacheInfo {
    @JsonKey("url")
    lateinit var url: String

    @JsonKey("length")
    var fileSize: Int = 0

    @JsonKey("max")
    var cacheSize: Int = 0

}
