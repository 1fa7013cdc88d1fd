/*
 * Runs one of thirty coroutine bodies from a single suspend lambda class: indices 0 to 28 each
 * have their own body, and any other index runs a default body. The body is fixed by caseIndex,
 * and firstArg and secondArg carry the captured values that each body casts to its own types. A
 * call to invoke asks create for a fresh copy and starts that copy's invokeSuspend with a
 * successful Unit result. Each body is a label-driven state machine: it stores the next label,
 * starts a suspending call with this lambda as its completion, and returns COROUTINE_SUSPENDED if
 * that call suspended. A later resume re-enters invokeSuspend with the call's result and continues
 * from the stored label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow

import com.cynenix.android.screen.livesettings.DalmeVioParams
import com.cynenix.base.model.RemoteCfg
import com.cynenix.remote.common.message.advanced.LedSetModeRemoteRequest
import com.cynenix.remote.common.message.liveworkout.LiveWorkoutStatusRemoteMessage
import com.cynenix.remote.common.message.tracker.SetTrackersModeRemoteRequest
import app.animation2.ContentState
import app.animation2.ResolvedContent
import app.bot.BotViewModel
import app.bot.CallbackWrapper
import app.callbacks2.FlowEmitDispatcher
import app.combat.ComboPhase
import app.combat.ComboState
import app.compose2.EdgeAdapter
import app.console3.ConsoleService
import app.console3.LedModeController
import app.console3.MainScreenController
import app.console3.NotificationState
import app.console3.RemoteSessionHandler
import app.coroutine.PunchTrainer
import app.dispatch.DispatchLambda
import app.events.EventBus
import app.flowops.TransformedFlow
import app.gesture.Gestures
import app.gesture.PointerScope
import app.http.ClientStateException
import app.http.EngineBase
import app.http.EngineExecutor
import app.http.RequestData
import app.injection2.ProfileCollector
import app.injection2.ProfileStateHolder
import app.invite.AcceptPartnerInviteViewModel
import app.invite.state.InviteState
import app.leaderboard2.LeaderboardViewModel
import app.list.ListScrollState
import app.list.ScrollPriority
import app.list.ScrollToItemAction
import app.braveren.LiveSettingsRoute
import app.braveren.LiveSettingsViewModel
import app.navigation2.LiveWorkoutRoute
import dalmevio.PunchToStartHint
import app.navigation2.WorkoutRoute
import app.onboarding3.IncreasingPageCollector
import app.remote3.RemoteClient
import app.remote3.RemoteClientMonitor
import app.remote3.RemoteCommandHandler
import app.requests.RemoteRequest
import app.results.ResultsViewModel
import app.satellite.ConsoleSatelliteStrike
import app.session.SessionSource
import app.splash.SplashRoute
import app.splash.SplashViewModel
import app.state.ObservableValue
import app.state.TransformLambda
import app.strike.Strike
import app.sync.ConsoleStatusChecker
import app.tracker.TrackersMode
import app.workout2.CreateSessionPayload
import app.workout2.SessionUploadResult
import videoplayer.VideoHolder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Suspend lambda shared by several call sites; [caseIndex] selects the body that runs
 * and [label] holds the resume point of its state machine.
 */
class MultiStateSuspendLambda : SuspendLambda, Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * Selects the body that invokeSuspend runs and the constructor that create uses. It is copied
     * unchanged into every copy, except that create maps any index above 28 to 29, which still
     * reaches the default body.
     */
    val caseIndex: Int
    /**
     * Resume point of the running body. It is 0 on first entry and is set just before each
     * suspending call, so the resumed call lands in the matching branch. A label that a body does
     * not expect throws IllegalStateException.
     */
    var label: Int = 0
    /**
     * Mutable because create overwrites it for indices 8 and 28 with the value passed to invoke.
     * Every other index takes it from construction, and index 7 leaves it null.
     */
    var firstArg: Any? = null
    /**
     * Second captured value, set once by every constructor and never changed afterwards.
     */
    val secondArg: Any?

    constructor(
        client: RemoteClient,
        continuation: Continuation<Any?>?,
        secondArg: Any?,
        caseIndex: Int
    ) : super(2, continuation) {
        // Takes the RemoteClient before the continuation. create uses this order only for indices
        // 2 and 12.
        this.caseIndex = caseIndex
        this.firstArg = client
        this.secondArg = secondArg
    }

    /**
     * General constructor that create uses for most indices. It copies both captured values
     * unchanged.
     */
    constructor(
        firstArg: Any?,
        secondArg: Any?,
        continuation: Continuation<Any?>?,
        caseIndex: Int
    ) : super(2, continuation) {
        this.caseIndex = caseIndex
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * Leaves firstArg null. create uses this constructor for indices 7, 8 and 28, and sets
     * firstArg afterwards for 8 and 28.
     */
    constructor(
        secondArg: Any?,
        continuation: Continuation<Any?>?,
        caseIndex: Int
    ) : super(2, continuation) {
        this.caseIndex = caseIndex
        this.secondArg = secondArg
    }

    /**
     * Gives each invocation its own instance with label 0, so repeated calls on one lambda never
     * share state-machine progress. The value argument is kept only for indices 8 and 28 and is
     * ignored for all others.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (caseIndex) {
            0 -> MultiStateSuspendLambda(firstArg, secondArg, continuation, 0)
            1 -> MultiStateSuspendLambda(firstArg, secondArg, continuation, 1)
            // Throws ClassCastException when firstArg is not a RemoteClient; the same holds for
            // index 12 below.
            2 -> MultiStateSuspendLambda(firstArg as RemoteClient, continuation, secondArg, 2)
            3 -> MultiStateSuspendLambda(firstArg, secondArg, continuation, 3)
            4 -> MultiStateSuspendLambda(firstArg, secondArg, continuation, 4)
            5 -> MultiStateSuspendLambda(firstArg, secondArg, continuation, 5)
            6 -> MultiStateSuspendLambda(firstArg, secondArg, continuation, 6)
            7 -> MultiStateSuspendLambda(secondArg, continuation, 7)
            // Binds the invoke argument as firstArg, which body 8 later reads as its scope.
            8 -> MultiStateSuspendLambda(secondArg, continuation, 8).apply { firstArg = value }
            9 -> MultiStateSuspendLambda(firstArg, secondArg, continuation, 9)
            10 -> MultiStateSuspendLambda(firstArg, secondArg, continuation, 10)
            11 -> MultiStateSuspendLambda(firstArg, secondArg, continuation, 11)
            12 -> MultiStateSuspendLambda(firstArg as RemoteClient, continuation, secondArg, 12)
            13 -> MultiStateSuspendLambda(firstArg, secondArg, continuation, 13)
            14 -> MultiStateSuspendLambda(firstArg, secondArg, continuation, 14)
            15 -> MultiStateSuspendLambda(firstArg, secondArg, continuation, 15)
            16 -> MultiStateSuspendLambda(firstArg, secondArg, continuation, 16)
            17 -> MultiStateSuspendLambda(firstArg, secondArg, continuation, 17)
            18 -> MultiStateSuspendLambda(firstArg, secondArg, continuation, 18)
            19 -> MultiStateSuspendLambda(firstArg, secondArg, continuation, 19)
            20 -> MultiStateSuspendLambda(firstArg, secondArg, continuation, 20)
            21 -> MultiStateSuspendLambda(firstArg, secondArg, continuation, 21)
            22 -> MultiStateSuspendLambda(firstArg, secondArg, continuation, 22)
            23 -> MultiStateSuspendLambda(firstArg, secondArg, continuation, 23)
            24 -> MultiStateSuspendLambda(firstArg, secondArg, continuation, 24)
            25 -> MultiStateSuspendLambda(firstArg, secondArg, continuation, 25)
            26 -> MultiStateSuspendLambda(firstArg, secondArg, continuation, 26)
            27 -> MultiStateSuspendLambda(firstArg, secondArg, continuation, 27)
            // Any index not listed above becomes 29, so the copy still runs the default body.
            28 -> MultiStateSuspendLambda(secondArg, continuation, 28).apply { firstArg = value }
            else -> MultiStateSuspendLambda(firstArg, secondArg, continuation, 29)
        } as Continuation<Unit>
    }

    /**
     * The copy returned by create is the object that carries label and receives later resumes.
     * This instance therefore stays at label 0 and can be invoked again.
     */
    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? {
        return when (caseIndex) {
            // These bodies never complete normally.
            2, 4, 5, 12, 16, 25, 26 -> {
                (create(p1, p2) as MultiStateSuspendLambda).invokeSuspend(Result.success(Unit))
                // For these indices the value returned by invokeSuspend is discarded, and the
                // caller always sees COROUTINE_SUSPENDED. The work goes on only through resumes of
                // the copy.
                COROUTINE_SUSPENDED
            }
            else -> (create(p1, p2) as MultiStateSuspendLambda).invokeSuspend(Result.success(Unit))
        }
    }

    /** Starts [block] with this lambda as its completion; returns its result or [COROUTINE_SUSPENDED]. */
    private fun startSuspendCall(block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(this)

    /**
     * Chooses the body by caseIndex, then the resume point by label. On first entry the result is
     * the Unit from invoke. On later entries it is the outcome of the suspending call, and
     * getOrThrow rethrows that call's failure inside the body.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (caseIndex) {
            // Runs gesture detection on the PointerScope in firstArg, with a callback built around
            // secondArg. The body ends with Unit once detection returns.
            0 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = firstArg as PointerScope
                        val callback = GestureCallback(secondArg, 1)
                        // Set before the call, so a resume after suspension enters branch 1 rather
                        // than starting detection again.
                        label = 1
                        if (startSuspendCall { Gestures.detect(scope, callback) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Resume after detection suspended; a failure from detection propagates from
                    // here.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            // Emits secondArg into the event bus's events flow and finishes with Unit once the
            // emit completes.
            1 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The cast throws ClassCastException if events is not a MutableSharedFlow.
                        val events = (firstArg as EventBus).events as MutableSharedFlow<Any?>
                        val event = secondArg
                        label = 1
                        // MutableSharedFlow.emit suspends only when its buffer is full and its
                        // overflow policy is to suspend. Otherwise the body completes in this same
                        // call.
                        if (startSuspendCall { events.emit(event) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            // Collects the client's pendingResponses into a dispatcher built from secondArg. It
            // reports COROUTINE_SUSPENDED whatever the collect call returns.
            2 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val responses = (firstArg as RemoteClient).pendingResponses
                        // The first argument of FlowEmitDispatcher is passed as it stands.
                        val collector = FlowEmitDispatcher(9, secondArg)
                        label = 1
                        startSuspendCall { responses.collect(collector) }
                        // The collect return value is ignored here, so even a synchronous return
                        // leaves the caller seeing suspension.
                        COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.getOrThrow()
                        // Resuming after collection either rethrows its failure or throws
                        // KotlinNothingValueException, so this body never returns a value.
                        throw KotlinNothingValueException()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            // Hands a DispatchLambda built from secondArg and the handler to the handler's own
            // dispatcher.
            3 -> {
                val remoteCommandHandler = firstArg as RemoteCommandHandler
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The dispatcher is fetched once, on first entry, and is not kept across
                        // the suspension.
                        val dispatcher = remoteCommandHandler.dispatcher()
                        val action = DispatchLambda(22, secondArg, remoteCommandHandler)
                        label = 1
                        // Reports COROUTINE_SUSPENDED on first entry only when the dispatch
                        // call suspends; a synchronous dispatch finishes the body with Unit.
                        if (startSuspendCall { dispatcher.dispatch(action) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        Unit
                    }
                    // Resume after the dispatch suspended; a failure from dispatch is rethrown
                    // before Unit.
                    1 -> {
                        result.getOrThrow()
                        Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            // Collects the handler's messages into a dispatcher built from secondArg. It never
            // finishes with a value, in the same way as body 2.
            4 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val messages = (firstArg as RemoteCommandHandler).messages()
                        val collector = FlowEmitDispatcher(11, secondArg)
                        label = 1
                        startSuspendCall { messages.collect(collector) }
                        COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.getOrThrow()
                        throw KotlinNothingValueException()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            // Collects the session source's state flow into a dispatcher built from secondArg.
            // Like body 2, it ends only by failure or by KotlinNothingValueException.
            5 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val state = (firstArg as SessionSource).state
                        val collector = FlowEmitDispatcher(12, secondArg)
                        label = 1
                        startSuspendCall { state.collect(collector) }
                        COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.getOrThrow()
                        throw KotlinNothingValueException()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            // Scrolls the list to five items before the view model's page index, using the default
            // scroll priority.
            6 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val listState = firstArg as ListScrollState
                        // For example, a pageIndex of 12 gives 7.
                        val index = (secondArg as LeaderboardViewModel).pageIndex - 5
                        // Clamps negative targets to the first item: a pageIndex of 3 gives -2,
                        // which becomes 0.
                        val targetIndex = if (index < 0) 0 else index
                        label = 1
                        // Scroll offset 0 and a null last argument are passed as they stand.
                        val action = ScrollToItemAction(listState, targetIndex, 0, null)
                        if (startSuspendCall { listState.scroll(ScrollPriority.Default, action) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            // Runs a startup sequence: fetch remote config, check the minimum version, sync, clear
            // the first-launch flag, restore sessions, then navigate or show retry. Labels 1, 2
            // and 3 mark which step's result is held in value.
            7 -> {
                val viewModel = secondArg as SplashViewModel
                val navigateNext = viewModel.navigateNext
                val sessionManager = viewModel.sessionManager
                val preferences = viewModel.preferences
                val showRetry = viewModel.showRetry
                var value: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Hides any retry prompt from an earlier failed attempt before the fetch
                        // starts.
                        showRetry.value = false
                        label = 1
                        value = startSuspendCall { viewModel.remoteCfgRepository.fetch() }
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    // On resume, value is the outcome of the step named by label. The if blocks
                    // below then pick up from that step.
                    1, 2, 3 -> value = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Entered only with the config fetch result. If a later step completes without
                // suspending, label has already moved on, so the next block runs in the same pass.
                if (label == 1) {
                    val cfgResult = value as Result<*>
                    val cfg = cfgResult.getOrNull() as RemoteCfg?
                    if (cfgResult.isFailure || cfg == null) {
                        showRetry.value = true
                        return Unit
                    }
                    // A config whose minVersion exceeds the fixed threshold sets forceUpdate and
                    // stops before syncing.
                    if (cfg.minVersion > 261000) {
                        viewModel.forceUpdate.value = true
                        return Unit
                    }
                    // A missing key counts as a first launch, because the default is true.
                    val firstLaunch = preferences.sharedPreferences().getBoolean("KEY_FIRST_LAUNCH", true)
                    label = 2
                    value = startSuspendCall { viewModel.syncer.sync(firstLaunch) }
                    if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // Entered with the sync result, either straight from the block above or on a
                // resume at label 2.
                if (label == 2) {
                    // A failed sync still navigates on. It skips clearing the first-launch flag
                    // and restoring sessions.
                    viewModel.syncSucceeded = (value as Result<*>).isSuccess
                    if (!viewModel.syncSucceeded) {
                        navigateNext.value = true
                        return Unit
                    }
                    // The first-launch flag is cleared only after a successful sync.
                    // SharedPreferences.apply writes it asynchronously.
                    preferences.sharedPreferences().edit().putBoolean("KEY_FIRST_LAUNCH", false).apply()
                    label = 3
                    // Label 3 means the next resume carries the Boolean from restore.
                    value = startSuspendCall { sessionManager.restore() }
                    if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // Reached only with the restore result. True records whether any sessions exist,
                // starts analytics and navigates; false shows retry.
                if (value as Boolean) {
                    viewModel.hasSessions = sessionManager.count() > 0
                    viewModel.analytics.start()
                    navigateNext.value = true
                } else {
                    showRetry.value = true
                }
                Unit
            }

            // Performs a navigation action built from the results view model and the value bound
            // by create.
            8 -> {
                // This is the invoke argument that create stored, not a value captured at
                // construction.
                val scope = firstArg
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val viewModel = secondArg as ResultsViewModel
                        val navigationManager = viewModel.navigationManager
                        // The first argument of ActionLambda is passed as it stands.
                        val action = ActionLambda(11, viewModel, scope)
                        label = 1
                        if (startSuspendCall { navigationManager.perform(action) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            // Collects the holder's profile only while the console checker reports no connection.
            // When it is connected, the body returns Unit at once.
            9 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The connection is checked once, on first entry; a later connection does
                        // not stop the collection.
                        if (!(firstArg as ConsoleStatusChecker).isConnected()) {
                            val holder = secondArg as ProfileStateHolder
                            val profile = holder.profile
                            val collector = ProfileCollector(holder, 1)
                            label = 1
                            startSuspendCall { profile.collect(collector) }
                            COROUTINE_SUSPENDED
                        } else Unit
                    }
                    1 -> {
                        result.getOrThrow()
                        throw KotlinNothingValueException()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            // Sends the request in secondArg through the live-settings view model's remote client
            // and finishes with Unit.
            10 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val remoteClient = (firstArg as LiveSettingsViewModel).remoteClient
                        val request = secondArg as RemoteRequest
                        label = 1
                        if (startSuspendCall { remoteClient.send(request) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            // Sends the request in secondArg through the invite view model's remote client and
            // finishes with Unit.
            11 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val remoteClient = (firstArg as AcceptPartnerInviteViewModel).remoteClient
                        val request = secondArg as RemoteRequest
                        label = 1
                        if (startSuspendCall { remoteClient.send(request) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            // Collects pendingResponses in the same way as body 2, with a different dispatcher
            // index, and never returns a value.
            12 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val responses = (firstArg as RemoteClient).pendingResponses
                        val collector = FlowEmitDispatcher(16, secondArg)
                        label = 1
                        startSuspendCall { responses.collect(collector) }
                        COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.getOrThrow()
                        throw KotlinNothingValueException()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            // Waits 10 seconds, then cancels and restarts the combo only if it is still in one of
            // the four listed phases. Label 1 resumes after the wait, and label 2 resumes after
            // cancelCombo.
            13 -> {
                val state = firstArg as ComboState
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // 10000 milliseconds is 10 seconds; a synchronous return falls through to
                        // the phase check.
                        if (startSuspendCall { delay(10000L) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    // Resume after cancelCombo suspended; the trainer restart that follows the
                    // cancel happens here instead.
                    2 -> {
                        result.getOrThrow()
                        (secondArg as PunchTrainer).restart(state)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                // The phase is read after the wait. Any other phase ends the body with no cancel
                // and no restart.
                if (!listOf(
                        ComboPhase.READY,
                        ComboPhase.PUNCH_ONE,
                        ComboPhase.PUNCH_ONE_TWO_COMPLETE,
                        ComboPhase.KICK_ONE
                    ).contains(state.phase.value)
                ) return Unit
                // Set before cancelCombo, so a suspended cancel resumes into the restart in branch
                // 2.
                label = 2
                if (startSuspendCall { state.cancelCombo() } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                (secondArg as PunchTrainer).restart(state)
                Unit
            }

            // Checks that the engine's call context still has an active Job, then executes the
            // request. This body's return value is the execute result itself.
            14 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val engine = firstArg
                        // Looks up the Job element of the coroutine context; a context without one
                        // yields null.
                        val job = (engine as EngineBase).callContext()[Job]
                        // A missing or inactive Job throws before any request is made; the 4 is
                        // passed to ClientStateException as it stands.
                        if (job == null || !job.isActive) {
                            throw ClientStateException("Client already closed", 4)
                        }
                        val requestData = secondArg as RequestData
                        label = 1
                        // The result of this call, including COROUTINE_SUSPENDED, becomes the
                        // when's value and so the body's return value.
                        startSuspendCall { (engine as EngineExecutor).execute(requestData) }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            // Performs a navigation callback built from the bot view model and secondArg, and
            // finishes with Unit.
            15 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val viewModel = firstArg as BotViewModel
                        val navigationManager = viewModel.navigationManager
                        val callback = CallbackWrapper(0, viewModel, secondArg)
                        label = 1
                        if (startSuspendCall { navigationManager.perform(callback) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            // Repeats a cycle with no end: pause 500 ms, show, keep visible for the content's
            // display duration, hide, wait 2500 ms. Label 1 follows the pause, label 2 follows the
            // display wait, and label 3 follows the hidden wait.
            16 -> {
                val visible = firstArg as ObservableValue
                // Every resume point except the short pause goes through that pause before the next cycle.
                val pauseFirst = label != 1
                when (label) {
                    // Labels 0 and 3 only rethrow a failure, and label 1 also skips the pause
                    // below.
                    0, 1, 3 -> result.getOrThrow()
                    // After the display wait, hides the content and starts the 2500 ms hidden
                    // wait.
                    2 -> {
                        result.getOrThrow()
                        visible.value = false
                        label = 3
                        if (startSuspendCall { delay(2500L) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Label 0, or a synchronous 2500 ms wait from label 2 or 3, leads to the pause
                // before the next cycle.
                if (pauseFirst) {
                    label = 1
                    if (startSuspendCall { delay(500L) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                // Each pass rereads the content, so changes to the content state take effect at
                // the next cycle.
                do {
                    visible.value = true
                    val content = (secondArg as ContentState).value as ResolvedContent?
                    val displayMillis =
                        if (content != null) content.displayDuration.toLong(DurationUnit.MILLISECONDS) else 0L
                    // Null content gives a 0 ms display time. A displayDuration of 4 seconds
                    // converts to 4000 ms.
                    label = 2
                    // Leaving the loop on suspension returns COROUTINE_SUSPENDED, and the resume
                    // re-enters through the label set just before.
                    if (startSuspendCall { delay(displayMillis) } === COROUTINE_SUSPENDED) break
                    visible.value = false
                    label = 3
                    if (startSuspendCall { delay(2500L) } === COROUTINE_SUSPENDED) break
                    // Set before the loop condition's 500 ms pause, so a resume from it skips the
                    // extra pause at the top.
                    label = 1
                } while (startSuspendCall { delay(500L) } !== COROUTINE_SUSPENDED)
                // Reached only when a delay suspended. The cycle goes on only through resumes,
                // never by returning.
                COROUTINE_SUSPENDED
            }

            // Uploads the session payload and refreshes the video controller only when the upload
            // yields a non-null result.
            17 -> {
                val videoHolder = firstArg as VideoHolder
                val uploadResult: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val uploader = videoHolder.sessionUploader
                        val payload = secondArg as CreateSessionPayload
                        label = 1
                        uploadResult = startSuspendCall { uploader.upload(payload) }
                        if (uploadResult === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> uploadResult = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                // A failed upload or a null result skips the refresh, and the body still ends with
                // Unit.
                if (((uploadResult as Result<*>).getOrNull() as SessionUploadResult?) != null) {
                    videoHolder.controller.refresh()
                }
                Unit
            }

            // Sends an LED mode request through the LED controller's remote client and finishes
            // with Unit.
            18 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val remoteClient = (firstArg as LedModeController).remoteClient
                        val request = secondArg as LedSetModeRemoteRequest
                        label = 1
                        if (startSuspendCall { remoteClient.send(request) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            // Emits the Strike in secondArg into the session handler's strikes flow.
            19 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val strikes = (firstArg as RemoteSessionHandler).strikes
                        val strike = secondArg as Strike
                        label = 1
                        if (startSuspendCall { strikes.emit(strike) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            // Emits a satellite strike's inner strike into the same strikes flow that body 19
            // uses.
            20 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val strikes = (firstArg as RemoteSessionHandler).strikes
                        // The wrapper is unpacked before emitting, so the flow receives only the
                        // Strike.
                        val strike = (secondArg as ConsoleSatelliteStrike).strike
                        label = 1
                        if (startSuspendCall { strikes.emit(strike) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            // Polls every second until the current route is not "/splash". It then opens live
            // settings built from the status message, unless a "/liveSettings/" route is already
            // showing.
            21 -> {
                val message = secondArg as LiveWorkoutStatusRemoteMessage
                val service = firstArg as ConsoleService
                val navigationManager = service.navigationManager
                // Only labels 0 and 1 are valid, because the loop is the only resume point.
                if (label != 0 && label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                // Waits while the splash screen is still showing.
                do {
                    // Checked at the top of every pass, so an off-splash route on first entry
                    // navigates with no delay.
                    if (navigationManager.currentRoute() != "/splash") {
                        val route = navigationManager.currentRoute()
                        // A null route counts as not being on live settings, so navigation
                        // proceeds.
                        if (route == null || !route.startsWith("/liveSettings/")) {
                            // Set whenever this branch navigates, before the navigate call.
                            service.navigatedToCompanion = true
                            // A null autoAdvance in the message becomes false, and the other
                            // message fields are passed through unchanged.
                            val params = DalmeVioParams(
                                modeId = -1,
                                isPunchToStart = false,
                                autoAdvance = message.autoAdvance == true,
                                timerMode = message.timerMode,
                                punches = message.punches,
                                combos = message.combos,
                                punchToStartMode = message.punchToStartMode,
                                punchToStartPunches = message.punchToStartPunches,
                                punchToStartDelay = message.punchToStartDelay,
                                isTimer = true,
                                dscGamePunchesJson = ""
                            )
                            navigationManager.navigate(LiveSettingsRoute.create(params))
                        }
                        // Ends with Unit whether or not navigation happened, once the splash route
                        // is gone.
                        return Unit
                    }
                    // Set before the one-second delay, so a resume re-enters the polling loop.
                    label = 1
                } while (startSuspendCall { delay(1000L) } !== COROUTINE_SUSPENDED)
                COROUTINE_SUSPENDED
            }

            // Polls every second like body 21, then navigates to a live workout route carrying the
            // punch-to-start hint in secondArg.
            22 -> {
                val service = firstArg as ConsoleService
                val navigationManager = service.navigationManager
                if (label != 0 && label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                // Waits while the splash screen is still showing.
                do {
                    if (navigationManager.currentRoute() != "/splash") {
                        val route = navigationManager.currentRoute()
                        // Skips navigation when the current route already starts with
                        // "/punchToStartCompanion/"; a null route navigates.
                        if (route == null || !route.startsWith("/punchToStartCompanion/")) {
                            service.navigatedToCompanion = true
                            val params = DalmeVioParams(
                                modeId = -1,
                                isPunchToStart = true,
                                autoAdvance = false,
                                comboIsTimer = secondArg as PunchToStartHint,
                                dscGamePunchesJson = ""
                            )
                            // The hint goes in as comboIsTimer, with punch-to-start on and
                            // auto-advance off.
                            navigationManager.navigate(LiveWorkoutRoute.create(params))
                        }
                        return Unit
                    }
                    label = 1
                } while (startSuspendCall { delay(1000L) } !== COROUTINE_SUSPENDED)
                COROUTINE_SUSPENDED
            }

            // Sends the request in secondArg through the console service's remote client and
            // finishes with Unit.
            23 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val remoteClient = (firstArg as ConsoleService).remoteClient
                        val request = secondArg as RemoteRequest
                        label = 1
                        if (startSuspendCall { remoteClient.send(request) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            // Shows an invite banner for the notification state, waits 3 seconds, then clears the
            // service notification if it has not changed.
            24 -> {
                val notificationState = secondArg as NotificationState
                val service = firstArg as ConsoleService
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val stateHolder = service.inviteStateHolder
                        // A null messageRes throws NullPointerException before any banner is
                        // shown.
                        val message = service.context.getString(notificationState.messageRes!!)
                        // Built with the state's icon, the resolved message, an empty list and a
                        // list holding SplashRoute and WorkoutRoute.
                        val inviteState = InviteState(
                            notificationState.iconRes,
                            message,
                            emptyList(),
                            listOf(SplashRoute, WorkoutRoute)
                        )
                        // Replaces whatever banner state the holder had before.
                        stateHolder.state.value = inviteState
                        label = 1
                        // 3000 milliseconds is 3 seconds; a synchronous return goes straight to
                        // the clear check.
                        if (startSuspendCall { delay(3000L) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                // Compares with the state this body showed, so a newer notification set during the
                // wait is left in place.
                if (service.notificationState == notificationState) {
                    service.updateNotification(NotificationState.NONE)
                }
                Unit
            }

            // Collects the monitor's state into a dispatcher built from secondArg. It never
            // returns a value, like body 2.
            25 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val state = ((firstArg as MainScreenController).monitor as RemoteClientMonitor).state
                        val collector = FlowEmitDispatcher(20, secondArg)
                        label = 1
                        startSuspendCall { state.collect(collector) }
                        COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.getOrThrow()
                        throw KotlinNothingValueException()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            // Same collection as body 25 with a different dispatcher index; it also never returns
            // a value.
            26 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val state = ((firstArg as MainScreenController).monitor as RemoteClientMonitor).state
                        val collector = FlowEmitDispatcher(21, secondArg)
                        label = 1
                        startSuspendCall { state.collect(collector) }
                        COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.getOrThrow()
                        throw KotlinNothingValueException()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            // Sends a trackers mode request through the main screen's remote client and finishes
            // with Unit.
            27 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val remoteClient = (firstArg as MainScreenController).remoteClient
                        // The first request argument is null, and the mode in secondArg is passed
                        // as it stands.
                        val request = SetTrackersModeRemoteRequest(null, secondArg as TrackersMode)
                        label = 1
                        if (startSuspendCall { remoteClient.send(request) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            // Collects the adapter's values through a transform and an IncreasingPageCollector
            // that forwards to the downstream bound by create.
            28 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // This is the invoke argument that create stored in firstArg.
                        val downstream = firstArg
                        val lastPage = Ref.IntRef()
                        // The holder starts at Int.MIN_VALUE and is shared with the collector for
                        // this one collection.
                        lastPage.element = Int.MIN_VALUE
                        val values = (secondArg as EdgeAdapter).values
                        val transform = TransformLambda(2, null, 1)
                        // The transform and flow arguments are passed as they stand.
                        val flow = TransformedFlow(values, transform, 3)
                        // A new holder is made on each first entry, so separate invocations never
                        // share it.
                        val collector = IncreasingPageCollector(lastPage, downstream)
                        label = 1
                        if (startSuspendCall { flow.collect(collector) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            else -> {
                // Collects the Flow in firstArg through an IncreasingPageCollector wrapped around
                // a dispatcher built from secondArg.
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val upstream = firstArg as Flow<Any?>
                        val dispatcher = FlowEmitDispatcher(22, secondArg)
                        label = 1
                        // Unlike body 28, the holder keeps IntRef's default of 0.
                        val lastPage = Ref.IntRef()
                        // The argument order differs from body 28: the dispatcher comes first,
                        // then the holder.
                        val collector = IncreasingPageCollector(dispatcher, lastPage)
                        if (startSuspendCall { upstream.collect(collector) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Resume after the collection suspended; a failure from upstream is rethrown
                    // before Unit.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
        }
    }
}
