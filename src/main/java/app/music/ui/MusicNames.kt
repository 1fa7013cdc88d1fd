/*
 * Gives the radio player and the remote client the names the music settings call them by. Each
 * function or property forwards straight to one member and keeps no state of its own, so behaviour
 * is exactly that member's.
 */
package app.music.ui

import app.playback.state.Identifiable
import app.playback.state.RadioPlayerConfiguration
import app.radio.feed.FeedRadioPlayer
import app.radio.feed.LastStationStore
import app.remote3.RemoteClient
import remote.message.BaseRequestMessage

/** The music settings' names for the radio player's members: its start, its last station store, its station choice. */
suspend fun FeedRadioPlayer.initialize(config: RadioPlayerConfiguration) = startPlayer(config)

/**
 * Reads the player's store on every access rather than caching it.
 */
val FeedRadioPlayer.stationStorage: LastStationStore
    get() = store

/**
 * The station, null included, goes unchanged to setStation.
 */
fun FeedRadioPlayer.updateStation(station: Identifiable?) = setStation(station)

/** The music settings' names for the remote client's members. */
suspend fun RemoteClient.send(request: BaseRequestMessage) = sendMessage(request)

/**
 * The music settings register themselves with the client; nothing in the first commit says what the client
 * does with them, so it keeps nothing.
 */
@Suppress("UNUSED_PARAMETER")
fun RemoteClient.register(item: Any) = Unit
