/*
 * Two enums follow the tracker game's flow: the screen shown and the countdown step. Each enum is
 * mirrored by an object whose @JvmField aliases give Java callers static fields.
 */
package app.strikes

/** The tracker game's screens: the intro, the game itself and its results (DONE). */
enum class ScreenState { INTRO, GAME, DONE }

/** The screen states under the names the game's view model and screens use. */
object ScreenStates {
    @JvmField val Intro = ScreenState.INTRO
    @JvmField val Game = ScreenState.GAME
    /**
     * Results aliases DONE; it is not a separate value.
     */
    @JvmField val Results = ScreenState.DONE
}

/** The countdown before the tracker game starts: three, two, one, go. */
enum class TrackerStep { THREE, TWO, ONE, GO }

/** The countdown steps under the names the game's view model uses. */
object TrackerStates {
    @JvmField val Three = TrackerStep.THREE
    @JvmField val Two = TrackerStep.TWO
    @JvmField val One = TrackerStep.ONE
    @JvmField val Go = TrackerStep.GO
}
