/*
 * Defines an abstract BLE scanner whose startScan fills in default filters, default settings and a
 * main-looper Handler before handing off to a subclass's scanInternal, and whose stopScan tears
 * down the per-callback EdgeAdapter kept by the ScanResultMapper that getInstance creates lazily.
 * Its companion gathers unrelated static helpers: multi-map edits over h0_2, type-system walks
 * over v_2 and v0, decoding of metadata constants, saturating duration arithmetic, URL builder
 * copies and a connect-timeout wrapper. The remaining members are UI screens. Some are written
 * directly against a composer, and others are ordinary @Composable functions. The composer-driven
 * ones all follow one order: build a dirty mask from the changed flags, run or skip the body, emit
 * nodes in a fixed sequence, then register a restart block that holds the same arguments.
 */
package app.console2

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.lifecycle.a1_2
import androidx.lifecycle.c1_2
import androidx.lifecycle.w0
import androidx.lifecycle.y0
import com.cynenix.android.R
import app.util2.r0_2
import gy.v0
import java.lang.reflect.InvocationTargetException
import kotlinx.serialization.KSerializer
import gestures.SpecProvider
import r.h0_2
import r.i0_2
import r.p0_2
import u0.m1_2
import zz.e0_2
import zz.k0_2
import zz.u0_2
import zz.v_2
import zz.x0
import androidx.compose.foundation.layout.LayoutWeightElement
import app.fight.AnimationSpecs
import app.fenvozo.BotDetailsRecompose
import app.fenvozo.BotSelectionViewModel
import app.fenvozo.BotSelectionViewModelImpl
import app.check.Preconditions
import app.colors.Palette
import app.components.Buttons
import app.dimens.DimensionSource
import app.draw.Clipping
import app.draw.Drawing
import app.font.FontWeights
import app.graphics.GraphicsColors
import app.graphics.Shapes
import app.image.RemoteImages
import app.lambda.ComposableLambdas
import app.layout.Arrangements
import app.layout.BoxPolicies
import app.layout.ColumnPolicies
import app.layout.RowPolicies
import app.layout.Spacers
import app.material.ColorLocals
import app.material.Dividers
import app.material.Texts
import app.theme5.ThemeColors
import app.measure.Scales
import app.metrics.SizeRecorder
import app.motion.MotionSpecs
import app.node.NodeSetters
import app.nodes.NodeUpdates
import app.resources.PainterResources
import app.runtime.Composer
import app.runtime.ComposerDefaults
import app.runtime.RuntimeFunctions
import app.shapes.RoundedShapes
import app.statusbar.OffsetLambda
import app.statusbar.StatusBarRecompose
import app.statusbar.StatusBarSection
import app.navigation3.StatusBarViewModel
import app.time.DurationOps
import app.time.TimeUnitKind
import app.timing.DurationFactory
import app.transition.Transitions
import app.types.FlexibleType
import app.types.KotlinType
import app.types.SimpleType
import app.types.StarProjection
import app.types.TypeUtils
import app.types.UnwrappedType
import app.typography.Typography
import app.ui.Alignments
import app.ui.ModifierCompanion
import app.ui.ModifierMaterializer
import app.units.Units
import unnamed.SwitchLambda
import android.view.View
import android.view.ViewParent
import app.dispatch.f1_2
import buttons.ActionButton
import buttonstyle.ButtonStyle
import clicks.ClickLambda
import consolesettings.ConsoleSettingsClickLambda
import consolesettings.ConsoleSettingsRestartLambda
import consolesettings.ConsoleSettingsState
import app.console.settings.LanveLinViewModel
import app.util2.q0_2
import fenrotra.PartnerConfirmLambda
import app.partner.workout.FenroTraStateHandler
import app.partner.workout.FenroTraViewModel
import restart.RestartLambda
import rows.SettingsRow
import app.screen.ContentLambda
import app.combo2.LiveSettingsComponents
import app.theme5.AppTheme
import theme.ThemeDimens
import togglerow.ToggleRowLambda
import u0.e8_2
import u0.g3_2
import u0.k1_2
import app.badge.ConsoleStatusStyle
import app.brush.Gradients
import app.common.Component
import app.composition.KeyHashes
import app.decoding.EncodedParametersView
import app.graphics.Color
import app.graphics.GraphicsDefaults
import app.graphics.SolidColor
import app.helpers.LayoutHelpers
import app.http.ParametersBuilder
import app.http.Url
import app.http.UrlBuilder
import app.image.Images
import app.layout.Arrangement
import app.layout.BoxLayout
import app.layout.ColumnLayout
import app.layout.RowLayout
import app.material.MaterialIcon
import app.material.MaterialText
import app.measure.ContentScale
import app.params.ParameterUtils
import app.pathutil.Paths
import app.res.Painters
import app.resources.Resources
import app.runtime.Updater
import app.scaling.Scaling
import app.text.FontWeight
import app.textalign.TextAlign
import app.typography.TextStyles
import app.ui.UpgradeStyle
import app.ui.node.NodeFactories
import app.ui.util.Alignment
import app.urlcodec.QueryStrings
import app.urlcodec.UrlPaths
import app.vector.CurveTo
import app.vector.HorizontalTo
import app.vector.ImageVector
import app.vector.ImageVectorBuilder
import app.vector.LineTo
import app.vector.MoveTo
import app.vector.PathNode
import app.vector.PathNodes
import app.vector.VectorDefaults
import java.util.ArrayList
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.lerp
import app.common.Timestamp
import app.console.settings.DrillInfoCompanion
import app.console.settings.DrillInfoViewModel
import app.swipe.SwipeTextMessage
import app.swipe.SwipeTextSpec
import app.theme5.Dimens
import app.theme5.headerBackground
import app.ui.buttons.ErrorTipButtons
import app.ui.common.GyroRow
import app.ui.dimens.ConsoleDimens
import app.ui.fonts.heavyFontFamily
import app.ui.fonts.regularFontFamily
import app.ui.onboarding.withTint
import app.ui.scaling.scaledDp
import app.ui.scaling.scaledSp
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.HttpTimeoutCapability
import io.ktor.client.request.HttpRequestData
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.yield
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Icon
import androidx.compose.runtime.getValue
import androidx.compose.ui.draw.alpha
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.ui.util.StringResources
import app.drill.ThemeValues
import app.console.settings.LanveLinBase
import app.drill.ThemeProvider
import app.components.TextLinkButton
import app.runtime.ViewModelFactory
import app.runtime.CreationExtras
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import xml.serial.XmlElementBase
import xml.serial.XmlElementOwner
import xml.serial.XmlFlagged
import xml.serial.XmlWrapper
import alerts.AlertMessage
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import app.workout2.BotDifficulty
import errors.ErrorBannerState
import fonts.brandFontFamily
import opponents.BackPressHandler
import opponents.ChooseOpponent
import opponents.botAvatarUrl
import opponents.botDescriptionRes
import opponents.botNameRes
import theme.CornerRadiusMedium
import theme.ErrorRed
import theme.ErrorRedSurface
import theme.Gray200
import theme.Gray700
import theme.TextDark
import theme.TextLight
import theme.screenBackground
import typography.bodyTextStyle
import typography.sectionTitleStyle
import talberex.FenroTraMode
import android.bluetooth.BluetoothAdapter
import achievements.ComponentStyle
import achievements.SectionHeader
import animate.AnimatedValues
import util.Placeholders
import arcs.ArcDrawer
import canvas.CanvasViews
import combat.AchievementsContent
import app.combat.ComboPhase
import app.combat.ComboState
import app.combat.IconDispatchHandler
import combat.drawComboStatus
import composables.ComposeRunner
import contracts.ScannerContract
import app.dimens.PunchComboConfig
import draw.DrawModifiers
import app.ui.helpers.HashHelper
import items.SerialItem
import java.util.Collections
import lambdas.SpecLambda
import links.Link
import links.LinkBuilder
import links.LinkParser
import loading.LoadingContent
import unnamed.MiscCaseFunction
import navigation.StatusContent
import node.ComposeNodeKeys
import animation.BackgroundJob
import animation.OutputAnimationData
import restarts.ItemsRestarter
import runtime.ComposeRecorder
import app.runtime.ComposerConstants
import app.runtime.ComposerUtils
import sections.ComposeHolder
import slots.ContentFactory
import slots.ContentSlot
import snapshots.MutableItems
import themes.ThemeConfig
import transition.EnterEffect
import transition.ExitEffect
import ui.UiModifier
import units.SizeHolder

/**
 * Combines the scanning entry points with, through its companion, a set of static helpers.
 * Subclasses only have to provide scanInternal. stopScan casts the receiver to ScanResultMapper,
 * so calling it on any other subclass throws ClassCastException.
 */
abstract class BleScannerBase :
    SpecProvider, Component, ScannerListener, ScannerContract {

    companion object {
        const val DEFAULT_PRIMARY = 0
        const val DEFAULT_SECONDARY = 0

        @JvmField
        var instance: ScanResultMapper? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): BleScannerBase {
            val current = instance
            if (current != null) {
                return current
            }
            return ScanResultMapper().also { instance = it }
        }

        // Stores a value under the key; a second distinct value turns the entry into a set.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun addToMultiMap(map: h0_2<Any?, Any?>, key: Any?, value: Any?) {
            // f returns the key's slot when the key is present and a negative number when it is
            // absent. In the absent case the bitwise inverse of that number is the free slot to
            // fill, so the sign carries both the lookup result and the insert position.
            val index = map.f(key)
            val absent = index < 0
            val existing: Any? = if (absent) null else map.c[index]
            var stored = value
            // Worked cases. An empty entry stores value as is. An existing "a" plus "b" becomes an
            // i0_2 holding both. An existing "a" plus the very same instance stays "a". An
            // existing i0_2 just gets value appended. A present key whose stored value is null is
            // simply overwritten.
            if (existing != null) {
                if (existing is i0_2<*>) {
                    (existing as i0_2<Any?>).a(value)
                    stored = existing
                } else if (existing !== value) {
                    // The test above uses identity (!==), so a value that is equal but a distinct
                    // object still promotes the entry to an i0_2 holding both.
                    val set = i0_2<Any?>()
                    set.a(existing)
                    set.a(value)
                    stored = set
                } else {
                    stored = existing
                }
            }
            if (absent) {
                // index is negative here, so inv() turns it into the non-negative slot. Key and
                // value are written at the same slot so the two arrays stay aligned.
                val slot = index.inv()
                map.b[slot] = key
                map.c[slot] = stored
                return
            }
            // For a present key only the value array changes. When an i0_2 was extended in place,
            // this write stores the same object again.
            map.c[index] = stored
        }

        @JvmStatic
        fun asTypeProjection(type: v_2): e0_2 = e0_2(type)

        /**
         * Upper-cases only a leading ASCII letter a-z. '{' is the character right after 'z', so
         * the test covers exactly 'a' through 'z'. "abc" gives "Abc". "Abc", "1bc", a string
         * starting with a non-ASCII letter and the empty string all come back unchanged.
         */
        @JvmStatic
        fun capitalizeAsciiOnly(text: String): String {
            if (text.length == 0) {
                return text
            }
            val first = text[0]
            if ('a' <= first && first < '{') {
                // The builder is presized to the input length because the result has the same
                // length. Only the first char is replaced, and the rest is copied from index 1.
                return StringBuilder(text.length)
                    .append(Character.toUpperCase(first))
                    .append(text, 1, text.length)
                    .toString()
            }
            return text
        }

        /**
         * Reads p0_2.a before creating the map. The empty h0_2 returned here is the structure that
         * addToMultiMap, removeFromMultiMap and removeValueFromMultiMap work on.
         */
        @JvmStatic
        fun mutableMultiMapOf(): h0_2<Any?, Any?> {
            p0_2.a
            return h0_2()
        }

        // True when the type or any of its non-star arguments uses the given constructor.
        @JvmStatic
        fun dependsOnTypeConstructor(type: v_2, constructor: k0_2, visited: Set<*>?): Boolean {
            // A match on the outer type's own constructor ends the search at once, before any
            // argument is examined.
            if (type.y() == constructor) {
                return true
            }
            // Parameters are taken from the constructor's descriptor only when it is a gy.i_2.
            // Otherwise parameters is null and no argument can be excluded through visited.
            val parameters = (type.y().a() as? gy.i_2)?.l()
            // Arguments are paired with parameters by position. getOrNull keeps a shorter
            // parameter list from throwing and leaves parameter null for the extra arguments.
            // Recursion depth follows the nesting depth of the type arguments.
            return type.o().withIndex().any { (index, argument) ->
                val parameter = parameters?.getOrNull(index) as v0?
                if (parameter != null && visited != null && visited.contains(parameter) || argument.c()) {
                    // An argument is skipped when its parameter is already in visited or when
                    // argument.c() is true. && binds tighter than ||, so c() alone is enough to
                    // skip.
                    false
                } else {
                    // Otherwise the argument's type is searched with the same constructor and
                    // visited set. The first true result ends any().
                    dependsOnTypeConstructor(argument.b(), constructor, visited)
                }
            }
        }

        /**
         * On API 28 and above the work goes to c4.a_2.a. Older releases use reflection to reach
         * the three-argument Handler constructor that takes a Looper, a Callback and a boolean.
         */
        @JvmStatic
        fun createAsyncHandler(looper: Looper): Handler {
            if (Build.VERSION.SDK_INT >= 28) {
                return c4.a_2.a(looper)
            }
            try {
                // The constructor is called with a null Callback and true as the boolean argument.
                return Handler::class.java
                    .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE)
                    .newInstance(looper, null, true)
            } catch (e: InvocationTargetException) {
                // InvocationTargetException wraps whatever the constructor itself threw. Unchecked
                // causes are rethrown as they are, so callers see the original exception; any
                // other cause is wrapped in RuntimeException.
                val cause = e.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                if (cause is Error) {
                    throw cause
                }
                throw RuntimeException(cause)
            } catch (e: IllegalAccessException) {
                // Failing to find or call the constructor is not fatal. Each such failure is
                // logged under the HandlerCompat tag, and a plain Handler on the same looper is
                // returned instead.
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            } catch (e: InstantiationException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            } catch (e: NoSuchMethodException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            }
        }

        @JvmStatic
        fun createForMode(mode: Int): r0_2 {
            // Only mode 1 yields cp.d_2. Zero and every other value, negatives included, yield
            // cp.i_2.
            if (mode != 0) {
                if (mode != 1) {
                    return cp.i_2()
                }
                return cp.d_2()
            }
            return cp.i_2()
        }

        /**
         * When the parameter already declares the requested variance, the projection is made
         * invariant: a parameter declared out and asked for out gets INVARIANT. A null parameter
         * or a different variance keeps the requested one.
         */
        @JvmStatic
        fun createProjection(type: v_2, variance: x0, parameter: v0?): e0_2 =
            e0_2(type, if (parameter?.variance == variance) x0.INVARIANT else variance)

        @JvmStatic
        fun <E : Enum<E>> enumEntries(entries: Array<E>): ix.b_2<E> = ix.b_2(entries)

        /**
         * Adds to result the v0 descriptors reached from type. It records those whose constructor
         * differs from baseType's and follows the upper bounds of the one that matches it.
         */
        @JvmStatic
        fun collectTypeParameters(type: v_2, baseType: zz.z_2, result: LinkedHashSet<Any?>, visited: Set<*>?) {
            val descriptor = type.y().a()
            // For a v0 descriptor the constructor decides the step. If it differs from baseType's,
            // the descriptor is recorded and the walk stops there; if it is the same, the
            // descriptor is expanded through its upper bounds.
            if (descriptor is v0) {
                if (type.y() != baseType.y()) {
                    result.add(descriptor)
                    return
                }
                for (upperBound in descriptor.upperBounds) {
                    collectTypeParameters(upperBound, baseType, result, visited)
                }
            } else {
                // Other types have each argument visited by position, as in
                // dependsOnTypeConstructor, with the parameter taken from a gy.i_2 descriptor when
                // there is one.
                val parameters = (type.y().a() as? gy.i_2)?.l()
                var index = 0
                for (argument in type.o()) {
                    // An argument is followed only when all of these hold: its parameter is not in
                    // visited, argument.c() is false, its descriptor is not already in result, and
                    // its constructor is not baseType's. The result check keeps a repeated
                    // descriptor from being walked twice.
                    val parameter = parameters?.getOrNull(index) as v0?
                    if ((parameter == null || visited == null || !visited.contains(parameter)) && !argument.c()
                        && !result.contains(argument.b().y().a())
                        && argument.b().y() != baseType.y()
                    ) {
                        collectTypeParameters(argument.b(), baseType, result, visited)
                    }
                    // index advances for every argument, skipped or not, so later arguments stay
                    // matched to the right parameter.
                    index++
                }
            }
        }

        /**
         * Picks a provider in priority order and asks it for modelClass through b. Every branch
         * works against the owner's own store.
         */
        @JvmStatic
        fun <T : w0> resolveViewModel(owner: c1_2, modelClass: xx.d_2<T>, factory: y0?, extras: n5.c_2): T {
            // An explicit factory wins and is used with the owner's viewModelStore and the given
            // extras.
            val provider: a1_2 = if (factory != null) {
                a1_2(owner.viewModelStore, factory, extras)
            } else if (owner is androidx.lifecycle.k) {
                a1_2(owner.viewModelStore, owner.defaultViewModelProviderFactory, extras)
            } else {
                // Any other owner goes through dq.f_2.y with a null second argument and 6.
                dq.f_2.y(owner, null, 6)
            }
            return provider.b(modelClass)
        }

        @JvmStatic
        fun builtIns(type: v_2): dy.i_2 = type.y().f()

        // Local classes get a leading dot.
        @JvmStatic
        fun classIdString(strings: gz.f_2, index: Int): String {
            // name is always read from the table; the I0 check only decides whether it gets the
            // prefix.
            val name = strings.d0(index)
            if (strings.I0(index)) {
                return vz.a_2.e(".", name)
            }
            return name
        }

        /**
         * Returns the serializer itself when its descriptor's c() is true. Otherwise it wraps the
         * serializer with n10.x0.
         */
        @JvmStatic
        val KSerializer<*>.nullable: KSerializer<*>
            get() = if (descriptor.c()) this else n10.x0(this)

        // First upper bound that is a class other than an interface or annotation, else the first one.
        @JvmStatic
        fun representativeUpperBound(parameter: v0): v_2 {
            // Bounds are tried in declaration order, so the result depends on that order.
            // Interfaces, annotation classes and bounds whose descriptor is not a gy.e_2 are
            // passed over.
            parameter.upperBounds.isEmpty()
            for (upperBound in parameter.upperBounds) {
                val classDescriptor = upperBound.y().a() as? gy.e_2
                if (classDescriptor != null && classDescriptor.kind != gy.f_2.INTERFACE
                    && classDescriptor.kind != gy.f_2.ANNOTATION_CLASS
                ) {
                    return upperBound
                }
            }
            // Reached when no bound qualifies. first() throws NoSuchElementException when the
            // parameter has no upper bounds at all.
            return parameter.upperBounds.first()
        }

        /**
         * Checks each upper bound of typeParameter for a reference back to typeParameter's own
         * constructor, taken from k().y(). With a non-null constructor, the bound must also have
         * exactly that constructor itself.
         */
        @JvmStatic
        fun hasRecursiveUpperBound(typeParameter: v0, constructor: k0_2?, visited: Set<*>?): Boolean {
            val upperBounds = typeParameter.upperBounds
            if (!upperBounds.isEmpty()) {
                for (upperBound in upperBounds) {
                    // For example, take a parameter T whose bound mentions T among its arguments.
                    // dependsOnTypeConstructor then finds T's constructor, and with constructor ==
                    // null that alone makes the result true.
                    if (dependsOnTypeConstructor(upperBound, typeParameter.k().y(), visited)
                        && (constructor == null || upperBound.y() == constructor)
                    ) {
                        return true
                    }
                }
            }
            return false
        }

        // Bit 2 of the mask leaves the constructor unset.
        @JvmStatic
        fun hasRecursiveUpperBoundDefault(parameter: v0, constructor: k0_2?, mask: Int): Boolean =
            hasRecursiveUpperBound(parameter, if (mask and 2 != 0) null else constructor, null)

        /**
         * Chooses between two m00.a_2 values by sign only. Any negative value gives m00.a_2.s;
         * zero and positive values give m00.a_2.r.
         */
        @JvmStatic
        fun infiniteDurationFor(value: Long): Long {
            if (value < 0L) {
                m00.a_2.t
                return m00.a_2.s
            }
            m00.a_2.t
            return m00.a_2.r
        }

        /**
         * '[' is the character right after 'Z', so the range is exactly 'A' through 'Z'. An index
         * outside the string makes String.get throw StringIndexOutOfBoundsException.
         */
        @JvmStatic
        fun isAsciiUpperCaseAt(index: Int, text: String): Boolean {
            val c = text[index]
            return 'A' <= c && c < '['
        }

        /**
         * Passes the type and true to u0_2.g.
         */
        @JvmStatic
        fun makeNullable(type: v_2): zz.w0 = u0_2.g(type, true)

        /**
         * Only the exact strings GET and HEAD are excluded. The comparison is case-sensitive, so
         * every other method string, lower-case spellings included, returns true.
         */
        @JvmStatic
        fun permitsRequestBody(method: String): Boolean =
            method != "GET" && method != "HEAD"

        /**
         * Builds the annotation from its class id and its named arguments. Names and values are
         * both resolved through the same string table.
         */
        @JvmStatic
        fun deserializeAnnotation(proto: ez.h_2, strings: gz.f_2): py.r_2 {
            val classId = classIdString(strings, proto.s)
            val arguments = ArrayList<Pair<String, py.l0_2>>()
            for (argument in proto.t) {
                // Each argument value goes through createConstantValue, which can call back into
                // this method for nested annotations.
                val value = createConstantValue(argument.t, strings)
                // Arguments whose value decodes to null are left out rather than stored with a
                // null value.
                val entry = if (value != null) strings.getString(argument.s) to value else null
                if (entry != null) {
                    arguments.add(entry)
                }
            }
            // toMap keeps the last value when two arguments share a name.
            return py.r_2(classId, arguments.toMap())
        }

        /**
         * Decodes one constant. When the gz.d_2.P check on value.C is set, a separate set of
         * wrappers is used and only the four integer kinds are accepted; any other kind throws
         * IllegalStateException.
         */
        @JvmStatic
        fun createConstantValue(value: ez.e_2, strings: gz.f_2): py.l0_2? {
            val type = value.s
            if (gz.d_2.P.d(value.C)) {
                return when (type) {
                    // Narrowing conversions truncate. A stored 300 becomes the byte 44, and a
                    // stored 70000 becomes the short 4464.
                    ez.d_2.BYTE -> py.h0_2(value.t.toInt().toByte())
                    ez.d_2.SHORT -> py.k0_2(value.t.toInt().toShort())
                    ez.d_2.INT -> py.i0_2(value.t.toInt())
                    ez.d_2.LONG -> py.j0_2(value.t)
                    else -> throw IllegalStateException("Cannot read value of unsigned type: $type")
                }
            }
            // For unflagged values each kind reads its own field. Integers, char and boolean come
            // from t, float from u, double from v, strings from w, class ids from x, enum entry
            // names from y, nested annotations from z and array elements from A.
            return when (type) {
                // A missing kind yields null, which both deserializeAnnotation and the ARRAY
                // branch drop.
                null -> null
                ez.d_2.BYTE -> py.w_2(value.t.toInt().toByte())
                ez.d_2.SHORT -> py.f0_2(value.t.toInt().toShort())
                ez.d_2.INT -> py.b0_2(value.t.toInt())
                ez.d_2.LONG -> py.e0_2(value.t)
                ez.d_2.CHAR -> py.x_2(value.t.toInt().toChar())
                ez.d_2.FLOAT -> py.a0_2(value.u)
                ez.d_2.DOUBLE -> py.y_2(value.v)
                // Any non-zero stored value counts as true.
                ez.d_2.BOOLEAN -> py.v_2(value.t != 0L)
                ez.d_2.STRING -> py.g0_2(strings.getString(value.w))
                ez.d_2.CLASS -> {
                    val classId = classIdString(strings, value.x)
                    val dimensions = value.B
                    // B holds the array dimension count. Zero gives a plain class reference; 2
                    // gives py.t_2 built with the class id and 2.
                    if (dimensions == 0) py.c0_2(classId) else py.t_2(classId, dimensions)
                }
                ez.d_2.ENUM -> py.z_2(classIdString(strings, value.x), strings.getString(value.y))
                ez.d_2.ANNOTATION -> py.s_2(deserializeAnnotation(value.z, strings))
                // Elements are decoded recursively and null results are skipped, so the array can
                // come out shorter than value.A.
                ez.d_2.ARRAY -> {
                    val elements = ArrayList<py.l0_2>()
                    for (element in value.A) {
                        val constant = createConstantValue(element, strings)
                        if (constant != null) {
                            elements.add(constant)
                        }
                    }
                    py.u_2(elements)
                }
            }
        }

        /**
         * Undoes one addToMultiMap call and returns whether anything was removed.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun removeFromMultiMap(map: h0_2<Any?, Any?>, key: Any?, value: Any?): Boolean {
            // g returns null for an absent key, which ends the call with false.
            val existing = map.g(key) ?: return false
            if (existing is i0_2<*>) {
                val set = existing as i0_2<Any?>
                // l returns whether value was in the i0_2. Only then is g() asked, and a true
                // answer removes the whole key through k.
                val removed = set.l(value)
                if (removed && set.g()) {
                    map.k(key)
                }
                return removed
            }
            // A single stored value is compared with ==, which uses equals, and on a match the
            // whole key is removed.
            if (existing == value) {
                map.k(key)
                return true
            }
            return false
        }

        // Walks the metadata groups and drops the value from every occupied slot.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun removeValueFromMultiMap(map: h0_2<Any?, Any?>, value: Any?) {
            // Each Long in a covers eight slots, one byte per slot. The value array c is indexed
            // by group * 8 + offset, the same layout addToMultiMap writes into.
            val metadata = map.a
            // With a metadata array of 3 Longs, lastGroup is 1, so groups 0 and 1 are visited. An
            // array shorter than 2 means there is nothing to scan.
            val lastGroup = metadata.size - 2
            if (lastGroup >= 0) {
                var group = 0
                while (true) {
                    var slots = metadata[group]
                    // The group is scanned unless every one of its eight bytes has the top bit set
                    // and the lowest bit clear. The constant -0x7f7f7f7f7f7f7f80L has exactly the
                    // top bit of each byte set.
                    if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // count is 8 for every group before lastGroup and 7 for lastGroup. At
                        // lastGroup, group - lastGroup is 0, its inverse is -1, and -1 ushr 31 is
                        // 1. Any negative difference inverts to a non-negative number whose top
                        // bit is 0.
                        val count = 8 - ((group - lastGroup).inv() ushr 31)
                        for (offset in 0 until count) {
                            // A low byte below 128, meaning its top bit is clear, marks a slot
                            // whose value is examined.
                            if ((slots and 0xffL) < 128L) {
                                val index = (group shl 3) + offset
                                val stored = map.c[index]
                                // For an i0_2, value is removed from it and g() decides whether
                                // the slot goes. A single value goes only when it is the very same
                                // instance.
                                val emptied = if (stored is i0_2<*>) {
                                    val set = stored as i0_2<Any?>
                                    set.l(value)
                                    set.g()
                                } else {
                                    stored === value
                                }
                                if (emptied) {
                                    // l clears the slot at this flat index. The loop keeps
                                    // shifting its own copy of the group's bytes, so clearing a
                                    // slot does not change the remaining bytes it inspects.
                                    map.l(index)
                                }
                            }
                            // Shifting right by 8 moves the next slot's byte into the low
                            // position.
                            slots = slots shr 8
                        }
                        // Only the last group scans fewer than 8 slots, so a short count means the
                        // walk is finished.
                        if (count != 8) {
                            return
                        }
                    }
                    // Groups that were skipped as a whole still need this check to stop after
                    // lastGroup.
                    if (group == lastGroup) {
                        return
                    }
                    group++
                }
            }
        }

        /**
         * Passes four values to android.support.v4.media.session.b_2.e: the choose-opponent title,
         * onClick, 0L and a color from uh.e_2.g applied to the current m1_2.a value.
         * renderSettings calls the same function with its own title and back click.
         */
        @Composable
        @JvmStatic
        fun ChooseOpponent(onClick: () -> Unit) {
            android.support.v4.media.session.b_2.e(
                s5.n_2.r(R.string.title_choose_opponent),
                null,
                null,
                onClick,
                0L,
                uh.e_2.g(m1_2.a.current),
                false,
                null
            )
        }

        /**
         * Returns type unchanged when neither the type nor the new set has annotations. Otherwise
         * it builds a copy through K().U, with zz.c_2.r combining type.x() and annotations.
         */
        @JvmStatic
        fun replaceAnnotations(type: v_2, annotations: hy.h_2): v_2 {
            if (type.annotations.isEmpty() && annotations.isEmpty()) {
                return type
            }
            return type.K().U(zz.c_2.r(type.x(), annotations))
        }

    const val DEFAULT_FLAGS: Int = 0

    const val INITIAL_COUNT: Int = 0

    /**
     * Stacks three StatusBarSection slots in a column. Each slot is shown or hidden by dismissed
     * from the view model, and the third is pushed to the bottom by a weighted spacer and lifted
     * by the bottom padding.
     */
    @JvmStatic
    fun ContentPanel(
      statusBarViewModel: StatusBarViewModel,
      dimens: DimensionSource,
      composer: Composer,
      changed: Int,
    ) {
      // The restart group opened here is closed by endRestartGroup on every path, the skip path
      // included.
      composer.startRestartGroup(549317018)
      var dirty: Int
      // When bits 1-2 of changed are clear, the caller did not say whether statusBarViewModel
      // changed, so the composer is asked; bit 3 chooses changed over changedInstance. The answer
      // is stored in the low bits of dirty as 4 for changed or 2 for same.
      if ((changed and 6) == 0) {
        val viewModelChanged = if ((changed and 8) == 0) composer.changed(statusBarViewModel) else composer.changedInstance(statusBarViewModel)
        dirty = (if (viewModelChanged) 4 else 2) or changed
      } else {
        dirty = changed
      }
      // The same is done for dimens in bits 4-5, where 32 means changed and 16 means unchanged.
      if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changedInstance(dimens)) 32 else 16
      }
      // The body is skipped only when (dirty and 0x13) is 18: bit 0 clear, the view model reported
      // same (2) and dimens reported same (16). For example, dirty 0x12 skips and 0x22 runs.
      if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        // dismissed is read through collectAsState, so a new value from the flow makes this panel
        // compose again.
        val dismissed = RuntimeFunctions.collectAsState(statusBarViewModel.dismissed, composer, 0).value as Boolean
        val panelAlignment = Alignments.panelAlignment
        val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.columnArrangement, panelAlignment, composer, 48)
        // compoundKeyHash, the current locals and the materialized modifier are all captured
        // before the node is entered, because they belong to the position where the column node
        // sits.
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap()
        val modifier = ModifierCompanion.INSTANCE
        val materialized = ModifierMaterializer.materialize(composer, modifier)
        val nodeFactory = NodeSetters.factory
        // On first composition the column node is created from the factory. On later ones the
        // existing node is reused, and only the setters below push changed values into it.
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(nodeFactory)
        } else {
          composer.useNode()
        }
        RuntimeFunctions.updateNode(composer, columnPolicy, NodeSetters.setMeasurePolicy)
        RuntimeFunctions.updateNode(composer, localMap, NodeSetters.setLocalMap)
        val setKeyHash = NodeSetters.setKeyHash
        // The key hash is reapplied only on insertion or when the remembered value differs from
        // the current hash, so an unchanged recomposition skips this write.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
          NodeUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        RuntimeFunctions.updateNode(composer, materialized, NodeSetters.setModifier)
        // Each size taken from dimens is passed to SizeRecorder.record before it is used in a
        // modifier.
        val topSpacing = dimens.dp1()
        SizeRecorder.record(topSpacing, composer)
        Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.g(modifier, topSpacing))
        val enterTween = AnimationSpecs.tween(400, 0, null, 6)
        // rememberedValue reads slots in call order, so these remember blocks must keep the same
        // order across compositions. The empty marker means the slot was never filled; the lambda
        // is then created once and stored.
        var enterOffset = composer.rememberedValue()
        val empty = ComposerDefaults.empty
        if (enterOffset === empty) {
          enterOffset = OffsetLambda(0)
          composer.updateRememberedValue(enterOffset)
        }
        // The enter offset lambda and a tween built from 400, 0, null and 6 go to enterFrom. The
        // exit side gets its own lambda and its own tween.
        val enter = Transitions.enterFrom(enterOffset as (Int) -> Int, enterTween)
        val exitTween = AnimationSpecs.tween(400, 0, null, 6)
        var exitOffset = composer.rememberedValue()
        if (exitOffset === empty) {
          exitOffset = OffsetLambda(1)
          composer.updateRememberedValue(exitOffset)
        }
        // First section. Visibility follows dismissed, and the StatusBarSection index 0 content is
        // remembered under its own key. It uses the offset enter and exit built above.
        androidx.compose.animation.b_2.d(dismissed, null, enter, Transitions.exitTo(exitOffset as (Int) -> Int, exitTween), null,
          ComposableLambdas.rememberLambda(-72050072, StatusBarSection(statusBarViewModel, dimens, 0), composer), composer, 1600518, 18)
        val sectionSpacing = dimens.sectionSpacing()
        SizeRecorder.record(sectionSpacing, composer)
        Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.g(modifier, sectionSpacing))
        // The middle section fades with MotionSpecs.fadeTween in both directions instead of
        // sliding.
        val fadeTween = MotionSpecs.fadeTween
        androidx.compose.animation.b_2.d(dismissed, null, Transitions.enterWith(fadeTween, 2), Transitions.exitWith(fadeTween, 2), null,
          ComposableLambdas.rememberLambda(1568941791, StatusBarSection(statusBarViewModel, dimens, 1), composer), composer, 1600518, 18)
        // The weighted spacer takes all remaining height, which pushes the third section to the
        // bottom of the column. The clamp leaves the weight of 1.0 unchanged.
        val weight = 1.0f
        if (!(1.0f > 0.0)) {
          Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
        }
        Spacers.spacer(composer, LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true))
        val bottomPadding = dimens.bottomPadding()
        SizeRecorder.record(bottomPadding, composer)
        // paddedModifier applies bottomPadding through a_2.j and is used only by the third
        // section.
        val paddedModifier = androidx.compose.foundation.layout.a_2.j(modifier, 0.0f, bottomPadding, 1)
        val lowerEnterTween = AnimationSpecs.tween(400, 0, null, 6)
        // Both offsets of the lower section are SwitchLambda(29) instances, each remembered in its
        // own slot.
        var lowerEnterOffset = composer.rememberedValue()
        if (lowerEnterOffset === empty) {
          lowerEnterOffset = SwitchLambda(29)
          composer.updateRememberedValue(lowerEnterOffset)
        }
        val lowerEnter = Transitions.enterFrom(lowerEnterOffset as (Int) -> Int, lowerEnterTween)
        val lowerExitTween = AnimationSpecs.tween(400, 0, null, 6)
        var lowerExitOffset = composer.rememberedValue()
        if (lowerExitOffset === empty) {
          lowerExitOffset = SwitchLambda(29)
          composer.updateRememberedValue(lowerExitOffset)
        }
        androidx.compose.animation.b_2.d(dismissed, paddedModifier, lowerEnter, Transitions.exitTo(lowerExitOffset as (Int) -> Int, lowerExitTween), null,
          ComposableLambdas.rememberLambda(-1459954720, StatusBarSection(statusBarViewModel, dimens, 2), composer), composer, 1600518, 16)
        // Closes the column node; each startReusableNode must be matched by an end.
        composer.endGroup(true)
      } else {
        composer.skipToGroupEnd()
      }
      // endRestartGroup returns null when nothing needs to be registered. Otherwise updateBlock
      // gets a StatusBarRecompose that carries both arguments and the original changed value, not
      // dirty.
      val scope = composer.endRestartGroup()
      if (scope != null) {
        scope.updateBlock = StatusBarRecompose(statusBarViewModel, dimens, changed, 1)
      }
    }

    // Replaces the arguments of the type (or of both flexible bounds) with star projections.
    @JvmStatic
    fun KotlinType.replaceTypeArguments(): UnwrappedType {
      // unwrap() comes first so the flexible and simple forms can be told apart.
      val unwrapped = unwrap()
      val replaced: UnwrappedType
      // A flexible type has each bound rewritten on its own, so a bound with parameters gets stars
      // even when the other bound has none.
      if (unwrapped is FlexibleType) {
        var lowerBound = unwrapped.lowerBound
        // Only types whose constructor has parameters and a declaration descriptor are rewritten.
        // Every parameter is replaced by a StarProjection of itself, so a two-parameter type such
        // as Map<K, V> becomes Map<*, *>.
        if (lowerBound.typeConstructor().parameters.isNotEmpty() && lowerBound.typeConstructor().declarationDescriptor() != null) {
          val parameters = lowerBound.typeConstructor().parameters
          lowerBound = TypeUtils.replaceArguments(lowerBound, parameters.map { StarProjection(it) }, null, 2)
        }
        var upperBound = unwrapped.upperBound
        if (upperBound.typeConstructor().parameters.isNotEmpty() && upperBound.typeConstructor().declarationDescriptor() != null) {
          val parameters = upperBound.typeConstructor().parameters
          upperBound = TypeUtils.replaceArguments(upperBound, parameters.map { StarProjection(it) }, null, 2)
        }
        replaced = TypeUtils.flexibleType(lowerBound, upperBound)
      } else {
        if (unwrapped !is SimpleType) {
          // Any unwrapped form that is neither flexible nor simple ends with
          // androidx.fragment.app.i0_2(0) being thrown.
          throw androidx.fragment.app.i0_2(0)
        }
        if (unwrapped.typeConstructor().parameters.isNotEmpty() && unwrapped.typeConstructor().declarationDescriptor() != null) {
          val parameters = unwrapped.typeConstructor().parameters
          replaced = TypeUtils.replaceArguments(unwrapped, parameters.map { StarProjection(it) }, null, 2)
        } else {
          replaced = unwrapped
        }
      }
      // Whichever branch produced the result, it inherits enhancement from the original unwrapped
      // type.
      return TypeUtils.inheritEnhancement(replaced, unwrapped)
    }

    /**
     * Shows the selected bot in a panel. A rounded image box with the remote image and a shadow
     * sits beside a text column with name, level, description and origin, above a footer whose
     * Select button calls onSelectClick.
     */
    @JvmStatic
    fun BotDetails(state: BotSelectionViewModel, composer: Composer, changed: Int) {
      composer.startRestartGroup(-119127662)
      // Only state is tracked: the composer's changed check sets 4 or 2. The body is skipped only
      // when (dirty and 3) is 2, which means bit 0 is clear and state is unchanged.
      val dirty = (if (composer.changed(state)) 4 else 2) or changed
      if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        // state is cast to BotSelectionViewModelImpl, so any other BotSelectionViewModel makes
        // this throw ClassCastException.
        val bot = (state as BotSelectionViewModelImpl).selectedBot
        // With no bot selected nothing is emitted. The restart group is closed here and registered
        // with BotDetailsRecompose index 0, and the function returns before the common ending.
        if (bot == null) {
          val scope = composer.endRestartGroup()
          if (scope != null) {
            scope.updateBlock = BotDetailsRecompose(state, changed, 0)
          }
          return
        }
        val modifier = ModifierCompanion.INSTANCE
        val fullWidth = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
        val localColors = ColorLocals.localColors
        // The panel color is chosen on each composition from the theme's isLight flag. footerColor
        // below is chosen the same way.
        val panelColor = if ((composer.consume(localColors) as ThemeColors).isLight()) Palette.panelLight else Palette.panelDark
        val rectangle = Shapes.rectangle
        val panelModifier = androidx.compose.foundation.a_2.b(fullWidth, panelColor, rectangle)
        val columnArrangement = Arrangements.columnArrangement
        val detailsAlignment = Alignments.detailsAlignment
        val columnPolicy = ColumnPolicies.columnMeasurePolicy(columnArrangement, detailsAlignment, composer, 0)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, panelModifier)
        val nodeFactory = NodeSetters.factory
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(nodeFactory)
        } else {
          composer.useNode()
        }
        val setMeasurePolicy = NodeSetters.setMeasurePolicy
        RuntimeFunctions.updateNode(composer, columnPolicy, setMeasurePolicy)
        val setLocalMap = NodeSetters.setLocalMap
        RuntimeFunctions.updateNode(composer, localMap, setLocalMap)
        val setKeyHash = NodeSetters.setKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
          NodeUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        val setModifier = NodeSetters.setModifier
        RuntimeFunctions.updateNode(composer, materialized, setModifier)
        // The row spaces its children 16 apart and is padded by the same 16.
        val rowWidth = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
        val spacing = 16f
        val rowModifier = androidx.compose.foundation.layout.a_2.l(rowWidth, spacing)
        val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(spacing), Alignments.rowAlignment, composer, 6)
        val rowKeyHash = composer.compoundKeyHash.hashCode()
        val rowLocalMap = composer.currentCompositionLocalMap()
        val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(nodeFactory)
        } else {
          composer.useNode()
        }
        RuntimeFunctions.updateNode(composer, rowPolicy, setMeasurePolicy)
        RuntimeFunctions.updateNode(composer, rowLocalMap, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
          NodeUpdates.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        RuntimeFunctions.updateNode(composer, rowMaterialized, setModifier)
        // The image box is fixed at 120 by 190, clipped to corners of radius 8 and filled with
        // Palette.imageBackground.
        val imageSize = androidx.compose.foundation.layout.d_2.p(modifier, 120f, 190f)
        val smallSpacing = 8f
        val imageBoxModifier = androidx.compose.foundation.a_2.b(Clipping.clip(imageSize, RoundedShapes.rounded(smallSpacing)), Palette.imageBackground, rectangle)
        val boxAlignment = Alignments.boxAlignment
        val imageBoxPolicy = BoxPolicies.boxMeasurePolicy(boxAlignment, false)
        val imageBoxKeyHash = composer.compoundKeyHash.hashCode()
        val imageBoxLocalMap = composer.currentCompositionLocalMap()
        val imageBoxMaterialized = ModifierMaterializer.materialize(composer, imageBoxModifier)
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(nodeFactory)
        } else {
          composer.useNode()
        }
        RuntimeFunctions.updateNode(composer, imageBoxPolicy, setMeasurePolicy)
        RuntimeFunctions.updateNode(composer, imageBoxLocalMap, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != imageBoxKeyHash) {
          NodeUpdates.applyKeyHash(imageBoxKeyHash, composer, imageBoxKeyHash, setKeyHash)
        }
        RuntimeFunctions.updateNode(composer, imageBoxMaterialized, setModifier)
        val imageUrl = bot.imageUrl
        // The content description is built from the bot name; a bot named Rex gives "Rex full body
        // image".
        val imageDescription = "${bot.name} full body image"
        val fillSize = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
        val imagePadding = 12f
        // Padding is 12 on start, end and bottom but 20 on top.
        val paddedImage = androidx.compose.foundation.layout.a_2.o(fillSize, imagePadding, 20f, imagePadding, imagePadding)
        val imageAlignment = Alignments.imageAlignment
        val boxScope = androidx.compose.foundation.layout.b_2.a
        // The image is placed in the box through the box scope's align with imageAlignment and
        // drawn with Scales.imageScale.
        RemoteImages.asyncImage(imageUrl, imageDescription, boxScope.a(paddedImage, imageAlignment), Scales.imageScale, null, composer, 1572864, 4024)
        // A shadow drawable, full width and 30 tall at half opacity and padded by 4 through a_2.p,
        // is drawn after the image. It therefore sits on top of the image at the same alignment.
        Drawing.image(PainterResources.load(R.drawable.img_shadow, composer, 6), null,
          androidx.compose.foundation.layout.a_2.p(Drawing.alpha(boxScope.a(androidx.compose.foundation.layout.d_2.g(androidx.compose.foundation.layout.d_2.e(modifier,
            1.0f), 30f), imageAlignment), 0.5f), 0.0f, 0.0f, 0.0f, 4f, 7), null, Scales.shadowScale, 0.0f, null, composer, 24624, 104)
        // Closes the image box, so the text column that follows is the row's second child.
        composer.endGroup(true)
        val textColumnPolicy = ColumnPolicies.columnMeasurePolicy(columnArrangement, detailsAlignment, composer, 0)
        val textColumnKeyHash = composer.compoundKeyHash.hashCode()
        val textColumnLocalMap = composer.currentCompositionLocalMap()
        val textColumnMaterialized = ModifierMaterializer.materialize(composer, modifier)
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(nodeFactory)
        } else {
          composer.useNode()
        }
        RuntimeFunctions.updateNode(composer, textColumnPolicy, setMeasurePolicy)
        RuntimeFunctions.updateNode(composer, textColumnLocalMap, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != textColumnKeyHash) {
          NodeUpdates.applyKeyHash(textColumnKeyHash, composer, textColumnKeyHash, setKeyHash)
        }
        RuntimeFunctions.updateNode(composer, textColumnMaterialized, setModifier)
        val name = bot.name
        val titleStyle = Typography.titleStyle(composer)
        val titleSize = Units.sp(24)
        val headingWeight = FontWeights.heading
        // The name is drawn at 24 sp with FontWeights.heading over the title style.
        Texts.text(name, null, 0L, titleSize, headingWeight, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 199680, 0, 65494)
        val levelText = "Level ${bot.level}"
        val levelSize = Units.sp(14)
        Texts.text(levelText, null, GraphicsColors.levelTextColor, levelSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058)
        Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.g(modifier, smallSpacing))
        Dividers.divider(null, 0L, 0.0f, 0.0f, composer, 0, 15)
        Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.g(modifier, smallSpacing))
        val description = bot.description
        // Description and origin use a separate replace-group key per branch. Switching between
        // null and non-null therefore swaps whole groups instead of mismatching slots.
        if (description == null) {
          composer.startReplaceGroup(623523481)
          composer.endGroup(false)
        } else {
          composer.startReplaceGroup(623523482)
          val bodyStyle = Typography.bodyStyle(composer)
          Texts.text(description, null, 0L, Units.sp(16), headingWeight, null, 0L, null, Units.sp(18), 0, false, 0, 0, null, bodyStyle, composer,
            199680, 6, 64470)
          composer.endGroup(false)
        }
        Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.g(modifier, smallSpacing))
        // Origin adds an "Origin" caption and the value, pulled up by -2 through a_2.j. The single
        // endGroup after the if closes whichever replace group was started.
        val origin = bot.origin
        if (origin == null) {
          composer.startReplaceGroup(623897000)
        } else {
          composer.startReplaceGroup(623897001)
          val captionSize = Units.sp(12)
          Texts.text("Origin", null, Palette.captionColor, captionSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0,
            131058)
          val originSize = Units.sp(14)
          val originLineHeight = Units.sp(16)
          Texts.text(origin, androidx.compose.foundation.layout.a_2.j(modifier, 0.0f, -2f, 1), 0L, originSize, null, null, 0L, null, originLineHeight,
            0, false, 0, 0, null, null, composer, 3120, 6, 130036)
        }
        // Closes the origin replace group first, then the text column, then the row.
        composer.endGroup(false)
        composer.endGroup(true)
        composer.endGroup(true)
        Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.g(modifier, 24f))
        val footerColor = if ((composer.consume(localColors) as ThemeColors).isLight()) Palette.footerLight else Palette.footerDark
        val footerModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.e(modifier,
          1.0f), footerColor, rectangle), spacing)
        val footerPolicy = BoxPolicies.boxMeasurePolicy(boxAlignment, false)
        val footerKeyHash = composer.compoundKeyHash.hashCode()
        val footerLocalMap = composer.currentCompositionLocalMap()
        val footerMaterialized = ModifierMaterializer.materialize(composer, footerModifier)
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(nodeFactory)
        } else {
          composer.useNode()
        }
        RuntimeFunctions.updateNode(composer, footerPolicy, setMeasurePolicy)
        RuntimeFunctions.updateNode(composer, footerLocalMap, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != footerKeyHash) {
          NodeUpdates.applyKeyHash(footerKeyHash, composer, footerKeyHash, setKeyHash)
        }
        RuntimeFunctions.updateNode(composer, footerMaterialized, setModifier)
        val buttonModifier = boxScope.a(androidx.compose.foundation.layout.d_2.e(modifier, 1.0f), Alignments.buttonAlignment)
        // The select handler is recreated only when state changed (dirty bits 1-3 equal 4) or the
        // slot is still empty. Otherwise the remembered function reference is reused.
        val stateChanged = (dirty and 0xe) == 4
        var selectClick: Any? = composer.rememberedValue()
        if (stateChanged || selectClick === ComposerDefaults.empty) {
          selectClick = state::onSelectClick
          composer.updateRememberedValue(selectClick)
        }
        Buttons.primaryButton("Select", selectClick as () -> Unit, buttonModifier, false, false, 0.0f, 0.0f, null, composer, 6, 248)
        // Closes the footer box and then the outer panel column.
        composer.endGroup(true)
        composer.endGroup(true)
      } else {
        composer.skipToGroupEnd()
      }
      // The normal ending registers BotDetailsRecompose with index 1, while the early return above
      // used 0.
      val scope = composer.endRestartGroup()
      if (scope != null) {
        scope.updateBlock = BotDetailsRecompose(state, changed, 1)
      }
    }

    // Adds a duration to a value given in unit, saturating at the ends of the long range.
    @JvmStatic
    fun addDurations(value: Long, duration: Long, unit: TimeUnitKind): Long {
      // value is already in unit, and duration is converted to the same unit first so both can be
      // added as plain longs.
      val durationInUnit = DurationOps.toLong(duration, unit)
      // (x - 1) or 1 equals Long.MAX_VALUE exactly when x is Long.MAX_VALUE or Long.MIN_VALUE,
      // because MIN - 1 wraps to MAX. These are the two values the overflow branch below returns
      // as saturated results.
      if ((value - 1L or 1L) == Long.MAX_VALUE) {
        // A saturated value stays as it is, unless an infinite duration of the opposite sign is
        // added. The xor of the two is negative exactly when their signs differ.
        if (DurationOps.isInfinite(duration) && (value xor durationInUnit) < 0L) {
          throw IllegalArgumentException("Summing infinities of different signs")
        }
        return value
      }
      // A duration whose conversion to unit saturates is too large to add in one step. It is
      // halved, and the two parts are added separately.
      if ((durationInUnit - 1L or 1L) == Long.MAX_VALUE) {
        // The duration does not fit in unit: add it in two halves.
        val half: Long
        // The low bit of the raw duration selects how the shifted value is read. When clear, the
        // value is treated as nanoseconds (fromNanos); when set, as milliseconds (fromMillis and
        // the per-milli factor).
        if ((duration.toInt() and 1) == 0) {
          half = DurationFactory.fromNanos((duration shr 1) / 2)
        } else if (DurationOps.isInfinite(duration)) {
          // For an infinite duration the half is the duration times signum(2), which is 1, so it
          // stays the same infinite duration.
          half = DurationOps.times(Integer.signum(2), duration)
        } else {
          // A millisecond value is halved into whole milliseconds plus the leftover, converted to
          // nanoseconds when the quotient passes the range check. For example, raw 7 ms gives
          // quotient 3 and 3 * 1000000 + 1 * 1000000 / 2 = 3500000 ns.
          val rawValue = duration shr 1
          val divisor = 2L
          val quotient = rawValue / divisor
          if (-4611686018426L <= quotient && quotient < 4611686018427L) {
            val nanosPerMilli = 1000000L
            half = DurationFactory.fromNanos(quotient * nanosPerMilli + (rawValue - quotient * divisor) * nanosPerMilli / divisor)
          } else {
            // Outside that range the half is kept in whole milliseconds, and an odd millisecond is
            // dropped from this half. The second part, duration minus half, carries it.
            half = DurationFactory.fromMillis(quotient)
          }
        }
        val halfInUnit = DurationOps.toLong(half, unit)
        // If even the half saturates in unit, that saturated half is returned directly as the
        // result.
        if ((halfInUnit - 1L or 1L) == Long.MAX_VALUE) {
          return halfInUnit
        }
        // The first half is added, then the rest (duration - half). Each step is a full recursive
        // call, so every overflow check applies again.
        return addDurations(addDurations(value, half, unit), DurationOps.plus(duration, DurationOps.unaryMinus(half)), unit)
      }
      val sum = value + durationInUnit
      // Signed overflow happened when the sum's sign differs from both operands. For example,
      // Long.MAX_VALUE - 5 plus 10 wraps negative, and because value is non-negative the result is
      // clamped to Long.MAX_VALUE.
      if (((durationInUnit xor sum) and (value xor sum)) < 0L) {
        if (value < 0L) {
          return Long.MIN_VALUE
        }
        return Long.MAX_VALUE
      }
      return sum
    }
        const val DEFAULT_VALUE = 0

        /**
         * Emits one header row of column labels, padded 16 by 12. The labels are action at width
         * 70, completed with weight 1.2, an "x", points with weight 0.9, an "=" and total at width
         * 60.
         */
        @JvmStatic
        fun renderSummary(changed: Int, composer: c1.t_2) {
            composer.e0(-1155525032)
            // Only bit 0 of changed and whether changed is non-zero are passed to T; this row has
            // no arguments to compare.
            if (composer.T(changed and 1, changed != 0)) {
                val modifier = o1.n_2.a
                val paddedModifier = androidx.compose.foundation.layout.a_2.m(modifier, 16f, 12f)
                // The row's measure policy is built from b0.i_2.a and o1.c_2.z. The node calls
                // that follow use the same sequence as the other composer-driven rows in this
                // class.
                val rowMeasurePolicy = b0.c1_2.a(b0.i_2.a, o1.c_2.z, composer, 0)
                val compositeKeyHash = composer.T.hashCode()
                val localMap = composer.l()
                val modifierApplied = o1.a_2.c(composer, paddedModifier)
                val factory = o2.j.b
                composer.g0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.q0()
                }
                c1.b_2.A(composer, rowMeasurePolicy, o2.j.g)
                c1.b_2.A(composer, localMap, o2.j.f)
                val setCompositeKeyHash = o2.j.i
                if (composer.S || composer.Q() != compositeKeyHash) {
                    s0.f_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                c1.b_2.A(composer, modifierApplied, o2.j.d)
                e8_2.b(s5.n_2.r(R.string.label_action, composer), androidx.compose.foundation.layout.d_2.s(modifier, 70f), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, LiveSettingsComponents.createLabelTextStyle(composer), composer, 48, 0, 65532)
                val colWeight = f1_2.a
                // Completed and points share the remaining width in a 1.2 to 0.9 ratio through
                // f1_2.b. The separators and the fixed-width labels take their natural or set
                // size.
                e8_2.b(s5.n_2.r(R.string.title_completed, composer), f1_2.b(colWeight, modifier, 1.2f), 0L, 0L, null, null, 0L, k3.k(3), 0L, 0, false, 0, 0, null, LiveSettingsComponents.createLabelTextStyle(composer), composer, 0, 0, 65020)
                e8_2.b("x", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, LiveSettingsComponents.createLabelTextStyle(composer), composer, 6, 0, 65534)
                e8_2.b(s5.n_2.r(R.string.label_points, composer), f1_2.b(colWeight, modifier, 0.9f), 0L, 0L, null, null, 0L, k3.k(3), 0L, 0, false, 0, 0, null, LiveSettingsComponents.createLabelTextStyle(composer), composer, 0, 0, 65020)
                e8_2.b("=", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, LiveSettingsComponents.createLabelTextStyle(composer), composer, 6, 0, 65534)
                e8_2.b(s5.n_2.r(R.string.label_total, composer), androidx.compose.foundation.layout.d_2.s(modifier, 60f), 0L, 0L, null, null, 0L, k3.k(6), 0L, 0, false, 0, 0, null, LiveSettingsComponents.createLabelTextStyle(composer), composer, 48, 0, 65020)
                composer.q(true)
            } else {
                composer.W()
            }
            val end = composer.u()
            if (end != null) {
                // RestartLambda receives only changed and 9, since the row has no other inputs.
                end.d = RestartLambda(changed, 9)
            }
        }

        @JvmStatic
        fun subtractDuration(value: Long, subtrahend: Long, minusUnit: m00.c_2): Long {
            // Subtracts two readings already expressed in minusUnit and converts the difference
            // through q0_2.Z.
            val diff = value - subtrahend
            // The raw difference overflowed: recompute it in milliseconds plus a sub-millisecond remainder.
            if (((diff xor value) and (diff xor subtrahend).inv()) < 0L) {
                val millis = m00.c_2.MILLISECONDS
                // Only units finer than milliseconds are split. For milliseconds and coarser
                // units, the overflowed diff goes through pickCheckedValue into m00.a_2.k.
                if (minusUnit.compareTo(millis) < 0) {
                    val unitsPerMilli = r0_2.E(1L, millis, minusUnit)
                    // Each side is split into whole milliseconds and a remainder in minusUnit,
                    // which keeps both differences small. If unitsPerMilli were 1000, value 5500
                    // and subtrahend 2300 would give milliDiff 3 and unitDiff 200.
                    val milliDiff = value / unitsPerMilli - subtrahend / unitsPerMilli
                    val unitDiff = value % unitsPerMilli - subtrahend % unitsPerMilli
                    val durationMarker = m00.a_2.t
                    // The two partial differences are converted separately and combined with
                    // m00.a_2.g, so the large millisecond part never has to be expressed in the
                    // fine unit.
                    return m00.a_2.g(q0_2.Z(milliDiff, millis), q0_2.Z(unitDiff, minusUnit))
                }
                return m00.a_2.k(pickCheckedValue(diff))
            }
            // Without overflow, the plain difference is converted directly.
            return q0_2.Z(diff, minusUnit)
        }

        /**
         * Draws a full-width padded box holding a confirm button. The button is enabled from
         * confirmEnabled and calls onConfirmClick.
         */
        @JvmStatic
        fun renderPartnerConfirm(handler: FenroTraStateHandler, composer: c1.t_2, changed: Int) {
            composer.e0(-725032329)
            // composer.f(handler) decides whether the handler bits get 4 or 2. T receives bit 0
            // and whether (dirty and 3) differs from 2.
            val dirty = (if (composer.f(handler)) 4 else 2) or changed
            if (composer.T(dirty and 1, (dirty and 3) != 2)) {
                // The box color switches between ThemeColors.SurfaceMuted and SurfaceDeep based on
                // l() of the current m1_2.a value.
                val container = if ((composer.j(m1_2.a) as k1_2).l()) ThemeColors.SurfaceMuted else ThemeColors.SurfaceDeep
                val modifier = o1.n_2.a
                val finalModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.e(modifier, 1.0f), container, w1.l0_2.a), 16f)
                val boxMeasurePolicy = b0.n_2.d(o1.c_2.q, false)
                val compositeKeyHash = composer.T.hashCode()
                val localMap = composer.l()
                val modifierApplied = o1.a_2.c(composer, finalModifier)
                val factory = o2.j.b
                composer.g0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.q0()
                }
                c1.b_2.A(composer, boxMeasurePolicy, o2.j.g)
                c1.b_2.A(composer, localMap, o2.j.f)
                val setCompositeKeyHash = o2.j.i
                if (composer.S || composer.Q() != compositeKeyHash) {
                    s0.f_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                c1.b_2.A(composer, modifierApplied, o2.j.d)
                val label = s5.n_2.r(R.string.button_confirm, composer)
                val fillWidth = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
                val alignment = o1.c_2.u
                val buttonModifier = androidx.compose.foundation.layout.b_2.a.a(fillWidth, alignment)
                // handler is cast to FenroTraViewModel to reach confirmEnabled, so any other
                // FenroTraStateHandler makes this throw ClassCastException. The flow value is read
                // through c1.b_2.m.
                val confirmEnabled = c1.b_2.m((handler as FenroTraViewModel).confirmEnabled, composer, 0).value as Boolean
                // The click reference is rebuilt when the handler bits equal 4 or when Q()
                // returned the c1.n_2.a marker. Otherwise the stored reference is reused, so
                // ActionButton receives the same lambda.
                val handlerChanged = (dirty and 0xe) == 4
                var onConfirm = composer.Q()
                if (handlerChanged || onConfirm === c1.n_2.a) {
                    onConfirm = handler::onConfirmClick
                    composer.n0(onConfirm)
                }
                // ActionButton gets the label, the click, a full-width modifier aligned with
                // o1.c_2.u inside the box, and the enabled flag.
                ActionButton(label, onConfirm as () -> Unit, buttonModifier, confirmEnabled, false, 0.0f, 0.0f, null, composer, 0, 240)
                composer.q(true)
            } else {
                composer.W()
            }
            val end = composer.u()
            if (end != null) {
                // PartnerConfirmLambda carries handler, the original changed value and index 1.
                end.d = PartnerConfirmLambda(handler, changed, 1)
            }
        }

        /**
         * Recomputes an offset for the drawable from the view's ancestors and stores it in
         * drawable.q.l.
         */
        @JvmStatic
        fun applyParentOffset(view: View, drawable: cp.g_2) {
            val overlayProvider = drawable.q.b
            // Nothing happens unless drawable.q.b is set and its a flag is true.
            if (overlayProvider != null && overlayProvider.a) {
                // The walk starts at the direct parent, not at the view itself.
                var currentParent: ViewParent? = view.parent
                var totalOffset = 0.0f
                // Sum the elevation of every ancestor view.
                while (currentParent is View) {
                    val viewCompatState = m4.r0_2.a
                    totalOffset += m4.j0_2.e(currentParent)
                    // The loop ends at the first parent that is not a View, such as the root of
                    // the view hierarchy, or at null.
                    currentParent = currentParent.parent
                }
                val drawableState = drawable.q
                // l is written and drawable.m() is called only when the total changed, so an
                // unchanged hierarchy triggers no call. For example, parents contributing 2 and 4
                // give 6.
                if (drawableState.l != totalOffset) {
                    drawableState.l = totalOffset
                    drawable.m()
                }
            }
        }

        /**
         * Draws a clickable row that calls forceCheck through ClickLambda. It holds a console icon
         * whose drawable and opacity follow originFrame, and a small dot whose visibility follows
         * originFrame and whose color follows isActive.
         */
        @JvmStatic
        fun renderToggleRow(originFrame: s00.m1_2, isActive: s00.m1_2, forceCheck: () -> Unit, composer: c1.t_2, changed: Int) {
            composer.e0(-1412051709)
            // Each argument fills its own three bits of dirty: originFrame gives 4 or 2, isActive
            // 32 or 16, and forceCheck 256 or 128. Each is computed only when changed leaves those
            // bits clear.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.h(originFrame)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(isActive)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(forceCheck)) 256 else 128)
            }
            // The body is skipped only when (dirty and 0x93) is 146, which is 2 + 16 + 128. That
            // means bit 0 is clear and none of the three arguments changed.
            if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
                // forceCheck occupies bits 0x380, and a value of 256 there means it changed. The
                // remembered ClickLambda is then rebuilt around the new function.
                val callbackChanged = (dirty and 0x380) == 256
                var rememberedClick = composer.Q()
                if (callbackChanged || rememberedClick === c1.n_2.a) {
                    rememberedClick = ClickLambda(4, forceCheck)
                    composer.n0(rememberedClick)
                }
                val onClick = rememberedClick as () -> Unit
                val modifier = o1.n_2.a
                // a_2.f makes the row clickable with the remembered onClick; false and 7 are
                // passed as given.
                val clickableModifier = androidx.compose.foundation.a_2.f(modifier, false, onClick, 7)
                val verticalAlignment = o1.c_2.A
                val content = b0.c1_2.a(b0.i_2.a, verticalAlignment, composer, 48)
                val compositeKeyHash = composer.T.hashCode()
                val localMap = composer.l()
                val modifierApplied = o1.a_2.c(composer, clickableModifier)
                val factory = o2.j.b
                composer.g0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.q0()
                }
                c1.b_2.A(composer, content, o2.j.g)
                c1.b_2.A(composer, localMap, o2.j.f)
                val setCompositeKeyHash = o2.j.i
                if (composer.S || composer.Q() != compositeKeyHash) {
                    s0.f_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                c1.b_2.A(composer, modifierApplied, o2.j.d)
                // originFrame's value is read with its own bits (dirty and 0xe) and drives the
                // icon. True shows ic_settings_console_new at full opacity; false shows
                // ic_console_inactive at 0.5. Both are 38 in size.
                val booleanValue = c1.b_2.m(originFrame, composer, dirty and 0xe).value as Boolean
                g3_2.a(y8.i_2.q(if (booleanValue) R.drawable.ic_settings_console_new else R.drawable.ic_console_inactive, composer, 0), null, sc.d_2.s(androidx.compose.foundation.layout.d_2.o(modifier, 38f), if (booleanValue) 1.0f else 0.5f), 0L, composer, 48, 8)
                // The dot is 8 in size, padded 6 from the icon, clipped with h0.f_2.a and fully
                // transparent when originFrame is false. Its color is IndicatorActive or
                // IndicatorInactive from isActive, which is read with its bits shifted down by 3.
                b0.n_2.a(androidx.compose.foundation.a_2.b(sc.g_2.r(androidx.compose.foundation.layout.d_2.o(androidx.compose.foundation.layout.a_2.p(sc.d_2.s(modifier, if (!booleanValue) 0.0f else 1.0f), 6f, 0.0f, 0.0f, 0.0f, 14), 8f), h0.f_2.a), if (c1.b_2.m(isActive, composer, (dirty shr 3) and 0xe).value as Boolean) ThemeColors.IndicatorActive else ThemeColors.IndicatorInactive, w1.l0_2.a), composer, 0)
                composer.q(true)
            } else {
                composer.W()
            }
            val end = composer.u()
            if (end != null) {
                // ToggleRowLambda holds the original changed value, 15 and all three arguments.
                end.d = ToggleRowLambda(changed, 15, originFrame, isActive, forceCheck)
            }
        }

        /**
         * Builds the console settings screen. It has a title bar with back navigation, then a
         * weighted scrolling column with console info and an optional status card, then either the
         * actions for a registered console or the setup entry points.
         */
        @JvmStatic
        fun renderSettings(state: ConsoleSettingsState, composer: c1.t_2, changed: Int) {
            composer.e0(976976995)
            // Only state is compared, and skipping needs (dirty and 3) == 2 with bit 0 clear.
            val dirty = changed or (if (composer.f(state)) 4 else 2)
            if (composer.T(dirty and 1, (dirty and 3) != 2)) {
                // state is cast to LanveLinViewModel to read its flows, so any other
                // ConsoleSettingsState makes this throw ClassCastException.
                val viewModel = state as LanveLinViewModel
                // isConnected is read once here and used both for the status card and for the
                // unregistered branch.
                val isConnected = c1.b_2.m(viewModel.isConsoleConnected, composer, 0).value as Boolean
                val modifier = o1.n_2.a
                val fillModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                val localColors = m1_2.a
                // The background is ThemeColors.BackgroundLight or BackgroundDark, chosen by l()
                // of the current m1_2.a value.
                val backgroundModifier = androidx.compose.foundation.a_2.b(fillModifier, if ((composer.j(localColors) as k1_2).l()) ThemeColors.BackgroundLight else ThemeColors.BackgroundDark, w1.l0_2.a)
                val horizontalAlignment = o1.c_2.D
                val verticalArrangement = b0.i_2.c
                val content = b0.u_2.a(verticalArrangement, horizontalAlignment, composer, 48)
                val compositeKeyHash = composer.T.hashCode()
                val localMap = composer.l()
                val modifierApplied = o1.a_2.c(composer, backgroundModifier)
                val factory = o2.j.b
                composer.g0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.q0()
                }
                val setMeasurePolicy = o2.j.g
                c1.b_2.A(composer, content, setMeasurePolicy)
                val setLocalMap = o2.j.f
                c1.b_2.A(composer, localMap, setLocalMap)
                val setCompositeKeyHash = o2.j.i
                if (composer.S || composer.Q() != compositeKeyHash) {
                    s0.f_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                val setModifier = o2.j.d
                c1.b_2.A(composer, modifierApplied, setModifier)
                val title = s5.n_2.r(R.string.title_console_settings, composer)
                val solidColor = AppTheme.getAccentColor(composer.j(localColors) as k1_2)
                val containerColor = AppTheme.getBackgroundColor(composer.j(localColors) as k1_2)
                val stateFlags = dirty and 0xe
                // stateChanged (state bits equal 4) forces every remembered click lambda below to
                // be rebuilt with the new state. Otherwise each lambda is built only once per
                // slot.
                val stateChanged = stateFlags == 4
                var onBackClick = composer.Q()
                val emptyMarker = c1.n_2.a
                // Each ConsoleSettingsClickLambda gets a different index: 7 for back, 8 for demo
                // mode, 1 for advanced settings, 2 for restart, 3 for the setup banner button and
                // 4 for the set-up row.
                if (stateChanged || onBackClick === emptyMarker) {
                    onBackClick = ConsoleSettingsClickLambda(state, 7)
                    composer.n0(onBackClick)
                }
                // This is the same b_2.e function that ChooseOpponent calls. Here it receives the
                // title, the back click, the container and accent colors, and content from
                // ContentLambda(4, state) remembered under its own key.
                android.support.v4.media.session.b_2.e(title, null, null, onBackClick as () -> Unit, containerColor, solidColor, false, k1.d_2.e(-827316130, ContentLambda(4, state), composer), composer, 12582912, 70)
                if (!(1.0f > 0.0)) {
                    c0.a_2.a("invalid weight; must be greater than zero")
                }
                // The inner column takes weight 1 of the screen and scrolls vertically using a
                // scroll state from sd.f_2.s.
                val scrollModifier = sd.f_2.v(LayoutWeightElement(1.0f, true), sd.f_2.s(composer), true)
                val content2 = b0.u_2.a(verticalArrangement, horizontalAlignment, composer, 48)
                val compositeKeyHash2 = composer.T.hashCode()
                val localMap2 = composer.l()
                val modifier2 = o1.a_2.c(composer, scrollModifier)
                composer.g0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.q0()
                }
                c1.b_2.A(composer, content2, setMeasurePolicy)
                c1.b_2.A(composer, localMap2, setLocalMap)
                if (composer.S || composer.Q() != compositeKeyHash2) {
                    s0.f_2.q(compositeKeyHash2, composer, compositeKeyHash2, setCompositeKeyHash)
                }
                c1.b_2.A(composer, modifier2, setModifier)
                // stateFlags passes state's own change bits on, so child calls can skip when state
                // is the same.
                renderConsoleInfo(state, composer, stateFlags)
                // The status card appears only while the console is connected. The empty branch
                // still starts a group under its own key, so the slot layout stays consistent.
                if (isConnected) {
                    composer.c0(1841993501)
                    ConsoleStatusCard(state, composer, stateFlags)
                } else {
                    composer.c0(1838190731)
                }
                // Closes the connected/not-connected group, then the scrolling column.
                composer.q(false)
                composer.q(true)
                // An 8 spacer separates the scroll area from the bottom actions. The same spacing
                // value is reused for the demo button and the restart padding.
                val spacing = 8f
                b0.c_2.b(composer, androidx.compose.foundation.layout.d_2.o(modifier, spacing))
                // A registered console shows the actions; the else branch handles an unregistered
                // one.
                if (c1.b_2.m(viewModel.isConsoleRegistered, composer, 0).value as Boolean) {
                    composer.c0(-1216469068)
                    // The demo button appears only when demo mode is available. It is 54 tall,
                    // padded 12 at the sides and 8 below.
                    if (c1.b_2.m(viewModel.isDemoModeAvailable, composer, 0).value as Boolean) {
                        composer.c0(-1216428520)
                        val demoLabel = s5.n_2.r(R.string.label_demo_mode, composer)
                        val demoPadding = 12f
                        val demoModifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.d_2.e(modifier, 1.0f), demoPadding, 0.0f, demoPadding, spacing, 2)
                        val demoHeight = 54f
                        var onDemoModeClick = composer.Q()
                        if (stateChanged || onDemoModeClick === emptyMarker) {
                            onDemoModeClick = ConsoleSettingsClickLambda(state, 8)
                            composer.n0(onDemoModeClick)
                        }
                        ActionButton(demoLabel, onDemoModeClick as () -> Unit, demoModifier, false, false, 0.0f, demoHeight, null, composer, 1573248, 184)
                    } else {
                        composer.c0(-1220484715)
                    }
                    composer.q(false)
                    // The advanced settings row and the restart text are always shown for a
                    // registered console, whatever the connection state.
                    val advancedLabel = s5.n_2.r(R.string.label_advanced_settings, composer)
                    val rowFill = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
                    val horizontalPadding = 16f
                    val advancedModifier = androidx.compose.foundation.layout.a_2.n(rowFill, horizontalPadding, 0.0f, 2)
                    val advancedColor = if ((composer.j(localColors) as k1_2).l()) ThemeColors.RowLight else ThemeColors.SurfaceMuted
                    var onAdvancedClick = composer.Q()
                    if (stateChanged || onAdvancedClick === emptyMarker) {
                        onAdvancedClick = ConsoleSettingsClickLambda(state, 1)
                        composer.n0(onAdvancedClick)
                    }
                    SettingsRow(advancedLabel, onAdvancedClick as () -> Unit, advancedModifier, advancedColor, composer, 384)
                    val restartPadding = 12f
                    // The restart area is padded 16, 8, 16 and 12, made clickable with the restart
                    // lambda, and then padded by 12 more through a_2.n.
                    val restartArea = androidx.compose.foundation.layout.d_2.e(androidx.compose.foundation.layout.a_2.o(modifier, horizontalPadding, spacing, horizontalPadding, restartPadding), 1.0f)
                    var onRestartClick = composer.Q()
                    if (stateChanged || onRestartClick === emptyMarker) {
                        onRestartClick = ConsoleSettingsClickLambda(state, 2)
                        composer.n0(onRestartClick)
                    }
                    val modifier6 = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.a_2.g(restartArea, false, null, onRestartClick as () -> Unit, 15), 0.0f, restartPadding, 1)
                    val restartLabel = s5.n_2.r(R.string.label_restart_console, composer)
                    val fontFamily = sd.h_2.h(composer)
                    val fontWeight = androidx.compose.ui.text.font.FontWeight.x
                    val fontSize = a.a_2.O(14)
                    val lineHeight = a.a_2.O(16)
                    // The restart text uses a 14 sp font with a 16 sp line height, drawn in
                    // ThemeColors.Accent.
                    val textStyle = z2.n0_2(0L, fontSize, fontWeight, fontFamily, 0L, 0, lineHeight, 16646105)
                    e8_2.b(restartLabel, modifier6, ThemeColors.Accent, 0L, null, null, 0L, k3.k(3), 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65016)
                    composer.q(false)
                } else {
                    // An unregistered but connected console shows nothing here; an unregistered,
                    // unconnected one shows the setup items.
                    if (!isConnected) {
                        composer.c0(-1215093815)
                        // The dark banner is added only when showSetupButton is true. It is 114
                        // tall, has rounded corners and margins of 16 and 24.
                        if (viewModel.showSetupButton) {
                            composer.c0(-1215065450)
                            val bannerModifier = androidx.compose.foundation.layout.d_2.g(sc.g_2.r(androidx.compose.foundation.layout.a_2.m(modifier, 16f, 24f), h0.f_2.a(ThemeDimens.cornerRadius)), 114f)
                            val boxMeasurePolicy = b0.n_2.d(o1.c_2.q, false)
                            val compositeKeyHash3 = composer.T.hashCode()
                            val localMap3 = composer.l()
                            val modifier3 = o1.a_2.c(composer, bannerModifier)
                            composer.g0()
                            if (composer.S) {
                                composer.k(factory)
                            } else {
                                composer.q0()
                            }
                            c1.b_2.A(composer, boxMeasurePolicy, setMeasurePolicy)
                            c1.b_2.A(composer, localMap3, setLocalMap)
                            if (composer.S || composer.Q() != compositeKeyHash3) {
                                s0.f_2.q(compositeKeyHash3, composer, compositeKeyHash3, setCompositeKeyHash)
                            }
                            c1.b_2.A(composer, modifier3, setModifier)
                            val buttonStyle = ButtonStyle.DARK
                            var onStyledButtonClick = composer.Q()
                            if (stateChanged || onStyledButtonClick === emptyMarker) {
                                onStyledButtonClick = ConsoleSettingsClickLambda(state, 3)
                                composer.n0(onStyledButtonClick)
                            }
                            // The banner's content is renderStyledButton with ButtonStyle.DARK and
                            // the setup lambda.
                            renderStyledButton(buttonStyle, onStyledButtonClick as () -> Unit, composer, 6)
                            composer.q(true)
                        } else {
                            composer.c0(-1220484715)
                        }
                        composer.q(false)
                        // The set-up row spans the width with 16 side padding and uses RowLight or
                        // SurfaceMuted by theme, like the advanced row.
                        val setupModifier = androidx.compose.foundation.layout.d_2.e(androidx.compose.foundation.layout.a_2.n(modifier, 16f, 0.0f, 2), 1.0f)
                        val setupLabel = s5.n_2.r(R.string.label_settings_set_up_console, composer)
                        val setupColor = if ((composer.j(localColors) as k1_2).l()) ThemeColors.RowLight else ThemeColors.SurfaceMuted
                        var onSetupClick = composer.Q()
                        if (stateChanged || onSetupClick === emptyMarker) {
                            onSetupClick = ConsoleSettingsClickLambda(state, 4)
                            composer.n0(onSetupClick)
                        }
                        SettingsRow(setupLabel, onSetupClick as () -> Unit, setupModifier, setupColor, composer, 384)
                        // A 30 spacer follows the set-up row.
                        b0.c_2.b(composer, androidx.compose.foundation.layout.d_2.o(modifier, 30f))
                    } else {
                        composer.c0(-1220484715)
                    }
                    // Closes the group for the registered/unregistered choice.
                    composer.q(false)
                }
                // Closes the outer column started at the top of the body.
                composer.q(true)
            } else {
                composer.W()
            }
            val end = composer.u()
            if (end != null) {
                // ConsoleSettingsRestartLambda gets state, the original changed value and 0.
                end.d = ConsoleSettingsRestartLambda(state, changed, 0)
            }
        }


        /**
         * Draws a tappable banner. A cropped illustration is anchored bottom-end with an optional
         * scrim gradient. Over it sits a column with a title and, pushed to the bottom, a
         * learn-more link with an arrow.
         */
        @JvmStatic
        fun UpgradeBanner(style: UpgradeStyle, onClick: () -> Unit, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1304518126)
            // Only onClick is compared here, giving 32 or 16. The bits for style come from changed
            // exactly as passed in.
            val dirty = changed or (if (composer.changedInstance(onClick)) 32 else 16)
            // The body is skipped when (dirty and 0x13) is 18: bit 0 clear, the style bits equal
            // to 2 from changed, and onClick unchanged.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val modifier = app.ui.util.ModifierCompanion.Instance
                val background = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), style.backgroundColor,
                    GraphicsDefaults.RectangleShape
                )
                // The onClick bits 0x70 equal 32 when onClick is new. The wrapper lambda is then
                // recreated so that it calls the new function.
                val onClickChanged = (dirty and 0x70) == 32
                var clickHandler = composer.rememberedValue()
                if (onClickChanged || clickHandler === ComposerDefaults.Empty) {
                    clickHandler = { onClick() }
                    composer.updateRememberedValue(clickHandler)
                }
                @Suppress("UNCHECKED_CAST")
                val clickable = androidx.compose.foundation.a_2.f(background, false, clickHandler as () -> Unit, 7)
                val topStart = Alignment.TopStart
                val outerPolicy = BoxLayout.boxMeasurePolicy(topStart, false)
                val outerKeyHash = composer.compoundKeyHash.hashCode()
                val outerLocals = composer.currentCompositionLocalMap()
                val outerModifier = app.ui.util.ModifierMaterializer.materialize(composer, clickable)
                val constructor = NodeFactories.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeFactories.SetMeasurePolicy
                Updater.set(composer, outerPolicy, setMeasurePolicy)
                val setLocals = NodeFactories.SetCompositionLocals
                Updater.set(composer, outerLocals, setLocals)
                val setKeyHash = NodeFactories.SetKeyHash
                if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
                    KeyHashes.update(outerKeyHash, composer, outerKeyHash, setKeyHash)
                }
                val setModifier = NodeFactories.SetModifier
                Updater.set(composer, outerModifier, setModifier)

                // The image box is aligned bottom-end inside the outer box and sized to 233
                // through d_2.s.
                val imageBoxModifier = androidx.compose.foundation.layout.d_2.s(
                    androidx.compose.foundation.layout.b_2.a.a(modifier, Alignment.BottomEnd), 233f
                )
                val imagePolicy = BoxLayout.boxMeasurePolicy(topStart, false)
                val imageKeyHash = composer.compoundKeyHash.hashCode()
                val imageLocals = composer.currentCompositionLocalMap()
                val imageModifier = app.ui.util.ModifierMaterializer.materialize(composer, imageBoxModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, imagePolicy, setMeasurePolicy)
                Updater.set(composer, imageLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != imageKeyHash) {
                    KeyHashes.update(imageKeyHash, composer, imageKeyHash, setKeyHash)
                }
                Updater.set(composer, imageModifier, setModifier)
                // The image fills its box through d_2.c and is cropped with ContentScale.Crop.
                val fillModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                Images.image(
                    Painters.painterResource(R.drawable.img_console_upsell, composer, 0), null, fillModifier, null,
                    ContentScale.Crop, 0.0f, null, composer, 25008, 104
                )
                // With showGradient, a box sized through d_2.c and then d_2.e with 0.8 paints a
                // vertical gradient from Scrim to Transparent over the image.
                if (style.showGradient) {
                    composer.startReplaceGroup(564721497)
                    val gradientModifier = androidx.compose.foundation.layout.d_2.e(
                        androidx.compose.foundation.layout.d_2.c(modifier, 1.0f), 0.8f
                    )
                    val scrim = app.theme.Palette.Scrim
                    val transparent = Color.Transparent
                    BoxLayout.Box(
                        androidx.compose.foundation.a_2.a(
                            gradientModifier,
                            Gradients.verticalGradient(14, 0.0f, listOf(Color(scrim), Color(transparent)))
                        ),
                        composer, 0
                    )
                } else {
                    // The no-gradient path still opens a replace group under its own key, so
                    // end(false) below always has a group to close.
                    composer.startReplaceGroup(562370364)
                }
                // Closes the gradient group and then the image box.
                composer.end(false)
                composer.end(true)

                // The text column overlays the image, because both are children of the same outer
                // box.
                val columnModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                val columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val columnKeyHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentCompositionLocalMap()
                val columnMaterialized = app.ui.util.ModifierMaterializer.materialize(composer, columnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, columnPolicy, setMeasurePolicy)
                Updater.set(composer, columnLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    KeyHashes.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                Updater.set(composer, columnMaterialized, setModifier)
                val title = Resources.stringResource(R.string.label_upgrade_your_experience, composer)
                val smallSpacing = 16f
                val largeSpacing = 24f
                // The title is padded 24 at the start and 16 at the top, and drawn in
                // style.textColor.
                MaterialText.text(
                    title, androidx.compose.foundation.layout.a_2.p(modifier, largeSpacing, smallSpacing, 0.0f, 0.0f, 12),
                    style.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.title(composer),
                    composer, 0, 0, 65528
                )
                if (!(1.0f > 0.0)) {
                    app.checks.Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                // The weighted spacer fills the column's spare height, which moves the learn-more
                // row to the bottom.
                LayoutHelpers.weightedSpacer(1.0f, true, composer)

                // The row gets 16 of bottom padding and centers its text and arrow vertically.
                val rowModifier = androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, 0.0f, 0.0f, smallSpacing, 7)
                val centerVertically = Alignment.CenterVertically
                val rowPolicy = RowLayout.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                val rowKeyHash = composer.compoundKeyHash.hashCode()
                val rowLocals = composer.currentCompositionLocalMap()
                val rowMaterialized = app.ui.util.ModifierMaterializer.materialize(composer, rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, rowPolicy, setMeasurePolicy)
                Updater.set(composer, rowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    KeyHashes.update(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                Updater.set(composer, rowMaterialized, setModifier)
                val learnMore = Resources.stringResource(R.string.banner_message_learn_more, composer)
                val learnMoreModifier = androidx.compose.foundation.layout.a_2.p(modifier, largeSpacing, 0.0f, 8f, 0.0f, 10)
                val accent = app.theme.Palette.Accent
                MaterialText.text(
                    learnMore, learnMoreModifier, accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    TextStyles.link(composer), composer, 48, 0, 65528
                )
                // The arrow is 14 in size and tinted with the same accent as the link text.
                MaterialIcon.icon(
                    Painters.painterResource(R.drawable.ic_right_arrow, composer, 0), null,
                    androidx.compose.foundation.layout.d_2.o(modifier, 14f), accent, composer, 432, 0
                )
                // Closes the row, the column and the outer box.
                LayoutHelpers.endNodes(composer, true, true, true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block calls UpgradeBanner again with the same style, onClick and
                // changed values.
                scope.block = { updatedComposer, _ -> UpgradeBanner(style, onClick, updatedComposer, changed) }
            }
        }

        /**
         * Shows a rounded, semi-transparent box with a disconnected-console icon and a two-line
         * reconnecting message. Its sizes, paddings and text metrics come from bleState.
         */
        @JvmStatic
        fun ReconnectingContent(bleState: ConsoleStatusStyle, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1398151007)
            // Only bleState is compared, and skipping needs (dirty and 3) == 2.
            val dirty = changed or (if (composer.changed(bleState)) 4 else 2)
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val topPadding = 2f
                Scaling.scaleDp(topPadding, composer)
                val modifier = app.ui.util.ModifierCompanion.Instance
                // Adds 2 of top padding through a_2.p, then sizes the box from bleState.boxSize.
                val padded = androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, topPadding, 0.0f, 0.0f, 13)
                val boxSize = bleState.boxSize()
                Scaling.scaleDp(boxSize, composer)
                val sized = androidx.compose.foundation.layout.d_2.s(padded, boxSize)
                val cornerRadius = bleState.cornerRadius()
                Scaling.scaleDp(cornerRadius, composer)
                // Clipping to the rounded shape before adding the background keeps the background
                // inside the corners.
                val clipped = app.image.Clipping.clip(sized, RoundedShapes.rounded(cornerRadius))
                val surface = app.theme.Palette.Surface
                // The surface color gets bleState.backgroundAlpha as its alpha through
                // Color.copyWithAlpha.
                val background = androidx.compose.foundation.a_2.b(
                    clipped, Color.copyWithAlpha(bleState.backgroundAlpha(), surface), GraphicsDefaults.RectangleShape
                )
                val horizontalPadding = bleState.horizontalPadding()
                Scaling.scaleDp(horizontalPadding, composer)
                val verticalPadding = bleState.verticalPadding()
                Scaling.scaleDp(verticalPadding, composer)
                // Horizontal and vertical padding from bleState are applied inside the background.
                val boxMod = androidx.compose.foundation.layout.a_2.m(background, horizontalPadding, verticalPadding)
                val boxPolicy = BoxLayout.boxMeasurePolicy(Alignment.TopStart, false)
                val boxKeyHash = composer.compoundKeyHash.hashCode()
                val boxLocals = composer.currentCompositionLocalMap()
                val boxMaterialized = app.ui.util.ModifierMaterializer.materialize(composer, boxMod)
                val constructor = NodeFactories.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeFactories.SetMeasurePolicy
                Updater.set(composer, boxPolicy, setMeasurePolicy)
                val setLocals = NodeFactories.SetCompositionLocals
                Updater.set(composer, boxLocals, setLocals)
                val setKeyHash = NodeFactories.SetKeyHash
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    KeyHashes.update(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                val setModifier = NodeFactories.SetModifier
                Updater.set(composer, boxMaterialized, setModifier)

                // The column centers its children horizontally.
                val columnModifier = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
                val centerHorizontally = Alignment.CenterHorizontally
                val columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.Top, centerHorizontally, composer, 48)
                val columnKeyHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentCompositionLocalMap()
                val columnMaterialized = app.ui.util.ModifierMaterializer.materialize(composer, columnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, columnPolicy, setMeasurePolicy)
                Updater.set(composer, columnLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    KeyHashes.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                Updater.set(composer, columnMaterialized, setModifier)

                // The icon vector is built once and cached for later compositions.
                var iconCache: ImageVector? = Resources.consoleDisconnectedIcon
                // Resources.consoleDisconnectedIcon is a shared field. The first composition pays
                // for building the vector, and later ones, from any caller, reuse the result.
                if (iconCache == null) {
                    // The builder gets the name and the numbers 40 and 36 twice, so the path
                    // coordinates below are written in a 40 by 36 space.
                    val builder = ImageVectorBuilder(
                        "IcWorkoutConsoleDisconnected", 40.0f, 36.0f, 40.0f, 36.0f, 0L, 0, false, 96
                    )
                    // Each outline path pairs a fill from colorFromInt(0) with a stroke color from
                    // colorFromLong. The base path further down is the only one added without a
                    // stroke.
                    val bodyFill = SolidColor(GraphicsDefaults.colorFromInt(0))
                    val bodyStroke = SolidColor(GraphicsDefaults.colorFromLong(4293281366L))
                    val defaultFillType = VectorDefaults.DefaultFillType
                    // The body outline is a trapezoid running roughly from x 1.5 to 39 and y 11 to
                    // 21, with curves at the corners.
                    val bodyPath = Paths.startAt(4.016f, 11.949f)
                    bodyPath.curveTo(4.233f, 11.352f, 4.8f, 10.955f, 5.435f, 10.955f)
                    bodyPath.horizontalLineTo(35.695f)
                    bodyPath.curveTo(36.376f, 10.955f, 36.973f, 11.411f, 37.152f, 12.068f)
                    bodyPath.lineTo(39.073f, 19.112f)
                    bodyPath.curveTo(39.335f, 20.072f, 38.612f, 21.018f, 37.617f, 21.018f)
                    bodyPath.horizontalLineTo(2.873f)
                    bodyPath.curveTo(1.826f, 21.018f, 1.097f, 19.977f, 1.455f, 18.993f)
                    bodyPath.lineTo(4.016f, 11.949f)
                    bodyPath.close()
                    // Every outline path here is added with the same trailing arguments (1.0,
                    // 1.00629, 0, 0, 4.0). Only the path nodes and colors differ between them.
                    ImageVectorBuilder.addPath(
                        builder, bodyPath.nodes, 0, bodyFill, 1.0f, bodyStroke, 1.0f, 1.00629f, 0, 0, 4.0f
                    )
                    // The left and right slots mirror each other around x of about 20.1. Their
                    // start points 7.459 and 32.791 sum to 40.25.
                    val leftSlotFill = SolidColor(GraphicsDefaults.colorFromInt(0))
                    val leftSlotStroke = SolidColor(GraphicsDefaults.colorFromLong(4293281366L))
                    val leftSlotPath = Paths.startAt(7.459f, 13.298f)
                    leftSlotPath.curveTo(7.531f, 13.099f, 7.72f, 12.967f, 7.932f, 12.967f)
                    leftSlotPath.horizontalLineTo(9.752f)
                    leftSlotPath.curveTo(10.083f, 12.967f, 10.324f, 13.283f, 10.237f, 13.602f)
                    leftSlotPath.lineTo(9.139f, 17.628f)
                    leftSlotPath.curveTo(9.079f, 17.847f, 8.881f, 17.999f, 8.654f, 17.999f)
                    leftSlotPath.horizontalLineTo(6.468f)
                    leftSlotPath.curveTo(6.119f, 17.999f, 5.876f, 17.652f, 5.995f, 17.323f)
                    leftSlotPath.lineTo(7.459f, 13.298f)
                    leftSlotPath.close()
                    ImageVectorBuilder.addPath(
                        builder, leftSlotPath.nodes, 0, leftSlotFill, 1.0f, leftSlotStroke, 1.0f, 1.00629f, 0, 0, 4.0f
                    )
                    val rightSlotFill = SolidColor(GraphicsDefaults.colorFromInt(0))
                    val rightSlotStroke = SolidColor(GraphicsDefaults.colorFromLong(4293281366L))
                    val rightSlotPath = Paths.startAt(32.791f, 13.298f)
                    rightSlotPath.curveTo(32.719f, 13.099f, 32.53f, 12.967f, 32.318f, 12.967f)
                    rightSlotPath.horizontalLineTo(30.499f)
                    rightSlotPath.curveTo(30.167f, 12.967f, 29.926f, 13.283f, 30.013f, 13.602f)
                    rightSlotPath.lineTo(31.111f, 17.628f)
                    rightSlotPath.curveTo(31.171f, 17.847f, 31.369f, 17.999f, 31.596f, 17.999f)
                    rightSlotPath.horizontalLineTo(33.782f)
                    rightSlotPath.curveTo(34.131f, 17.999f, 34.374f, 17.652f, 34.255f, 17.323f)
                    rightSlotPath.lineTo(32.791f, 13.298f)
                    rightSlotPath.close()
                    ImageVectorBuilder.addPath(
                        builder, rightSlotPath.nodes, 0, rightSlotFill, 1.0f, rightSlotStroke, 1.0f, 1.00629f, 0, 0, 4.0f
                    )
                    // The inner slots are mirrored the same way; 14.542 and 25.709 sum to 40.251.
                    val innerLeftFill = SolidColor(GraphicsDefaults.colorFromInt(0))
                    val innerLeftStroke = SolidColor(GraphicsDefaults.colorFromLong(4293281366L))
                    val innerLeftPath = Paths.startAt(14.542f, 13.378f)
                    innerLeftPath.curveTo(14.587f, 13.14f, 14.795f, 12.967f, 15.037f, 12.967f)
                    innerLeftPath.horizontalLineTo(17.01f)
                    innerLeftPath.curveTo(17.306f, 12.967f, 17.538f, 13.222f, 17.511f, 13.517f)
                    innerLeftPath.lineTo(17.138f, 17.542f)
                    innerLeftPath.curveTo(17.114f, 17.801f, 16.897f, 17.999f, 16.637f, 17.999f)
                    innerLeftPath.horizontalLineTo(14.292f)
                    innerLeftPath.curveTo(13.977f, 17.999f, 13.74f, 17.713f, 13.797f, 17.404f)
                    innerLeftPath.lineTo(14.542f, 13.378f)
                    innerLeftPath.close()
                    ImageVectorBuilder.addPath(
                        builder, innerLeftPath.nodes, 0, innerLeftFill, 1.0f, innerLeftStroke, 1.0f, 1.00629f, 0, 0, 4.0f
                    )
                    val innerRightFill = SolidColor(GraphicsDefaults.colorFromInt(0))
                    val innerRightStroke = SolidColor(GraphicsDefaults.colorFromLong(4293281366L))
                    val innerRightPath = Paths.startAt(25.709f, 13.38f)
                    innerRightPath.curveTo(25.665f, 13.141f, 25.457f, 12.968f, 25.215f, 12.968f)
                    innerRightPath.horizontalLineTo(23.242f)
                    innerRightPath.curveTo(22.946f, 12.968f, 22.714f, 13.223f, 22.741f, 13.517f)
                    innerRightPath.lineTo(23.114f, 17.543f)
                    innerRightPath.curveTo(23.138f, 17.802f, 23.355f, 17.999f, 23.615f, 17.999f)
                    innerRightPath.horizontalLineTo(25.96f)
                    innerRightPath.curveTo(26.275f, 17.999f, 26.512f, 17.714f, 26.455f, 17.405f)
                    innerRightPath.lineTo(25.709f, 13.38f)
                    innerRightPath.close()
                    ImageVectorBuilder.addPath(
                        builder, innerRightPath.nodes, 0, innerRightFill, 1.0f, innerRightStroke, 1.0f, 1.00629f, 0, 0, 4.0f
                    )
                    // The base is the one path that is filled with the color and given a null
                    // stroke.
                    val baseFill = SolidColor(GraphicsDefaults.colorFromLong(4293281366L))
                    val basePath = ArrayList<PathNode>(32)
                    basePath.add(MoveTo(1.006f, 20.516f))
                    basePath.add(HorizontalTo(39.245f))
                    basePath.add(LineTo(38.927f, 21.47f))
                    basePath.add(CurveTo(38.516f, 22.703f, 37.362f, 23.535f, 36.063f, 23.535f))
                    basePath.add(HorizontalTo(4.634f))
                    basePath.add(CurveTo(3.625f, 23.535f, 2.682f, 23.03f, 2.122f, 22.19f))
                    basePath.add(LineTo(1.006f, 20.516f))
                    basePath.add(PathNodes.Close)
                    ImageVectorBuilder.addPath(builder, basePath, 0, baseFill, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f)
                    // The base line is a single straight segment, added with 1 instead of 0 as the
                    // ninth argument.
                    val baseLineFill = SolidColor(GraphicsDefaults.colorFromInt(0))
                    val baseLineStroke = SolidColor(GraphicsDefaults.colorFromLong(4293281366L))
                    val baseLinePath = ArrayList<PathNode>(32)
                    baseLinePath.add(MoveTo(5.534f, 25.044f))
                    baseLinePath.add(LineTo(34.717f, 25.044f))
                    ImageVectorBuilder.addPath(
                        builder, baseLinePath, 0, baseLineFill, 1.0f, baseLineStroke, 1.0f, 1.00629f, 1, 0, 4.0f
                    )
                    // The slash is drawn twice. First comes a wider stroke (2.26415) in a
                    // different color, offset about 1.8 to the right. Then the main slash
                    // (1.50943) is added, and later paths paint over earlier ones.
                    val slashShadowFill = SolidColor(GraphicsDefaults.colorFromInt(0))
                    val slashShadowStroke = SolidColor(GraphicsDefaults.colorFromLong(4278190080L))
                    val slashShadowPath = ArrayList<PathNode>(32)
                    slashShadowPath.add(MoveTo(27.384f, 6.134f))
                    slashShadowPath.add(LineTo(12.518f, 30.663f))
                    ImageVectorBuilder.addPath(
                        builder, slashShadowPath, 0, slashShadowFill, 1.0f, slashShadowStroke, 1.0f, 2.26415f, 0, 0, 4.0f
                    )
                    val slashFill = SolidColor(GraphicsDefaults.colorFromInt(0))
                    val slashStroke = SolidColor(GraphicsDefaults.colorFromLong(4293281366L))
                    val slashPath = ArrayList<PathNode>(32)
                    slashPath.add(MoveTo(25.574f, 5.938f))
                    slashPath.add(LineTo(10.708f, 30.466f))
                    ImageVectorBuilder.addPath(
                        builder, slashPath, 0, slashFill, 1.0f, slashStroke, 1.0f, 1.50943f, 1, 0, 4.0f
                    )
                    // build() produces the finished vector, and storing it in the shared field is
                    // what lets later calls find it in the cache.
                    iconCache = builder.build()
                    Resources.consoleDisconnectedIcon = iconCache
                }
                // The icon is 40 square through d_2.s.
                val iconSize = 40f
                Scaling.scaleDp(iconSize, composer)
                Images.vectorImage(
                    iconCache, null, androidx.compose.foundation.layout.d_2.s(modifier, iconSize), null, null,
                    composer, 48, 120
                )
                val textColor = app.theme.Palette.OnSurface
                val bold = FontWeight.Bold
                val fontSize = Scaling.scaleSp(bleState.fontSize(), composer)
                val lineHeight = Scaling.scaleSp(bleState.lineHeight(), composer)
                // The message breaks after "Reconnecting" and is limited to two lines. Its size
                // and line height come from bleState and are scaled with Scaling.scaleSp.
                MaterialText.text(
                    "Reconnecting\nto Console\u2026", null, textColor, fontSize, bold, null, 0L, TextAlign(3),
                    lineHeight, 0, false, 2, 0, null, null, composer, 196614, 3072, 121298
                )
                // Closes the column and then the rounded box.
                composer.end(true)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block calls ReconnectingContent again with bleState and the original
                // changed value.
                scope.block = { updatedComposer, _ -> ReconnectingContent(bleState, updatedComposer, changed) }
            }
        }

        /** Copies every component of [url] into this builder. */
        @JvmStatic
        fun UrlBuilder.copyFrom(url: UrlBuilder) {
            // Components are copied field by field. The port goes through updatePort instead of
            // being assigned.
            protocol = url.protocol
            host = url.host
            updatePort(url.port)
            encodedPathSegments = url.encodedPathSegments
            encodedUser = url.encodedUser
            encodedPassword = url.encodedPassword
            // Parameters are appended into a new ParametersBuilder, so this builder does not hold
            // url's builder object. parameters is an EncodedParametersView over that same new
            // builder, so both properties refer to one store.
            val settings = ParametersBuilder(3)
            ParameterUtils.appendAll(settings, url.encodedParameters)
            encodedParameters = settings
            parameters = EncodedParametersView(2, settings)
            // The fragment and trailingQuery are copied last. encodedPathSegments, by contrast, is
            // assigned as the same list reference rather than copied.
            encodedFragment = url.encodedFragment
            trailingQuery = url.trailingQuery
        }

        /** Copies every component of [request] into this builder. */
        @JvmStatic
        fun UrlBuilder.applyRequest(request: Url) {
            // Fills this builder from a parsed Url, reading the encoded parts from its lazy
            // values.
            protocol = request.protocolOrNull
            host = request.host
            // A port of 0 means none was given, so the protocol's default port is used.
            val specifiedPort = request.specifiedPort
            var port: Int? = specifiedPort
            if (specifiedPort == 0) {
                port = null
            }
            // For example, specifiedPort 8080 is kept, while 0 falls back to
            // request.protocol.defaultPort, such as 443 for https.
            updatePort(port ?: request.protocol.defaultPort)
            // The path goes through UrlPaths.setEncodedPath, which takes the whole encoded path
            // string.
            UrlPaths.setEncodedPath(this, request.lazyEncodedPath.value as String)
            encodedUser = request.lazyEncodedUser.value as String
            encodedPassword = request.lazyEncodedPassword.value as String
            val theirOptions = ParametersBuilder(3)
            // The encoded query is parsed again with QueryStrings.parse into a fresh builder, and
            // parameters wraps that builder, as in copyFrom.
            theirOptions.appendAll(QueryStrings.parse(request.lazyEncodedQuery.value as String))
            encodedParameters = theirOptions
            parameters = EncodedParametersView(2, theirOptions)
            encodedFragment = request.lazyEncodedFragment.value as String
            trailingQuery = request.trailingQuery
        }


    /**
     * A card of four label/value rows separated by dividers: software version, device name, serial
     * number and a tappable network row.
     */
    @JvmStatic
    @Composable
    fun DeviceInfo(info: DrillInfoCompanion) {
      // The divider tint and the fallback value color both switch with
      // MaterialTheme.colors.isLight.
      val tint = if (MaterialTheme.colors.isLight) ThemeColors.DividerLight else ThemeColors.DividerDark
      val labelColor = if (MaterialTheme.colors.isLight) ThemeColors.Black else ThemeColors.White
      // Modifier order matters. Padding comes first and gives the card its side margins. The tint,
      // border and background are then drawn inside those margins with the same corner shape.
      Column(
        modifier = Modifier
          .padding(horizontal = 16.dp)
          .withTint(RoundedCornerShape(Dimens.CornerRadius))
          .border(BorderStroke(1.dp, tint), RoundedCornerShape(Dimens.CornerRadius))
          .background(ThemeColors.CardBackground)
          .fillMaxWidth()
      ) {
        val softwareLabel = stringResource(R.string.label_software)
        // info is cast to DrillInfoViewModel to reach its flows, so any other DrillInfoCompanion
        // makes this throw ClassCastException.
        val viewModel = info as DrillInfoViewModel
        GyroRow(softwareLabel, viewModel.setFirmwareVersion.collectAsState().value)
        Divider(color = tint)
        GyroRow(stringResource(R.string.label_device), viewModel.deviceName)
        Divider(color = tint)
        GyroRow(stringResource(R.string.label_serial_number), viewModel.serialNumber.collectAsState().value)
        Divider(color = tint)
        val networkLabel = stringResource(R.string.label_network)
        // A null networkColor falls back to black or white, depending on the theme.
        val networkColor = viewModel.networkColor.collectAsState().value
        val networkName = viewModel.networkName.collectAsState().value
        // Only the network row shows an arrow and responds to clicks, which it forwards to
        // info.onNetworkClick.
        GyroRow(
          label = networkLabel,
          value = networkName,
          valueColor = networkColor ?: labelColor,
          showArrow = true,
          onClick = { info.onNetworkClick() }
        )
      }
    }

    @JvmStatic
    fun Timestamp.secondsBetween(date: Timestamp): Double {
      // The result is positive when this is later than date. For example, 2500 ms apart gives 2.5,
      // and the reverse order gives -2.5.
      val deltaSeconds = (toEpochMillis() - date.toEpochMillis()) / 1000.0
      return deltaSeconds
    }

    /**
     * Animates a label in three phases, one after another. First it drifts outward while growing,
     * then it rises while its scale settles back, then it drifts to the end while fading out.
     * swipeHint is called after the last phase.
     */
    @JvmStatic
    @Composable
    fun SwipeText(
      text: String,
      message: SwipeTextMessage,
      colorMap: SwipeTextSpec,
      anchor: Modifier,
      swipeHint: () -> Unit
    ) {
      // Each Animatable runs once from 0 to 1. position drives the first phase, velocity drives
      // the rise, and alignment drives the final drift and fade.
      val position = remember { Animatable(0f) }
      val velocity = remember { Animatable(0f) }
      val alignment = remember { Animatable(0f) }
      // Horizontal sign of the movement: left-hand text drifts right, right-hand text drifts left
      val explosionScale = remember { if (message == SwipeTextMessage.LEFT) 1f else -1f }

      // animateTo suspends until it finishes, so the three phases run in sequence and swipeHint
      // fires only after the last one. Because the key is Unit, the sequence runs once each time
      // the composable enters composition.
      LaunchedEffect(Unit) {
        position.animateTo(1f)
        velocity.animateTo(1f)
        alignment.animateTo(1f)
        swipeHint()
      }

      val density = LocalDensity.current
      // Offsets are converted from dp to pixels with the current density, because graphicsLayer
      // translations are in pixels.
      val startOffset = with(density) { (-10).dp.toPx() }
      val peakOffset = with(density) { colorMap.peakOffset.dp.toPx() }
      val endOffset = with(density) { 20.dp.toPx() }
      // In phase one, x moves from -10 dp to peakOffset, both multiplied by explosionScale. For
      // example, with peakOffset 30 and LEFT, position 0.5 gives 10 dp in pixels.
      val offsetX = when {
        position.value < 1f -> lerp(
          start = startOffset * explosionScale,
          stop = peakOffset * explosionScale,
          fraction = position.value
        )

        // During the rise, alignment is still 0, so x stays at the peak. In the last phase x moves
        // to +20 dp, which is not multiplied by explosionScale. Once all phases end, x becomes -50
        // pixels times explosionScale.
        alignment.value < 1f -> lerp(
          start = peakOffset * explosionScale,
          stop = endOffset,
          fraction = alignment.value
        )

        else -> -50f * explosionScale
      }
      val riseDistance = with(density) { colorMap.riseDistance.dp.toPx() }
      // y stays at 0 during phase one, rises to -riseDistance during the rise and then stays
      // there. A negative y moves the text up.
      val offsetY = when {
        position.value < 1f -> 0f
        velocity.value < 1f -> lerp(
          start = 0f,
          stop = -riseDistance,
          fraction = velocity.value
        )

        else -> -riseDistance
      }

      // Alpha fades in over the first tenth of position, holds at 1 until alignment reaches 0.2,
      // then falls linearly to 0. For example, alignment 0.6 gives 1 - 0.4 / 0.8 = 0.5.
      val textAlpha = when {
        position.value < 0.1f -> position.value / 0.1f
        alignment.value < 0.2f -> 1f
        else -> 1f - ((alignment.value - 0.2f) / 0.8f)
      }

      // Scale grows from 0 to 1.7 with position, then eases back from 1.7 to 1 over the first
      // tenth of velocity. For example, position 0.5 gives 0.85.
      val scale = when {
        position.value < 1f -> position.value * 1.7f
        velocity.value < 0.1f -> lerp(
          1.7f,
          1f,
          velocity.value / 0.1f
        )
        else -> 1f
      }
      val textColor = message.color
      val fontSize = scaledSp(colorMap.fontSize)
      val letterSpacing = scaledSp(1.28f)
      val fontFamily = heavyFontFamily()
      // Left-hand text is start-aligned and right-hand text end-aligned inside the fixed 100 dp
      // box.
      val textAlign = if (message == SwipeTextMessage.LEFT) androidx.compose.ui.text.style.TextAlign.Start else androidx.compose.ui.text.style.TextAlign.End
      val boxSize = 100.dp
      scaledDp(boxSize)

      // All motion happens in graphicsLayer, so the 100 dp layout box stays where it is and
      // neighbouring elements are not measured again.
      Text(
        text = text,
        modifier = Modifier.size(boxSize).graphicsLayer {
          translationX = offsetX
          translationY = offsetY
          alpha = textAlpha
          scaleX = scale
          scaleY = scale
        },
        color = textColor,
        fontSize = fontSize,
        fontWeight = androidx.compose.ui.text.font.FontWeight.ExtraBold,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textAlign = textAlign
      )
    }

    /**
     * Runs [block] on the connection and turns connect timeouts into [ConnectTimeoutException].
     */
    @JvmStatic
    suspend fun <T> runTimeoutAware(
      connection: HttpURLConnection,
      request: HttpRequestData,
      block: (HttpURLConnection) -> T
    ): T {
      // block runs synchronously on the connection. Every throwable it raises is examined:
      // timeouts are rewritten and everything else is rethrown unchanged.
      try {
        return block(connection)
      } catch (cause: Throwable) {
        // yield() throws CancellationException when the coroutine has been cancelled. A cancelled
        // call therefore surfaces as a cancellation rather than as the connection error.
        yield()
        // Any SocketTimeoutException counts as a timeout. A ConnectException counts only when its
        // message contains the exact lower-case text "timed out".
        val isTimeout = if (cause is SocketTimeoutException) {
          true
        } else if (cause is ConnectException) {
          val message = cause.message
          message != null && message.contains("timed out", ignoreCase = false)
        } else {
          false
        }
        if (isTimeout) {
          // The reported timeout is the request's configured connectTimeoutMillis. It becomes the
          // word unknown when the HttpTimeoutCapability is absent or has no value; a value of 5000
          // gives "connect_timeout=5000 ms".
          val connectTimeout: Any = request.getCapabilityOrNull(HttpTimeoutCapability)?.connectTimeoutMillis ?: "unknown"
          // The original throwable is kept as the cause of the new exception.
          throw ConnectTimeoutException(
            "Connect timeout has expired [url=" + request.url + ", connect_timeout=" + connectTimeout + " ms]",
            cause
          )
        }
        throw cause
      }
    }

    /**
     * A centered message screen with an optional 150 dp image, the message text and the positive
     * action buttons, separated by fixed spacers of 50, 32, 50 and 40 dp.
     */
    @JvmStatic
    @Composable
    fun MessageWithAction(
      message: String,
      imageRes: Int?,
      positiveActionText: String,
      onPositiveActionClick: () -> Unit
    ) {
      // The background switches between LightBackground and Black with the theme.
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .background(
            if (MaterialTheme.colors.isLight) ThemeColors.LightBackground else ThemeColors.Black,
            RectangleShape
          ),
        horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
      ) {
        Spacer(modifier = Modifier.height(50.dp))
        // A null imageRes drops both the image and its 32 dp spacer, so the text then sits 50 dp
        // from the top.
        if (imageRes != null) {
          Image(
            painter = painterResource(imageRes),
            contentDescription = null,
            modifier = Modifier.size(150.dp)
          )
          Spacer(modifier = Modifier.height(32.dp))
        }
        Text(
          text = message,
          modifier = Modifier.padding(horizontal = 42.dp),
          textAlign = androidx.compose.ui.text.style.TextAlign.Center,
          style = TextStyle(
            fontSize = 16.sp,
            fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
            fontFamily = regularFontFamily(),
            lineHeight = 24.sp
          )
        )
        Spacer(modifier = Modifier.height(50.dp))
        // The buttons get their own 24 dp side padding inside a nested column and span its full
        // width.
        Column(
          modifier = Modifier.padding(horizontal = 24.dp)
        ) {
          ErrorTipButtons(
            positiveActionText,
            onPositiveActionClick,
            Modifier.fillMaxWidth()
          )
        }
        Spacer(modifier = Modifier.height(40.dp))
      }
    }

    /**
     * Lowercases ONLY ASCII A-Z, leaves all non-ASCII untouched.
     */
    @JvmStatic
    fun String.toLowerCaseAscii(): String {
      // The builder is presized to the input length, since each char maps to exactly one char. For
      // example, "ÄBC-x" becomes "Äbc-x".
      val result = StringBuilder(length)
      for (i in 0 until length) {
        val c = this[i]
        // Adding 'a' - 'A', which is 32, to an upper-case ASCII char gives its lower-case form.
        // Every other char is appended unchanged.
        result.append(
          if (c in 'A'..'Z') c + ('a' - 'A') else c
        )
      }
      return result.toString()
    }

    /**
     * A header row with a title and the console button. This overload takes flows and is a plain
     * composable, unlike the composer-driven function of the same name.
     */
    @JvmStatic
    @Composable
    fun renderToggleRow(
      title: String,
      isConsoleConnected: StateFlow<Boolean>,
      isConsoleReady: StateFlow<Boolean?>,
      onConsoleButtonClick: () -> Unit
    ) {
      // Padding is applied after the background, so the header color also covers the padded area.
      // There is no bottom padding.
      val element = Modifier
        .fillMaxWidth()
        .background(
          color = MaterialTheme.colors.headerBackground,
          shape = RectangleShape
        )
        .padding(
          start = ConsoleDimens.HorizontalPadding,
          top = ConsoleDimens.TopPadding,
          end = ConsoleDimens.HorizontalPadding
        )
      Row(
        modifier = element,
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
      ) {
        // The title takes weight 1 so the button keeps its natural width, and it wraps to at most
        // 2 lines. The copy call replaces the 24 sp size with 30 sp and keeps the weight and font
        // family.
        Text(
          text = title,
          modifier = Modifier.weight(1.0f, fill = true),
          color = ThemeColors.TitleText,
          lineHeight = 18.sp,
          maxLines = 2,
          style = TextStyle(
            fontSize = 24.sp,
            fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
            fontFamily = heavyFontFamily()
          ).copy(fontSize = 30.sp)
        )
        // ConsoleButton receives both flows as they are, not their current values.
        ConsoleButton(
          isConsoleConnected,
          isConsoleReady,
          onConsoleButtonClick
        )
      }
    }
        /** Skips wrapper and flagged elements down to the first element that carries content. */
        @JvmStatic
        fun unwrapExpression(element: XmlElementBase?): XmlElementBase? {
            // A null element passes both checks and comes back null.
            var current = element
            // Wrappers are always descended through child(0). Flagged elements are descended only
            // while isFlagged is true, so an unflagged XmlFlagged stops the loop.
            while (current is XmlWrapper || current is XmlFlagged && current.isFlagged) {
                current = current.child(0)
            }
            // An inline, unwrappable owner is replaced by the recursive unwrap of its child(1), so
            // nested owners are peeled off one after another.
            if (current is XmlElementOwner) {
                if (current.isInline && current.isUnwrappable()) {
                    current = unwrapExpression(current.child(1))
                }
            }
            return current
        }

        /**
         * Shows a headline, a status icon and a console image. For a Gen2 console it adds a bottom
         * overlay with a hint, a retry link or update progress, plus a paywall banner.
         */
        @JvmStatic
        @Composable
        fun ConsoleStatusCard(viewModel: LanveLinBase) {
            // The cast fails at runtime for any LanveLinBase that is not a
            // LanveLinViewModel.
            val vm = viewModel as LanveLinViewModel
            // isGen2 decides where the headline and icon come from, and whether the Gen2 overlay
            // is drawn.
            val isGen2 by vm.isGen2.collectAsState()
            // A null subscriptionFlow skips collection entirely and leaves paywallState null.
            val paywallState = vm.subscriptionFlow?.collectAsState()?.value

            // A non-Gen2 console always shows the set-up prompt, whatever statusText holds.
            val headline = if (isGen2) vm.statusText.collectAsState().value
                           else StringResources.r(R.string.label_settings_set_up_console)
            androidx.compose.material3.Text(
                text = headline,
                modifier = Modifier
                    .padding(start = 32.dp, top = 24.dp, end = 32.dp)
                    .height(64.dp),
                textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                style = LiveSettingsComponents.createExtraLargeTextStyle().copy(lineHeight = 32.sp),
            )

            // A non-Gen2 console always uses ic_wifi_connected.
            val iconRes = if (isGen2) vm.iconRes.collectAsState().value
                          else R.drawable.ic_wifi_connected
            // The icon is fully opaque only when isIconActive is exactly true; false and null both
            // give 0.3.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .alpha(if (vm.isIconActive.collectAsState().value == true) 1.0f else 0.3f)
                    .padding(top = 8.dp, bottom = 4.dp)
                    .size(54.dp),
                tint = if (ThemeColors.isLight()) ThemeColors.surfaceVariant else ThemeColors.outline,
            )

            Image(
                painter = painterResource(R.drawable.img_console_darker),
                contentDescription = null,
                modifier = Modifier.padding(horizontal = 32.dp).fillMaxWidth(),
                contentScale = androidx.compose.ui.layout.ContentScale.FillWidth,
            )

            if (isGen2) {
                // All three overlays share one 100 dp box and are aligned bottom-center. They are
                // therefore layered at the bottom with different bottom paddings (36, 24 and 24)
                // rather than placed one below another.
                Box(modifier = Modifier.fillMaxWidth().height(100.dp)) {
                    val hint = vm.hintText.collectAsState().value
                    hint?.let {
                        androidx.compose.material3.Text(
                            it,
                            modifier = Modifier
                                .align(androidx.compose.ui.Alignment.BottomCenter)
                                .padding(start = 32.dp, end = 32.dp, bottom = 36.dp),
                            style = LiveSettingsComponents.createSmallTextStyle(),
                        )
                    }

                    // The retry link appears whenever retryLabel is non-null and calls
                    // onRetryClick on the original viewModel.
                    vm.retryLabel.collectAsState().value?.let {
                        TextLinkButton(
                            it,
                            { viewModel.onRetryClick() },
                            Modifier
                                .align(androidx.compose.ui.Alignment.BottomCenter)
                                .fillMaxWidth()
                                .padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
                            if (ThemeColors.isLight()) ThemeColors.surfaceVariant else ThemeColors.outlineVariant,
                        )
                    }

                    val progress = vm.updateProgress.collectAsState().value
                    val isBusy = vm.isBusy.collectAsState().value
                    // A null progress hides the progress block, and -1 makes the bar
                    // indeterminate.
                    if (progress != null) {
                        Column(
                            modifier = Modifier
                                .align(androidx.compose.ui.Alignment.BottomCenter)
                                .padding(start = 24.dp, end = 24.dp, bottom = 24.dp),
                        ) {
                            app.ui.fixed.Spacer(
                                Modifier.fillMaxWidth().height(8.dp),
                                indeterminate = progress == -1,
                                progress = progress,
                            )
                            // While busy, the percentage label is shown; progress 42 formats
                            // label_percent_complete with "42". Otherwise a 22 dp spacer keeps the
                            // block the same height.
                            if (isBusy) {
                                androidx.compose.material3.Text(
                                    StringResources.s(R.string.label_percent_complete,
                                        arrayOf(progress.toString())),
                                    modifier = Modifier.align(androidx.compose.ui.Alignment.CenterHorizontally).padding(top = 8.dp),
                                    style = LiveSettingsComponents.createSmallTextStyle(),
                                )
                            } else {
                                androidx.compose.foundation.layout.Spacer(
                                    Modifier.height(22.dp).align(androidx.compose.ui.Alignment.CenterHorizontally)
                                )
                            }
                        }
                    }
                }

                // The paywall banner is shown only for a Gen2 console with a non-null, visible
                // paywall state. Its dismiss action calls onPaywallReminderClick.
                if (paywallState != null && paywallState.isVisible) {
                    errorBanner(paywallState, viewModel::onPaywallReminderClick)
                }
            }
        }

        /** Resolves a view model for a Java model class. */
        @JvmStatic
        @Composable
        fun createViewModel(
            modelClass: Class<*>,
            owner: ViewModelStoreOwner,
            factory: ViewModelFactory?,
            extras: CreationExtras?,
        ): ViewModel = getViewModel(
            owner = owner,
            modelClass = modelClass.kotlin,
            factory = factory,
            extras = extras,
        )

        // ── serialization builders ────────────────────────────────

        /** `(elementSerializer) → ListSerializer` */
        @JvmStatic
        fun listSerializer(elementSerializer: KSerializer<Any>): KSerializer<List<Any>> =
            ListSerializer(elementSerializer)

        /** Shows the content with a slide-and-fade transition. */
        @JvmStatic
        @Composable
        fun AnimatedContainer(
            visible: Boolean,
            content: ThemeProvider = ThemeValues,
        ) {
            // slideInVertically { it } starts the content one full height below its place, and
            // slideOutVertically { it } ends it there. Each is combined with a fade.
            AnimatedVisibility(
                visible = visible,
                enter = slideInVertically { it } + fadeIn(),
                exit = slideOutVertically { it } + fadeOut(),
            ) {
                // The content is drawn by ContentLambda(3, content), invoked with this
                // AnimatedVisibility scope and the current composer.
                ContentLambda(3, content).invoke(this, currentComposer, 0)
            }
        }

        /** `(stringSerializer, valueSerializer) → MapSerializer` */
        @JvmStatic
        fun mapSerializer(valueSerializer: KSerializer<Any>): KSerializer<Map<String, Any>> =
            MapSerializer(String.serializer(), valueSerializer)


        /** Partner workout setup screen composable. */
        @JvmStatic
        @Composable
        fun partnerSelectionScreen(state: FenroTraViewModel) {
            // Back presses go to state.onBackPressed while this screen is in composition.
            BackPressHandler(onBack = { state.onBackPressed() })
            // partnerSession is kept as a State rather than a value, so each partner click reads
            // the session that is current at click time.
            val partnerSession = state.partnerSession.collectAsState()
            val nearbyPartners by state.nearbyPartners.collectAsState()
            val selectedPartnerId by state.selectedPartnerId.collectAsState()

            // The header and the confirm button sit outside the scrolling column, so they stay
            // fixed while the lists scroll.
            Column(
                modifier = Modifier.background(MaterialTheme.colors.screenBackground),
                horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
            ) {
                renderHeader(onClose = { state.onCloseClicked() })
                Spacer(Modifier.height(12.dp))
                // weight(1f) gives the scroll area all the height left between the header and the
                // confirm button. verticalScroll comes before the padding, so the padding scrolls
                // with the content.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .weight(1f)
                        .padding(horizontal = 16.dp),
                ) {
                    // One title color is shared by every section heading.
                    val titleColor = if (MaterialTheme.colors.isLight) Gray700 else TextLight
                    val mode by state.modeFlow.collectAsState()

                    // Each of the three sections is shown by its own flag, so any combination,
                    // including none, can appear.
                    if (state.showNearbyPartners) {
                        Text(
                            text = stringResource(R.string.title_partner_selection_nearby),
                            modifier = Modifier.padding(bottom = 12.dp),
                            color = titleColor,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = sectionTitleStyle(),
                        )
                        Text(
                            text = stringResource(R.string.label_partner_selection_nearby_description),
                            modifier = Modifier.padding(bottom = 12.dp),
                            style = bodyTextStyle(),
                        )
                        // A nearby partner counts as selected only when mode is PARTNER and its id
                        // matches selectedPartnerId. The same partner shown while mode is anything
                        // else is not selected.
                        for (partner in nearbyPartners) {
                            val subtitle = stringResource(R.string.subtitle_near_you)
                            val isSelected =
                                mode == FenroTraMode.PARTNER && partner.id == selectedPartnerId
                            ChooseOpponent(
                                name = partner.name,
                                imageUrl = partner.avatarUrl,
                                title = partner.name,
                                subtitle = subtitle,
                                selected = isSelected,
                                onClick = { state.onPartnerSelected(partner, partnerSession.value) },
                            )
                            Spacer(Modifier.height(8.dp))
                        }
                        // The guest choice appears after the nearby list when isGuestAvailable is
                        // true, and is selected when mode is GUEST.
                        if (state.isGuestAvailable) {
                            ChooseOpponent(
                                iconRes = R.drawable.ic_gender_neutral,
                                title = stringResource(R.string.label_guest),
                                subtitle = stringResource(R.string.subtitle_partner_selection_guest),
                                selected = mode == FenroTraMode.GUEST,
                                onClick = { state.onGuestSelected() },
                            )
                        }
                        Spacer(Modifier.height(32.dp))
                    }

                    // The kickboxing notice reuses the nearby section's title string with a
                    // different body text.
                    if (state.showKickboxingUnavailable) {
                        Text(
                            text = stringResource(R.string.title_partner_selection_nearby),
                            modifier = Modifier.padding(bottom = 12.dp),
                            color = titleColor,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = sectionTitleStyle(),
                        )
                        Text(
                            text = stringResource(R.string.label_partner_workout_not_available_for_kickboxing),
                            modifier = Modifier.padding(bottom = 12.dp),
                            style = bodyTextStyle(),
                        )
                    }

                    if (state.showVirtualOpponents) {
                        Text(
                            text = stringResource(R.string.title_virtual_opponent),
                            modifier = Modifier.padding(bottom = 12.dp),
                            color = titleColor,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyle(
                                fontSize = 16.sp,
                                fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
                                fontFamily = brandFontFamily(),
                                lineHeight = 24.sp,
                            ),
                        )

                        // The bot entry needs a non-null botDifficulty. The when over its four
                        // values picks the extended name string and must cover every BotDifficulty
                        // entry to compile.
                        val difficulty = state.botDifficulty.collectAsState().value
                        if (difficulty != null) {
                            val name = stringResource(botNameRes(difficulty))
                            val imageUrl = botAvatarUrl(difficulty)
                            val extendedNameRes = when (difficulty) {
                                BotDifficulty.EASY -> R.string.fc_bot_extended_name_easy
                                BotDifficulty.MEDIUM -> R.string.fc_bot_extended_name_medium
                                BotDifficulty.HARD -> R.string.fc_bot_extended_name_hard
                                BotDifficulty.BEAST -> R.string.fc_bot_extended_name_beast
                            }
                            ChooseOpponent(
                                name = name,
                                imageUrl = imageUrl,
                                title = stringResource(extendedNameRes),
                                subtitle = stringResource(botDescriptionRes(difficulty)),
                                enabled = true,
                                selected = mode == FenroTraMode.BOT,
                                highlighted = false,
                                onClick = { state.onBotSelected() },
                            )
                            Spacer(Modifier.height(12.dp))
                        }

                        // Both the difficulty bot and the custom bot are marked selected when mode
                        // is BOT, so both can show as selected at the same time.
                        val customBot = state.customBot.collectAsState().value
                        if (customBot != null) {
                            ChooseOpponent(
                                name = customBot.name,
                                imageUrl = customBot.avatarUrl,
                                title = customBot.name,
                                subtitle = customBot.description,
                                enabled = true,
                                selected = mode == FenroTraMode.BOT,
                                highlighted = false,
                                onClick = { state.onCustomBotSelected() },
                            )
                            Spacer(Modifier.height(12.dp))
                        }

                        // The personal record entry is always listed but is enabled only when
                        // hasPersonalRecord is true.
                        ChooseOpponent(
                            name = state.userName,
                            imageUrl = state.userAvatarUrl,
                            title = stringResource(R.string.title_personal_record),
                            subtitle = stringResource(R.string.subtitle_vs_you),
                            enabled = state.hasPersonalRecord,
                            selected = mode == FenroTraMode.SELF,
                            onClick = { state.onPersonalRecordSelected() },
                        )
                        Spacer(Modifier.height(12.dp))

                        val leaderboardImageUrl = state.leaderboardImageUrl.collectAsState().value
                        // A null leaderboardTitle falls back to the title_leaderboard string.
                        val leaderboardTitle = state.leaderboardTitle.collectAsState().value
                            ?: stringResource(R.string.title_leaderboard)
                        ChooseOpponent(
                            imageUrl = leaderboardImageUrl,
                            title = leaderboardTitle,
                            subtitle = stringResource(R.string.subtitle_vs_opponent),
                            enabled = state.isLeaderboardAvailable.collectAsState().value,
                            selected = mode == FenroTraMode.LEADERBOARD,
                            highlighted = false,
                            onClick = { state.onLeaderboardSelected() },
                        )
                        Spacer(Modifier.height(32.dp))

                        // The solo entry closes the virtual section and is selected when mode is
                        // SOLO.
                        ChooseOpponent(
                            iconRes = R.drawable.ic_no_opponent,
                            title = stringResource(R.string.label_no_opponent),
                            subtitle = stringResource(R.string.subtitle_vs_solo),
                            selected = mode == FenroTraMode.SOLO,
                            onClick = { state.onSoloSelected() },
                        )
                        Spacer(Modifier.height(16.dp))
                    }
                }

                // renderConfirmButton receives the whole state and sits below the scrolling
                // column.
                renderConfirmButton(state)
            }
        }

        /** Bordered error banner; shows the message only when one is set. */
        @JvmStatic
        @Composable
        fun errorBanner(error: ErrorBannerState, onDismiss: () -> Unit) {
            // The box and the trailing 8 dp spacer are emitted even when messageRes is null; only
            // the AlertMessage inside is left out.
            Box(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(CornerRadiusMedium))
                    .border(
                        BorderStroke(1.dp, if (MaterialTheme.colors.isLight) Gray200 else Gray700),
                        RoundedCornerShape(CornerRadiusMedium),
                    )
                    .background(ErrorRedSurface)
                    .fillMaxWidth(),
            ) {
                // AlertMessage receives the resolved text, a theme-dependent text color, the error
                // icon in ErrorRed, and onDismiss wrapped in a click lambda.
                val messageRes = error.messageRes
                if (messageRes != null) {
                    AlertMessage(
                        stringResource(messageRes),
                        null,
                        if (MaterialTheme.colors.isLight) TextDark else TextLight,
                        R.drawable.ic_error_filled,
                        ErrorRed,
                        true,
                        onClick = { onDismiss() },
                    )
                }
            }
            // The spacer is outside the box, so it adds 8 dp after the banner in the parent
            // layout.
            Spacer(Modifier.size(8.dp))
        }

        /** Status content; starts loading once when first shown. */
        @JvmStatic
        @Composable
        fun opponentContent(state: StatusBarViewModel, dimens: DimensionSource) {
            // load() is started once each time this enters composition. Because the key is Unit,
            // recompositions and new state or dimens values do not start it again.
            LaunchedEffect(Unit) { state.load() }
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
            ) {
                // The column fills the available size and centers ContentPanel horizontally.
                ContentPanel(state, dimens)
            }
        }



		/**
		 * Profile image and name, sized and padded according to the current combo phase.
		 */
		@JvmStatic
		fun renderProfileHeader(
			comboState: ComboState,
			componentStyle: ComponentStyle,
			configuration: DimensionSource,
			composer: ComposeRecorder,
			num2: Int
		) {
			// Only comboState and configuration are compared: the first gives 4 or 2, the third
			// gives 256 or 128. The bits for componentStyle, 16 or 32, come from num2 as given.
			composer.startRestartGroup(1834355347)
			// Change flags for the state and configuration arguments
			val movementInt: Int = num2 or
					(if (composer.changedInstance(comboState)) 4 else 2) or
					(if (composer.changedInstance(configuration)) 256 else 128)

			// The body is skipped when (movementInt and 0x93) equals 146, which is 2 + 16 + 128:
			// bit 0 clear and all three arguments reported unchanged.
			if (composer.shouldExecute(movementInt and 1, (movementInt and 0x93) != 146)) {
				// A punch configuration uses the smaller set of sizes everywhere below; any other
				// DimensionSource uses the larger set.
				val isPunch: Boolean = configuration is PunchComboConfig
				val phaseState = ComposerUtils.collectAsState(comboState.phase, composer, 0)

				// Target image size by phase ordinal, punch value first: ordinals 0 or 2 give 81
				// or 200, ordinals 1 or 11 give 65 or 160, and every other ordinal gives 90 or
				// 220.
				val profileSize: Float = when ((phaseState.value as ComboPhase).ordinal) {
					0, 2 -> if (isPunch) 81 else 200
					1, 11 -> if (isPunch) 65 else 160
					else -> if (isPunch) 90 else 220
				}.toFloat()
				// Each target goes to Placeholders.emptyBox and then to animateSize with the fade
				// spec, so size changes between phases animate instead of jumping.
				Placeholders.emptyBox(profileSize, composer)
				val fadeSpec = AnimationSpecs.fadeSpec
				val profileSizeAnim = AnimatedValues.animateSize(
					profileSize,
					fadeSpec,
					"profileImageSize",
					null,
					composer,
					432,
					8
				)

				val bottomOrdinal: Int = (phaseState.value as ComboPhase).ordinal
				// Bottom padding is non-zero only for ordinals 12 and 13, where it is 10 for punch
				// and 40 otherwise.
				val bottomPadding: Float =
					(if (bottomOrdinal != 12 && bottomOrdinal != 13) 0 else if (isPunch) 10 else 40).toFloat()
				Placeholders.emptyBox(bottomPadding, composer)
				val bottomPaddingAnim = AnimatedValues.animateSize(
					bottomPadding,
					fadeSpec,
					"profileImageSize",
					null,
					composer,
					432,
					8
				)

				// Inactive phases are shown dimmed
				val alphaPhase = phaseState.value as ComboPhase
				// The alpha target is 0.5 for INACTIVE and COMPLETE_INACTIVE and 1 for every other
				// phase, animated with the slide spec.
				val alphaTarget: Float =
					if (listOf(ComboPhase.INACTIVE, ComboPhase.COMPLETE_INACTIVE).contains(alphaPhase)) 0.5f else 1.0f
				val slideSpec = AnimationSpecs.slideSpec
				val alpha: Float = (AnimatedValues.animateFloat(
					alphaTarget,
					slideSpec,
					"alpha",
					composer,
					3120,
					20
				).value as Number).toFloat()

				val modifierCompanion = ui.ModifierCompanion.instance
				// Alpha and the animated bottom padding are applied to the outer centered box, so
				// they affect the image and the header together.
				val profileHeaderModifier: UiModifier = androidx.compose.foundation.layout.a_2.p(
					DrawModifiers.alpha(modifierCompanion, alpha),
					0.0f,
					0.0f,
					0.0f,
					(bottomPaddingAnim.value as SizeHolder).value,
					7
				)

				val center = ui.Alignments.center
				val outerPolicy = box.BoxPolicies.measurePolicyFor(center, false)
				val outerHashCode: Int = composer.compoundKeyHash.hashCode()
				val outerLocals = composer.currentLocalMap()
				val outerModifier = ui.ModifierMaterializer.materialize(composer, profileHeaderModifier)
				val nodeConstructor = ComposeNodeKeys.constructor
				composer.startReusableNode()
				if (composer.inserting) {
					composer.createNode(nodeConstructor)
				} else {
					composer.useNode()
				}
				val setMeasurePolicy = ComposeNodeKeys.setMeasurePolicy
				ComposerUtils.setNodeValue(composer, outerPolicy, setMeasurePolicy)
				val setLocals = ComposeNodeKeys.setLocals
				ComposerUtils.setNodeValue(composer, outerLocals, setLocals)
				val setKeyHash = ComposeNodeKeys.setKeyHash
				if (composer.inserting || composer.rememberedValue() != outerHashCode) {
					HashHelper.applyKeyHash(outerHashCode, composer, outerHashCode, setKeyHash)
				}
				val setModifier = ComposeNodeKeys.setModifier
				ComposerUtils.setNodeValue(composer, outerModifier, setModifier)

				// The inner box aligns its children top-start. The image and the header are both
				// its children, layered over each other.
				val innerPolicy = box.BoxPolicies.measurePolicyFor(ui.Alignments.topStart, false)
				val innerHashCode: Int = composer.compoundKeyHash.hashCode()
				val innerLocals = composer.currentLocalMap()
				val innerModifier = ui.ModifierMaterializer.materialize(composer, modifierCompanion)
				composer.startReusableNode()
				if (composer.inserting) {
					composer.createNode(nodeConstructor)
				} else {
					composer.useNode()
				}
				ComposerUtils.setNodeValue(composer, innerPolicy, setMeasurePolicy)
				ComposerUtils.setNodeValue(composer, innerLocals, setLocals)
				if (composer.inserting || composer.rememberedValue() != innerHashCode) {
					HashHelper.applyKeyHash(innerHashCode, composer, innerHashCode, setKeyHash)
				}
				ComposerUtils.setNodeValue(composer, innerModifier, setModifier)

				// Profile image, shown only in the reactivated and achievements phases
				val imagePhase = phaseState.value as ComboPhase
				// The image is visible only in COMPLETE_REACTIVATED and ACHIEVEMENTS and fades
				// with the slide spec. ContentSlot index 7 receives the animated size.
				androidx.compose.animation.b_2.b(
					listOf(ComboPhase.COMPLETE_REACTIVATED, ComboPhase.ACHIEVEMENTS).contains(imagePhase),
					null,
					transition.Transitions.fadeIn(slideSpec, 2),
					transition.Transitions.fadeOut(slideSpec, 2),
					null,
					ComposeRunner.rememberLambda(
						-202887505,
						ContentSlot(configuration, componentStyle, profileSizeAnim, 7),
						composer
					),
					composer,
					200064,
					18
				)

				val header = comboState.header
				val title = header.title
				val subtitle = header.subtitle
				val typeface = header.typeface
				val boxScope = androidx.compose.foundation.layout.b_2.a
				// The section header is centered in the inner box and given the animated image
				// size through d_2.o, so it follows the image's size through transitions.
				SectionHeader(
					androidx.compose.foundation.layout.d_2.o(
						boxScope.a(modifierCompanion, center),
						(profileSizeAnim.value as SizeHolder).value
					),
					title,
					subtitle,
					typeface,
					configuration.headerStyle(),
					ThemeColors.teal,
					composer,
					0,
					32
				)
				// Closes the inner box.
				composer.end(true)

				val phaseOrdinal: Int = (phaseState.value as ComboPhase).ordinal
				// Top padding for the name, punch value first: ordinals 0 or 2 give 90 or 300;
				// ordinals 1, 11, 12 or 13 give 70 or 240; all others give 100 or 380.
				val topPadding: Float = when (phaseOrdinal) {
					0, 2 -> if (isPunch) 90 else 300
					1, 11, 12, 13 -> if (isPunch) 70 else 240
					else -> if (isPunch) 100 else 380
				}.toFloat()
				Placeholders.emptyBox(topPadding, composer)
				val topPaddingAnim = AnimatedValues.animateSize(
					topPadding,
					fadeSpec,
					"profileTopPadding",
					null,
					composer,
					432,
					8
				)

				val fontOrdinal: Int = (phaseState.value as ComboPhase).ordinal
				// Font size uses the same grouping (28 or 80, 24 or 64, else 36 or 100) and is
				// animated as an Int with fontSizeSpec.
				val fontSize: Int = when (fontOrdinal) {
					0, 2 -> if (isPunch) 28 else 80
					1, 11, 12, 13 -> if (isPunch) 24 else 64
					else -> if (isPunch) 36 else 100
				}
				val fontSizeAnim = AnimatedValues.animateInt(
					fontSize,
					AnimationSpecs.fontSizeSpec,
					"profileFontSize",
					composer,
					432
				)

				// Name, shown only before the combo is completed
				val namePhase = phaseState.value as ComboPhase
				// The name is visible only in INACTIVE, ACTIVE and SELECTED. It is pushed down by
				// the animated top padding and drawn by ContentSlot index 8 with the animated font
				// size.
				androidx.compose.animation.b_2.b(
					listOf(ComboPhase.INACTIVE, ComboPhase.ACTIVE, ComboPhase.SELECTED).contains(namePhase),
					androidx.compose.foundation.layout.a_2.p(
						boxScope.a(modifierCompanion, center),
						0.0f,
						(topPaddingAnim.value as SizeHolder).value,
						0.0f,
						0.0f,
						13
					),
					transition.Transitions.fadeIn(slideSpec, 2),
					transition.Transitions.fadeOut(slideSpec, 2),
					null,
					ComposeRunner.rememberLambda(
						-22587787,
						ContentSlot(comboState, configuration, fontSizeAnim, 8),
						composer
					),
					composer,
					200064,
					16
				)
				// Closes the outer centered box.
				composer.end(true)
			} else {
				composer.skipToGroupEnd()
			}

			val scope = composer.endRestartGroup()
			if (scope != null) {
				// IconDispatchHandler index 1 runs this header again with the same three arguments
				// and num2.
				scope.block = IconDispatchHandler(
					comboState,
					componentStyle,
					configuration,
					num2,
					1
				)
			}
		}

		/**
		 * Whole combo screen: profile header, section, combo status and, in the achievements phase,
		 * the achievements content.
		 */
		@JvmStatic
		fun renderScreen(
			state: ComboState,
			style: ComponentStyle,
			config: DimensionSource,
			composer: ComposeRecorder,
			num3: Int
		) {
			// Places the profile header and section above a combo-status box inside a full-size,
			// top-centered box. When the phase is ACHIEVEMENTS it adds animated achievements
			// content.
			composer.startRestartGroup(-649793054)
			// Uses the same bit layout as renderProfileHeader: state gives 4/2, config gives
			// 256/128, and style comes from num3.
			val localNum3: Int = num3 or
					(if (composer.changedInstance(state)) 4 else 2) or
					(if (composer.changedInstance(config)) 256 else 128)

			if (composer.shouldExecute(localNum3 and 1, (localNum3 and 0x93) != 146)) {
				val mainBoxCompanion = ui.ModifierCompanion.instance
				// The outer box fills the available size through d_2.c and aligns its children
				// top-center.
				val mainBoxModifier: UiModifier = androidx.compose.foundation.layout.d_2.c(mainBoxCompanion, 1.0f)
				val topCenter = ui.Alignments.topCenter

				val outerPolicy = box.BoxPolicies.measurePolicyFor(topCenter, false)
				val outerHashCode: Int = composer.compoundKeyHash.hashCode()
				val outerLocals = composer.currentLocalMap()
				val outerModifier = ui.ModifierMaterializer.materialize(composer, mainBoxModifier)
				val nodeConstructor = ComposeNodeKeys.constructor
				composer.startReusableNode()
				if (composer.inserting) {
					composer.createNode(nodeConstructor)
				} else {
					composer.useNode()
				}
				val setMeasurePolicy = ComposeNodeKeys.setMeasurePolicy
				ComposerUtils.setNodeValue(composer, outerPolicy, setMeasurePolicy)
				val setLocals = ComposeNodeKeys.setLocals
				ComposerUtils.setNodeValue(composer, outerLocals, setLocals)
				val setKeyHash = ComposeNodeKeys.setKeyHash
				if (composer.inserting || composer.rememberedValue() != outerHashCode) {
					HashHelper.applyKeyHash(outerHashCode, composer, outerHashCode, setKeyHash)
				}
				val setModifier = ComposeNodeKeys.setModifier
				ComposerUtils.setNodeValue(composer, outerModifier, setModifier)

				val contentPolicy = box.BoxPolicies.measurePolicyFor(topCenter, false)
				val contentHashCode: Int = composer.compoundKeyHash.hashCode()
				val contentLocals = composer.currentLocalMap()
				val contentModifier = ui.ModifierMaterializer.materialize(composer, mainBoxCompanion)
				composer.startReusableNode()
				if (composer.inserting) {
					composer.createNode(nodeConstructor)
				} else {
					composer.useNode()
				}
				ComposerUtils.setNodeValue(composer, contentPolicy, setMeasurePolicy)
				ComposerUtils.setNodeValue(composer, contentLocals, setLocals)
				if (composer.inserting || composer.rememberedValue() != contentHashCode) {
					HashHelper.applyKeyHash(contentHashCode, composer, contentHashCode, setKeyHash)
				}
				ComposerUtils.setNodeValue(composer, contentModifier, setModifier)

				// The header box centers renderProfileHeader and ComposeHolder.renderSection over
				// each other.
				val headerPolicy = box.BoxPolicies.measurePolicyFor(ui.Alignments.center, false)
				val headerHashCode: Int = composer.compoundKeyHash.hashCode()
				val headerLocals = composer.currentLocalMap()
				val headerModifier = ui.ModifierMaterializer.materialize(composer, mainBoxCompanion)
				composer.startReusableNode()
				if (composer.inserting) {
					composer.createNode(nodeConstructor)
				} else {
					composer.useNode()
				}
				ComposerUtils.setNodeValue(composer, headerPolicy, setMeasurePolicy)
				ComposerUtils.setNodeValue(composer, headerLocals, setLocals)
				if (composer.inserting || composer.rememberedValue() != headerHashCode) {
					HashHelper.applyKeyHash(headerHashCode, composer, headerHashCode, setKeyHash)
				}
				ComposerUtils.setNodeValue(composer, headerModifier, setModifier)

				val stateFlags: Int = localNum3 and 0xe
				// localNum3 and 0x3fe keeps the bits of the three arguments (bits 1-9) and drops
				// bit 0. The children therefore receive this call's change information for the
				// same arguments in the same order.
				val profileDescription: Int = localNum3 and 0x3fe
				// Header Section Composable
				renderProfileHeader(state, style, config, composer, profileDescription)
				// Both children get the same mask because they take the same argument list.
				ComposeHolder.renderSection(state, style, config, composer, profileDescription)
				composer.end(true)

				// The status box is placed sectionPadding down through a_2.j and sized to
				// sectionHeight through d_2.g.
				val density: Float = config.sectionPadding()
				Placeholders.emptyBox(density, composer)
				val mainSectionModifier: UiModifier =
					androidx.compose.foundation.layout.a_2.j(mainBoxCompanion, 0.0f, density, 1)
				val sectionHeight: Float = config.sectionHeight()
				Placeholders.emptyBox(sectionHeight, composer)
				val sectionModifier: UiModifier =
					androidx.compose.foundation.layout.d_2.g(mainSectionModifier, sectionHeight)

				val sectionPolicy = box.BoxPolicies.measurePolicyFor(ui.Alignments.topStart, false)
				val currentHashCode: Int = composer.compoundKeyHash.hashCode()
				val characteristicsContainer = composer.currentLocalMap()
				val characteristicsModifier = ui.ModifierMaterializer.materialize(composer, sectionModifier)
				composer.startReusableNode()
				if (composer.inserting) {
					composer.createNode(nodeConstructor)
				} else {
					composer.useNode()
				}
				ComposerUtils.setNodeValue(composer, sectionPolicy, setMeasurePolicy)
				ComposerUtils.setNodeValue(composer, characteristicsContainer, setLocals)
				if (composer.inserting || composer.rememberedValue() != currentHashCode) {
					HashHelper.applyKeyHash(currentHashCode, composer, currentHashCode, setKeyHash)
				}
				ComposerUtils.setNodeValue(composer, characteristicsModifier, setModifier)

				// drawComboStatus takes (state, config), so config's bits move from positions 7-9
				// to 4-6. For example, 256 shr 3 is 32, which and 0x70 keeps, and the result is
				// ORed with state's bits.
				drawComboStatus(state, config, composer, ((localNum3 shr 3) and 0x70) or stateFlags)
				composer.end(true)
				composer.end(true)

				// phase is collected again here, and only the ACHIEVEMENTS value adds the content.
				// The else branch opens a group under its own key so end(false) has a group to
				// close.
				if (ComposerUtils.collectAsState(state.phase, composer, 0).value == ComboPhase.ACHIEVEMENTS) {
					composer.startReplaceGroup(-1957492734)
					val selectedPreset = ComposerUtils.collectAsState(state.achievementsState, composer, 0).value
					// SpecLambda(15) is created once and remembered as the transition spec for the
					// achievements content.
					var transitionSpec = composer.rememberedValue()
					if (transitionSpec === ComposerConstants.empty) {
						transitionSpec = SpecLambda(15)
						composer.updateRememberedValue(transitionSpec)
					}
					// The achievements content is keyed on achievementsState, aligned top-center
					// and labeled "achievements". AchievementsContent receives config.
					androidx.compose.animation.a_2.a(
						selectedPreset,
						null,
						transitionSpec as (Any?) -> Any?,
						topCenter,
						"achievements",
						null,
						ComposeRunner.rememberLambda(-944741051, AchievementsContent(config, 0), composer),
						composer,
						1600896,
						34
					)
				} else {
					composer.startReplaceGroup(-1959721882)
				}
				composer.end(false)
				// Closes the achievements group and then the outer box.
				composer.end(true)
			} else {
				composer.skipToGroupEnd()
			}

			val scope = composer.endRestartGroup()
			if (scope != null) {
				scope.block = IconDispatchHandler(
					state,
					style,
					config,
					num3,
					0
				)
			}
		}

		/**
		 * Stack of hints, one per queued animation entry; each entry removes itself when clicked.
		 */
		@JvmStatic
		fun renderItems(
			animationData: OutputAnimationData,
			style: ComponentStyle,
			config: ThemeConfig,
			modifier: UiModifier,
			composer: ComposeRecorder,
			num4: Int
		) {
			// Keeps a remembered list of OutputAnimationData entries, fed by a keyed background
			// job, and draws one SwipeHint per entry in a top-start box.
			composer.startRestartGroup(-538390900)
			// The four arguments fill four three-bit fields: data gives 4/2, style's ordinal
			// 32/16, config 256/128 and modifier 2048/1024. style is compared by its ordinal.
			val localMovementInt: Int = num4 or
					(if (composer.changed(animationData)) 4 else 2) or
					(if (composer.changedInt(style.ordinal)) 32 else 16) or
					(if (composer.changed(config)) 256 else 128) or
					(if (composer.changed(modifier)) 2048 else 1024)

			// 0x493 masks bit 0 and the low bit of each field. 1170 is 1024 + 128 + 16 + 2,
			// meaning all four arguments are unchanged.
			if (composer.shouldExecute(localMovementInt and 1, (localMovementInt and 0x493) != 1170)) {
				// The list lives in the composition, so its entries survive recomposition and are
				// lost only when this function leaves the composition.
				var list = composer.rememberedValue()
				val empty = ComposerConstants.empty
				if (list === empty) {
					list = MutableItems<OutputAnimationData>()
					composer.updateRememberedValue(list)
				}
				val animationDataList = list as MutableItems<OutputAnimationData>

				val key1Int = animationData.key
				val dataChanged: Boolean = (localMovementInt and 0xe) == 4
				var animationSetup = composer.rememberedValue()
				// The BackgroundJob is rebuilt when animationData changed, and launchedEffect is
				// keyed on animationData.key. The effect is therefore tied to the current data's
				// key.
				if (dataChanged || animationSetup === empty) {
					animationSetup = BackgroundJob(animationDataList, animationData, null, 0)
					composer.updateRememberedValue(animationSetup)
				}
				ComposerUtils.launchedEffect(composer, key1Int, animationSetup as suspend (Any?) -> Unit)

				val mainPolicy = box.BoxPolicies.measurePolicyFor(ui.Alignments.topStart, false)
				val mainHashCode: Int = composer.compoundKeyHash.hashCode()
				val mainLocals = composer.currentLocalMap()
				val mainModifier = ui.ModifierMaterializer.materialize(composer, modifier)
				val nodeConstructor = ComposeNodeKeys.constructor
				composer.startReusableNode()
				if (composer.inserting) {
					composer.createNode(nodeConstructor)
				} else {
					composer.useNode()
				}
				ComposerUtils.setNodeValue(composer, mainPolicy, ComposeNodeKeys.setMeasurePolicy)
				ComposerUtils.setNodeValue(composer, mainLocals, ComposeNodeKeys.setLocals)
				val setKeyHash = ComposeNodeKeys.setKeyHash
				if (composer.inserting || composer.rememberedValue() != mainHashCode) {
					HashHelper.applyKeyHash(mainHashCode, composer, mainHashCode, setKeyHash)
				}
				ComposerUtils.setNodeValue(composer, mainModifier, ComposeNodeKeys.setModifier)

				// The items sit inside one replace group, and each item opens a movable group
				// keyed by item.key. An item's remembered click therefore stays with it when
				// entries before it are removed.
				composer.startReplaceGroup(288747684)
				val iterator = animationDataList.listIterator()
				while (iterator.hasNext()) {
					val item = iterator.next() as OutputAnimationData
					composer.startMovableGroup(-503952122, item.key)
					val text = item.text
					val itemChanged: Boolean = composer.changed(item)
					var onClick = composer.rememberedValue()
					if (itemChanged || onClick === empty) {
						// The click is rebuilt when the item changed. SerialItem(20, list, item)
						// holds both the list and the item it acts on.
						onClick = SerialItem(20, animationDataList, item)
						composer.updateRememberedValue(onClick)
					}
					// 0x3f0 passes the style and config bits on as SwipeHint's second and third
					// argument fields, which match its parameter order. The modifier's bits are
					// not forwarded, since SwipeHint receives null in that position.
					SwipeHint(text, style, config, null, onClick as () -> Unit, composer, localMovementInt and 0x3f0)
					composer.end(false)
				}
				composer.end(false)
				composer.end(true)
			} else {
				composer.skipToGroupEnd()
			}

			val scope = composer.endRestartGroup()
			if (scope != null) {
				// ItemsRestarter index 4 runs this again with all four arguments and num4.
				scope.block = ItemsRestarter(animationData, style, config, modifier, num4, 4)
			}
		}

		/**
		 * Progress arc with the loading and finished contents swapped in its centre.
		 */
		@JvmStatic
		fun renderProgressArc(
			shareCardViewModel: StatusBarViewModel,
			configuration: DimensionSource,
			composer: ComposeRecorder,
			num2: Int
		) {
			// Draws a progress arc for connectedFraction and, in its center, swaps between status
			// content and loading content.
			composer.startRestartGroup(-109003816)
			// The view model gives 4/2 through changed and configuration gives 32/16 through
			// changedInstance. Skipping needs (flags and 0x13) == 18.
			val localMovementInt: Int = (if (composer.changed(shareCardViewModel)) 4 else 2) or
					num2 or
					(if (composer.changedInstance(configuration)) 32 else 16)

			if (composer.shouldExecute(localMovementInt and 1, (localMovementInt and 0x13) != 18)) {
				// The box is arcSize square through d_2.o and padded by arcPadding on all sides
				// through a_2.l.
				val arcOuterBoxSize: Float = configuration.arcSize()
				Placeholders.emptyBox(arcOuterBoxSize, composer)
				val modifierCompanion = ui.ModifierCompanion.instance
				val countdownHeight: UiModifier =
					androidx.compose.foundation.layout.d_2.o(modifierCompanion, arcOuterBoxSize)
				val innerButtonStart: Float = configuration.arcPadding()
				Placeholders.emptyBox(innerButtonStart, composer)
				val arcOuterMainBoxModifier: UiModifier =
					androidx.compose.foundation.layout.a_2.l(countdownHeight, innerButtonStart)

				val arcPolicy = box.BoxPolicies.measurePolicyFor(ui.Alignments.topStart, false)
				val composableHashCode: Int = composer.compoundKeyHash.hashCode()
				val composableNode = composer.currentLocalMap()
				val composableModifier = ui.ModifierMaterializer.materialize(composer, arcOuterMainBoxModifier)
				val arcOuterComposableNode = ComposeNodeKeys.constructor
				composer.startReusableNode()
				if (composer.inserting) {
					composer.createNode(arcOuterComposableNode)
				} else {
					composer.useNode()
				}
				ComposerUtils.setNodeValue(composer, arcPolicy, ComposeNodeKeys.setMeasurePolicy)
				ComposerUtils.setNodeValue(composer, composableNode, ComposeNodeKeys.setLocals)
				val setKeyHash = ComposeNodeKeys.setKeyHash
				if (composer.inserting || composer.rememberedValue() != composableHashCode) {
					HashHelper.applyKeyHash(composableHashCode, composer, composableHashCode, setKeyHash)
				}
				ComposerUtils.setNodeValue(composer, composableModifier, ComposeNodeKeys.setModifier)

				// Connected fraction as a sweep angle in degrees
				val composableArcProgressValue: Float = (AnimatedValues.animateFloat(
					(ComposerUtils.collectAsState(shareCardViewModel.connectedFraction, composer, 0).value as Number).toFloat(),
					null,
					"Arc",
					composer,
					3072,
					22
				).value as Number).toFloat() * 360

				// The animated fraction times 360 gives the sweep, so 0.25 draws 90 degrees and
				// 1.0 a full circle. The canvas fills the padded box.
				val composableArcFillBox: UiModifier = androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f)
				// ArcDrawer is rebuilt only when the sweep value changed. Each new animation value
				// creates one new drawer, and an unchanged value reuses the stored one.
				val drawerChanged: Boolean = composer.changedFloat(composableArcProgressValue)
				var drawerContent = composer.rememberedValue()
				val empty = ComposerConstants.empty
				if (drawerChanged || drawerContent === empty) {
					drawerContent = ArcDrawer(composableArcProgressValue, 1)
					composer.updateRememberedValue(drawerContent)
				}
				CanvasViews.canvas(composableArcFillBox, drawerContent as (Any?) -> Unit, composer, 6)

				// loading selects which center content is visible: the status content when false,
				// the loading content when true.
				val composableArcIsLoading: Boolean =
					ComposerUtils.collectAsState(shareCardViewModel.loading, composer, 0).value as Boolean
				val composableArcAnimatedContentModifier: Boolean = !composableArcIsLoading
				val composableArcAlignment = ui.Alignments.center
				val boxScope = androidx.compose.foundation.layout.b_2.a
				val composableArcContentBoxMovementInt: UiModifier =
					boxScope.a(modifierCompanion, composableArcAlignment)
				// The status content appears without an enter transition. It leaves by sliding
				// with the remembered MiscCaseFunction(29) offset, combined with a fade.
				val composableArcEnterTransition = EnterEffect.none
				var exitOffset = composer.rememberedValue()
				if (exitOffset === empty) {
					exitOffset = MiscCaseFunction(29)
					composer.updateRememberedValue(exitOffset)
				}
				androidx.compose.animation.b_2.b(
					composableArcAnimatedContentModifier,
					composableArcContentBoxMovementInt,
					composableArcEnterTransition,
					transition.Transitions.slideOut(null, exitOffset as (Int) -> Int, 1).plus(transition.Transitions.fadeOut(null, 3)),
					null,
					ComposeRunner.rememberLambda(
						-2093166410,
						StatusContent(shareCardViewModel, configuration, 3),
						composer
					),
					composer,
					199680,
					16
				)

				// The loading content enters by sliding with navigation.OffsetLambda(2), combined
				// with a fade, and has no exit transition. Both contents share the center
				// alignment.
				val loadingModifier: UiModifier = boxScope.a(modifierCompanion, composableArcAlignment)
				var enterOffset = composer.rememberedValue()
				if (enterOffset === empty) {
					enterOffset = navigation.OffsetLambda(2)
					composer.updateRememberedValue(enterOffset)
				}
				androidx.compose.animation.b_2.b(
					composableArcIsLoading,
					loadingModifier,
					transition.Transitions.slideIn(null, enterOffset as (Int) -> Int, 1).plus(transition.Transitions.fadeIn(null, 3)),
					ExitEffect.none,
					null,
					ComposeRunner.rememberLambda(552815021, LoadingContent(configuration, 1), composer),
					composer,
					196992,
					16
				)
				// Closes the arc box.
				composer.end(true)
			} else {
				composer.skipToGroupEnd()
			}

			val scope = composer.endRestartGroup()
			if (scope != null) {
				// ContentFactory index 27 runs this again with both arguments and num2.
				scope.block = ContentFactory(shareCardViewModel, configuration, num2, 27)
			}
		}

		/**
		 * Creates a LinkBuilder from three nulls and 511, fills it from urlString with
		 * LinkParser.takeFrom, and builds the Link. Anything takeFrom throws for the string
		 * propagates to the caller.
		 */
		@JvmStatic
		fun buildUrl(urlString: String): Link {
			val urlBuilder = LinkBuilder(null, null, null, 511)

			LinkParser.takeFrom(urlBuilder, urlString)

			return urlBuilder.build()
		}
    }

	/**
	 * Starts scanning for BLE devices with the given filters and settings.
	 * Scan results will be delivered via the callback.
	 *
	 * @param filters the BLE scan filters (can be null for no filtering)
	 * @param settings the scan settings (can be null for default settings)
	 * @param callback the callback to receive scan results and state changes
	 */
	open fun startScan(
		filters: List<*>?,
		settings: Screen?,
		callback: SessionEventHandler?,
	) {
		// A null callback throws IllegalArgumentException with the message "callback is null"
		// before any other work happens.
		requireNotNull(callback) { "callback is null" }

		// A new Handler on the main looper is created on every call and passed to scanInternal.
		val currentHandler = Handler(Looper.getMainLooper())

		// Null filters become the shared, immutable Collections.EMPTY_LIST.
		val actualFilters = filters ?: Collections.EMPTY_LIST

		// Null settings are replaced by a fixed Screen built from the listed constants.
		val actualSettings = settings ?: Screen(0, 1, 0L, 1, 3, true, 255, true, true, true, 10000L, 10000L, 500L, 4500L)

		// scanInternal therefore always receives non-null filters, settings and callback.
		this.scanInternal(actualFilters, actualSettings, callback, currentHandler)
	}

	/**
	 * Stops an ongoing BLE scan for the specified callback.
	 *
	 * @param callback the callback that was used to start the scan
	 */
	open fun stopScan(callback: SessionEventHandler?) {
		// Applies the same null check as startScan.
		requireNotNull(callback) { "callback is null" }

		// The cast fails with ClassCastException unless this is a ScanResultMapper.
		val scanner = this as ScanResultMapper
		// The wrapper is removed while holding callbackWrappers' monitor. An unknown or already
		// stopped callback yields null, and the call then does nothing more.
		val edgeAdapter: EdgeAdapter? = synchronized(scanner.callbackWrappers) {
			scanner.callbackWrappers.remove(callback) as EdgeAdapter?
		}

		if (edgeAdapter != null) {
			// stopped is set before the pending handler work is dropped and the result collections
			// are cleared.
			edgeAdapter.stopped = true

			// removeCallbacksAndMessages(null) drops every pending callback and message on the
			// adapter's handler.
			edgeAdapter.handler.removeCallbacksAndMessages(null)
			// results, devices and matches are cleared together under edgeAdapter.lock.
			synchronized(edgeAdapter.lock) {
				edgeAdapter.results.clear()
				edgeAdapter.devices.clear()
				edgeAdapter.matches.clear()
			}
			// The platform scan is stopped with the adapter's nativeCallback. The ?. calls skip
			// this when there is no default adapter or no LE scanner.
			BluetoothAdapter.getDefaultAdapter()?.bluetoothLeScanner?.stopScan(edgeAdapter.nativeCallback)
		}
	}

	/**
	 * Internal method to perform the actual scan. Must be implemented by subclasses.
	 */
	abstract fun scanInternal(
		filters: List<*>,
		settings: Screen,
		callback: SessionEventHandler,
		mainHandler: Handler,
	)
}
