package app.drill

import app.console3.LedModeController
import app.federation.FederationSessionService
import app.monitor.MusicSource
import app.network.bandwidth.VideoPlayerHolder
import app.settings.store.AudioSettingsPrefs
import app.workout2.CreateSessionPayload
import lights.LightEffect

// The services' members under the names that the drill view model calls them.

fun AudioSettingsPrefs.musicSource(): MusicSource = musicSource

/** Shows [effect] on the console's lights. */
fun LedModeController.play(effect: LightEffect) = setMode(effect)

/** Drops the released player, so that the next video gets a new one. */
fun VideoPlayerHolder.clear() = release()

/** Uploads the workout's result as a session (kept for a later retry when it fails). */
suspend fun FederationSessionService.upload(result: CreateSessionPayload) = uploadSession(result)
