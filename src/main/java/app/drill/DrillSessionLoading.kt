/*
 * Loads a workout into the drill view model and starts its drill. loadDrill downloads the workout,
 * decodes its drill JSON, hands the result to startDrill, and then prepares the video. startDrill
 * builds the engine controller that drives the drill and routes its events and sounds. A failed
 * download or decode becomes a WorkoutLoadError screen state and stops the load.
 */
package app.drill

import app.drill2.DrillNode
import app.engine.EngineController
import app.workout2.PanelPresented
import app.workout2.WorkoutLoadError
import drill.info.DrillInfo
import kotlinx.datetime.Clock
import kotlinx.serialization.json.Json

/**
 * Unknown keys in the drill JSON are ignored rather than failing the decode.
 */
private val drillJson = Json { ignoreUnknownKeys = true }

/**
 * Loads the session's first workout through the view model's loader (the workout service): the
 * workout, its drill, which [startDrill] hands to a controller, and its video (prepared, not yet
 * playing: the player's start resumes the drill). A workout that cannot be had shows its error
 * (WorkoutLoadError); a video that cannot be prepared (an HLS stream: media3's HLS module is not in the build)
 * leaves the drill without it.
 */
suspend fun DrillViewModel.loadDrill() {
    val loaded = drillSessionLoader.downloadWorkout(workoutTypeId).getOrElse {
        screenState.value = WorkoutLoadError(it.message)
        return
    }
    // A workout without drill data ends the load quietly: no error state is set, and isLoaded
    // keeps its value.
    val drillData = loaded.drillData ?: return
    workout = loaded
    startDrill(runCatching { drillJson.decodeFromString(DrillInfo.serializer(), drillData) }.getOrElse {
        screenState.value = WorkoutLoadError(it.message)
        return
    })
    // isLoaded is set only after the decode has succeeded and startDrill has installed a
    // controller.
    isLoaded = true
    screenState.value = loaded
    if (loaded.videoUrl.isNotEmpty()) {
        runCatching { video.load(loaded.videoUrl) }.onFailure { logger.warn("Video cannot be prepared: ${it.message}") }
    }
}

/**
 * Runs [info] under a new drill controller on [clock]: the controller reports the drill's events
 * to the view model and to its screen (which reads the drill again), and plays its sounds (a sound
 * named as one of the app's sound effects, when sounds are on).
 */
fun DrillViewModel.startDrill(info: DrillInfo, clock: Clock = Clock.System) {
    val screen = screen.also { it.clock = clock }
    drillController = EngineController(DrillNode(info, null), { onDrillEvent(it); screen.onDrillChanged() }, { sound ->
        val effect = PanelPresented.entries.firstOrNull { it.name.equals(sound.name, ignoreCase = true) }
        if (effect != null && actions.isSoundEnabled()) soundPlayer.play(effect)
    }, clock)
}
