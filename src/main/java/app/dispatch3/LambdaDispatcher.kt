/*
 * Routes one-argument callbacks to one of 29 bodies, chosen by the constructor's integer, each
 * casting the stored target and the incoming argument to the types that body needs. The bodies are
 * independent of each other. They forward context-menu requests and data, cancel or dispose jobs
 * and sockets when a job ends, restore opponent and bot choices from saved navigation state, drive
 * video playback from lifecycle events, parse vector XML into an image, and build border drawing
 * for a node. Only the bodies for kinds 2 and 0 reach back into this class, through the secondary
 * constructor and a nested dispatcher. A wrong kind/target pairing fails with a ClassCastException
 * on the first cast.
 */
package app.dispatch3

import app.achievements.AchievementsViewModel
import activity.ActivityViewModel
import android.app.Application
import android.graphics.Path
import android.graphics.RectF
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import animation.AnimationScope
import animation.Converters
import badges.Achievement
import border.BitmapBorderDraw
import border.BorderCache
import border.BorderNode
import border.RectBorderDraw
import border.RoundRectBorderDraw
import cache.Entry
import cache.EntryStore
import callbacks.CallbackLambda
import charts.ChartSeries
import charts.SeriesProvider
import collections.CollectionUtils
import collections.EmptyItems
import corners.CornerMath
import dimens.DimensionParser
import draw.CacheDrawScope
import pager.DrawResult
import drawscope.CanvasDrawScope
import drawscope.DrawScope
import drawscope.DrawStyle
import drawscope.FillStyle
import drawscope.Stroke
import engine.EngineLog
import events.ChangeEvent
import flows.MutableStateValue
import focus.FocusTarget
import game.OpponentSetupViewModel
import geometry.RoundRect
import geometry.Sizes
import graphics.BitmapConfig
import graphics.Colors
import graphics.GenericOutline
import graphics.GraphicsPath
import graphics.ImageBitmapImpl
import graphics.Outline
import graphics.Paths
import graphics.RectangleOutline
import graphics.RoundedOutline
import graphics.TintFilter
import images.ImageLambda
import images.VectorResult
import items.ItemKey
import java.io.ByteArrayInputStream
import javax.xml.parsers.DocumentBuilderFactory
import jobs.Cancellations
import jobs.DisposableHandle
import jobs.JobHandle
import jobs.JobImpl
import jobs.RequestJob
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min
import layers.LayerScope
import lazylist.LazyListScope
import leaderboard.OpponentArgs
import lists.ListKeyLambda
import markers.ConstructorMarker
import material.DrawerOffsetState
import mathutil.Rounding
import media.VideoPlayer
import menudata.ContextMenuData
import model.FilterItem
import modifiers.ModifierLambda
import navargs.BotArgsReader
import navigation.Navigation
import onboarding.ProfileSetupViewModel
import opponent.OpponentSource
import org.w3c.dom.Element
import org.xml.sax.InputSource
import pages.PageSource
import popups.PopupState
import profile.BotDifficulty
import profile.BotProfile
import app.workout2.Gender
import refresh.RefreshController
import routes.RouteNavigator
import routes.Routes
import rows.RowContentLambda
import rules.RuleEvaluator
import runtime.ComposableLambda
import scroll.ScrollableContainerNode
import selection.SelectionHandler
import serialization.TreeEncoder
import settings.SettingsFilter
import shapes.RoundRectChecks
import sheets.SheetLambda
import socketimpl.RealSocket
import app.flow.KeyboardActionScope
import tracking.TrackingEvent
import transforms.DrawTransform
import uinode.NodeLocals
import uinode.TraversableNode
import units.Density
import units.Dp
import units.IntOffset
import unnamed.GroupStack
import unnamed.SizeConversions
import vector.VectorBuilder
import vectorxml.VectorXmlParser
import video.VideoViewModel
import websocket.WebSocket
import xmldom.XmlNode

/**
 * One function object shared by many call sites: [kind] selects the body that runs,
 * [target] is the value that body works on.
 */
class LambdaDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : (Any?) -> Any? {

    /**
     * Wraps another dispatcher as kind 2, so a tree traversal can hand each node's menu data to
     * that inner callback; the marker argument is ignored.
     */
    constructor(target: LambdaDispatcher, marker: ConstructorMarker?) : this(2, target)

    /**
     * Dispatches on kind; any kind outside 0..28, negative values included, falls through to the
     * scrollable-container search at the end, which needs a Ref.BooleanRef target.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Several bodies cast the argument and discard it; that cast is still a type check, so an
        // argument of the wrong type throws even though its value is unused.
        return when (kind) {
            // Hands the menu data to the node's request callback, together with a value read from
            // the node's composition locals at call time rather than captured earlier.
            0 -> {
                val node = target as ContextMenuRequestNode
                val data = arg as ContextMenuData
                // NodeLocals.currentValueOf is read on every request, so the callback sees
                // whatever value is current when the menu opens.
                node.onRequest.invoke(data, NodeLocals.currentValueOf(node, AndroidCompositionLocals_androidKt.b))
                Unit
            }
            // Inverse of kind 1's usual use: the stored menu data is fed to whatever callback
            // arrives as the argument.
            1 -> {
                val data = target as ContextMenuData
                (arg as (Any?) -> Any?).invoke(data)
                Unit
            }
            // Visitor used by the kind-2 constructor: it accepts only TextContextMenuDataNode
            // instances and forwards their menuData to the wrapped dispatcher.
            2 -> {
                val callback = target as LambdaDispatcher
                val node = arg as TraversableNode
                // Any other node type reaching this visitor is treated as a wiring error and
                // throws instead of being skipped.
                if (node !is TextContextMenuDataNode) {
                    throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                }
                callback.invoke(node.menuData)
                // Returns true after every matching node, so this visitor never ends the traversal
                // early itself.
                true
            }
            // Completion handler for an engine job: it ends the dependent request job the same way
            // the engine ended, failing with the cause or completing normally.
            3 -> {
                val job = target as RequestJob
                val cause = arg as Throwable?
                val logger = EngineLog.logger
                // A null cause means the engine finished normally; any throwable means it failed,
                // and the request is then cancelled with that throwable attached as the cause.
                if (cause != null) {
                    logger.trace("Cancelling request because engine Job failed with error: $cause")
                    // The cancellation wraps the engine's error, so code watching the request can
                    // still reach the original failure.
                    job.cancel(Cancellations.create("Engine failed", cause))
                } else {
                    logger.trace("Cancelling request because engine Job completed")
                    job.complete()
                }
                Unit
            }
            // Completion handler that releases a handle whatever the outcome; the throwable is
            // checked for type but not inspected.
            4 -> {
                val handle = target as DisposableHandle
                arg as Throwable?
                handle.dispose()
                Unit
            }
            // Completion handler that cancels the target job with no cause each time it fires,
            // whether the watched job failed or completed.
            5 -> {
                val job: JobHandle = target as JobImpl
                arg as Throwable?
                job.cancel(null)
                Unit
            }
            // Builds a callback bound to the popup state; the layer scope argument only has to be
            // of the right type.
            6 -> {
                val state = target as PopupState
                arg as LayerScope
                CallbackLambda(15, state)
            }
            // Stores a parsed JSON element under the encoder's most recent tag, so tags must be
            // pushed before elements arrive; CollectionUtils.lastItem decides what happens when
            // the tag list is empty.
            7 -> {
                val encoder = target as TreeEncoder
                val node = arg as kotlinx.serialization.json.b_2
                encoder.putElement(CollectionUtils.lastItem(encoder.tags) as String, node)
                Unit
            }
            // Restores opponent choices from a SavedStateHandle in two independent passes,
            // leaderboard arguments first and bot arguments second.
            8 -> {
                val viewModel = target as OpponentSetupViewModel
                val opponentSource = viewModel.opponentSource
                val stateHandle = arg as SavedStateHandle
                val opponent: OpponentArgs? =
                    if ((stateHandle.get<Any>("KEY_BUNDLE_NAME") as String?) == "LEADERBOARD_OPPONENT_BUNDLE") {
                        // Keys read with !! are required once the bundle name matches: a missing
                        // user id, name, gender or session id throws NullPointerException, while a
                        // missing image URL stays null.
                        val userId = (stateHandle.get<Any>("KEY_USER_ID")!! as Number).toInt()
                        val userName = stateHandle.get<Any>("KEY_USER_NAME")!! as String
                        val imageUrl = stateHandle.get<Any>("KEY_USER_IMAGE_URL") as String?
                        val genderCode = (stateHandle.get<Any>("KEY_USER_GENDER")!! as Number).toInt()
                        // Gender codes map as 1 to MALE and 2 to FEMALE; any other number, such as
                        // 0 or 3, becomes UNKNOWN.
                        val gender = when (genderCode) {
                            1 -> Gender.MALE
                            2 -> Gender.FEMALE
                            else -> Gender.UNKNOWN
                        }
                        val sessionId = (stateHandle.get<Any>("KEY_SESSION_ID")!! as Number).toInt()
                        OpponentArgs(userId, userName, imageUrl, gender, sessionId)
                    } else {
                        null
                    }
                // Updates the source first and then copies the primary, secondary, title and
                // subtitle values; title and subtitle are cast to String, so non-string values
                // throw here.
                if (opponent != null) {
                    opponentSource.updateState(null, OpponentSource.LEADERBOARD)
                    viewModel.opponentPrimary = opponent.primary
                    viewModel.opponentSecondary = opponent.secondary
                    viewModel.opponentTitle.updateState(null, opponent.title as String)
                    viewModel.opponentSubtitle.setState(opponent.subtitle as String)
                }
                // Bot arguments are checked after the leaderboard ones, so when both are present
                // the source ends as BOT while the leaderboard opponent fields stay set.
                val botArgs = BotArgsReader.read(stateHandle)
                if (botArgs != null) {
                    // The bot is matched by id among the repository's bots; with no match,
                    // selectedBot is set to null while the difficulty and the BOT source are still
                    // applied.
                    viewModel.botDifficulty.setState(botArgs.first as BotDifficulty)
                    viewModel.selectedBot.setState(
                        viewModel.botRepository.getBots().firstOrNull { (it as BotProfile).id == (botArgs.second as String) }
                    )
                    opponentSource.updateState(null, OpponentSource.BOT)
                }
                Unit
            }
            // Turns the drawer's float offset into a packed IntOffset that moves content
            // vertically only.
            9 -> {
                val state = target as DrawerOffsetState
                arg as Density
                // Rounds first and then clamps: an offset of -12.4 rounds to -12 and is kept,
                // while 3.6 rounds to 4 and is replaced by 0.
                val rounded = Rounding.roundToInt((state.offset.value as Number).toFloat())
                // only a negative offset is applied
                val negative: Int? = if (rounded >= 0) null else rounded
                // With y = -12 the low word holds 0xFFFFFFF4; masking with 0xffffffff keeps the
                // sign bits of y from spilling into the x half.
                val y = negative ?: 0
                // x in the high 32 bits, y in the low 32 bits
                IntOffset((0L shl 32) or (y.toLong() and 0xffffffffL))
            }
            // Equality predicate that matches any key equal to the captured one, using ItemKey's
            // equals with the argument as receiver.
            10 -> {
                val key = target as ItemKey
                val other = arg as ItemKey
                other == key
            }
            // Returns the same series object for any list; the list only has to pass the cast.
            11 -> {
                val series = target as ChartSeries
                arg as List<*>
                series
            }
            // Triggers a refresh on every call; the Boolean argument is type-checked but its value
            // is ignored.
            12 -> {
                val controller = target as RefreshController
                arg as Boolean
                controller.refresh()
                Unit
            }
            13 -> {
                (target as SelectionHandler).onEvent(arg as ChangeEvent)
                Unit
            }
            // Looks up an entry by nullable index; SeriesProvider.get decides what a null index
            // returns.
            14 -> (target as SeriesProvider).get(arg as Int?)
            15 -> {
                // Opens the profile route for the tapped user; a null id does nothing and returns
                // Unit.
                val viewModel = target as ActivityViewModel
                val userId = arg as Int?
                if (userId != null) {
                    Navigation.navigate(
                        viewModel.navigator,
                        Routes.profile(userId, null, null, null, "ActivityScreen", 46),
                        null,
                        62
                    )
                }
                Unit
            }
            // Keyboard action handler that moves focus to the captured target; a null target makes
            // the action a no-op.
            16 -> {
                val focusTarget = target as FocusTarget?
                arg as KeyboardActionScope
                if (focusTarget != null) {
                    FocusTarget.requestFocus(focusTarget)
                }
                Unit
            }
            17 -> {
                // Filter predicate: an item passes when the evaluator, run on the filter's rules,
                // returns true. A result that is not a Boolean throws on the cast.
                val filter = target as SettingsFilter
                val item = arg as FilterItem
                RuleEvaluator.evaluate(null, filter.rules, item) as Boolean
            }
            // Page lookup by nullable index, delegated to PageSource.pageAt.
            18 -> (target as PageSource).pageAt(arg as Int?)
            19 -> {
                // Stores the chosen gender in the view model's state through updateState.
                val viewModel = target as ProfileSetupViewModel
                val gender = arg as Gender
                viewModel.gender.updateState(null, gender)
                Unit
            }
            // Lifecycle observer: ON_START creates, restarts or resumes the player and ON_STOP
            // pauses it, while every other event is ignored.
            20 -> {
                val viewModel = target as VideoViewModel
                val event = arg as Lifecycle.Event
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        val controller = viewModel.playerController
                        // The player reference is read again inside the ended branch, so a player
                        // released in between is skipped there instead of dereferenced.
                        val player = controller.player as VideoPlayer?
                        if (player == null) {
                            // First start: the player controller prepares a stream with the
                            // application context and false, and no player instance is used here.
                            viewModel.playerController.prepare(
                                viewModel.getApplication<Application>(),
                                "https://stream.mux.com/OhUhuiL8YjgKgfvSlyca8yBGBDhbWqDMX7XHZ8SvdXQ.m3u8",
                                false
                            )
                        } else if ((controller.ended as MutableStateValue).value as Boolean) {
                            // playback finished: restart before resuming
                            val current = controller.player as VideoPlayer?
                            if (current != null) {
                                // An ended player seeks before play is requested, so playback
                                // restarts instead of remaining at its end.
                                current.seekTo(5, 0L)
                                current.setPlayWhenReady(true)
                            }
                        } else {
                            // A player that exists and has not ended just resumes from where it
                            // was paused.
                            player.setPlayWhenReady(true)
                        }
                    }
                    // Stopping only clears play-when-ready and keeps the player, so the next
                    // ON_START takes the resume or restart branch instead of preparing again.
                    Lifecycle.Event.ON_STOP -> {
                        (viewModel.playerController.player as VideoPlayer?)?.setPlayWhenReady(false)
                    }
                    else -> {}
                }
                Unit
            }
            // Animation frame callback: it reports the current value and the velocity, which the
            // float converter turns from its vector form into a float.
            21 -> {
                val onFrame = target as (Any?, Any?) -> Any?
                val converter = Converters.floatConverter
                val scope = arg as AnimationScope
                // Velocity is converted on every frame, so the callback always receives plain
                // floats and never the animation vector type.
                onFrame.invoke(scope.valueState.value, converter.convertFromVector.invoke(scope.velocity))
                Unit
            }
            // Parses vector-drawable XML bytes into an image, with dimension attributes scaled by
            // the captured density.
            22 -> {
                val density = target as Density
                val bytes = arg as ByteArray
                val factory = DocumentBuilderFactory.newInstance()
                // Namespace awareness is switched on, so namespace-prefixed attributes can be
                // resolved by namespace URI.
                factory.isNamespaceAware = true
                // external entities are never loaded; unsupported features are ignored
                runCatching { factory.setFeature("http://xml.org/sax/features/external-general-entities", false) }
                // Each feature call is wrapped separately, so a parser that rejects the first
                // setting still receives the second one.
                runCatching { factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false) }
                val builder = factory.newDocumentBuilder()
                val stream = ByteArrayInputStream(bytes)
                // A malformed document throws from parse; nothing in this body catches it, so the
                // error reaches the caller.
                val documentElement: Element = builder.parse(InputSource(stream)).documentElement
                val root = XmlNode(documentElement)
                val groupStack = GroupStack(10, 0.toByte())
                // Width and height are converted to pixels with the density, while the viewport
                // values below are plain numbers.
                val width = DimensionParser.toPx(VectorXmlParser.attribute(root, "width"), density)
                val height = DimensionParser.toPx(VectorXmlParser.attribute(root, "height"), density)
                val viewportWidthText = VectorXmlParser.attribute(root, "viewportWidth")
                // A missing viewport attribute falls back to 0f; a non-numeric one throws
                // NumberFormatException from toFloat.
                val viewportWidth = if (viewportWidthText != null) viewportWidthText.toFloat() else 0.0f
                val viewportHeightText = VectorXmlParser.attribute(root, "viewportHeight")
                val viewportHeight = if (viewportHeightText != null) viewportHeightText.toFloat() else 0.0f
                // Only the exact string "true" enables mirroring; "TRUE" or a missing attribute
                // leaves it off.
                val autoMirrored = VectorXmlParser.attribute(root, "autoMirrored") == "true"
                val vectorBuilder = VectorBuilder(null, width, height, viewportWidth, viewportHeight, 0L, 0, autoMirrored, 97)
                // Children are parsed into the builder before build is called, so the image
                // contains every group and path the parser reached.
                VectorXmlParser.parseChildren(root, vectorBuilder, groupStack)
                val image = vectorBuilder.build()
                VectorResult(image)
            }
            23 -> {
                (target as RouteNavigator).openProfile(arg as Int?, false, EmptyItems.INSTANCE)
                Unit
            }
            // Removes the first entry of the collection from all three stores, returning Unit when
            // something was removed and null when the collection is empty.
            24 -> {
                val store = target as EntryStore
                val collection = arg as Collection<*>
                val entry = CollectionUtils.firstItemOrNull(collection) as Entry?
                if (entry != null) {
                    // The registry is keyed by the entry's key, while the pending and entries
                    // collections hold the entry itself, so both forms are removed.
                    store.registry.keys.remove(entry.key)
                    // The pending collection may be absent, in which case only the registry and
                    // entries are updated.
                    store.pending?.remove(entry)
                    store.entries.remove(entry)
                    Unit
                } else {
                    null
                }
            }
            25 -> {
                // Failure or completion handler that closes the socket with status 1001 and no
                // reason; the cast requires the WebSocket to be a RealSocket.
                val socket = target as WebSocket
                arg as Throwable?
                (socket as RealSocket).close(1001, null)
                Unit
            }
            26 -> {
                // Opens the detail sheet for a tapped achievement.
                val viewModel = target as AchievementsViewModel
                val achievement = arg as Achievement
                val id = achievement.id
                val content = SheetLambda(16, achievement, viewModel)
                val sheet = ComposableLambda(content, true, -2096783528)
                // The selected id is stored before the analytics event and the sheet, so both run
                // with the current selection already recorded.
                viewModel.selectedId = id
                viewModel.analytics.log(TrackingEvent("profileAchievementDetails", null, id, 611, 28))
                viewModel.sheets.show(sheet)
                Unit
            }
            27 -> {
                // Emits one lazy row per list item, with keys and content both taken from the
                // captured list.
                val items = target as List<*>
                val scope = arg as LazyListScope
                val size = items.size
                val keys = ListKeyLambda(items, 6)
                val content = RowContentLambda(0, items)
                // The count is read once here, so items added to the list later are not shown
                // until this body runs again.
                scope.items(size, null, keys, ComposableLambda(content, true, 802480018))
                Unit
            }
            28 -> {
                // Builds a cached border drawing for the node's shape, outline, brush and stroke
                // width, picking one of three strategies from the outline type.
                val node = target as BorderNode
                val scope = arg as CacheDrawScope
                val borderWidth = node.width
                val result: DrawResult
                // Falls back to ImageLambda(26) when the scaled width is negative or the draw area
                // has a zero side, so no stroke is built for empty content.
                if (scope.densityValue() * borderWidth >= 0.0f && Sizes.minDimension(scope.drawParams.size()) > 0.0f) {
                    // a zero width still draws a hairline of one pixel
                    val widthPx = if (Dp.isEqual(node.width, 0.0f)) 1.0f else ceil(scope.densityValue() * node.width)
                    // The stroke is capped at half the shorter side: at density 2, a 1.5dp border
                    // is 3px, and on a 100x40 area the cap is 20, so the stroke is 3.
                    val strokeWidth = min(widthPx, ceil(Sizes.minDimension(scope.drawParams.size()) / 2f))
                    // The stroke is centred on its path, so the border rectangle is inset by half
                    // the stroke: 1.5px in the 3px example.
                    val halfStroke = strokeWidth / 2f
                    // packed offset/size values: x in the high 32 bits, y in the low 32 bits
                    val topLeft = (halfStroke.toRawBits().toLong() shl 32) or
                        (halfStroke.toRawBits().toLong() and 0xffffffffL)
                    // Insetting by a whole stroke, half on each side, leaves 97x37 for a 100x40
                    // area with a 3px stroke.
                    val insetWidth = Float.fromBits((scope.drawParams.size() shr 32).toInt()) - strokeWidth
                    val insetHeight = Float.fromBits((scope.drawParams.size() and 0xffffffffL).toInt()) - strokeWidth
                    val borderSize = (insetWidth.toRawBits().toLong() shl 32) or
                        (insetHeight.toRawBits().toLong() and 0xffffffffL)
                    // Twice the stroke, 6 in the example, is also the width used to draw generic
                    // outlines, where half of the stroke falls outside the path.
                    val doubleStroke = strokeWidth * 2f
                    // the stroke covers the whole shape, so it is filled instead
                    val fillArea = doubleStroke > Sizes.minDimension(scope.drawParams.size())
                    // The outline is created from the current size, layout direction and density,
                    // so it follows any resize or direction change.
                    val outline = node.shape.createOutline(scope.drawParams.size(), scope.drawParams.layoutDirection, scope)
                    // Generic path outlines either fill the shape directly or render the border
                    // into an offscreen bitmap that is then drawn.
                    if (outline is GenericOutline) {
                        val brush = node.brush
                        val path = outline.path
                        if (fillArea) {
                            result = scope.onDrawWithContent(ModifierLambda(28, outline, brush))
                        } else {
                            val tint: TintFilter?
                            val configId: Int
                            // A brush leads to a tint filter built from its colour at full alpha
                            // and config 1; without a brush there is no tint and config 0 is used.
                            if (brush != null) {
                                val color = Colors.withAlpha(1.0f, brush.color)
                                tint = TintFilter(color, 5)
                                configId = 1
                            } else {
                                configId = 0
                                tint = null
                            }
                            val bounds = path.getBounds()
                            val top = bounds.top
                            val left = bounds.left
                            // The cache and its path are created lazily and reused across draws;
                            // reset clears the previous contents.
                            if (node.cache == null) {
                                node.cache = BorderCache()
                            }
                            val cache = node.cache!!
                            var borderPath = cache.path
                            if (borderPath == null) {
                                borderPath = Paths.create()
                                cache.path = borderPath
                            }
                            borderPath.reset()
                            val rectLeft = bounds.left
                            val rectBottom = bounds.bottom
                            val rectRight = bounds.right
                            val rectTop = bounds.top
                            // A NaN edge goes to Paths.fail before the rectangle is built, so an
                            // invalid rectangle never reaches addRect.
                            if (rectLeft.isNaN() || rectTop.isNaN() || rectRight.isNaN() || rectBottom.isNaN()) {
                                Paths.fail("Invalid rectangle, make sure no value is NaN")
                            }
                            if (borderPath.rectF == null) {
                                borderPath.rectF = RectF()
                            }
                            val rectF = borderPath.rectF!!
                            rectF.set(rectLeft, rectTop, rectRight, rectBottom)
                            val androidPath = borderPath.path
                            androidPath.addRect(borderPath.rectF!!, Path.Direction.CCW)
                            // The bounds rectangle is combined with the outline path through op
                            // mode 0, so the border path also depends on the outline's own shape.
                            borderPath.op(borderPath, path, 0)
                            val bitmapRef = Ref.ObjectRef<ImageBitmapImpl>()
                            // Bitmap sides are rounded up, so bounds from 0 to 99.5 give a 100px
                            // width; the width is packed high and the height low.
                            val bitmapWidth = ceil(bounds.right - left).toInt()
                            val bitmapSize = (ceil(bounds.bottom - top).toInt().toLong() and 0xffffffffL) or
                                (bitmapWidth.toLong() shl 32)
                            val bitmapCache = node.cache!!
                            var bitmap = bitmapCache.imageBitmap
                            var canvas = bitmapCache.canvas
                            val currentConfig = if (bitmap != null) BitmapConfig(bitmap.configId()) else null
                            val configMatches: Boolean
                            // A cached bitmap whose config value is 0 counts as matching whatever
                            // config is requested; any other value must equal configId.
                            if (currentConfig == null || currentConfig.value != 0) {
                                val config = if (bitmap != null) BitmapConfig(bitmap.configId()) else null
                                configMatches = config != null && configId == config.value
                            } else {
                                configMatches = true
                            }
                            // the cached bitmap is reused only while it is big enough and of the right config
                            if (bitmap == null || canvas == null ||
                                Float.fromBits((scope.drawParams.size() shr 32).toInt()) > bitmap.bitmap.width ||
                                Float.fromBits((scope.drawParams.size() and 0xffffffffL).toInt()) > bitmap.bitmap.height ||
                                !configMatches
                            ) {
                                // A new bitmap and canvas replace the cached ones when either is
                                // missing, too small for the draw size, or of the wrong config.
                                bitmap = Outline.createImageBitmap(
                                    (bitmapSize shr 32).toInt(),
                                    (bitmapSize and 0xffffffffL).toInt(),
                                    configId,
                                    24
                                )
                                bitmapCache.imageBitmap = bitmap
                                canvas = Outline.createCanvas(bitmap)
                                bitmapCache.canvas = canvas
                            }
                            // The offscreen draw scope is cached along with the bitmap; its
                            // previous density, direction, canvas and size are saved so they can
                            // be restored after this draw.
                            var drawScope = bitmapCache.drawScope
                            if (drawScope == null) {
                                drawScope = CanvasDrawScope()
                                bitmapCache.drawScope = drawScope
                            }
                            val drawContext = drawScope.drawContext
                            val params = drawScope.drawParams
                            val targetSize = SizeConversions.toSize(bitmapSize)
                            val layoutDirection = scope.drawParams.layoutDirection
                            val previousDensity = params.density
                            val borderDrawScope: DrawScope = drawScope
                            val previousLayoutDirection = params.layoutDirection
                            val previousCanvas = params.canvas
                            val previousSize = params.size
                            params.density = scope
                            params.layoutDirection = layoutDirection
                            params.canvas = canvas
                            params.size = targetSize
                            canvas.save()
                            // The bitmap is first cleared to black over its full size, so nothing
                            // from an earlier frame remains.
                            DrawScope.drawRect(borderDrawScope, Colors.BLACK, 0L, targetSize, 0.0f, 58)
                            val translateX = -left
                            val translateY = -top
                            (drawContext.transform as DrawTransform).translate(translateX, translateY)
                            try {
                                // Draws the outline with the doubled stroke, so the half lying
                                // inside the path covers the border's full intended width.
                                DrawScope.drawPath(borderDrawScope, outline.path, brush, 0.0f, Stroke(doubleStroke, 0.0f, 0, 0, null, 30), 52)
                                val scopeWidth = Float.fromBits((borderDrawScope.size() shr 32).toInt())
                                // Scales by one extra pixel across each side: a 50px width gives
                                // (50 + 1) / 50 = 1.02 around the centre.
                                val scaleX = (scopeWidth + 1f) / Float.fromBits((borderDrawScope.size() shr 32).toInt())
                                val scaleY = (Float.fromBits((borderDrawScope.size() and 0xffffffffL).toInt()) + 1f) /
                                    Float.fromBits((borderDrawScope.size() and 0xffffffffL).toInt())
                                val center = borderDrawScope.center()
                                val savedSize = drawContext.getSize()
                                drawContext.getCanvas().save()
                                try {
                                    (drawContext.transform as DrawTransform).scale(scaleX, scaleY, center)
                                    DrawScope.drawPath(borderDrawScope, borderPath, brush, 0.0f, null, 28)
                                } finally {
                                    drawContext.getCanvas().restore()
                                    drawContext.setSize(savedSize)
                                }
                            } finally {
                                (drawContext.transform as DrawTransform).translate(-translateX, -translateY)
                            }
                            canvas.restore()
                            // Restoring the shared scope's parameters lets later users of the
                            // cached scope see their earlier values again.
                            params.density = previousDensity
                            params.layoutDirection = previousLayoutDirection
                            params.canvas = previousCanvas
                            params.size = previousSize
                            // prepareToDraw lets the platform get the bitmap ready before the draw
                            // step uses it.
                            bitmap.bitmap.prepareToDraw()
                            bitmapRef.element = bitmap
                            // The draw step receives the bitmap through a ref together with the
                            // bounds, packed size and optional tint.
                            result = scope.onDrawWithContent(BitmapBorderDraw(bounds, bitmapRef, bitmapSize, tint))
                        }
                    } else if (outline is RoundedOutline) {
                        val brush = node.brush
                        val roundRect = outline.roundRect
                        // Simple round rects, judged by RoundRectChecks, draw with just the
                        // top-left radius plus the precomputed offsets, sizes and stroke, with no
                        // path.
                        if (RoundRectChecks.isSimple(roundRect)) {
                            val cornerRadius = roundRect.topLeftRadius
                            val stroke = Stroke(strokeWidth, 0.0f, 0, 0, null, 30)
                            result = scope.onDrawWithContent(
                                RoundRectBorderDraw(fillArea, brush, cornerRadius, halfStroke, strokeWidth, topLeft, borderSize, stroke)
                            )
                        } else {
                            if (node.cache == null) {
                                node.cache = BorderCache()
                            }
                            val cache = node.cache!!
                            var borderPath = cache.path
                            if (borderPath == null) {
                                borderPath = Paths.create()
                                cache.path = borderPath
                            }
                            borderPath.reset()
                            // Other round rects become a path of the outer shape, and the inset
                            // shape is cut out only when the stroke does not cover the whole area.
                            GraphicsPath.addRoundRect(borderPath, roundRect)
                            if (!fillArea) {
                                // cut out the inner rounded rect to leave only the border
                                val insetPath = Paths.create()
                                // In the 100x40 example with a 3px stroke, the inner rect runs
                                // from (3,3) to (97,37), with each corner radius shrunk by the
                                // stroke.
                                val insetRight = roundRect.width() - strokeWidth
                                val insetBottom = roundRect.height() - strokeWidth
                                val topLeftRadius = CornerMath.shrink(strokeWidth, roundRect.topLeftRadius)
                                val topRightRadius = CornerMath.shrink(strokeWidth, roundRect.topRightRadius)
                                val bottomLeftRadius = CornerMath.shrink(strokeWidth, roundRect.bottomLeftRadius)
                                val bottomRightRadius = CornerMath.shrink(strokeWidth, roundRect.bottomRightRadius)
                                GraphicsPath.addRoundRect(
                                    insetPath,
                                    RoundRect(
                                        strokeWidth, strokeWidth, insetRight, insetBottom,
                                        topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius
                                    )
                                )
                                borderPath.op(borderPath, insetPath, 0)
                            }
                            result = scope.onDrawWithContent(ModifierLambda(27, borderPath, brush))
                        }
                    } else {
                        // Plain rectangles are the last supported outline kind; any other outline
                        // type throws here.
                        if (outline !is RectangleOutline) {
                            throw androidx.fragment.app.i0_2(0)
                        }
                        val brush = node.brush
                        // A filled rectangle starts at 0 and covers the full size, while a stroked
                        // one starts at the half-stroke offset and uses the inset size.
                        val offset = if (fillArea) 0L else topLeft
                        val rectSize = if (fillArea) scope.drawParams.size() else borderSize
                        val style: DrawStyle = if (fillArea) FillStyle.INSTANCE else Stroke(strokeWidth, 0.0f, 0, 0, null, 30)
                        result = scope.onDrawWithContent(RectBorderDraw(brush, offset, rectSize, style))
                    }
                } else {
                    result = scope.onDrawWithContent(ImageLambda(26))
                }
                result
            }
            else -> {
                // Traversal visitor that looks for the first enabled scrollable container and
                // records in the shared ref whether one was found.
                val found = target as Ref.BooleanRef
                val node = arg as TraversableNode
                // stops the traversal at the first enabled scrollable container
                val stop = if (!found.element) {
                    (node as ScrollableContainerNode).enabled
                } else {
                    true
                }
                // Keeps the flag set once found; returning false then ends the traversal, e.g. the
                // first enabled container sets true and returns false.
                found.element = stop
                !stop
            }
        }
    }
}
