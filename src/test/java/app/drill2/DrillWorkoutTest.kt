/*
 * Exercises the drill engine, DrillNode, directly. Drills are decoded from JSON, either downloaded
 * through WorkoutService for workout 101 or written inline. Each is then started and ticked at
 * explicit instants. A Recorder delegate collects the events and sound names the drill reports.
 * The tests cover round order and strike counts, period bounds and pauses, rolling rounds, sounds,
 * the scheduler that runs a drill to its end in real time, and the controller's countdown, pause
 * and finish.
 */
package app.drill2

import android.app.Application
import app.adapters2.WorkoutService
import app.checks.ParamChecks
import app.environment.EnvironmentProvider
import app.environment.EnvironmentStorage
import app.flags.Environment
import app.profile5.ProfileStorage
import app.profile5.UserProfileRepository
import app.repository.UserRepository
import app.serialization.StrikeSerializer
import app.strike.ImpactMode
import app.strike.Punch
import app.strike.PunchType
import app.strike.Strike
import app.util.currentState
import backend.StandIns
import com.apollographql.apollo.ApolloClient
import com.cynenix.base.util.LocalDateAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import drill.info.DrillInfo
import drill.info.DrillPauseInfo
import drill.info.DrillSoundInfo
import jb.DeviceProfile
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The drill engine: a workout's drill from the GraphQL backend's stand-in plays its rounds under a test clock. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DrillWorkoutTest {
    private val t0 = Instant.fromEpochSeconds(1_800_000_000)
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Records, in order, what the drill emits, so tests can count events and compare sound names.
     */
    private class Recorder : DrillDelegate {
        val events = mutableListOf<DrillEvent>()
        val sounds = mutableListOf<String>()
        override fun onEvent(event: DrillEvent) { events += event }
        override fun playSound(sound: DrillSoundInfo) { sounds += sound.name }
    }

    private fun at(seconds: Int) = Instant.fromEpochSeconds(t0.epochSeconds + seconds)

    /** A punch as the console sends it: its base64 record, read back by the app's serializer. */
    private fun punch(seconds: Int): Strike {
        val sent = Strike(timestamp = (t0.epochSeconds + seconds).toDouble(), position = ImpactMode.LEFT_HAND,
            speed = 5.0, output = 4.0, type = Punch(PunchType.all.first()))
        // The encoded record is wrapped in quotes to form a JSON string literal, the form
        // StrikeSerializer reads.
        return json.decodeFromString(StrikeSerializer, "\"" + sent.encode() + "\"")
    }

    /**
     * Pairs the running round's index with the running exercise's designator, so one assertion
     * checks both.
     */
    private fun DrillNode.now() = self.rounds() to currentExercise().info.designator
    /**
     * The index comes from the parent's rounds list, where the warm-up counts as 0.
     */
    private fun DrillRound.rounds() = parent.rounds.indexOf(this)

    @Test
    fun drillFromTheBackendPlaysItsRoundsInOrderAndCountsStrikes() = runBlocking {
        // The local backend runs only for the download and is stopped in finally, before the drill
        // itself runs.
        val standIns = StandIns.start(0, 0)
        val drillData = try {
            val app = RuntimeEnvironment.getApplication()
            val client = ApolloClient.Builder().serverUrl(Environment.PROD.primaryUrl).build()
            val users = UserRepository(client, EnvironmentProvider(EnvironmentStorage(app)), ParamChecks)
            val profiles = UserProfileRepository(users, ProfileStorage(app, Moshi.Builder().add(LocalDateAdapter).add(KotlinJsonAdapterFactory()).build()))
            // drillData is the drill's JSON text from the downloaded workout; !! fails the test if
            // the workout has none.
            WorkoutService(client, ParamChecks, profiles).downloadWorkout(101).getOrThrow().drillData!!
        } finally {
            standIns.stop()
        }
        val recorder = Recorder()
        val drill = DrillNode(json.decodeFromString(DrillInfo.serializer(), drillData), recorder)

        drill.start(at(0))
        assertEquals(0 to "1", drill.now())
        drill.tick(at(59))
        assertEquals(0 to "1", drill.now())
        // At 61 the 60 s warm-up is past; the new exercise's startDate is 60, the warm-up's end,
        // not the tick's instant.
        drill.tick(at(61))
        assertEquals(1 to "1-2", drill.now())
        assertEquals(at(60), drill.currentExercise().startDate)
        // Both punches, at 70 and 80, fall inside the combo running from 60; strike returns true
        // when a period takes the strike.
        assertTrue(drill.strike(punch(70)))
        assertTrue(drill.strike(punch(80)))
        // One tick at 200 passes the combo's end at 180 (60 + 120) and lands in the rest.
        drill.tick(at(200))
        assertEquals(1 to "rest", drill.now())
        // The punch is dated 185, inside the rest, so it counts there even though the tick has
        // moved on to 200.
        assertTrue(drill.strike(punch(185)))
        drill.tick(at(300))
        // round 3's timed combo ended at 300: its goal exercise waits for three punches
        assertEquals(2 to "1-2", drill.now())
        // Time alone does not end the goal exercise: at 400 it still runs.
        drill.tick(at(400))
        assertEquals(2 to "1-2", drill.now())
        assertFalse(drill.isStopped)
        listOf(301, 302).forEach { assertTrue(drill.strike(punch(it))) }
        assertFalse(drill.isStopped)
        // The third punch meets the goal and stops the drill at the punch's own time, 303.
        assertTrue(drill.strike(punch(303)))
        assertEquals(at(303), drill.stopDate)
        // Once the drill has stopped, a strike counts nowhere.
        assertFalse(drill.strike(punch(304)))

        // Six strikes: 2 in the combo, 1 in the rest, 3 toward the goal; the rejected punch at 304
        // is not among them.
        assertEquals(6, drill.strikeCount)
        assertEquals(listOf(0, 3, 3), drill.rounds.map { it.strikeCount })
        assertEquals(listOf(2, 1), drill.rounds[1].childPeriods.map { it.strikeCount })
        assertEquals(listOf(0, 3), drill.rounds[2].childPeriods.map { it.strikeCount })
        // Every strike's output is 4.0, so six counted strikes give 24.0.
        assertEquals(24.0, drill.totalPower, 0.0)
        // the warm-up is not one of the drill's rounds
        assertEquals(2, drill.countCompletedChildren())
        // filter then distinct keeps each event's first appearance, which shows the start came
        // before any round and the end came last.
        assertEquals(listOf(StartEvent, RoundStartEvent, EndEvent), recorder.events.filter { it == StartEvent || it == EndEvent || it == RoundStartEvent }.distinct())
        // Three of each, one per entry of rounds, the warm-up included.
        assertEquals(3, recorder.events.count { it == RoundStartEvent })
        assertEquals(3, recorder.events.count { it == RoundEndEvent })
        // An exercise's end may still follow the drill's end, so it is skipped when finding the
        // last event.
        assertEquals(EndEvent, recorder.events.last { it != ExerciseEndEvent })
    }

    @Test
    fun strikesCountOnlyInsideTheirPeriodAndPausesMoveTheEnd() {
        val info = json.decodeFromString(DrillInfo.serializer(),
            """{"rounds":[{"exercises":[{"designator":"1","time":10},{"designator":"2","time":10}]}]}""")
        // One pause from 3 to 8, 5 s long, set on the info before the node is built.
        info.pauses = listOf(DrillPauseInfo(at(3), at(8)))
        // A null delegate: this drill reports nothing.
        val drill = DrillNode(info, null)

        // before the start nothing runs and a strike counts nowhere
        assertFalse(drill.strike(punch(-1)))
        drill.start(at(0))
        // the start itself is outside (a period's start is exclusive, its end inclusive)
        assertFalse(drill.strike(punch(0)))
        // the pause of 5 s moves the first exercise's end from 10 to 15
        drill.tick(at(14))
        assertEquals("1", drill.currentExercise().info.designator)
        drill.tick(at(16))
        assertEquals(at(15), drill.rounds[0].childPeriods[0].stopDate)
        // 15 is the first exercise's inclusive end, so this strike counts there and not in the
        // second.
        assertTrue(drill.strike(punch(15)))
        assertEquals(listOf(1, 0), drill.rounds[0].childPeriods.map { it.strikeCount })
        drill.tick(at(60))
        // The second exercise's 10 s run from 15, so the drill stops at 25.
        assertEquals(at(25), drill.stopDate)
        // Once the drill has ended, remainingTime is null or at most zero.
        assertNull(drill.currentExercise().remainingTime?.takeIf { it > 0 })
    }

    @Test
    fun aRoundThatRollsOverRepeatsItsExercisesUntilItsTimeIsUp() {
        val info = json.decodeFromString(DrillInfo.serializer(),
            """{"rounds":[{"roll":true,"time":10,"exercises":[{"designator":"1-2","time":4}]}]}""")
        val drill = DrillNode(info, null)
        drill.start(at(0))
        drill.tick(at(20))
        val exercises = drill.rounds[0].childPeriods
        // The round's 10 s cut its repeats of the 4 s exercise: the runs from 0 and 4 end in full,
        // and the third, from 8, is cut at 10.
        assertEquals(listOf(at(0), at(4), at(8)), exercises.map { it.startDate })
        assertEquals(listOf(at(4), at(8), at(10)), exercises.map { it.stopDate })
        assertEquals(at(10), drill.stopDate)
    }

    @Test
    fun aRoundPlaysItsSoundsOfTheStartAndAnExerciseItsSoundsOfTheEnd() {
        val info = json.decodeFromString(DrillInfo.serializer(),
            """{"rounds":[{"sound":{"name":"bell"},"exercises":[{"designator":"1","time":5,"sounds":[{"name":"clap","time":-1},{"name":"beep","time":3}]}]}]}""")
        val recorder = Recorder()
        val drill = DrillNode(info, recorder)
        drill.start(at(0))
        assertEquals(listOf("bell"), recorder.sounds)
        drill.tick(at(5))
        // By the tick at 5 only clap, with time -1, has played; beep, with time 3, has not,
        // although 3 s had passed.
        assertEquals(listOf("bell", "clap"), recorder.sounds)
    }

    @Test
    fun theSchedulerTicksTheDrillToItsEnd() {
        val info = json.decodeFromString(DrillInfo.serializer(),
            """{"rounds":[{"exercises":[{"designator":"1","time":1},{"designator":"2","time":1}]}]}""")
        val drill = DrillNode(info, null)
        val events = Collections.synchronizedList(mutableListOf<DrillEvent>())
        val ended = CountDownLatch(1)
        // The event callback adds to the synchronized list and releases the latch on EndEvent.
        val controller = DeviceProfile(drill, { events += it; if (it == EndEvent) ended.countDown() }, {})

        controller.start()
        // The scheduler runs on its own, so the test waits on the latch for at most 20 s.
        assertTrue(ended.await(20, TimeUnit.SECONDS))
        // the end is the exercises' time after the start, whenever the ticks came
        assertEquals(2000L, (drill.stopDate!! - drill.startDate!!).inWholeMilliseconds)
        // Exercise starts are compared as offsets from the drill's start, 0 and 1 s, since the
        // drill began at real time rather than t0.
        assertEquals(listOf(at(0), at(1)).map { it - t0 }, drill.rounds[0].childPeriods.map { it.startDate!! - drill.startDate!! })
        // a loaded machine may bring both ends in one late tick: how many ticks came depends on the load
        assertTrue(events.contains(TickEvent))
        // the end stops the ticks: none comes after it (the last exercise's end is told after the drill's)
        Thread.sleep(1500)
        // Copied under the list's lock, since the scheduler may still be adding to it.
        val afterEnd = synchronized(events) { events.subList(events.indexOf(EndEvent) + 1, events.size).toList() }
        assertFalse(afterEnd.contains(TickEvent))
    }

    @Test
    fun theCountdownStartsTheDrillAndTheControllersPauseMovesItsEnd() {
        val info = json.decodeFromString(DrillInfo.serializer(),
            """{"rounds":[{"warmup":true,"exercises":[{"designator":"w","time":10}]},{"exercises":[{"designator":"1","time":20},{"designator":"rest","rest":true,"time":10}]},{"exercises":[{"designator":"2","time":20}]}]}""")
        val drill = DrillNode(info, null)
        var now = at(0)
        val clock = object : kotlinx.datetime.Clock { override fun now() = now }
        // With the test clock passed in, the controller dates the drill's start and pause from
        // now.
        val controller = DeviceProfile(drill, {}, {}, clock)
        try {
            assertEquals(DrillState.NOT_STARTED, drill.currentState())
            // A 2 s countdown takes two CountdownTickEvents; the first leaves the drill unstarted.
            controller.startCountdown(2.0)
            assertEquals(DrillState.COUNTDOWN, drill.currentState())
            controller.dispatch(CountdownTickEvent)
            assertFalse(drill.isStarted)
            controller.dispatch(CountdownTickEvent)
            controller.halt()
            assertEquals(at(0), drill.startDate)
            assertEquals(DrillState.WARMUP, drill.currentState())
            // At 11 the 10 s warm-up is over and round 1 runs its exercise, which started at 10.
            now = at(11); controller.dispatch(TickEvent)
            assertEquals(DrillState.ROUND, drill.currentState())
            assertEquals(1, drill.currentRound())
            now = at(15); controller.pause()
            assertEquals(DrillState.PAUSED, drill.currentState())
            now = at(45); controller.resume(); controller.halt()
            // the exercise's 20 s from 10 end at 60, not 30: the 30 s pause is taken out
            now = at(59); controller.dispatch(TickEvent)
            assertEquals(DrillState.ROUND, drill.currentState())
            now = at(61); controller.dispatch(TickEvent)
            assertEquals(DrillState.REST, drill.currentState())
            // ended before its last round: not completed
            controller.finish()
            assertEquals(DrillState.ENDED, drill.currentState())
        } finally {
            controller.halt()
        }
    }
}
