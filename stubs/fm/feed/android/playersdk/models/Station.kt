// Stand-in for the Feed.fm player SDK's station model (the SDK is served by no registry; the first commit's
// partial copy of it has no station model). Only the members the app calls.
package fm.feed.android.playersdk.models

class Station(val id: String?, private val options: Map<String, Any>? = null) {

    /** The station option under this key, or null when the station has no such option. */
    fun getOption(key: String): Any? = options?.get(key)
}
