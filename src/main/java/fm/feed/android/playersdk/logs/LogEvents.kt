/*
 * Holds a device id, a session id and a list of events, and turns the events into JSON with Gson.
 * toJSON wraps the mapped events under a single "events" key and leaves dId and sid out of the
 * output. eventsListToJSON gives a bare array instead.
 */
package fm.feed.android.playersdk.logs

import com.google.gson.Gson
import json.JsonKey

data class LogEvents(
        var dId: String? = null,
        var sid: String? = null,
        @JsonKey("events")
        var events: ArrayList<Events> = ArrayList())
{
    /**
     * Starts from the primary defaults, so events begins empty before the ids are set.
     */
    constructor(sid: String?, did:String?): this()
    {
        this.sid=sid
        this.dId=did
    }

    override fun toString(): String {
        return "LogEvents(dId=$dId, sid=$sid, events=$events)"
    }

    fun toJSON(): String
    {
        val data: MutableMap<String, Any?> = LinkedHashMap()
        val map=events.map { event -> event.toJson() }
        data["events"]=map
        return Gson().toJson(data)
    }
    companion object{
        fun eventsListToJSON(events:List<Events>):String{
            return Gson().toJson(events.map { event -> event.toJson() })
        }
    }
}
