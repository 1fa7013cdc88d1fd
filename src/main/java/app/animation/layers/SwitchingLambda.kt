/*
 * Packs up to four captured values and an integer switch into one single-argument function, so one
 * class can serve many unrelated callbacks. invoke casts the captures to the types its switch
 * branch expects, casts the argument too, and runs that branch. Switches 0 and 1 are the
 * time-remapped callbacks built by LayerListProperty. Switches 2 to 10 cover a navigation binding,
 * workout list items, a text input session, a bottom-sheet toggle, navigation, value clamping,
 * per-frame transition stepping, a streak ring drawing and scroll delta consumption. Any other
 * switch, including the 11 set by the secondary constructor, calls a captured four-argument
 * function. Captures that don't match the chosen branch's types fail with ClassCastException only
 * when invoke runs.
 */
package app.animation.layers

import android.os.Bundle
import app.accent.AccentColors
import app.achievements.provider.AchievementsProvider
import app.achievements.ui.AchievementsHolder
import app.animation.state.RemapState
import app.animation2.TimeRemapScope
import app.backstack.BackStackMarker
import app.binding.EntryBinding
import app.bottomsheet.InputOptions
import app.bottomsheet.InputSession
import app.bottomsheet.StateCollector
import app.bottomsheet.StateCollectorState
import app.companion.ComposableLambda
import app.compose.ComposeBackStackEntryHolder
import app.compose.TextController
import app.compose.TextStateHolder
import app.compose2.ComposeBackStackEntry
import app.compose2.NavDestinationNode
import app.drawing.DrawScopeLike
import app.drawing.StrokeHolder
import app.flow.SessionEventHandler
import app.graphics.ColorUtils
import app.graphics.Paint2
import app.injection2.BottomSheetToggler
import app.input.ConnectionFlow
import app.input.InputDisposer
import app.input.StopCondition
import app.lazylist.ScopeBuilder
import app.monitor.DialogState
import app.motion.AnimatableHolder
import app.motion.AnimationClock
import app.motion.AnimationHolder
import app.motion.RemapHolder
import app.motion.TransitionAnimation
import app.motion.ValueChanger
import app.platform.PlatformService
import app.runtime.Measurable
import app.runtime.MutableFlag
import app.screen.CleanupAction
import app.screens.download.WorkoutListItem
import app.screens.download.WorkoutsViewModel
import app.scroll.ConsoleSuspendAction
import app.scroll.ScrollTarget
import app.tasks.TaskScope
import app.tasks.launchTask
import analytics.pipeline.PunchCounterState
import app.theme5.ThemeColors
import app.workouts.WorkoutNavigation
import com.cynenix.android.app.MainActivity
import io.github.alexzhirkevich.compottie.internal.layers.Layer
import kotlin.jvm.internal.Ref
import script.interp.Environment

/**
 * Holds up to four captured values and runs the callback selected by [switch].
 */
class SwitchingLambda(
    val capturedFirst: Any?,
    val capturedSecond: Any?,
    val capturedThird: Any?,
    val capturedFourth: Any?,
    val switch: Int
) : Function1<Any?, Any?> {

    /**
     * The captures are stored in the order action, scope, environment, capturedFourth, with switch
     * 11, so invoke reaches the fallback branch; there capturedFourth becomes action's first
     * argument.
     */
    constructor(
        action: Function4<Any?, Any?, Any?, Any?, Any?>,
        capturedFourth: Any?,
        scope: TimeRemapScope,
        environment: Environment
    ) : this(action, scope, environment, capturedFourth, 11)

    override fun invoke(p1: Any?): Any? {

        when (switch) {

            0 -> {

                // The captures are those passed by LayerListProperty.evaluate: the property
                // itself, then scope, environment and the outer remap state.
                val self = capturedFirst as LayerListProperty
                val scope = capturedSecond as TimeRemapScope
                val environment = capturedThird as Environment
                val remapState = capturedFourth as RemapState
                val state = p1 as RemapState

                // The layer and the offset are evaluated with the captured outer remap state,
                // while the state passed in as the argument is used only for the matrix lookups
                // inside transformPoint.
                val layer =
                    self.layerSource.evaluate(
                        scope,
                        environment,
                        remapState
                    ) as Layer

                return self.transformPoint(
                    layer,
                    self.offsetProperty.evaluate(scope, environment, remapState),
                    state
                )
            }

            1 -> {

                val self = capturedFirst as LayerListProperty
                val scope = capturedSecond as TimeRemapScope
                val environment = capturedThird as Environment
                val remapState = capturedFourth as RemapState
                val state = p1 as RemapState

                val layer =
                    self.layerSource.evaluate(
                        scope,
                        environment,
                        remapState
                    ) as Layer

                // Same as switch 0, except that the point goes through the layer-only
                // transformPointSimple.
                return self.transformPointSimple(
                    layer,
                    self.offsetProperty.evaluate(scope, environment, remapState),
                    state
                )
            }

            2 -> {

                val navType = capturedFirst as ComposeBackStackEntryHolder
                val navController = capturedSecond as TextController
                val hasOpenedNavHostListener = capturedThird as PlatformService
                val navGraphBuilderListener = capturedFourth as TextStateHolder

                // The binding is built from the three other captures and stored on the entry
                // holder before the cleanup object is returned.
                navType.binding = EntryBinding(navController, hasOpenedNavHostListener, navGraphBuilderListener)

                // Returns a CleanupAction that carries code 7 and the same entry holder.
                return CleanupAction(7,navType)
            }

            3 -> {

                val workouts = capturedFirst as List<*>
                val playingIndex = capturedSecond as MutableFlag<Any?>?
                val playingVideoType = capturedThird as Measurable?
                val workoutsViewModel = capturedFourth as WorkoutsViewModel?

                val scopeListItemBuilder = p1 as ScopeBuilder

                // One list item is added for each workout, so an empty list adds a zero count.
                val workoutsCount = workouts.size

                // A single WorkoutListItem is shared by every index and holds the whole list and
                // the playback captures; the key argument passed to addItem is null.
                val itemContent =
                    WorkoutListItem(
                        workouts,
                        playingIndex,
                        playingVideoType,
                        workoutsViewModel
                    )

                scopeListItemBuilder.addItem(
                    workoutsCount,
                    null,
                    ComposableLambda(itemContent, true, -1773446320)
                )

                return Unit
            }

            4 -> {

                val self = capturedFirst as ConnectionFlow
                val uiComponentsDialog = capturedSecond as StateCollector
                val startConnection = capturedThird as StateCollectorState
                val permission = capturedFourth as InputOptions?

                if (self.isActive()) {

                    val editBuffer = self.editBuffer
                    val onValueChange = self.onValueChange
                    val onImeAction = self.onImeAction

                    // Filled in once the session exists, so the handler can reach it
                    val sessionRef = Ref.ObjectRef<InputSession>()

                    // The handler is created before the session exists and gets the still-empty
                    // reference, which is filled after startInput returns.
                    val eventHandler =
                        SessionEventHandler(editBuffer, onValueChange, sessionRef)

                    val disposable = uiComponentsDialog.platformService

                    disposable.startInput(
                        startConnection,
                        permission,
                        eventHandler,
                        onImeAction
                    )

                    // The new session is recorded in three places: the collector's current
                    // session, the handler's reference and the flow's inputSession field.
                    val session = InputSession(uiComponentsDialog, disposable)

                    uiComponentsDialog.currentSession.set(session)
                    sessionRef.element = session
                    self.inputSession = session
                }

                // A new InputDisposer is returned whether or not a session was started.
                return InputDisposer()
            }

            5 -> {

                val coroutineScope = capturedFirst as TaskScope
                val isSheetVisible = capturedSecond as MutableFlag<Any?>
                val dialogState = capturedThird as DialogState
                val self = capturedFourth as MainActivity


                val isSheetVisibleCollectState = p1 as Function2<*, *, *>

                // The argument (a Function2) is stored as the sheet flag's value before the toggle
                // task is launched on the captured scope.
                isSheetVisible.setValue(isSheetVisibleCollectState)

                coroutineScope.launchTask(block = BottomSheetToggler(dialogState, self, null, 0))

                return Unit
            }

            6 -> {

                val shouldApplyUpdate = capturedFirst as Ref.BooleanRef
                val holder = capturedSecond as AchievementsHolder
                val interpolatorsState = capturedThird as NavDestinationNode
                val onEasingChange = capturedFourth as Bundle?
                val configuration = p1 as ComposeBackStackEntry

                // The update flag is set before navigating, so any reader of the ref sees true by
                // the time navigate runs.
                shouldApplyUpdate.element = true
                holder.navigate(
                    interpolatorsState,
                    onEasingChange,
                    configuration,
                    BackStackMarker.DEFAULT
                )

                return Unit
            }

            7 -> {

                val self = capturedFirst as AnimatableHolder
                val res = capturedSecond as AnimationHolder
                val updateState = capturedThird as Function1<Any?, Any?>?
                val shouldApplyUpdate = capturedFourth as Ref.BooleanRef

                val remapState = p1 as RemapHolder

                // The holder is synced into the animation state first, so the value read next is
                // the current one.
                ValueChanger.syncState(
                    remapState,
                    self.animationState
                )

                val waveTransform =
                    remapState.currentValue

                val mappedWaveProgress =
                    AnimatableHolder.coerceValue(
                        self,
                        waveTransform.value
                    )

                // When coercion changed the value, the coerced value is written to both states,
                // the listener is notified, the running animation is cancelled and the update flag
                // is raised. Otherwise only the listener is notified.
                if (
                    mappedWaveProgress
                    !=
                    waveTransform.value
                ) {

                    self.animationState.valueState.setValue(
                        mappedWaveProgress
                    )

                    res.valueState.setValue(
                        mappedWaveProgress
                    )

                    updateState?.invoke(
                        self
                    )

                    remapState.cancelAnimation()

                    shouldApplyUpdate.element = true

                } else {

                    updateState?.invoke(
                        self
                    )
                }

                return Unit
            }

            // Per-frame step over a clock's transition animations. The argument is the frame time,
            // and intervalRunCount holds the duration scale that was last used.
            8 -> {

                val playIntervalState = capturedFirst as MutableFlag<Any?>
                val initialTime = capturedSecond as AnimationClock
                val intervalRunCount = capturedThird as Ref.FloatRef
                val frameManager = capturedFourth as TaskScope

                val time = p1 as Long

                // When a play interval is set, its numeric value replaces the frame time as the
                // target; otherwise the frame time itself is used.
                val playInterval =
                    playIntervalState.value as Measurable?

                val targetIntervalDuration =
                    if (playInterval != null) (playInterval.value as Number).toLong() else time

                val animations =
                    initialTime.animations

                // The clock restarts when it has never started (startTime still Long.MIN_VALUE) or
                // when the duration scale changed. Every animation is then flagged to take a fresh
                // start time, and the new scale is stored.
                if (
                    initialTime.startTime ==
                    Long.MIN_VALUE
                    ||
                    intervalRunCount.element !=
                    ValueChanger.durationScale(
                        frameManager.taskContext
                    )
                ) {

                    initialTime.startTime = time

                    val items = animations.items
                    val count = animations.size
                    for (index in 0 until count) {

                        (items[index] as TransitionAnimation).resetStartTime = true
                    }

                    intervalRunCount.element =
                        ValueChanger.durationScale(
                            frameManager.taskContext
                        )
                }

                val intervalDuration =
                    intervalRunCount.element

                // With a zero scale no division happens: each animation jumps to its target value
                // and stays flagged for a restart, and isRunning is left unchanged.
                if (
                    intervalDuration == 0f
                ) {

                    // If intervalDuration == 0 just apply end values (prevents division by zero)
                    val items = animations.items
                    val count = animations.size
                    for (index in 0 until count) {

                        val animator = items[index] as TransitionAnimation

                        val endValue =
                            animator.animation.targetValue

                        animator.valueState.setValue(
                            endValue
                        )

                        animator.resetStartTime = true
                    }

                } else {

                    // The elapsed time is divided by the scale and truncated, for example (1000 -
                    // 400) / 2f = 300.0, which gives 300.
                    val intervalPosition =
                        (
                                (
                                        targetIntervalDuration -
                                                initialTime.startTime
                                        ) /
                                        intervalDuration
                                ).toLong()

                    var allFinished = true

                    val items = animations.items
                    val count = animations.size
                    for (index in 0 until count) {

                        val animator = items[index] as TransitionAnimation

                        if (!animator.isFinished) {

                            animator.transition.isSeeking.setValue(false)

                            // A flagged animation starts at the current position, so its local
                            // time on this frame is 0.
                            if (
                                animator.resetStartTime
                            ) {

                                animator.resetStartTime = false
                                animator.startTime =
                                    intervalPosition
                            }

                            // The local time is measured from the animation's own start, for
                            // example a position of 350 with a start of 300 gives 50.
                            val timelineTime =
                                (
                                        intervalPosition -
                                                animator.startTime
                                        )

                            val easedTime = animator.animation.valueAt(timelineTime)

                            animator.valueState.setValue(easedTime)

                            animator.isFinished = animator.animation.isFinishedAt(timelineTime)
                        }

                        if (
                            !animator.isFinished
                        ) {

                            // One unfinished animation is enough to keep the clock running;
                            // isRunning is set only after all of them are checked.
                            allFinished =
                                false
                        }
                    }

                    initialTime.isRunning.setValue(
                        !allFinished
                    )
                }

                return Unit
            }

            // Draws a ring for the streak counter. The whole part of streakValue is the streak
            // count, and the fractional part sets the length of the progress arc.
            9 -> {

                val state = capturedFirst as PunchCounterState
                val stroke = capturedSecond as AchievementsProvider
                val achievementColor = capturedThird as AccentColors
                val glowPaint = capturedFourth as Paint2

                val data = p1 as DrawScopeLike

                val canvas = data.drawContext().canvas()

                val currentStreakRaw = state.streakValue
                val isInStreak = state.inStreak

                val currentStreak = currentStreakRaw.toInt()
                // For example, a streakValue of 2.25 gives currentStreak 2 and a fraction of 0.25,
                // so gap is 308 * 0.25 = 77 degrees.
                val streakProgressFraction = currentStreakRaw - currentStreak

                val gap = 308 * streakProgressFraction

                val strokePx = data.toPx(stroke.strokeWidth())
                val bgStrokePx = data.toPx(8f)

                // Track colour: accent when complete, neutral while in a streak, and otherwise
                // neutral at 15% alpha.
                val bgGrey =
                    if (state.isComplete) achievementColor.accent
                    else if (isInStreak) ThemeColors.neutral
                    else ColorUtils.withAlpha(0.15f, ThemeColors.neutral)

                // 1. Track
                data.drawArc(
                    color = bgGrey,
                    startAngle = 0f, sweepAngle = 360f, useCenter = false,
                    style = StrokeHolder(if (currentStreakRaw >= 2f) bgStrokePx else strokePx)
                )

                // The wedge is drawn only in a streak with a non-zero fraction; its fifth argument
                // is gap - 74, which is 3 for a gap of 77.
                if (isInStreak && streakProgressFraction > 0f) {

                    // 2. Glow, sized to the whole drawing area (width and height are packed into one Long)
                    canvas.drawWedge(
                        0f,
                        0f,
                        Float.fromBits((data.size() shr 32).toInt()),
                        Float.fromBits((data.size() and 0xffffffffL).toInt()),
                        gap - 100 + 26,
                        16f,
                        glowPaint
                    )
                }

                // The progress arc starts at -64 degrees and sweeps gap degrees, so a whole-number
                // streakValue draws an empty sweep.
                data.drawArc(
                    color = if (isInStreak) achievementColor.accent else ThemeColors.neutral,
                    startAngle = -64f, sweepAngle = gap, useCenter = false,
                    style = StrokeHolder(if (isInStreak) bgStrokePx else strokePx, cap = 1)
                )

                return Unit
            }

            // Feeds an animated value to a consumer as deltas. complete holds the running total
            // already consumed, and each frame offers the difference from the current value.
            10 -> {

                val complete = capturedFirst as Ref.FloatRef
                val reset = capturedSecond as WorkoutNavigation
                val start = capturedThird as ScrollTarget
                val update = capturedFourth as StopCondition

                val animationState = p1 as RemapHolder

                // For example, a current value of 25 with 10 already consumed gives a delta of 15.
                val end =
                    (
                            animationState.currentValue.value as Number
                            ).toFloat() - complete.element

                // A near-zero delta is skipped, but the stop condition is still checked.
                if (!ConsoleSuspendAction.isNearZero(end)) {

                    // Stop when only part of the delta could be consumed
                    if (
                        !ConsoleSuspendAction.isNearZero(
                            end -
                                    reset.consumeDelta(
                                        start,
                                        end
                                    )
                        )
                    ) {

                        // If consumeDelta returns 9 out of 15, the 6 left over stops the
                        // animation, and complete is not advanced.
                        animationState.cancelAnimation()

                        return Unit
                    }

                    complete.element += end
                }

                // Even when the whole delta was consumed, the animation is cancelled as soon as
                // the stop condition returns true for the new total.
                if (
                    update.invoke(complete.element) as Boolean
                ) {

                    animationState.cancelAnimation()
                }

                return Unit
            }

            else -> {
                // Fallback for switch 11 and any other unlisted value. The captured function
                // receives capturedFourth first, then scope, environment and the argument cast to
                // RemapState.
                val action = capturedFirst as Function4<Any?, Any?, Any?, Any?, Any?>
                val remapScope = capturedSecond as TimeRemapScope
                val remapEnv = capturedThird as Environment
                val remapState = p1 as RemapState

                return action.invoke(capturedFourth, remapScope, remapEnv, remapState)
            }

        }

    }

}
