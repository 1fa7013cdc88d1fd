/*
 * Keeps the pause and resume screen of a workout as MutableStateFlows and fills them from the
 * workout state, a drill node and the chosen music source. pauseWorkout writes the title, round,
 * time left, balance and music summary, sets the loading and playing flags, then restarts three
 * coroutines on the shared scope. Two of those coroutines collect the music balance and the track
 * title through MusicFlowCollector. resumeWorkout shows a resuming message and launches its own
 * block, and setMusicBalance writes a chosen mode back to the workout state.
 */
package app.trainer

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.drill.FenroTraContinuation
import app.drill2.DrillNode
import app.onboarding3.WorkoutSuspendLambda
import app.remote.MusicSettings
import app.remote.SoundPlayer
import app.ui.helpers.DeviceProfile
import app.ui.onboarding.FlowHelper
import app.util3.ScopeHolder
import workout.music.WorkoutMusicState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import music.musicServiceInfo
import musicapp.MusicAppIcon
import nomusic.NoMusicIcon
import workout.VolumeMode
import kotlin.math.roundToInt

/**
 * scope launches every coroutine in this class, workoutState supplies the track and balance values
 * read and collected below, and musicSource only decides the fallback summary when no track is
 * known.
 */
class MusicWorkoutViewModel(
    private val scope: ScopeHolder,
    val workoutState: DeviceProfile,
    settings: MusicSettings,
    private val musicSource: String,
    private val audioPlayer: SoundPlayer,
    private val isMusicEnabled: Boolean
) {
    val titleState = MutableStateFlow("")
    /**
     * A null value hides the round line; pauseWorkout writes null unless its round test passes.
     */
    val roundState = MutableStateFlow<String?>("")
    val timeLeftState = MutableStateFlow<String?>("")
    val isPlayingState = MutableStateFlow(false)
    val isPausedState = MutableStateFlow(false)
    val isLoadingState = MutableStateFlow(false)
    val statusMessage = MutableStateFlow("")
    /**
     * This runs during construction, which works because buildSummary reads only constructor
     * values and the icon caches.
     */
    val summaryState = MutableStateFlow(buildSummary())
    val balanceState = MutableStateFlow(VolumeMode.BALANCED)
    val errorState = MutableStateFlow<Pair<String, Throwable?>?>(null)

    /**
     * Falls back in three steps. Example: with an empty title, an empty source and musicSource
     * "noMusic", both early returns are skipped and the result is the "No Music" state. Any
     * non-empty title or source wins first, whatever musicSource holds.
     */
    fun buildSummary(): WorkoutMusicState {
        val source = workoutState.trackSource.value
        val title = workoutState.trackTitle.value

        // A known track or source counts as connected, so FlowHelper.connectedMusicIcon() fills
        // both icon arguments.
        if (title.isNotEmpty() || source.isNotEmpty()) {
            return WorkoutMusicState(title, source, FlowHelper.connectedMusicIcon(), musicServiceInfo, FlowHelper.connectedMusicIcon())
        }
        // This is reached only when there is no track info. An empty musicSource or exactly
        // "noMusic" (the comparison is case-sensitive) falls through to the no-music state.
        if (musicSource.isNotEmpty() && !musicSource.equals("noMusic")) {
            // The icon is built once and cached
            val musicAppIcon = MusicAppIcon.cached ?: ImageVector.Builder(
                name = "IcMusicApp",
                defaultWidth = 40.dp,
                defaultHeight = 40.dp,
                viewportWidth = 40f,
                viewportHeight = 40f,
                autoMirror = false
            ).apply {
                path(fill = SolidColor(Color(0xFFDDDFE1)), pathFillType = PathFillType.EvenOdd) {
                    moveTo(34.454f, 4.0f)
                    lineTo(14.077f, 9.032f)
                    verticalLineTo(27.913f)
                    curveTo(12.864f, 27.33f, 11.306f, 27.174f, 9.711f, 27.582f)
                    curveTo(6.604f, 28.382f, 4.536f, 31.026f, 5.09f, 33.484f)
                    curveTo(5.643f, 35.947f, 8.609f, 37.294f, 11.714f, 36.499f)
                    curveTo(14.435f, 35.8f, 16.358f, 33.686f, 16.424f, 31.52f)
                    horizontalLineTo(16.426f)
                    lineTo(16.425f, 16.176f)
                    lineTo(32.107f, 12.305f)
                    verticalLineTo(24.9f)
                    curveTo(30.893f, 24.318f, 29.334f, 24.161f, 27.739f, 24.573f)
                    curveTo(24.632f, 25.369f, 22.564f, 28.01f, 23.119f, 30.474f)
                    curveTo(23.672f, 32.932f, 26.637f, 34.281f, 29.743f, 33.482f)
                    curveTo(32.244f, 32.841f, 34.071f, 31.003f, 34.399f, 29.025f)
                    horizontalLineTo(34.454f)
                    lineTo(34.454f, 4.0f)
                    close()
                }
            }.build().also { MusicAppIcon.cached = it }
            // Only the title and icon are passed, so the other WorkoutMusicState fields keep their
            // defaults; the no-music result below works the same way.
            return WorkoutMusicState(
                title = "Music App",
                summaryIcon = musicAppIcon,
            )
        }

        // default music off state
        val noMusicIcon = NoMusicIcon.cached ?: ImageVector.Builder(
            name = "IcNoMusic",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false
        ).apply {
            path(fill = SolidColor(Color(0xFF5D5E65))) {
                moveTo(9.2981f, 17.0464f)
                lineTo(9.2984f, 20.2471f)
                curveTo(9.251f, 21.7519f, 7.9155f, 23.2194f, 6.0261f, 23.705f)
                curveTo(3.9992f, 24.2241f, 2.0576f, 23.4285f, 1.5128f, 21.911f)
                lineTo(9.2981f, 17.0464f)
                close()
                moveTo(21.8181f, 9.2224f)
                lineTo(21.8182f, 18.515f)
                lineTo(21.7798f, 18.515f)
                curveTo(21.5518f, 19.8883f, 20.2829f, 21.1649f, 18.5465f, 21.6097f)
                curveTo(16.3895f, 22.1646f, 14.3304f, 21.2279f, 13.9462f, 19.5208f)
                curveTo(13.5611f, 17.8101f, 14.9972f, 15.976f, 17.1544f, 15.4229f)
                curveTo(18.2621f, 15.1371f, 19.3448f, 15.2463f, 20.1881f, 15.6502f)
                lineTo(20.1881f, 15.6502f)
                lineTo(20.1871f, 10.2414f)
                lineTo(21.8181f, 9.2224f)
                close()
                moveTo(21.8182f, 1.1364f)
                lineTo(21.8181f, 4.5054f)
                lineTo(16.5411f, 7.8034f)
                lineTo(9.2976f, 9.5921f)
                lineTo(9.2971f, 12.3304f)
                lineTo(7.6661f, 13.3494f)
                lineTo(7.6669f, 4.6306f)
                lineTo(21.8182f, 1.1364f)
                close()
            }
            path(fill = SolidColor(Color(0xFF5D5E65))) {
                moveTo(-1.2506f, 20.1007f)
                lineToRelative(25.4414f, -15.8976f)
                lineToRelative(1.0598f, 1.6961f)
                lineToRelative(-25.4414f, 15.8976f)
                close()
            }
        }.build().also { NoMusicIcon.cached = it }
        return WorkoutMusicState(
            title = "No Music",
            summaryIcon = noMusicIcon
        )
    }

    // Handles resuming workout
    fun resumeWorkout(onResume: () -> Unit) {
        statusMessage.value = "WORKOUT\nRESUMING"
        // pauseWorkout sets loading to true, so each of the two calls flips this flag.
        isLoadingState.value = false
        // The launched block receives this view model and onResume, and resumeWorkout returns
        // without waiting for it.
        scope.launch(block = FenroTraContinuation(this@MusicWorkoutViewModel, onResume, null, 8))
    }


    /**
     * Only the three listed modes are forwarded, so any other VolumeMode value leaves the balance
     * unchanged.
     */
    fun setMusicBalance(balance: VolumeMode) {
        when (balance) {
            VolumeMode.MORE_TRAINER -> workoutState.setBalance(VolumeMode.MORE_TRAINER)
            VolumeMode.BALANCED -> workoutState.setBalance(VolumeMode.BALANCED)
            VolumeMode.MORE_MUSIC -> workoutState.setBalance(VolumeMode.MORE_MUSIC)
            else -> {
            }
        }
    }
    /**
     * Holds the three jobs of the latest pauseWorkout call; each call cancels and removes the
     * previous ones.
     */
    private val jobs = mutableListOf<Job>()

    fun updateTimeLeft(workout: DrillNode) {
        // Rounding to whole seconds happens before the split. Example: a duration of 125.4 becomes
        // 125, which gives 2 minutes and 5 seconds, shown as "02:05".
        val totalSeconds = workout.computeDuration().roundToInt()
        val seconds = totalSeconds.toDouble()

        // Minutes are not capped at 59: 3725 seconds gives "62:05". padStart only adds a leading
        // zero to values below 10.
        val timeLeft = "${(seconds / 60.0).toInt().toString().padStart(2, '0')}:${(seconds % 60.0).toInt().toString().padStart(2, '0')}"
        timeLeftState.value = if (!workout.isStarted() || totalSeconds < 0) {
            null
        } else {
            "Time Left " + timeLeft
        }
    }
    // Collect states + update summary
    fun pauseWorkout(testName: String, drill: DrillNode, isActive: Boolean) {
        titleState.value = testName
        statusMessage.value = "WORKOUT\nPAUSED"

        val totalChildren = drill.getChildCount()
        val activeChildren = drill.countIncomplete() ?: 0

        // The round text appears only when the child count is between 1 and the incomplete count
        // and the drill is not stopped. A null incomplete count becomes 0, which hides the text.
        // Example: 3 children and 5 incomplete give "ROUND 3 OF 5". The text calls both counts
        // again instead of reusing the saved values.
        roundState.value = if (totalChildren in 1..activeChildren && !drill.isStopped()) {
            "ROUND ${drill.getChildCount()} OF ${drill.countIncomplete()}"
        } else null

        updateTimeLeft(drill)
        // This is a one-time copy of the balance; later balance changes go to the branch 0
        // collector launched below.
        balanceState.value = workoutState.musicBalance.value
        summaryState.value = buildSummary()

        // Set UI state
        isLoadingState.value = true
        // Nothing in this class resets the playing or paused flags, and only resumeWorkout clears
        // loading.
        isPlayingState.value = true
        // Paused is set only for an inactive workout, and an active one keeps its previous paused
        // value.
        if (!isActive) isPausedState.value = true

        // Launch jobs
        jobs.forEach { it.cancel() }
        // Without the cancel and clear, each pause would add two more collectors on the same
        // flows, and the list would keep growing.
        jobs.clear()
        // Each collector suspends inside its job until the job is cancelled or the flow ends.
        jobs += scope.launch { MusicFlowCollector(this@MusicWorkoutViewModel, 0).collect() }
        jobs += scope.launch { MusicFlowCollector(this@MusicWorkoutViewModel, 1).collect() }
        jobs += scope.launch(block = WorkoutSuspendLambda(this, drill, null, 28))
    }


}
