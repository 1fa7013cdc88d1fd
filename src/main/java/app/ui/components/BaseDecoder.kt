/*
 * Provides an abstract kotlinx.serialization decoder in which most primitive reads are casts of
 * one untyped decodeValue hook, along with a companion object of static helpers. The Compose
 * helpers draw tracker connection badges, tracker level rows, combo target and ring animations,
 * setup screens and sheets, a breakdown row and an equipment upsell card. Each reads its inputs
 * from the state objects it is passed. The HTTP helpers merge cached and network headers and parse
 * status lines. Another group reads flag-gated metadata messages into type, property, parameter
 * and version-requirement objects, passing one context object through recursive calls. Graph
 * helpers walk indexed nodes. The only shared mutable state is the cached icon fields and the two
 * companion fields.
 */
package app.ui.components

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import badge.TrackerBadgeStyle
import breakdown.BreakdownRowState
import com.cynenix.android.R
import app.combat.ComboPhase
import combo.ComboTargetContent
import combo.ComboTargetState
import combo.ComboTimer
import combo.ComboCompleteBadge
import combo.drawComboRing
import config.ComboConfig
import config.CompactComboConfig
import icons.DisconnectedIcon
import icons.ReconnectedIcon
import indicator.TrackerLevelIndicator
import java.net.ProtocolException
import java.time.LocalDateTime
import java.util.Arrays
import java.util.concurrent.TimeUnit
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import motion.ComboAnimations
import okhttp3.Headers
import okhttp3.Protocol
import screen.SetupScreenLayout
import sensors.TrackerSensorsState
import setup.BottomButtonContent
import setup.TrackerSetupContent
import setup.TrackerSetupSheetContent
import setup.TrackerSetupState
import setupflow.SetupActions
import setupflow.SetupContent
import sheet.SensorSheet
import statusicons.ConnectedIcon
import styles.ComboStyle
import theme.AppColors
import theme.Dimens
import theme.cardBackground
import tracker.TrackerConnection
import tracker.TrackerPairState
import typography.bodyStyle
import typography.headlineStyle
import typography.operatorStyle
import typography.resultStyle
import typography.rowStyle
import upsell.EquipmentUpsellState
import vector.PathSteps
import app.analytics2.z_2

/**
 * Implements Decoder and CompositeDecoder on the same object, so beginStructure and decodeInline
 * return this instance and nested reads continue on it. Subclasses must supply byte, short, int
 * and long reads. They may override decodeValue, which float, double, boolean, char, enum and
 * string reads cast their result from. kind only affects toString.
 */
abstract class BaseDecoder(val kind: Int) : Decoder, CompositeDecoder {

    companion object {
        @JvmField
        var shared: SharedState? = null

        /**
         * Starts false. Like shared, it is a plain static field on the companion.
         */
        @JvmField
        var initialized: Boolean = false

        /**
         * Builds a card whose width is capped at Dimens.contentMaxWidth and padded 16dp inside its
         * background. Its two rows alternate image and text. In each row, weight(1f) on both
         * children splits the width left after the 16dp spacer evenly between them.
         */
        @JvmStatic
        @Composable
        fun EquipmentUpsell(state: EquipmentUpsellState) {
            Column(
                modifier = Modifier
                    .widthIn(max = Dimens.contentMaxWidth)
                    .background(MaterialTheme.colors.cardBackground, RectangleShape)
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(Modifier.height(16.dp))
                Text(
                    text = stringResource(R.string.title_equipment_upsell),
                    modifier = Modifier.padding(horizontal = 8.dp),
                    textAlign = TextAlign.Center,
                    style = headlineStyle(),
                )
                Spacer(Modifier.height(24.dp))
                Row {
                    // A null contentDescription marks the image as decorative, so accessibility
                    // services skip it.
                    Image(
                        painter = painterResource(R.drawable.img_equipment_upsell_1),
                        contentDescription = null,
                        modifier = Modifier.weight(1f),
                        contentScale = ContentScale.FillWidth,
                    )
                    Spacer(Modifier.width(16.dp))
                    Text(
                        text = stringResource(R.string.label_equipment_upsell_1),
                        modifier = Modifier.weight(1f),
                        style = bodyStyle().copy(letterSpacing = 0.1.em),
                    )
                }
                Spacer(Modifier.height(24.dp))
                Row {
                    Text(
                        text = stringResource(R.string.label_equipment_upsell_2),
                        modifier = Modifier.weight(1f),
                        style = bodyStyle().copy(letterSpacing = 0.1.em),
                    )
                    Spacer(Modifier.width(16.dp))
                    Image(
                        painter = painterResource(R.drawable.img_equipment_upsell_2),
                        contentDescription = null,
                        modifier = Modifier.weight(1f),
                        contentScale = ContentScale.FillWidth,
                    )
                }
                Spacer(Modifier.height(48.dp))
                // The onClick lambda calls state.onShopEquipmentClick only when clicked, not
                // during composition.
                z_2.b(
                    text = stringResource(R.string.title_shop_equipment),
                    onClick = { state.onShopEquipmentClick() },
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.White,
                )
                Spacer(Modifier.height(32.dp))
            }
        }

        @JvmStatic
        @Composable
        fun TrackerStatusBadge(state: TrackerPairState, style: TrackerBadgeStyle) {
            // Modifier order matters here. clip comes before background, so the tinted background
            // gets rounded corners. padding comes after background, so the background also covers
            // the padded area.
            Box(
                modifier = Modifier
                    .width(style.width)
                    .clip(RoundedCornerShape(style.cornerRadius))
                    .background(AppColors.nearBlack.copy(alpha = style.backgroundAlpha), RectangleShape)
                    .padding(horizontal = style.horizontalPadding, vertical = style.verticalPadding),
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Row {
                        // Each side's icon is shown only while that tracker is not CONNECTED, so a
                        // fully connected pair shows no icons. trackerConnectionIcon picks the
                        // picture from the same status.
                        AnimatedVisibility(
                            visible = state.leftStatus != TrackerConnection.CONNECTED,
                            enter = fadeIn(),
                            exit = fadeOut(),
                        ) {
                            Image(trackerConnectionIcon(state.leftStatus), contentDescription = null)
                        }
                        AnimatedVisibility(
                            visible = state.rightStatus != TrackerConnection.CONNECTED,
                            enter = fadeIn(),
                            exit = fadeOut(),
                        ) {
                            Image(trackerConnectionIcon(state.rightStatus), contentDescription = null)
                        }
                    }
                    // The infinite transition runs an Int from 0 to 5 linearly over 1800 ms and
                    // then starts again from 0. That drives the growing row of dots beneath the
                    // label.
                    val dotsCount by rememberInfiniteTransition(label = "dotsAnimation").animateValue(
                        initialValue = 0,
                        targetValue = 5,
                        typeConverter = Int.VectorConverter,
                        animationSpec = infiniteRepeatable(tween(durationMillis = 1800, easing = LinearEasing)),
                        label = "dotsCount",
                    )
                    // at most three dots are shown, the extra steps keep the row full for a moment
                    val dots = "".padEnd(if (dotsCount > 3) 3 else dotsCount, '.')
                    // The label and the dots overlap inside this Box. The dots are pinned to the
                    // bottom-start corner and moved right by style.dotsStartPadding.
                    Box {
                        // Crossfades between old and new text whenever state.label changes, keyed
                        // on the string value.
                        AnimatedContent(
                            targetState = state.label,
                            transitionSpec = { fadeIn() togetherWith fadeOut() },
                            label = "label",
                        ) { label ->
                            Text(label)
                        }
                        // The dots appear only while state.isSearching is true. When it turns
                        // false, they fade out together with the running counter.
                        AnimatedVisibility(
                            visible = state.isSearching,
                            modifier = Modifier
                                .padding(start = style.dotsStartPadding)
                                .align(Alignment.BottomStart),
                            enter = fadeIn(),
                            exit = fadeOut(),
                        ) {
                            Text(dots)
                        }
                    }
                }
            }
        }

        @JvmStatic
        @Composable
        fun BottomButton(onClick: () -> Unit) {
            // One isLight check picks both colors, so a light theme gets the light button with
            // near-black content and a dark theme the dark button with near-white content.
            val isLight = MaterialTheme.colors.isLight
            Column(modifier = Modifier.fillMaxWidth()) {
                // widthIn(max) comes before fillMaxWidth, so the button fills the row only up to
                // Dimens.buttonMaxWidth and is then centered. Its height is fixed at 44dp.
                Button(
                    onClick = onClick,
                    modifier = Modifier
                        .widthIn(max = Dimens.buttonMaxWidth)
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally)
                        .height(44.dp),
                    shape = RoundedCornerShape(Dimens.buttonCornerRadius),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = if (isLight) AppColors.buttonLight else AppColors.buttonDark,
                        contentColor = if (isLight) AppColors.nearBlack else AppColors.nearWhite,
                    ),
                    contentPadding = PaddingValues(start = 16.dp),
                ) {
                    BottomButtonContent(isLight)
                }
            }
        }

        @JvmStatic
        @Composable
        fun TrackerStatusOverlay(state: TrackerPairState, style: TrackerBadgeStyle) {
            // The lambdas receive the content's full height. The badge therefore slides in from
            // one full height below its resting place and leaves the same way, fading at the same
            // time.
            AnimatedVisibility(
                visible = state.isVisible,
                enter = slideInVertically(initialOffsetY = { it }).plus(fadeIn()),
                exit = slideOutVertically(targetOffsetY = { it }).plus(fadeOut()),
            ) {
                TrackerStatusBadge(state, style)
            }
        }

        @JvmStatic
        @Composable
        fun TrackerLevels(state: TrackerSensorsState) {
            // Both flows are collected as state, so a new value from either tracker recomposes the
            // row with the latest level.
            val left by state.leftTracker.collectAsState()
            val right by state.rightTracker.collectAsState()
            // The two equal-weight boxes split the row's width evenly around a 4dp gap. The left
            // box passes true to TrackerLevelIndicator and the right box passes false.
            Row(
                modifier = Modifier.fillMaxHeight(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(modifier = Modifier.weight(1f)) {
                    TrackerLevelIndicator(true, left.level)
                }
                Spacer(Modifier.width(4.dp))
                Box(modifier = Modifier.weight(1f)) {
                    TrackerLevelIndicator(false, right.level)
                }
            }
        }

        @JvmStatic
        @Composable
        fun ComboTarget(state: ComboTargetState, style: ComboStyle, config: ComboConfig) {
            // phase is read as State, so every new phase recomposes the target, its enter and exit
            // animation, and the completion indicator.
            val phase = state.phase.collectAsState()
            Box(modifier = Modifier.size(config.targetSize)) {
                // Only these six phases show the target. Any other value, such as INACTIVE or the
                // COMPLETE_ phases, hides it with a scale-down to 70% and a fade.
                val visible = listOf(
                    ComboPhase.READY,
                    ComboPhase.PUNCH_ONE,
                    ComboPhase.PUNCH_TWO,
                    ComboPhase.PUNCH_ONE_TWO_COMPLETE,
                    ComboPhase.KICK_ONE,
                    ComboPhase.KICK_TWO,
                ).contains(phase.value)
                val fadeSpec = ComboAnimations.fadeSpec
                AnimatedVisibility(
                    visible = visible,
                    enter = scaleIn(animationSpec = fadeSpec, initialScale = 0.7f).plus(fadeIn(animationSpec = fadeSpec)),
                    exit = scaleOut(animationSpec = fadeSpec, targetScale = 0.7f).plus(fadeOut(animationSpec = fadeSpec)),
                ) {
                    ComboTargetContent(config, state, style, phase.value)
                }
                // Drawn outside the AnimatedVisibility, so the completion badge can show while the
                // target itself is hidden.
                ComboCompleteIndicator(phase.value, style, config is CompactComboConfig)
            }
        }

        @JvmStatic
        @Composable
        fun BoxScope.ComboTimerRing(timer: ComboTimer, style: ComboStyle, config: ComboConfig) {
            // targetAngle and duration are remembered state that timer.driveRing writes. Because
            // LaunchedEffect is keyed on timer, passing a different timer cancels the old
            // coroutine and starts driveRing on the new one.
            val targetAngle = remember { mutableStateOf(0) }
            val duration = remember { mutableStateOf(0L) }
            LaunchedEffect(timer) {
                timer.driveRing(targetAngle, duration)
            }
            // Each new target angle animates linearly over whatever duration holds at that
            // recomposition. For example, if driveRing writes 360 and 3000, the ring sweeps to 360
            // over three seconds. The Long duration is narrowed with toInt.
            val angle = animateIntAsState(
                targetValue = targetAngle.value,
                animationSpec = tween(durationMillis = duration.value.toInt(), easing = LinearEasing),
                label = "angle",
            )
            // The spacer has no content of its own and all drawing happens in drawBehind. Reading
            // angle.value inside the draw lambda means angle changes trigger a redraw rather than
            // a full recomposition.
            Spacer(
                Modifier
                    .align(Alignment.Center)
                    .size(config.ringSize)
                    .drawBehind { drawComboRing(style, config, angle.value) },
            )
        }

        @JvmStatic
        @Composable
        fun TrackerSetupScreen(state: TrackerSetupState) {
            val trackerTest = state.trackerTest
            // The primary label switches to the test prompt as soon as isReadyToTest emits true,
            // and back to the next label when it emits false.
            val buttonLabel = if (trackerTest.isReadyToTest.collectAsState().value) {
                R.string.title_test_your_strike_trackers
            } else {
                R.string.label_next
            }
            // SetupActions takes the chosen label, a primary click handler and a secondary click
            // handler, with null in its third slot.
            val actions = SetupActions(buttonLabel, { state.onPrimaryClick() }, null, { state.onSecondaryClick() })
            SetupScreenLayout(SetupContent(trackerTest, { TrackerSetupContent(state) }, actions))
            // The sheet is composed after the screen layout, on every composition of the screen.
            TrackerSetupSheet(state)
        }

        @JvmStatic
        fun combineHeaders(cachedHeaders: Headers, networkHeaders: Headers): Headers {
            val result = unnamed.g_2(6, 0.toByte())
            for (index in 0 until cachedHeaders.size) {
                val fieldName = cachedHeaders.name(index)
                val value = cachedHeaders.value(index)
                // Warning headers whose value starts with 1 are dropped from the cached side. Any
                // other cached header is kept only if it is one of the three content headers, is
                // not end-to-end, or has no counterpart in networkHeaders. A cached "Warning: 110
                // stale" is therefore dropped, while a "Warning: 299" survives when the network
                // has no Warning.
                if ((!"Warning".equals(fieldName, ignoreCase = true) || !value.startsWith("1")) &&
                    ("Content-Length".equals(fieldName, ignoreCase = true) ||
                        "Content-Encoding".equals(fieldName, ignoreCase = true) ||
                        "Content-Type".equals(fieldName, ignoreCase = true) ||
                        !isEndToEnd(fieldName) ||
                        networkHeaders[fieldName] == null)
                ) {
                    result.o(fieldName, value)
                }
            }
            // The second pass appends network headers that are end-to-end and not one of the three
            // content headers. Hop-by-hop network headers such as Connection are never copied.
            for (index in 0 until networkHeaders.size) {
                val fieldName = networkHeaders.name(index)
                if (!"Content-Length".equals(fieldName, ignoreCase = true) &&
                    !"Content-Encoding".equals(fieldName, ignoreCase = true) &&
                    !"Content-Type".equals(fieldName, ignoreCase = true) &&
                    isEndToEnd(fieldName)
                ) {
                    result.o(fieldName, networkHeaders.value(index))
                }
            }
            // Headers that passed either filter were handed to result.o in order: cached ones
            // first, then network ones. The built value comes from result.t.
            return result.t()
        }

        @JvmStatic
        fun createChainedScope(
            debugName: String,
            scopes: List<kotlin.reflect.jvm.internal.impl.resolve.scopes.o_2>,
        ): kotlin.reflect.jvm.internal.impl.resolve.scopes.o_2 {
            val flattened = i00.f_2<kotlin.reflect.jvm.internal.impl.resolve.scopes.o_2>()
            val empty = kotlin.reflect.jvm.internal.impl.resolve.scopes.n_2.b
            for (scope in scopes) {
                if (scope != empty) {
                    if (scope is kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2) {
                        flattened.addAll(scope.c)
                        continue
                    }
                    flattened.add(scope)
                }
            }
            // An empty result returns n_2.b itself and a single survivor is returned unwrapped.
            // Only two or more scopes produce a new a_2 that carries debugName.
            return when (flattened.size) {
                0 -> empty
                1 -> flattened[0]
                else -> kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2(debugName, flattened.toTypedArray())
            }
        }

        @JvmStatic
        @Composable
        fun createHiltViewModelFactory(viewModelStoreOwner: ViewModelStoreOwner): ns.e_2? {
            // Returns null when the owner offers no default factory. Otherwise that factory is
            // passed as the delegate to ns.e_2.d together with the context that matched.
            if (viewModelStoreOwner !is HasDefaultViewModelProviderFactory) {
                return null
            }
            // LocalContext.current can only be read during composition, which is why this helper
            // is a composable.
            var context: Context = LocalContext.current
            val delegateFactory = viewModelStoreOwner.defaultViewModelProviderFactory
            // walk up the wrappers until the hosting activity is found
            while (true) {
                // The ContextWrapper check runs before the c.q check, so a matching context must
                // also be a ContextWrapper. The walk ends by returning on a match or throwing when
                // it meets a context that is not a wrapper.
                if (context !is ContextWrapper) {
                    throw IllegalStateException(
                        "Expected an activity context for creating a HiltViewModelFactory but instead found: $context",
                    )
                }
                if (context is c.q) {
                    return ns.e_2.d(context, delegateFactory)
                }
                context = context.baseContext
            }
        }

        @JvmStatic
        fun decodeParameters(parameters: aw.a0_2): aw.z_2 {
            // For each key of parameters.r, reads its values with R0 and treats null as an empty
            // list. The key and each value go through aw.c_2.d with different third arguments. The
            // results are handed to builder.L, so a key with no values still appears with an empty
            // list.
            val builder: ca.f_2 = aw.a0_2(3)
            for (name in (parameters.r as Map<String, *>).keys) {
                val values: Iterable<String> = parameters.R0(name) ?: emptyList()
                val decodedName = aw.c_2.d(0, 0, 15, name)
                val decodedValues = values.map { aw.c_2.d(0, 0, 11, it) }
                builder.L(decodedName, decodedValues)
            }
            // The builder's map is wrapped in aw.b0_2 as the final result.
            val values = builder.r as Map<String, List<String>>
            return aw.b0_2(values)
        }

        @JvmStatic
        fun arrayAwareEquals(first: Any?, second: Any?): Boolean {
            if (first != null && second != null) {
                // Object arrays use deepEquals, so nested arrays are compared by content too. For
                // example, arrayOf(intArrayOf(1)) equals another arrayOf(intArrayOf(1)).
                if (first is Array<*> && second is Array<*>) {
                    return Arrays.deepEquals(first, second)
                }
                if (first is BooleanArray && second is BooleanArray) {
                    return Arrays.equals(first, second)
                }
                if (first is ByteArray && second is ByteArray) {
                    return Arrays.equals(first, second)
                }
                if (first is CharArray && second is CharArray) {
                    return Arrays.equals(first, second)
                }
                if (first is DoubleArray && second is DoubleArray) {
                    return Arrays.equals(first, second)
                }
                if (first is FloatArray && second is FloatArray) {
                    return Arrays.equals(first, second)
                }
                if (first is IntArray && second is IntArray) {
                    return Arrays.equals(first, second)
                }
                if (first is LongArray && second is LongArray) {
                    return Arrays.equals(first, second)
                }
                if (first is ShortArray && second is ShortArray) {
                    return Arrays.equals(first, second)
                }
                // Reached for non-arrays and for mismatched array kinds. For arrays, == is
                // identity, so an IntArray and a LongArray with the same numbers compare false.
                return first == second
            }
            return first === second
        }

        @JvmStatic
        fun nullSafeEquals(first: Any?, second: Any?): Boolean {
            if (first == null) {
                return second == null
            }
            return first == second
        }

        @JvmStatic
        fun collectSuccessors(node: a20.p0_2, visited: BooleanArray, result: ArrayList<a20.p0_2>) {
            // The filter is a lazy sequence, so the visited check for each sibling runs only after
            // the earlier siblings' subtrees have been walked. A node already reached through an
            // earlier sibling is not added a second time.
            val successors = (node.c as List<a20.p0_2>).asSequence().filter { !visited[it.a] }
            for (successor in successors) {
                result.add(successor)
                visited[successor.a] = true
                collectSuccessors(successor, visited, result)
            }
        }

        @JvmStatic
        fun maxIndex(node: a20.p0_2): Int {
            var max = node.a
            for (successor in node.c as ArrayList<a20.p0_2>) {
                val successorMax = maxIndex(successor)
                if (successorMax > max) {
                    max = successorMax
                }
            }
            return max
        }

        @JvmStatic
        fun formatElapsed(millis: Long): String {
            val unit = TimeUnit.MILLISECONDS
            val minutes = unit.toMinutes(millis)
            val seconds = unit.toSeconds(millis)
            val remainder = millis - TimeUnit.SECONDS.toMillis(seconds)
            return String.format("%02d:%02d.%01d", minutes, seconds % 60, remainder / 100L)
        }

        @JvmStatic
        fun partitionByKind(
            placed: Array<a20.p0_2?>,
            elements: List<*>,
            attributes: ArrayList<a20.p0_2>,
            children: ArrayList<a20.p0_2>,
            node: a20.p0_2,
        ) {
            val index = node.a
            if (placed[index] == null) {
                when ((elements[index] as a20.e0_2).j()) {
                    y10.t_2.Attribute -> attributes.add(node)
                    else -> children.add(node)
                }
                // The slot is filled before recursing, so a cycle or a node shared by several
                // parents stops at the null check instead of being filed twice.
                placed[index] = node
                for (successor in node.c as ArrayList<a20.p0_2>) {
                    partitionByKind(placed, elements, attributes, children, successor)
                }
            }
        }

        @JvmStatic
        fun defaultAccessorFlags(flags: Int): Int =
            gz.d_2.b(gz.d_2.c.d(flags), gz.d_2.d.d(flags) as ez.g1_2, gz.d_2.e.d(flags) as ez.c0_2)

        @JvmStatic
        fun trackerConnectionIcon(status: TrackerConnection): ImageVector {
            when (status.ordinal) {
                0 -> {
                    val cached = ConnectedIcon.cached
                    if (cached != null) {
                        return cached
                    }
                    val builder = ImageVector.Builder(
                        name = "IcTrackerNewConnected",
                        defaultWidth = 56.dp,
                        defaultHeight = 56.dp,
                        viewportWidth = 56f,
                        viewportHeight = 56f,
                        autoMirror = false,
                    )
                    val fill = SolidColor(Color(0xFFFFFFFF))
                    // The calls on path append its commands in order. path.r is what addPath
                    // receives as pathData.
                    val path = unnamed.g_2(2, 0.toByte())
                    path.D(39.667f, 18.666f)
                    path.H(37.333f)
                    path.v(39.667f, 43.776f, 34.443f, 48.999f, 28.0f, 48.999f)
                    path.v(21.557f, 48.999f, 16.333f, 43.776f, 16.333f, 37.333f)
                    path.H(18.666f)
                    path.v(16.333f, 12.223f, 21.557f, 6.999f, 28.0f, 6.999f)
                    path.v(34.443f, 6.999f, 39.667f, 12.223f, 39.667f, 18.666f)
                    path.u()
                    path.D(14.0f, 18.666f)
                    path.v(14.0f, 10.934f, 20.268f, 4.666f, 28.0f, 4.666f)
                    path.v(35.732f, 4.666f, 42.0f, 10.934f, 42.0f, 18.666f)
                    path.H(37.333f)
                    path.v(42.0f, 45.065f, 35.732f, 51.333f, 28.0f, 51.333f)
                    path.v(20.268f, 51.333f, 14.0f, 45.065f, 14.0f, 37.333f)
                    path.H(18.666f)
                    path.u()
                    path.D(28.0f, 9.333f)
                    path.v(22.845f, 9.333f, 18.667f, 13.512f, 18.667f, 18.666f)
                    path.H(37.333f)
                    path.v(18.667f, 42.488f, 22.845f, 46.666f, 28.0f, 46.666f)
                    path.v(33.154f, 46.666f, 37.333f, 42.488f, 37.333f, 37.333f)
                    path.H(18.666f)
                    path.v(37.333f, 13.512f, 33.154f, 9.333f, 28.0f, 9.333f)
                    path.u()
                    // With EvenOdd filling, areas enclosed by an even number of the contours stay
                    // empty, so the nested sub-paths leave hollow regions instead of one solid
                    // shape.
                    builder.addPath(
                        pathData = path.r,
                        pathFillType = PathFillType.EvenOdd,
                        fill = fill,
                        fillAlpha = 1.0f,
                        stroke = null,
                        strokeAlpha = 1.0f,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4.0f,
                    )
                    return builder.build().also { ConnectedIcon.cached = it }
                }
                1 -> {
                    val cached = DisconnectedIcon.cached
                    if (cached != null) {
                        return cached
                    }
                    val builder = ImageVector.Builder(
                        name = "IcTrackerNewDisconnected",
                        defaultWidth = 56.dp,
                        defaultHeight = 56.dp,
                        viewportWidth = 56f,
                        viewportHeight = 56f,
                        autoMirror = false,
                    )
                    // The disconnected icon uses the same white fill as the connected one, but its
                    // path is drawn at 0.3 alpha.
                    val fill = SolidColor(Color(0xFFFFFFFF))
                    val path = unnamed.g_2(2, 0.toByte())
                    path.D(39.666f, 37.333f)
                    path.H(21.298f)
                    path.B(42.0f, 18.964f)
                    path.H(37.333f)
                    path.v(42.0f, 45.065f, 35.731f, 51.333f, 28.0f, 51.333f)
                    path.v(23.015f, 51.333f, 18.639f, 48.728f, 16.158f, 44.805f)
                    path.B(17.859f, 43.105f)
                    path.v(19.867f, 46.626f, 23.656f, 48.999f, 28.0f, 48.999f)
                    path.v(34.443f, 48.999f, 39.666f, 43.776f, 39.666f, 37.333f)
                    path.u()
                    path.D(16.333f, 36.437f)
                    path.H(18.666f)
                    path.v(16.333f, 12.223f, 21.556f, 6.999f, 28.0f, 6.999f)
                    path.v(32.804f, 6.999f, 36.93f, 9.903f, 38.718f, 14.052f)
                    path.B(16.333f, 36.437f)
                    path.u()
                    path.D(40.471f, 12.299f)
                    path.v(38.153f, 7.768f, 33.439f, 4.666f, 28.0f, 4.666f)
                    path.v(20.267f, 4.666f, 14.0f, 10.934f, 14.0f, 18.666f)
                    path.H(37.333f)
                    path.v(14.0f, 37.795f, 14.022f, 38.253f, 14.066f, 38.704f)
                    path.B(8.85f, 43.92f)
                    path.B(10.5f, 45.57f)
                    path.B(46.666f, 9.404f)
                    PathSteps.finish(path, 45.016f, 7.754f, 40.471f, 12.299f)
                    builder.addPath(
                        pathData = path.r,
                        pathFillType = PathFillType.EvenOdd,
                        fill = fill,
                        fillAlpha = 0.3f,
                        stroke = null,
                        strokeAlpha = 1.0f,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4.0f,
                    )
                    return builder.build().also { DisconnectedIcon.cached = it }
                }
                2 -> {
                    val cached = ReconnectedIcon.cached
                    if (cached != null) {
                        return cached
                    }
                    val builder = ImageVector.Builder(
                        name = "IcTrackerNewReconnected",
                        defaultWidth = 56.dp,
                        defaultHeight = 56.dp,
                        viewportWidth = 56f,
                        viewportHeight = 56f,
                        autoMirror = false,
                    )
                    // The reconnected icon uses a single green fill for both of its paths.
                    val fill = SolidColor(Color(0xFF56A400))
                    val path = unnamed.g_2(2, 0.toByte())
                    path.D(29.167f, 7.001f)
                    path.z(26.833f)
                    path.v(21.034f, 7.001f, 16.333f, 11.702f, 16.333f, 17.501f)
                    path.H(38.501f)
                    path.v(16.333f, 44.3f, 21.034f, 49.001f, 26.833f, 49.001f)
                    path.z(29.063f)
                    path.B(31.231f, 51.169f)
                    path.v(30.559f, 51.278f, 29.869f, 51.335f, 29.167f, 51.335f)
                    path.z(26.833f)
                    path.v(19.746f, 51.335f, 14.0f, 45.589f, 14.0f, 38.501f)
                    path.H(17.501f)
                    path.v(14.0f, 10.414f, 19.746f, 4.668f, 26.833f, 4.668f)
                    path.z(29.167f)
                    path.v(36.254f, 4.668f, 42.0f, 10.414f, 42.0f, 17.501f)
                    path.H(38.331f)
                    path.B(39.379f, 40.952f)
                    path.v(39.567f, 40.166f, 39.667f, 39.345f, 39.667f, 38.501f)
                    path.H(17.501f)
                    path.v(39.667f, 11.702f, 34.966f, 7.001f, 29.167f, 7.001f)
                    path.u()
                    path.D(34.559f, 44.634f)
                    path.v(36.26f, 43.138f, 37.333f, 40.945f, 37.333f, 38.501f)
                    path.H(17.501f)
                    path.v(37.333f, 12.991f, 33.677f, 9.335f, 29.167f, 9.335f)
                    path.z(26.833f)
                    path.v(22.323f, 9.335f, 18.667f, 12.991f, 18.667f, 17.501f)
                    path.H(38.501f)
                    path.v(18.667f, 43.012f, 22.323f, 46.668f, 26.833f, 46.668f)
                    path.z(26.935f)
                    path.B(30.939f, 42.664f)
                    path.v(31.395f, 42.208f, 32.133f, 42.208f, 32.589f, 42.664f)
                    path.B(34.559f, 44.634f)
                    path.u()
                    builder.addPath(
                        pathData = path.r,
                        pathFillType = PathFillType.EvenOdd,
                        fill = fill,
                        fillAlpha = 1.0f,
                        stroke = null,
                        strokeAlpha = 1.0f,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4.0f,
                    )
                    val checkFill = SolidColor(Color(0xFF56A400))
                    val checkPath = unnamed.g_2(2, 0.toByte())
                    checkPath.D(42.659f, 40.938f)
                    checkPath.B(35.096f, 48.501f)
                    checkPath.B(33.292f, 46.698f)
                    checkPath.B(31.732f, 45.137f)
                    checkPath.B(30.063f, 46.805f)
                    checkPath.B(35.096f, 51.838f)
                    checkPath.B(44.327f, 42.607f)
                    checkPath.B(45.801f, 41.133f)
                    PathSteps.finish(checkPath, 44.132f, 39.465f, 42.659f, 40.938f)
                    // The second path is added on top of the first with NonZero filling, so its
                    // outline is drawn solid.
                    builder.addPath(
                        pathData = checkPath.r,
                        pathFillType = PathFillType.NonZero,
                        fill = checkFill,
                        fillAlpha = 1.0f,
                        stroke = null,
                        strokeAlpha = 1.0f,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4.0f,
                    )
                    return builder.build().also { ReconnectedIcon.cached = it }
                }
                else -> throw androidx.fragment.app.i0_2(0)
            }
        }

        @JvmStatic
        fun bitsAt(value: Int, shift: Int): Int = value shr shift and 0x1f

        @JvmStatic
        @Composable
        fun BoxScope.ComboCompleteIndicator(phase: ComboPhase, style: ComboStyle, compact: Boolean) {
            // In COMPLETE_REACTIVATED the badge moves lower and grows. Going from
            // COMPLETE_INACTIVE to COMPLETE_REACTIVATED in the full layout animates the bottom
            // padding from 176dp to 140dp, the size from 44dp to 64dp and the alpha from 0.5 to 1.
            val targetPadding = when (phase) {
                ComboPhase.COMPLETE_REACTIVATED -> if (compact) 50 else 140
                else -> if (compact) 60 else 176
            }
            // Padding, size and alpha animate even while the badge is hidden. When it appears, it
            // starts from values that already follow the current phase.
            val bottomPadding by animateDpAsState(
                targetValue = targetPadding.dp,
                animationSpec = ComboAnimations.moveSpec,
                label = "bottomPadding",
            )
            val targetSize = when (phase) {
                ComboPhase.COMPLETE_REACTIVATED -> if (compact) 20 else 64
                else -> if (compact) 16 else 44
            }
            val size = animateDpAsState(
                targetValue = targetSize.dp,
                animationSpec = ComboAnimations.moveSpec,
                label = "size",
            )
            val fadeSpec = ComboAnimations.fadeSpec
            // Half opacity applies to INACTIVE and COMPLETE_INACTIVE. Of the two phases that show
            // the badge, only COMPLETE_INACTIVE is dimmed.
            val alpha = animateFloatAsState(
                targetValue = if (listOf(ComboPhase.INACTIVE, ComboPhase.COMPLETE_INACTIVE).contains(phase)) 0.5f else 1.0f,
                animationSpec = fadeSpec,
                label = "alpha",
            )
            // The badge is shown only in COMPLETE_INACTIVE and COMPLETE_REACTIVATED. It is
            // bottom-centered in the caller's Box and lifted by the animated padding.
            AnimatedVisibility(
                visible = listOf(ComboPhase.COMPLETE_INACTIVE, ComboPhase.COMPLETE_REACTIVATED).contains(phase),
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = bottomPadding),
                enter = fadeIn(animationSpec = fadeSpec),
                exit = fadeOut(animationSpec = fadeSpec),
            ) {
                ComboCompleteBadge(style, alpha.value, size.value)
            }
        }

        @JvmStatic
        fun isEndToEnd(fieldName: String): Boolean =
            !"Connection".equals(fieldName, ignoreCase = true) &&
                !"Keep-Alive".equals(fieldName, ignoreCase = true) &&
                !"Proxy-Authenticate".equals(fieldName, ignoreCase = true) &&
                !"Proxy-Authorization".equals(fieldName, ignoreCase = true) &&
                !"TE".equals(fieldName, ignoreCase = true) &&
                !"Trailers".equals(fieldName, ignoreCase = true) &&
                !"Transfer-Encoding".equals(fieldName, ignoreCase = true) &&
                !"Upgrade".equals(fieldName, ignoreCase = true)

        @JvmStatic
        @Composable
        fun BreakdownRow(state: BreakdownRowState) {
            // Lays out label, value, x, multiplier, = and result in one row. The label and result
            // have fixed widths of 70dp and 60dp. The value and multiplier share the remaining
            // width 1.2 to 0.9, so 210dp left over splits into 120dp and 90dp.
            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = state.label, modifier = Modifier.width(70.dp), style = rowStyle())
                Text(
                    text = state.value,
                    modifier = Modifier.weight(1.2f),
                    textAlign = TextAlign.Center,
                    style = rowStyle(),
                )
                Text(text = "x", color = AppColors.textSecondary, style = operatorStyle())
                Text(
                    text = state.multiplier,
                    modifier = Modifier.weight(0.9f),
                    textAlign = TextAlign.Center,
                    style = rowStyle(),
                )
                Text(text = "=", color = AppColors.textSecondary, style = operatorStyle())
                Text(
                    text = state.result,
                    modifier = Modifier.width(60.dp),
                    textAlign = TextAlign.End,
                    style = resultStyle(),
                )
            }
        }

        @JvmStatic
        fun matchInput(parser: e10.r_2, input: CharSequence, initialContainer: e10.c_2): e10.c_2 {
            val errors = ArrayList<e10.j>()
            val parseOptions = arrayListOf(e10.l_2(initialContainer, parser, 0))
            iterate@ while (true) {
                val state = parseOptions.removeLastOrNull()
                // The stack empties only after every branch has ended by recording an error, so
                // errors has at least one entry here. One error gives "Position N: text". Several
                // errors are sorted with e10.m_2(0) and joined after "Errors: ", with 33
                // characters per error reserved only as a starting capacity.
                if (state == null) {
                    if (errors.size > 1) {
                        errors.sortWith(e10.m_2(0))
                    }
                    val message = if (errors.size == 1) {
                        "Position " + errors[0].a + ": " + (errors[0].b as () -> String).invoke()
                    } else {
                        val builder = StringBuilder(errors.size * 33)
                        errors.joinTo(builder, ", ", "Errors: ", transform = e10.o_2.q as (e10.j) -> CharSequence)
                        builder.toString()
                    }
                    throw e10.k(message)
                }
                // output is taken from the popped state's container through a(). It is the value
                // every operation of this branch writes into and the value returned on success.
                val output = (state.a as e10.c_2).a() as e10.c_2
                var inputPosition = state.c
                val structure = state.b
                val operations = structure.a
                val followedBy = structure.b
                for (index in 0 until operations.size) {
                    // Each operation returns either an Int, the position for the next operation,
                    // or an e10.j. An e10.j ends this branch and the loop pops the next pending
                    // option. Any other result type throws IllegalStateException.
                    val result = (structure.a[index] as e10.p_2).a(output, input, inputPosition)
                    if (result is Int) {
                        inputPosition = result
                        continue
                    }
                    if (result !is e10.j) {
                        throw IllegalStateException("Unexpected parse result: $result")
                    }
                    errors.add(result)
                    continue@iterate
                }
                // A branch with no follow-up parsers succeeds only when it has consumed the whole
                // input. Otherwise an e10.n_2.q error is recorded at the position where it
                // stopped.
                if (followedBy.isEmpty()) {
                    if (inputPosition == input.length) {
                        return output
                    }
                    errors.add(e10.j(inputPosition, e10.n_2.q))
                    continue
                }
                // pushed in reverse so the first alternative is tried first
                for (index in followedBy.size - 1 downTo 0) {
                    parseOptions.add(e10.l_2(output, followedBy[index] as e10.r_2, inputPosition))
                }
            }
        }

        @JvmStatic
        fun parseStatusLine(statusLine: String): c6.o_2 {
            val codeStart: Int
            var protocol = Protocol.HTTP_1_0
            if (statusLine.startsWith("HTTP/1.")) {
                codeStart = 9
                // The length check guarantees that indexes 7 and 8 exist. Index 8 must be the
                // space before the code, and index 7 is read as the minor version.
                if (statusLine.length < 9 || statusLine[8] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                // Subtracting '0' turns the character into its digit value. 0 keeps HTTP_1_0, 1
                // switches to HTTP_1_1, and any other character, including a non-digit, is
                // rejected.
                val httpMinorVersion = statusLine[7] - '0'
                if (httpMinorVersion != 0) {
                    if (httpMinorVersion != 1) {
                        throw ProtocolException("Unexpected status line: $statusLine")
                    }
                    protocol = Protocol.HTTP_1_1
                }
            } else {
                if (!statusLine.startsWith("ICY ")) {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                codeStart = 4
            }
            val codeEnd = codeStart + 3
            if (statusLine.length < codeEnd) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            // The three characters after the prefix must parse as an int. A NumberFormatException,
            // for example from "HTTP/1.1 2x0", is rethrown as ProtocolException with the whole
            // line.
            val code = try {
                Integer.parseInt(statusLine.substring(codeStart, codeEnd))
            } catch (e: NumberFormatException) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            // Text beyond the code must begin with a space, which is skipped. A line that ends
            // right after the code, such as "HTTP/1.1 200", gets an empty message.
            val message = if (statusLine.length > codeEnd) {
                if (statusLine[codeEnd] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                statusLine.substring(codeStart + 4)
            } else {
                ""
            }
            return c6.o_2(code, 13, protocol, message)
        }

        @JvmStatic
        @Composable
        fun TrackerSetupSheet(state: TrackerSetupState) {
            val sheetValue = state.sensors.sheetValue.collectAsState()
            if (sheetValue.value == ModalBottomSheetValue.Expanded) {
                state.bottomSheet.show { TrackerSetupSheetContent(state) }
            }
            val sensors = state.sensors
            SensorSheet(sensors, sensors.sheetConfig)
            if (sensors.shouldDismissSheet.collectAsState().value && sheetValue.value == ModalBottomSheetValue.Expanded) {
                state.bottomSheet.hide()
                state.onSheetDismissed()
            }
        }

        @JvmStatic
        fun closeGroupsUntil(writer: c1.m2_2, applier: c1.c_2, index: Int) {
            while (true) {
                val parent = writer.v
                if (index > parent && index < writer.u || parent == 0 && index == 0) {
                    return
                }
                writer.L()
                if (writer.x(writer.v)) {
                    applier.k()
                }
                writer.j()
            }
        }

        @JvmStatic
        fun readVersionRequirement(id: Int, context: a20.n_2): gr.e_2 {
            val requirement = gr.e_2(21)
            val strings = context.r as gz.f_2
            val table = context.t as gz.i_2
            val proto = (table.a as List<ez.e1_2>).getOrNull(id)
            var version = gz.h_2.d
            val info: gr.e_2? = if (proto == null) {
                null
            } else {
                val packedVersion: Int? = if ((proto.r and 1) == 1) proto.s else null
                val packedFullVersion: Int? = if ((proto.r and 2) == 2) proto.t else null
                // When both version fields are present, the full version wins. It splits into
                // three bytes, so t = 0x030201 gives h_2(1, 2, 3). The packed form uses 3, 4 and 7
                // bits, so s = 147 gives h_2(3, 2, 1). With neither bit set, gz.h_2.d is used.
                val parsedVersion = if (packedFullVersion != null) {
                    gz.h_2(
                        packedFullVersion and 0xff,
                        packedFullVersion shr 8 and 0xff,
                        packedFullVersion shr 16 and 0xff,
                    )
                } else if (packedVersion != null) {
                    gz.h_2(packedVersion and 7, packedVersion shr 3 and 0xf, packedVersion shr 7 and 0x7f)
                } else {
                    version
                }
                val level = when (proto.u.ordinal) {
                    0 -> ax.d_2.WARNING
                    1 -> ax.d_2.ERROR
                    2 -> ax.d_2.HIDDEN
                    else -> throw androidx.fragment.app.i0_2(0)
                }
                val errorCode: Int? = if ((proto.r and 8) == 8) proto.v else null
                val message: String? = if ((proto.r and 0x10) == 16) strings.getString(proto.w) else null
                gr.e_2(parsedVersion, proto.x, level, errorCode, message)
            }
            if (info == null) {
                throw aw.y_2("No VersionRequirement with the given id in the table", 3)
            }
            // info's t, u, v, r and s are copied into the result in turn. A null t maps to UNKNOWN
            // and a null u to HIDDEN, and any other unexpected value throws. The version triple
            // becomes a py.c1_2.
            val kind = when (info.t as ez.d1_2?) {
                null -> py.e1_2.UNKNOWN
                ez.d1_2.LANGUAGE_VERSION -> py.e1_2.LANGUAGE_VERSION
                ez.d1_2.COMPILER_VERSION -> py.e1_2.COMPILER_VERSION
                ez.d1_2.API_VERSION -> py.e1_2.API_VERSION
                else -> throw androidx.fragment.app.i0_2(0)
            }
            val level = when (info.u as ax.d_2?) {
                null -> py.d1_2.HIDDEN
                ax.d_2.WARNING -> py.d1_2.WARNING
                ax.d_2.ERROR -> py.d1_2.ERROR
                ax.d_2.HIDDEN -> py.d1_2.HIDDEN
                else -> throw androidx.fragment.app.i0_2(0)
            }
            requirement.s = kind
            requirement.t = level
            requirement.u = info.v as Int?
            requirement.r = info.r as String?
            version = info.s as gz.h_2
            requirement.v = py.c1_2(version.a, version.b, version.c)
            return requirement
        }

        @JvmStatic
        fun sequenceStarts(constraints: Iterable<a20.n0_2>, childCount: Int): ArrayList<a20.p0_2> {
            val beforeAll = BooleanArray(childCount)
            val afterAll = BooleanArray(childCount)
            val nodes = Array(childCount) { a20.p0_2(it) }
            var hasPlacement = false
            for (constraint in constraints) {
                val after = constraint.b
                val before = constraint.a
                if (after == -2) {
                    beforeAll[before] = true
                } else {
                    if (before != -2) {
                        val beforeNode = nodes[before]
                        val afterNode = nodes[after]
                        beforeNode.b(arrayOf(afterNode))
                        afterNode.a(arrayOf(beforeNode))
                        // The continue skips setting hasPlacement, so ordinary links alone never
                        // trigger the placement pass below.
                        continue
                    }
                    afterAll[after] = true
                }
                hasPlacement = true
            }
            if (hasPlacement) {
                for (index in 0 until childCount) {
                    if (beforeAll[index]) {
                        // A node marked both before-all and after-all is treated as BEFORE,
                        // because that branch is tested first.
                        nodes[index].d = a20.o0_2.BEFORE
                    } else if (afterAll[index]) {
                        nodes[index].d = a20.o0_2.AFTER
                    }
                }
                // everything that must precede a "before all" node is itself placed before
                val beforeQueue = ArrayDeque<Int>()
                beforeQueue.addAll((0 until childCount).filter { beforeAll[it] })
                // Breadth-first spread over b lists, skipping nodes that are themselves
                // before-all. There is no other visited set, so a node reachable along two paths
                // is queued twice, and the b links must not form a cycle among the other nodes or
                // the loop never ends.
                while (!beforeQueue.isEmpty()) {
                    val predecessors = (nodes[beforeQueue.removeFirst()].b as List<a20.p0_2>)
                        .asSequence()
                        .filter { !beforeAll[it.a] }
                    for (predecessor in predecessors) {
                        predecessor.d = a20.o0_2.BEFORE
                        beforeQueue.addLast(predecessor.a)
                    }
                }
                // everything that must follow an "after all" node is itself placed after
                val afterQueue = ArrayDeque<Int>()
                afterQueue.addAll((0 until childCount).filter { afterAll[it] })
                // The mirror pass spreads AFTER over c lists from every after-all node, under the
                // same rule about repeats and cycles.
                while (!afterQueue.isEmpty()) {
                    val successors = (nodes[afterQueue.removeFirst()].c as List<a20.p0_2>)
                        .asSequence()
                        .filter { !afterAll[it.a] }
                    for (successor in successors) {
                        successor.d = a20.o0_2.AFTER
                        afterQueue.addLast(successor.a)
                    }
                }
            }
            val starts = ArrayList<a20.p0_2>()
            for (index in 0 until childCount) {
                val node = nodes[index]
                if (node.b.isEmpty()) {
                    starts.add(node)
                }
            }
            return starts
        }

        @JvmStatic
        fun createDefault(): cr.c_2 = cr.c_2(10)

        @JvmStatic
        fun toJavaLocalDateTime(dateTime: z00.v_2): LocalDateTime {
            val value = dateTime.q
            return LocalDateTime.of(
                value.year,
                value.monthValue,
                value.dayOfMonth,
                value.hour,
                value.minute,
                value.second,
                value.nano,
            )
        }

        @JvmStatic
        fun readEffectExpression(expression: ez.y_2, context: a20.n_2): l20.s_2 {
            val result = l20.s_2(1)
            if ((expression.r and 4) == 4) {
                val constantValue = requireNotNull(expression.u)
                val ordinal = constantValue.ordinal
                if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
                    throw androidx.fragment.app.i0_2(0)
                }
            }
            val typeTable = context.s as gz.g_2
            val flags = expression.r
            // Bit 8 supplies the instance type inline from v. Bit 0x10 looks it up in the type
            // table by w instead, and bit 8 takes precedence. The type then goes through readType,
            // which throws on a type with no classifier.
            val instanceType = if ((flags and 8) == 8) {
                expression.v
            } else if ((flags and 0x10) == 16) {
                typeTable.a(expression.w)
            } else {
                null
            }
            if (instanceType != null) {
                readType(instanceType, context)
            }
            for (argument in expression.x) {
                result.a.add(readEffectExpression(argument, context))
            }
            for (argument in expression.y) {
                result.b.add(readEffectExpression(argument, context))
            }
            return result
        }

        @JvmStatic
        fun readProperty(property: ez.i0_2, context: a20.n_2): py.v0 {
            val flags = property.t
            val name = (context.r as gz.f_2).getString(property.v)
            val getterFlags = if ((property.s and 0x100) == 256) property.G else defaultAccessorFlags(property.t)
            val setterFlags = if ((property.s and 0x200) == 512) property.H else defaultAccessorFlags(property.t)
            val result = py.v0(flags, getterFlags, setterFlags, name)
            val propertyContext = context.K(property.y)
            val typeTable = propertyContext.s as gz.g_2
            for (typeParameter in property.y) {
                result.d.add(readTypeParameter(typeParameter, propertyContext))
            }
            val receiverType = z_2.T(property, typeTable)
            if (receiverType != null) {
                readType(receiverType, propertyContext)
            }
            for (contextReceiverType in z_2.w(property, typeTable)) {
                result.f.add(readType(contextReceiverType, propertyContext))
            }
            if ((property.s and 0x80) == 128) {
                readValueParameter(property.F, propertyContext)
            }
            readType(z_2.V(property, typeTable), propertyContext)
            for (requirementId in property.I) {
                result.g.add(readVersionRequirement(requirementId, propertyContext))
            }
            // Annotations are read only inside this loop, once per entry of propertyContext.x, so
            // an empty list leaves every annotation list empty. Each entry must cast to ry.k and
            // sy.d_2, or a ClassCastException is thrown.
            for (extension in propertyContext.x as List<*>) {
                (extension as ry.k) as sy.d_2
                val strings = propertyContext.r as gz.f_2
                z_2.Y(result.k_2, sy.e_2.a) as ry.f_2 as sy.e_2
                for (annotation in property.K) {
                    result.h.add(k20.b_2.W(annotation, strings))
                }
                val getterAnnotations = result.b.b
                for (annotation in property.L) {
                    getterAnnotations.add(k20.b_2.W(annotation, strings))
                }
                // Setter annotations are added only when result.c is non-null, so M is skipped for
                // a property without one.
                val setter = result.c
                if (setter != null) {
                    val setterAnnotations = setter.b
                    for (annotation in property.M) {
                        setterAnnotations.add(k20.b_2.W(annotation, strings))
                    }
                }
                for (annotation in property.N) {
                    result.e.add(k20.b_2.W(annotation, strings))
                }
                for (annotation in property.O) {
                    result.i.add(k20.b_2.W(annotation, strings))
                }
                for (annotation in property.P) {
                    result.j_2.add(k20.b_2.W(annotation, strings))
                }
                iz.g_2.b(property, strings, typeTable, true)
                val signature = v1.b_2.F(property, hz.k.d) as hz.e_2?
                val getter = if (signature != null && signature.i()) signature.u else null
                val setterSignature = if (signature != null && (signature.r and 8) == 8) signature.v else null
                (property.k(hz.k.e) as Number).toInt()
                if (getter != null) {
                    strings.getString(getter.s)
                    strings.getString(getter.t)
                }
                if (setterSignature != null) {
                    strings.getString(setterSignature.s)
                    strings.getString(setterSignature.t)
                }
                val syntheticMethod = if (signature != null && (signature.r and 2) == 2) signature.t else null
                if (syntheticMethod != null) {
                    strings.getString(syntheticMethod.s)
                    strings.getString(syntheticMethod.t)
                }
                val delegateMethod = if (signature != null && (signature.r and 0x10) == 16) signature.w else null
                if (delegateMethod != null) {
                    strings.getString(delegateMethod.s)
                    strings.getString(delegateMethod.t)
                }
            }
            return result
        }

        @JvmStatic
        fun readType(type: ez.s0_2, context: a20.n_2): py.x0 {
            val typeTable = context.s as gz.g_2
            val strings = context.r as gz.f_2
            val flags = (if (type.u) 1 else 0) + (type.G shl 1)
            val result = py.x0(flags)
            val classifier: gu.p0_2 = if (type.p()) {
                py.n0_2(k20.b_2.M(strings, type.y))
            } else {
                val fieldFlags = type.s
                if ((fieldFlags and 0x80) == 128) {
                    py.o0_2(k20.b_2.M(strings, type.B))
                } else if ((fieldFlags and 0x20) == 32) {
                    py.p0_2(type.z)
                } else {
                    if ((fieldFlags and 0x40) != 64) {
                        throw aw.y_2("No classifier (class, type alias or type parameter) recorded for Type", 3)
                    }
                    // The type parameter's name index A is resolved through context.C. A name the
                    // context cannot resolve throws with that name in the message.
                    val typeParameterId = context.C(type.A)
                        ?: throw aw.y_2("No type parameter id for " + strings.getString(type.A), 3)
                    py.p0_2(typeParameterId)
                }
            }
            result.b = classifier
            for (argument in type.t) {
                val projection = requireNotNull(argument.s)
                // Projection ordinals 0 to 2 give IN, OUT and INVARIANT with a required argument
                // type. Ordinal 3 adds py.z0.c and needs no type. Any other ordinal throws.
                val variance = when (projection.ordinal) {
                    0 -> py.b1_2.IN
                    1 -> py.b1_2.OUT
                    2 -> py.b1_2.INVARIANT
                    3 -> null
                    else -> throw androidx.fragment.app.i0_2(0)
                }
                val arguments = result.c
                if (variance != null) {
                    val argumentType = z_2.d0(argument, typeTable)
                        ?: throw aw.y_2("No type argument for non-STAR projection in Type", 3)
                    arguments.add(py.z0(variance, readType(argumentType, context)))
                    continue
                }
                arguments.add(py.z0.c)
            }
            // The outer, abbreviated and flexible upper-bound types recurse through readType when
            // present and stay null otherwise. The flexibility id string is read only when bit 2
            // of s is set.
            val outerType = z_2.n(type, typeTable)
            result.d = if (outerType != null) readType(outerType, context) else null
            val abbreviatedType = z_2.Q(type, typeTable)
            result.e = if (abbreviatedType != null) readType(abbreviatedType, context) else null
            val flexibleUpperBound = z_2.G(type, typeTable)
            var flexibility: py.t0_2? = null
            if (flexibleUpperBound != null) {
                val upperBound = readType(flexibleUpperBound, context)
                val typeFlexibilityId = if ((type.s and 2) == 2) strings.getString(type.v) else null
                flexibility = py.t0_2()
                flexibility.a = upperBound
                flexibility.b = typeFlexibilityId
            }
            result.f = flexibility
            // For each entry of context.x, sets the extension's a from g and appends the f
            // annotations, so annotations repeat once per entry.
            for (extension in context.x as List<*>) {
                (extension as ry.k) as sy.d_2
                val typeExtension = z_2.Y(result.g, sy.f_2.c) as ry.g_2 as sy.f_2
                typeExtension.a = type.k(hz.k.g) as Boolean
                for (annotation in type.k(hz.k.f) as List<ez.h_2>) {
                    typeExtension.b.add(k20.b_2.W(annotation, strings))
                }
            }
            return result
        }

        @JvmStatic
        fun readTypeParameter(typeParameter: ez.x0, context: a20.n_2): l20.s_2 {
            val strings = context.r as gz.f_2
            val declaredVariance = requireNotNull(typeParameter.w)
            val variance = when (declaredVariance.ordinal) {
                0 -> py.b1_2.IN
                1 -> py.b1_2.OUT
                2 -> py.b1_2.INVARIANT
                else -> throw androidx.fragment.app.i0_2(0)
            }
            val result = l20.s_2(if (typeParameter.v) 1 else 0, strings.getString(typeParameter.u), variance)
            for (upperBound in z_2.g0(typeParameter, context.s as gz.g_2)) {
                result.a.add(readType(upperBound, context))
            }
            for (extension in context.x as List<*>) {
                (extension as ry.k) as sy.d_2
                val parameterExtension = z_2.Y(result.b, sy.g_2.b) as ry.h_2 as sy.g_2
                for (annotation in typeParameter.k(hz.k.h) as List<ez.h_2>) {
                    parameterExtension.a.add(k20.b_2.W(annotation, strings))
                }
            }
            return result
        }

        @JvmStatic
        fun readValueParameter(parameter: ez.a1_2, context: a20.n_2): py.a1_2 {
            val flags = parameter.t
            val strings = context.r as gz.f_2
            val name = strings.getString(parameter.u)
            val result = py.a1_2(flags, name)
            val typeTable = context.s as gz.g_2
            readType(z_2.e0(parameter, typeTable), context)
            val varargElementType = z_2.h0(parameter, typeTable)
            if (varargElementType != null) {
                readType(varargElementType, context)
            }
            if ((parameter.s and 0x40) == 64) {
                k20.b_2.X(parameter.A, strings)
            }
            for (extension in context.x as List<*>) {
                (extension as ry.k) as sy.d_2
                for (annotation in parameter.z) {
                    result.b.add(k20.b_2.W(annotation, strings))
                }
            }
            return result
        }
    }

    /**
     * Like the other element variants below, it ignores descriptor and index and calls the plain
     * read, so a subclass must track its own position in the input.
     */
    override fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short = decodeShort()

    /**
     * Inline values are read by this same decoder, as if they were their underlying type.
     */
    override fun decodeInline(descriptor: SerialDescriptor): Decoder = this

    override fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double = decodeDouble()

    /**
     * Uses the element's own descriptor, although the base decodeInline ignores it and returns
     * this.
     */
    override fun decodeInlineElement(descriptor: SerialDescriptor, index: Int): Decoder =
        decodeInline(descriptor.getElementDescriptor(index))

    /**
     * Casts whatever decodeValue returns. A subclass that yields a Double here causes a
     * ClassCastException rather than a conversion.
     */
    override fun decodeFloat(): Float = decodeValue() as Float

    override fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float = decodeFloat()

    override fun decodeDouble(): Double = decodeValue() as Double

    /**
     * The default throws SerializationException naming the runtime class. A subclass must override
     * this, or each typed read built on it, before it can read floats, doubles, booleans, chars,
     * enums or strings.
     */
    open fun decodeValue(): Any =
        throw SerializationException("${this::class} can't retrieve untyped values")

    /**
     * No end-of-structure work is needed, because beginStructure never switches to another
     * decoder.
     */
    override fun endStructure(descriptor: SerialDescriptor) {
    }

    /**
     * Nested structures share this instance and its read position.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder = this

    override fun decodeBoolean(): Boolean = decodeValue() as Boolean

    override fun decodeChar(): Char = decodeValue() as Char

    /**
     * The enum is returned as an element index, so decodeValue must yield an Int here.
     */
    override fun decodeEnum(enumDescriptor: SerialDescriptor): Int = decodeValue() as Int

    override fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long = decodeLong()

    override fun <T : Any> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T?>,
        previousValue: T?,
    ): T? {
        // Only non-nullable descriptors consult decodeNotNullMark. Since the default mark is
        // always true, this base class always calls the deserializer unless a subclass overrides
        // the mark.
        if (!deserializer.descriptor.isNullable && !decodeNotNullMark()) {
            return decodeNull()
        }
        return decodeSerializableValue(deserializer)
    }

    override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int = decodeInt()

    /**
     * Always returns null and reads nothing from the input.
     */
    override fun decodeNull(): Nothing? = null

    override fun decodeString(): String = decodeValue() as String

    /**
     * previousValue is ignored, so each call decodes a fresh value.
     */
    override fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T?,
    ): T = decodeSerializableValue(deserializer)

    /**
     * Only kind 15 switches to toDebugString. Any other kind falls back to Any.toString.
     */
    override fun toString(): String = when (kind) {
        15 -> toDebugString()
        else -> super.toString()
    }

    override fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char = decodeChar()

    override fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte = decodeByte()

    override fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean = decodeBoolean()

    override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String = decodeString()

    /**
     * Subclasses override this to report null markers. The base version reports every value as
     * present.
     */
    override fun decodeNotNullMark(): Boolean = true

    abstract override fun decodeByte(): Byte

    abstract override fun decodeShort(): Short

    /**
     * Only toString calls this, and only when kind is 15.
     */
    abstract fun toDebugString(): String

    abstract override fun decodeInt(): Int

    abstract override fun decodeLong(): Long
}
