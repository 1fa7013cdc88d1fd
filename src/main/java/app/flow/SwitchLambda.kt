/*
 * Implements one Function1 whose behaviour is picked by caseIndex from thirty branches: cases 0 to
 * 28, plus a final else that handles every other index. Each branch casts the captured object and
 * the argument p to the types it expects. Branches return Unit when they only cause side effects,
 * and otherwise return a computed value such as a clamped delta, a string, a Boolean, a
 * DisposeHandler or a WebView. The branches share no state with each other; each acts only on its
 * own captured object and argument.
 */
package app.flow

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.webkit.WebView
import com.cynenix.android.R
import com.cynenix.android.app.MainActivity
import common.Tuple8
import content.ContentListViewModel
import effects.DisposeHandler
import kotlinx.serialization.descriptors.SerialDescriptor
import lights.LedColor
import model.ContentItem
import opponent.OpponentCard
import opponent.OpponentIds
import opponent.OpponentSelectionViewModel
import opponent.VsMode
import resources.BotDifficultyResources
import selection.SelectionViewModel
import settings.ToggleActionHandler
import support.TrackerHelpHandler
import tasks.WrapsSetupTask
import trackers.TrackerConnectViewModel
import app.workout2.BotDifficulty
import training.SlideTransition
import util.AppLifecycleObserver
import util.UrlOpener
import app.network.bandwidth.VideoPlayerHolder
import web.PageWebViewClient
import web.WebPageState
import workout.WorkoutPlayerController
import workout.WorkoutStartTask
import wraps.SetupStep
import wraps.WrapsSetupViewModel
import xt.w2_2

/**
 * Callback shared by several call sites; [caseIndex] selects the behaviour and
 * [captured] holds the object that behaviour works on.
 */
class SwitchLambda(val caseIndex: Int, val captured: Any?) : Function1<Any?, Any?> {

    /**
     * The third argument is discarded, so behaviour depends only on caseIndex and captured.
     */
    constructor(caseIndex: Int, captured: Any?, ignored: Any?) : this(caseIndex, captured)

    /**
     * The casts are unchecked, so pairing a caseIndex with the wrong captured or argument type
     * throws ClassCastException. Any index outside 0 to 28, including negative ones, reaches the
     * WebView branch.
     */
    override fun invoke(p: Any?): Any? = when (caseIndex) {
        0 -> {
            val selection = captured as t0.j
            val semantics = p as w2.k
            semantics.d(
                t0.y_2.c,
                t0.x_2(i0.o0_2.Cursor, selection.a(), t0.w_2.Middle, true)
            )
            Unit
        }

        1 -> {
            val scrollPosition = captured as i0.x1_2
            // This clamps the delta so the offset stays within 0 to maximum, and returns the delta
            // actually applied. For offset 90, maximum 100 and delta 25, the new offset would be
            // 115, so delta becomes 10 and 10 is returned. For offset 5 and delta -20, delta
            // becomes -5 and the offset lands on 0.
            var delta = p as Float
            val offset = scrollPosition.a
            val newOffset = offset.h() + delta
            val maximum = scrollPosition.b
            if (newOffset > maximum.h()) {
                delta = maximum.h() - offset.h()
            } else if (newOffset < 0.0f) {
                delta = -offset.h()
            }
            offset.i(offset.h() + delta)
            delta
        }

        2 -> {
            val handler = captured as TrackerHelpHandler
            // This opens a fixed help article first, then calls navigator.e(null).
            UrlOpener.openUrl(
                handler.application,
                "https://help.example/hc/en-us/articles/26737836719387-Trackers-disconnect-during-workout"
            )
            handler.navigator.e(null)
            Unit
        }

        3 -> {
            val channel = captured as io.ktor.utils.io.m_2
            val cause = p as Throwable?
            if (cause != null && !channel.k()) {
                channel.a(cause)
            }
            Unit
        }

        4 -> {
            val plugin = captured as ov.t_2
            val scope = p as iv.e_2
            val attributes = scope.y.a(ov.u_2.a, ic.d_2(2)) as hw.e_2
            // The !! means a plugin with no registered config under its key throws
            // NullPointerException. Otherwise the instance is built from the config, passed to
            // plugin.i with the scope, and then stored in attributes under the same key.
            val config = scope.A.b.get(plugin.getKey())!!
            val instance = plugin.f(config as Function1<Any?, Unit>)
            plugin.i(instance, scope)
            attributes.e(plugin.getKey(), instance)
            Unit
        }

        5 -> {
            val client = captured as mv.c_2
            client.close()
            Unit
        }

        6 -> {
            val builder = p as l10.a_2
            builder.b = emptyList()
            Unit
        }

        7 -> {
            val serializer = captured as j10.e_2
            val builder = p as l10.a_2
            // This adds a "type" element and a "value" element. The value descriptor's name wraps
            // the class's simple name, so a class Foo yields
            // "kotlinx.serialization.Polymorphic<Foo>". The serializer's annotations are copied
            // onto the builder last.
            l10.a_2.b(builder, "type", n10.n1_2.b, 12)
            l10.a_2.b(builder, "value", a.a_2.B("kotlinx.serialization.Polymorphic<" + serializer.a.simpleName + ">", l10.h_2.t, arrayOf<SerialDescriptor>()), 12)
            val annotations = serializer.b
            builder.b = annotations
            Unit
        }

        8 -> {
            val navigator = captured as j8.l0_2
            // This returns null when the entry has no destination or navigator.c returns null. It
            // returns the same entry when c returns the identical destination; otherwise it
            // returns a new entry built by navigator.b().b from the navigated destination and its
            // arguments.
            val entry = p as androidx.navigation.NavBackStackEntry
            val entryState = entry.x
            val destination = entry.r
            var result: Any? = null
            if (destination != null) {
                entryState.a()
                val navigated = navigator.c(destination)
                if (navigated != null) {
                    result = if (navigated == destination) entry else navigator.b().b(navigated, navigated.a(entryState.a()))
                }
            }
            result
        }

        9 -> {
            val viewModel = captured as SelectionViewModel
            val index = p as Int
            val selectedIndex = viewModel.selectedIndex
            // This stores the argument index into selectedIndex through l(null, index).
            selectedIndex.l(null, index)
            Unit
        }

        10 -> {
            val resolver = captured as w2_2
            val descriptor = p as wt.d_2
            ju.c_2.b(resolver.b(descriptor))
        }

        // Restores the opponent chosen on the opponent selection screen.
        11 -> {
            val viewModel = captured as OpponentSelectionViewModel
            val stateHandle = p as androidx.lifecycle.o0_2
            var selection: Tuple8? = null
            // Nothing is restored unless KEY_BUNDLE_NAME equals "OPPONENT_SELECTION_BUNDLE". In
            // any other case selection stays null and the view model is untouched.
            if (stateHandle.a<String>("KEY_BUNDLE_NAME") == "OPPONENT_SELECTION_BUNDLE") {
                val difficultyName = stateHandle.a<String>("KEY_BOT_DIFFICULTY")
                val modes = VsMode.values()
                val length = modes.size
                var mode: VsMode? = null
                var index = 0
                // This is a linear search for the VsMode whose name equals the stored KEY_VS_MODE
                // value. No match, including a missing key, leaves mode null, and SOLO is used
                // instead.
                while (true) {
                    if (index >= length) {
                        mode = null
                        break
                    }
                    mode = modes[index]
                    if (mode.name == stateHandle.a<Any>("KEY_VS_MODE")) break
                    index++
                }
                val vsMode = if (mode == null) VsMode.SOLO else mode
                val userId = stateHandle.a<Int>("KEY_LEADERBOARD_USER_ID")
                val sessionId = stateHandle.a<Int>("KEY_LEADERBOARD_SESSION_ID")
                val userName = stateHandle.a<String>("KEY_LEADERBOARD_USER_NAME")
                val sessionImageUrl = stateHandle.a<String>("KEY_LEADERBOARD_SESSION_IMAGE_URL")
                val partnerId = stateHandle.a<Int>("KEY_PARTNER_USER_ID")
                // The difficulty is null when the stored name is missing or matches no
                // BotDifficulty entry.
                val difficulty = BotDifficulty.entries.find { it.name == difficultyName }
                val botId = stateHandle.a<String>("KEY_BOT_ID")
                // The tuple order matters to the reads below: mode, userId, sessionId, userName,
                // image url, partnerId, difficulty, botId.
                selection = Tuple8(vsMode, userId, sessionId, userName, sessionImageUrl, partnerId, difficulty, botId)
            }
            if (selection != null) {
                val partnerId = selection.sixth as Int?
                val sessionId = selection.third as Int?
                val mode = selection.first as VsMode
                viewModel.vsMode = mode
                val context = viewModel.context
                val opponentCard = viewModel.opponentCard
                // This branches on the mode's ordinal rather than on enum constants, so the
                // mapping depends on VsMode declaration order. Ordinals 0, 5, 2 and 3 use stored
                // or default cards, ordinal 7 is the bot path, and every other ordinal goes to the
                // leaderboard or partner path.
                val card: OpponentCard? = when (mode.ordinal) {
                    0 -> viewModel.soloOpponentCard.value
                    5 -> viewModel.alternateOpponentCard.value
                    2 -> viewModel.presetOpponentCard.value
                    3 -> viewModel.defaultOpponentCard()
                    7 -> {
                        // The bot is matched by reference equality on difficulty. If none matches,
                        // a bot profile is looked up by the stored bot id. If that also fails, the
                        // default card is used.
                        val bot = viewModel.difficultyBots.find { it.difficulty === selection.seventh as BotDifficulty? }
                        viewModel.selectedDifficultyBot = bot
                        if (bot != null) {
                            val difficulty = bot.difficulty
                            OpponentCard(
                                112,
                                bot.id,
                                null,
                                context.getString(R.string.label_fc_bot),
                                context.getString(BotDifficultyResources.nameRes(difficulty)),
                                BotDifficultyResources.avatarUrl(difficulty)
                            )
                        } else {
                            val profile = viewModel.botProfiles.find { it.id == selection.eighth as String? }
                            viewModel.selectedBotProfile = profile
                            if (profile != null) OpponentCard(
                                122,
                                null,
                                null,
                                profile.name,
                                null,
                                profile.imageUrl
                            ) else null ?: viewModel.defaultOpponentCard()
                        }
                    }

                    else -> {
                        val userId = selection.second as Int?
                        if (userId == null || sessionId == null) {
                            if (partnerId != null) {
                                val partner = viewModel.partners.find { it.id == partnerId }
                                if (partner != null) {
                                    viewModel.partnerOpponent = OpponentIds(
                                        partner.id,
                                        -1
                                    )
                                }
                                val name = (if (partner != null) partner.name else null) ?: ""
                                val imageUrl = if (partner != null) partner.imageUrl else null
                                OpponentCard(
                                    114,
                                    if (partner != null) partner.id else null,
                                    null,
                                    name,
                                    null,
                                    imageUrl
                                )
                            } else {
                                viewModel.defaultOpponentCard()
                            }
                        } else {
                            viewModel.leaderboardOpponent = OpponentIds(userId, sessionId)
                            val name = selection.fourth as String? ?: ""
                            val subtitle = context.getString(R.string.title_virtual_opponent)
                            val imageUrl = selection.fifth as String?
                            val largeImageUrl = if (imageUrl == null) null else l00.t_2.w0(imageUrl, "_80x80.jpg", "_300x300.jpg")
                            OpponentCard(
                                120,
                                null,
                                null,
                                name,
                                subtitle,
                                largeImageUrl
                            )
                        }
                    }
                }
                // This runs for every mode branch. The bundle name is then passed to stateHandle.b
                // with null.
                opponentCard.k(card)
                stateHandle.b(null, "KEY_BUNDLE_NAME")
            }
            Unit
        }

        12 -> {
            val viewModel = captured as TrackerConnectViewModel
            val trackerCount = p as Int
            val instructionText = viewModel.instructionText
            val required = viewModel.requiredTrackerCount
            // With required set to 4, a count of 4 or more gives "PICK UP 4 TRACKERS TO CONTINUE",
            // and a count of 3 gives the placement message.
            instructionText.k(
                if (trackerCount >= required) "PICK UP $required TRACKERS TO CONTINUE" else "PLACE TRACKERS ON THE CONSOLE TO CONNECT"
            )
            Unit
        }

        // Formats a type projection as written in source, e.g. "*" or "out T".
        13 -> {
            val projection = p as xx.d0_2
            var text: String?
            val variance = projection.a
            val type = projection.b
            // A null variance means the star projection. Otherwise the type text comes from
            // k0_2.a(true) when the type is that class, or from toString. The switch-map value
            // then decides the prefix: 1 adds none, 2 adds "in ", 3 adds "out ", and anything else
            // throws.
            if (variance == null) {
                text = "*"
            } else {
                text = (type as? kotlin.jvm.internal.k0_2)?.a(true)
                if (text == null) text = type.toString()
                when (kotlin.jvm.internal.j0_2.`$SwitchMap$xx$e0_2`[variance.ordinal]) {
                    1 -> {}
                    2 -> text = "in " + text
                    3 -> text = "out " + text
                    else -> throw androidx.fragment.app.i0_2(0)
                }
            }
            text
        }

        14 -> {
            val source = captured as h1.j
            // This returns whatever source.b gives for the integer argument.
            source.b(p as Int)
        }

        15 -> {
            val owner = captured as l1.d_2
            val filter = owner.s
            // With no filter set, every argument is accepted.
            if (filter != null) filter.b(p) else true
        }

        16 -> {
            val activity = captured as MainActivity
            val sheetValue = p as u0.a1_2
            val isChangingConfigurations = MainActivity.changingConfigurations
            // Only the Collapsed value writes false to isSheetExpanded. The branch returns true
            // for every sheet value.
            if (sheetValue == u0.a1_2.Collapsed) {
                val sheetExpanded = activity.getNavigationManager().isSheetExpanded
                val expanded: Boolean = false
                sheetExpanded.l(null, expanded)
            }
            true
        }

        17 -> {
            val controller = captured as WorkoutPlayerController
            // The order is: mark the controller not running, call a0(0.0f) on the player, launch
            // WorkoutStartTask in the controller's scope, keep its job in controller.jobs, and dim
            // the lights. The returned DisposeHandler carries index 10 and the controller.
            controller.isRunning = false
            controller.setRunning(false)
            (controller.player.a() as b6.i0_2).a0(0.0f)
            val job = p00.d0_2.y(
                controller.scope,
                null,
                null,
                WorkoutStartTask(controller, null, 2),
                3
            )
            controller.jobs.add(job)
            controller.trackers.console.lights.setColor(LedColor.DIMMED_WHITE)
            DisposeHandler(10, controller)
        }

        18 -> {
            val observer = captured as m1.q
            // All work happens while holding observer.g. Both i and its b must be non-null or !!
            // throws. The values container is created on first use and registered through f.m
            // before p is recorded.
            synchronized(observer.g) {
                val scopeMap = observer.i!!
                val scope = scopeMap.b!!
                val token = scopeMap.d
                var values = scopeMap.c
                if (values == null) {
                    values = r.c0_2()
                    scopeMap.c = values
                    scopeMap.f.m(scope, values)
                }
                scopeMap.c(p, token, scope, values)
            }
            Unit
        }

        19 -> {
            val viewModel = captured as ContentListViewModel
            val item = p as ContentItem
            // This forwards the tapped item unchanged to the view model.
            viewModel.onItemSelected(item)
            Unit
        }

        20 -> {
            val handler = captured as ToggleActionHandler
            // This only calls navigator.e(null), with no URL step.
            handler.navigator.e(null)
            Unit
        }

        21 -> {
            val transition = captured as SlideTransition
            val offset = p as Int
            // For an offset of 100, back navigation gives -100 and forward gives 200.
            if (transition.screen.navigation.isBack) -offset else offset * 2
        }

        22 -> {
            val viewModel = captured as WrapsSetupViewModel
            val screenVisible = viewModel.isScreenVisible
            // The screen is marked visible and the lights set to static white before tracking
            // starts and the setup job is launched into setupJob. The returned DisposeHandler
            // carries index 11 and the view model.
            screenVisible.l(null, true)
            val trackers = viewModel.trackers
            val step = SetupStep.PUT_ON_WRAPS
            trackers.console.lights.setColor(LedColor.STATIC_WHITE)
            viewModel.startTracking()
            viewModel.setupJob = p00.d0_2.y(
                viewModel.scope,
                null,
                null,
                WrapsSetupTask(
                    viewModel,
                    null,
                    2
                ),
                3
            )
            DisposeHandler(11, viewModel)
        }

        23 -> {
            val observer = captured as AppLifecycleObserver
            // This passes the observer to androidx.lifecycle.k0_2.y.v.a and returns a
            // DisposeHandler carrying index 12 and the observer.
            androidx.lifecycle.k0_2.y.v.a(observer)
            DisposeHandler(12, observer)
        }

        24 -> {
            val drawable = captured as Drawable
            val drawScope = p as y1.d_2
            val canvas = drawScope.g0().s()
            // The packed size keeps the right edge's float bits in the high 32 bits and the bottom
            // edge's in the low 32 bits. Each is truncated to Int, so 120.7 by 48.2 gives bounds
            // 0, 0, 120, 48.
            drawable.setBounds(0, 0, java.lang.Float.intBitsToFloat((drawScope.e() shr 32).toInt()).toInt(), java.lang.Float.intBitsToFloat((drawScope.e() and 0xffffffffL).toInt()).toInt())
            drawable.draw(w1.c_2.a(canvas))
            Unit
        }

        25 -> {
            val serializer = captured as j10.a_2
            val builder = p as l10.a_2
            // This is an unchecked cast of c to a list of annotations, which is then set on the
            // builder.
            val annotations = serializer.c as List<Annotation>
            builder.b = annotations
            Unit
        }

        26 -> {
            val descriptor = captured as SerialDescriptor
            val index = p as Int
            // This yields the element name from f, then ": ", then the text from a() on that
            // element's descriptor.
            descriptor.f(index) + ": " + descriptor.j(index).a()
        }

        27 -> {
            val serializer = captured as n10.o1_2
            val builder = p as l10.a_2
            // This adds three elements, named first, second and third, each taking the matching
            // serializer's descriptor.
            l10.a_2.b(builder, "first", serializer.a_3.descriptor, 12)
            l10.a_2.b(builder, "second", serializer.b.descriptor, 12)
            l10.a_2.b(builder, "third", serializer.c.descriptor, 12)
            Unit
        }

        28 -> {
            val holder = captured as VideoPlayerHolder
            val playerView = p as i8.c0_2
            // This attaches the holder's player to the given player view.
            playerView.setPlayer(holder.player())
            Unit
        }

        else -> {
            val page = captured as WebPageState
            val context = p as Context
            // This builds a WebView that fills its parent, with DOM storage on and JavaScript
            // following the page setting. Zoom and built-in zoom controls are enabled, but the
            // on-screen zoom controls are hidden. The view is bound to a PageWebViewClient for the
            // page, loads page.url, and is returned.
            val view = WebView(context)
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            view.settings.domStorageEnabled = true
            view.settings.javaScriptEnabled = page.javaScriptEnabled
            view.settings.setSupportZoom(true)
            view.settings.builtInZoomControls = true
            view.settings.displayZoomControls = false
            view.webViewClient = PageWebViewClient(page)
            view.loadUrl(page.url)
            view
        }
    }
}
