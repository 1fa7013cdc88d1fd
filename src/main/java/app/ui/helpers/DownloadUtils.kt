/*
 * Collects unrelated helpers whose only shared state is three lazily filled icon fields. The focus
 * helpers compare Rects for a direction given as one of View's four FOCUS_ constants and throw
 * IllegalArgumentException for any other value; isBetterCandidate combines the beam test with
 * direct edge comparisons and the gap helper. The download functions all follow one
 * restartable-group pattern. DownloadButton emits a box node and, based on the SessionSelection it
 * receives, calls one of the icon functions, some of which call DownloadContainer to draw an
 * overlay. The remaining helpers resolve prefixed names, map tracker and XML descriptors, tag
 * views with a saved-state owner, build cached vector images and wrap cache lookups in flows.
 */
package app.ui.helpers

import android.graphics.CornerPathEffect
import android.graphics.Rect
import android.view.View
import app.cache.ResourceCache
import app.cache.keys.CacheKeys
import app.canvas.DrawLambdas
import app.chart.LineComponent
import app.chart.defaults.ChartDefaults
import app.chart.draw.ChartDrawState
import app.chart.paint.PaintUtils
import app.dispatch.BoxMeasurePolicies
import app.draw.ValueDrawLambdas
import app.elements.Element
import app.elements.named.NamedElement
import app.fetch.FetchContext
import app.fetch.ResourceConfig
import app.flow.DensityConverter
import app.flow.data.BlockFlow
import app.flow.data.CatchingFlow
import app.graphics.Colors
import app.graphics.GraphicsFactory
import app.graphics.Paint2
import app.graphics.PaintEffect
import app.graphics.SolidBrush
import app.graphics.TintFilter
import app.graphics.path.VectorPathBuilder
import app.graphics.vector.ImageBuilder
import app.graphics.vector.PathLineNode
import app.graphics.vector.PathMoveNode
import app.graphics.vector.PathNodes
import app.graphics.vector.ReflectiveCurveNode
import app.graphics.vector.VectorDefaults
import app.graphics.vector.VectorImage
import app.layout.ContentScales
import app.logging.Logger
import app.names.NameRef
import app.runtime.ComposerCore
import app.runtime.ComposerUtils
import app.runtime.Composers
import app.runtime.node.ComposeNodeKeys
import app.savedstate.SavedStateOwner
import app.shapes.ClipShapes
import app.text.CaseUtils
import app.tracking.flow.CacheFetcher
import app.tracking.flow.CacheLevel
import app.tracking.flow.CachedResult
import app.tracking.flow.FetchErrorHandler
import app.ui.Alignments
import app.ui.ComposedModifiers
import app.ui.EmptyModifier
import app.ui.UiModifier
import app.ui.components.ClipUtils
import app.ui.components.ComponentUtils
import app.ui.compose2.ConstraintsFactory
import app.ui.painter.PainterResources
import app.ui.util.StringResources
import app.ui.util.ViewUtils
import app.ui.view.ViewTreeUtils
import app.unit.ConstraintsUtils
import app.workout2.ConnectionStatus
import app.workout2.ConsoleTrackerUIState
import app.workout2.CountedItem
import app.workout2.ErrorMessage
import app.workout2.SessionIdle
import app.workout2.SessionLoading
import app.workout2.SessionSelection
import app.workout2.SettingsDefault
import app.workout2.TrackerState
import xml.serial.XmlElementBase
import app.xml.serial.XmlNameResolver
import com.cynenix.android.R
import javax.xml.namespace.QName
import kotlin.math.abs
import kotlin.math.max

/**
 * Holds the image built by avgOpponentIcon on first access. The getter returns it while it is
 * non-null, so assigning null makes the next access rebuild it.
 */
@JvmField
var avgOpponentIconCache: VectorImage? = null

@JvmField
var otherIconCache: VectorImage? = null

/**
 * Cache for lockIcon. It is filled on the first access and returned on later ones, and setting it
 * to null forces a rebuild.
 */
@JvmField
var lockIconCache: VectorImage? = null

/**
 * Cache for SkipNext. It is filled on the first access and returned on later ones, and setting it
 * to null forces a rebuild.
 */
@JvmField
var skipNextIcon: VectorImage? = null

/**
 * Returns the distance between the center lines of two rectangles across the given direction.
 */
fun centerDistance(direction: Int, source: Rect, candidate: Rect): Int {
    // Measures across the axis of movement: left and right compare vertical centers, up and down
    // compare horizontal ones. Centers use integer division, so a height of 5 gives an offset of
    // 2. Example, FOCUS_LEFT: source top 0 and height 100 (center 50) against candidate top 80 and
    // height 40 (center 100) gives 50.
    return when (direction) {
        View.FOCUS_LEFT,
        View.FOCUS_RIGHT,
        ->
            abs(source.top + source.height() / 2 - (candidate.top + candidate.height() / 2))
        View.FOCUS_UP,
        View.FOCUS_DOWN,
        ->
            abs(source.left + source.width() / 2 - (candidate.left + candidate.width() / 2))
        else -> throw IllegalArgumentException(
            "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.",
        )
    }
}

/**
 * Resolves a name relative to a prefix.
 *
 * @param fieldNameMapping Text put in front of the name with the prefix removed
 * @param defaults Bit 4 turns on the camel-case conversion, bit 8 drops [fieldNameMapping]
 * @return The resolved relative name, or null if not applicable
 */
fun resolveRelative(
    name: NameRef,
    prefix: String,
    fieldNameMapping: String?,
    defaults: Int,
): NameRef? {
    // Bit 4 of defaults enables lower-casing the suffix when no mapping is used. Bit 8 discards
    // the mapping even when one is passed, so with both bits set only the camel-case conversion
    // applies.
    val camelCaseFallback = (defaults and 4) != 0
    var mapping = fieldNameMapping
    if ((defaults and 8) != 0) {
        mapping = null
    }
    // Special names are never resolved; they fall through to the null result.
    if (!name.isSpecial) {
        val value = name.asString()
        // The name must start with the prefix, compared case-sensitively, and be longer than it. A
        // name equal to the prefix returns null.
        if (value.startsWith(prefix, false) && value.length != prefix.length) {
            val nextChar = value[prefix.length]
            // A lower-case ASCII letter right after the prefix means the prefix is only the start
            // of a longer word, as with prefix get and name getter, so no relative name is
            // produced. Digits, underscores and capitals pass this test.
            if (nextChar !in 'a'..'z') {
                // With a mapping, the rest of the name is appended to it unchanged; for example,
                // mapping set, prefix get and name getName give setName. This path makes no
                // identifier check.
                if (mapping != null) {
                    return NameRef.identifier(mapping + value.removePrefix(prefix))
                }
                // Without a mapping and without bit 4, the input name is returned as it is, prefix
                // included.
                if (!camelCaseFallback) {
                    return name
                }
                var suffix = value.removePrefix(prefix)
                // Only a suffix whose first character CaseUtils reports as upper-case is changed.
                // Any other suffix goes to the identifier check untouched.
                if (suffix.length != 0 && CaseUtils.isUpperCaseAt(0, suffix)) {
                    // Two or more leading capitals are treated as one run. Example: in suffix
                    // URLValue the first non-capital is at index 4, so splitAt is 3, URL becomes
                    // url and the result is urlValue.
                    if (suffix.length != 1 && CaseUtils.isUpperCaseAt(1, suffix)) {
                        // Lower-case the leading run of capitals, keeping the last one of the run
                        val firstNotUpper = (0..suffix.length - 1).firstOrNull { !CaseUtils.isUpperCaseAt(it, suffix) }
                        if (firstNotUpper != null) {
                            val splitAt = firstNotUpper - 1
                            suffix = CaseUtils.toLowerCaseAscii(suffix.substring(0, splitAt)) + suffix.substring(splitAt)
                        } else {
                            // No non-capital was found, so the whole suffix is lower-cased; URL
                            // becomes url.
                            suffix = CaseUtils.toLowerCaseAscii(suffix)
                        }
                    } else if (suffix.length != 0) {
                        val firstChar = suffix[0]
                        // The range from 'A' up to but excluding '[' is exactly the ASCII
                        // capitals, so a suffix such as Name yields name. A first character
                        // outside that range keeps its case.
                        if ('A' <= firstChar && firstChar < '[') {
                            suffix = firstChar.lowercaseChar() + suffix.substring(1)
                        }
                    }
                }
                // The converted suffix is returned only if it is a valid identifier; otherwise the
                // function returns null.
                if (NameRef.isValidIdentifier(suffix)) {
                    return NameRef.identifier(suffix)
                }
            }
        }
    }
    return null
}

/**
 * Stores the owner under the same tag id that findSavedStateOwner reads. Passing null clears this
 * view's tag, so lookups continue to its parents.
 */
fun View.setSavedStateOwner(owner: SavedStateOwner?) {
    val viewIdValue = R.id.view_tree_saved_state_registry_owner
    setTag(viewIdValue, owner)
}

/**
 * A null state maps to all three flags being false. LOW_BATTERY is not DISCONNECTED, so a
 * low-battery tracker is reported as connected as well as low on battery.
 */
fun toUiState(trackerState: TrackerState?): ConsoleTrackerUIState {
    val connected = trackerState != null && trackerState.connectionStatus != ConnectionStatus.DISCONNECTED
    val lowBattery = trackerState != null && trackerState.connectionStatus == ConnectionStatus.LOW_BATTERY
    val active = trackerState != null && trackerState.isActive
    return ConsoleTrackerUIState(connected, active, lowBattery)
}

/**
 * An annotated name takes precedence. Only when there is none is the name resolved from the type's
 * name info, in the namespace of the descriptor's parent.
 */
fun XmlNameResolver.typeQName(xmlDescriptor: XmlElementBase): QName {
    val nameInfo = xmlDescriptor.typeInfo.nameInfo
    val annotatedName = nameInfo.annotatedName
    if (annotatedName == null) {
        return resolveName(nameInfo, xmlDescriptor.parent.getNamespace())
    }
    return annotatedName
}

/**
 * Shows the download-complete drawable with the download description. Like the other functions
 * here that take only changed and composer, it keeps its previous output when
 * composer.shouldExecute declines.
 */
fun DownloadCompleteIcon(
    changed: Int,
    composer: ComposerCore,
) {
    // Opens the group that endRestartGroup closes. The two calls must stay paired on every path,
    // including the skip path through skipToGroupEnd.
    composer.beginRestart(451303095)

    if (composer.shouldExecute(changed and 1, changed != 0)) {
        ComponentUtils.image(
            PainterResources.load(R.drawable.ic_download_complete, composer, 6),
            StringResources.getString(R.string.action_description_download, composer),
            androidx.compose.foundation.layout.d_2.d(EmptyModifier.INSTANCE, 1.0f),
            null,
            ContentScales.iconScale,
            0.0f,
            null,
            composer,
            24960,
            104,
        )
    } else {
        composer.skipToGroupEnd()
    }

    val endResult = composer.endRestartGroup()
    if (endResult != null) {
        // endResult is null when there is nothing to restart. Otherwise the block lets the
        // composer re-run this function on its own, with bit 1 of changed set.
        endResult.block = { nextComposer, _ -> DownloadCompleteIcon(changed or 1, nextComposer) }
    }
}

/**
 * Draws an overlay through the remembered DrawLambdas(1) block. The callers emit it after an image
 * or on its own.
 */
fun DownloadContainer(
    changed: Int,
    composer: ComposerCore,
) {
    composer.beginRestart(152192999)

    if (composer.shouldExecute(changed and 1, changed != 0)) {
        val canvasModifier = androidx.compose.foundation.layout.d_2.d(
            androidx.compose.foundation.layout.a_2.l(EmptyModifier.INSTANCE, 1),
            1.0f,
        )
        // The draw block is created only on the first composition, when the slot still holds
        // Composers.EMPTY, and is reused after that. The overlay therefore keeps the same lambda
        // instance across recompositions.
        var drawBlock = composer.rememberedValue()
        if (drawBlock === Composers.EMPTY) {
            drawBlock = DrawLambdas(1)
            composer.updateRememberedValue(drawBlock)
        }
        @Suppress("UNCHECKED_CAST")
        ViewUtils.drawContentOverlay(canvasModifier, drawBlock as (Any?) -> Unit, composer, 54)
    } else {
        composer.skipToGroupEnd()
    }

    val endResult = composer.endRestartGroup()
    if (endResult != null) {
        endResult.block = { nextComposer, _ -> DownloadContainer(changed or 1, nextComposer) }
    }
}

/**
 * Emits one box node whose modifier handles clicks and whose content is the icon chosen for state.
 * Clicks go to onDownloadClicked through a remembered lambda.
 */
fun DownloadButton(
    state: SessionSelection,
    enabled: Boolean,
    onDownloadClicked: () -> Unit,
    composer: ComposerCore,
    changed: Int,
) {
    var isEnabled = enabled
    composer.beginRestart(573605775)

    // Builds change flags for each parameter. Bits 1–2 describe state: 4 if the composer reports
    // it changed, 2 if not, and changedInstance is used when bit 8 is set. Bits 4–5 are always
    // 0x30. Flags the caller already supplied for state are kept.
    var localChanged = (
        if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) composer.changed(state) else composer.changedInstance(state)) 4 else 2) or changed
        } else {
            changed
        }
        ) or 0x30
    // Bits 7–8 describe onDownloadClicked: 256 when a different instance arrives, 128 when the
    // same one does. They are computed only if the caller left them zero.
    if ((changed and 0x180) == 0) {
        localChanged = localChanged or if (composer.changedInstance(onDownloadClicked)) 256 else 128
    }

    // The mask 0x93 picks bit 0 and the low bit of each parameter slot; 146 means all three slots
    // report unchanged. Example: unchanged state (2) and unchanged click (128) give 0xB2, which
    // masks to 0x92 = 146, so the body may be skipped. A changed state (4) gives 0xB4, which masks
    // to 0x90, so the body runs.
    if (composer.shouldExecute(localChanged and 1, (localChanged and 0x93) != 146)) {
        // Error states get a plain clickable area. Other states also get the clip and a background
        // of the base color at 0.2 alpha. Each branch has its own group key so the composer can
        // tell their remembered slots apart.
        val isError = state is ErrorMessage
        val modifierCompanion = EmptyModifier.INSTANCE
        val empty = Composers.EMPTY
        val clickableModifier: UiModifier
        if (!isError) {
            composer.beginGroup(-1384885920)
            val background = androidx.compose.foundation.a_2.b(
                ClipUtils.clip(androidx.compose.foundation.layout.d_2.o(modifierCompanion, 45), ClipShapes.clipShape),
                Colors.copyWithAlpha(0.2f, Colors.backgroundBase),
                GraphicsFactory.defaultShape,
            )
            // This is true only when the onDownloadClicked slot reads 256, meaning a new instance
            // arrived. The remembered click lambda is then replaced so it calls the current
            // callback instead of an earlier one.
            val clickChanged = (localChanged and 0x380) == 256
            var onClick = composer.rememberedValue()
            if (clickChanged || onClick === empty) {
                onClick = { onDownloadClicked() }
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            clickableModifier = androidx.compose.foundation.a_2.g(background, false, null, onClick as () -> Unit, 15)
            composer.endGroup(false)
        } else {
            composer.beginGroup(-1385041633)
            val sized = androidx.compose.foundation.layout.d_2.o(modifierCompanion, 45)
            val clickChanged = (localChanged and 0x380) == 256
            var onClick = composer.rememberedValue()
            if (clickChanged || onClick === empty) {
                onClick = { onDownloadClicked() }
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            clickableModifier = androidx.compose.foundation.a_2.g(sized, false, null, onClick as () -> Unit, 15)
            composer.endGroup(false)
        }

        // Emit the box node that holds the state icon
        val measurePolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignments.boxContentAlignment, false)
        val hashCode = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap()
        val materialized = ComposedModifiers.materialize(composer, clickableModifier)
        val factory = ComposeNodeKeys.constructor
        // Reuses the existing node on recomposition and creates one only while inserting. The
        // setters below then update that node in place.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposerUtils.set(composer, measurePolicy, ComposeNodeKeys.setMeasurePolicy)
        ComposerUtils.set(composer, localMap, ComposeNodeKeys.setCompositionLocalMap)
        val setHash = ComposeNodeKeys.setCompositeKeyHash
        // The key hash is written only when the node is new or the remembered hash differs, so an
        // unchanged position skips this update.
        if (composer.inserting || composer.rememberedValue() != hashCode) {
            CompositeHashes.update(hashCode, composer, hashCode, setHash)
        }
        ComposerUtils.set(composer, materialized, ComposeNodeKeys.setModifier)

        // The checks run in this order: SessionIdle, CountedItem, SettingsDefault, error, then
        // SessionLoading. Any state that matches none of them gets DownloadStopContent. Each
        // branch opens its own keyed group, so switching state swaps the icon group.
        if (state == SessionIdle) {
            composer.beginGroup(1893235817)
            DownloadIcon(0, composer)
            composer.endGroup(false)
        } else if (state is CountedItem) {
            composer.beginGroup(1893314743)
            // Passes the count as value with no caller flags, so DownloadStopIcon computes its own
            // change bits.
            DownloadStopIcon(state.count, composer, 0)
            composer.endGroup(false)
        } else if (state == SettingsDefault) {
            composer.beginGroup(1893405511)
            DownloadCompleteIcon(0, composer)
            composer.endGroup(false)
        } else if (isError) {
            composer.beginGroup(1893480810)
            DownloadErrorIcon(0, composer)
            composer.endGroup(false)
        } else if (state is SessionLoading) {
            composer.beginGroup(1893555272)
            DownloadWrapper(0, composer)
            composer.endGroup(false)
        } else {
            composer.beginGroup(1893624650)
            DownloadStopContent(0, composer)
            composer.endGroup(false)
        }
        // endGroup(true) closes the node opened by startReusableNode, after its child icon has
        // been emitted.
        composer.endGroup(true)
        isEnabled = true
    } else {
        composer.skipToGroupEnd()
    }

    val endResult = composer.endRestartGroup()
    if (endResult != null) {
        // The restart block reuses the captured state and callback, so a restart draws from the
        // same arguments.
        endResult.block = { nextComposer, _ ->
            DownloadButton(state, isEnabled, onDownloadClicked, nextComposer, changed or 1)
        }
    }
}

/**
 * Shows the stop drawable and, on top of it, an overlay drawn by ValueDrawLambdas for value. The
 * third parameter carries the caller's change flags.
 */
fun DownloadStopIcon(
    value: Int,
    composer: ComposerCore,
    modifier: Int,
) {
    composer.beginRestart(178173679)

    // Bits 4 or 2 record whether value changed since the last composition. With caller flags 0, an
    // unchanged value gives 2, and (localChanged and 3) == 2 lets the body be skipped.
    val localChanged = modifier or if (composer.changed(value)) 4 else 2

    if (composer.shouldExecute(localChanged and 1, (localChanged and 3) != 2)) {
        val painter = PainterResources.load(R.drawable.ic_download_stop, composer, 6)
        val description = StringResources.getString(R.string.action_description_download, composer)
        val modifierCompanion = EmptyModifier.INSTANCE
        ComponentUtils.image(
            painter,
            description,
            androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f),
            null,
            ContentScales.iconScale,
            0.0f,
            null,
            composer,
            24960,
            104,
        )
        val canvasModifier = androidx.compose.foundation.layout.a_2.l(
            androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f),
            1,
        )
        // The draw block is rebuilt when the value flags equal 4 or on first composition;
        // otherwise the remembered block is reused. Example: a count going from 3 to 4 sets flag 4
        // and creates ValueDrawLambdas(4, 2).
        val valueChanged = (localChanged and 0xe) == 4
        var drawBlock = composer.rememberedValue()
        if (valueChanged || drawBlock === Composers.EMPTY) {
            drawBlock = ValueDrawLambdas(value, 2)
            composer.updateRememberedValue(drawBlock)
        }
        @Suppress("UNCHECKED_CAST")
        ViewUtils.drawContentOverlay(canvasModifier, drawBlock as (Any?) -> Unit, composer, 6)
    } else {
        composer.skipToGroupEnd()
    }

    val endResult = composer.endRestartGroup()
    if (endResult != null) {
        // Replays with the same value and the caller's flags plus bit 1.
        endResult.block = { nextComposer, _ -> DownloadStopIcon(value, nextComposer, modifier or 1) }
    }
}

/**
 * Shows the error drawable tinted with the base color at 0.2 alpha. This is the same color that
 * the non-error button background uses.
 */
fun DownloadErrorIcon(
    changed: Int,
    composer: ComposerCore,
) {
    composer.beginRestart(1219449577)

    if (composer.shouldExecute(changed and 1, changed != 0)) {
        val painter = PainterResources.load(R.drawable.ic_download_error, composer, 6)
        val tintColor = Colors.copyWithAlpha(0.2f, Colors.backgroundBase)
        val tint = TintFilter(tintColor, 5)
        ComponentUtils.image(
            painter,
            StringResources.getString(R.string.action_description_download, composer),
            androidx.compose.foundation.layout.d_2.d(EmptyModifier.INSTANCE, 1.0f),
            null,
            ContentScales.iconScale,
            0.0f,
            tint,
            composer,
            1597824,
            40,
        )
    } else {
        composer.skipToGroupEnd()
    }

    val endResult = composer.endRestartGroup()
    if (endResult != null) {
        endResult.block = { nextComposer, _ -> DownloadErrorIcon(changed or 1, nextComposer) }
    }
}

/**
 * Shows the stop drawable and then DownloadContainer, so the overlay is emitted after the image.
 * DownloadButton uses this as its fallback icon.
 */
fun DownloadStopContent(
    changed: Int,
    composer: ComposerCore,
) {
    composer.beginRestart(-1280203277)

    if (composer.shouldExecute(changed and 1, changed != 0)) {
        ComponentUtils.image(
            PainterResources.load(R.drawable.ic_download_stop, composer, 6),
            StringResources.getString(R.string.action_description_download, composer),
            androidx.compose.foundation.layout.d_2.d(EmptyModifier.INSTANCE, 1.0f),
            null,
            ContentScales.iconScale,
            0.0f,
            null,
            composer,
            24960,
            104,
        )
        DownloadContainer(0, composer)
    } else {
        composer.skipToGroupEnd()
    }

    val endResult = composer.endRestartGroup()
    if (endResult != null) {
        endResult.block = { nextComposer, _ -> DownloadStopContent(changed or 1, nextComposer) }
    }
}

/**
 * Emits only the DownloadContainer overlay. DownloadButton uses it for SessionLoading.
 */
fun DownloadWrapper(
    changed: Int,
    composer: ComposerCore,
) {
    composer.beginRestart(1048600549)

    if (composer.shouldExecute(changed and 1, changed != 0)) {
        DownloadContainer(0, composer)
    } else {
        composer.skipToGroupEnd()
    }

    val endResult = composer.endRestartGroup()
    if (endResult != null) {
        endResult.block = { nextComposer, _ -> DownloadWrapper(changed or 1, nextComposer) }
    }
}

/**
 * Shows the plain download drawable. DownloadButton uses it for SessionIdle.
 */
fun DownloadIcon(
    changed: Int,
    composer: ComposerCore,
) {
    composer.beginRestart(-268692008)

    if (composer.shouldExecute(changed and 1, changed != 0)) {
        ComponentUtils.image(
            PainterResources.load(R.drawable.ic_download, composer, 6),
            StringResources.getString(R.string.action_description_download, composer),
            androidx.compose.foundation.layout.d_2.d(EmptyModifier.INSTANCE, 1.0f),
            null,
            ContentScales.iconScale,
            0.0f,
            null,
            composer,
            24960,
            104,
        )
    } else {
        composer.skipToGroupEnd()
    }

    val endResult = composer.endRestartGroup()
    if (endResult != null) {
        endResult.block = { nextComposer, _ -> DownloadIcon(changed or 1, nextComposer) }
    }
}

/**
 * Sets a CornerPathEffect only when corners are not sharp and the radius resolved for state
 * exceeds 1. In every other case the paint's path effect is left as it was, not reset. Example: a
 * radius of 0.5 leaves the paint unchanged, while a radius of 4 rounds corners by 4.
 */
fun LineComponent.applyCornerEffect(paint: Paint2, state: ChartDrawState) {
    val sharp = sharpCorners
    val baseValue = ChartDefaults.baseValue
    if (!sharp) {
        // The value from valueFor is cast to Number, so any other type throws ClassCastException.
        val radius = (cornerRadius.valueFor(state) as Number).toFloat()
        if (radius > 1.0f) {
            PaintUtils.setPathEffect(paint, PaintEffect(CornerPathEffect(radius)))
        }
    }
}

/**
 * list[index] throws for an index outside the list. A NamedElement yields its wrapped value; any
 * other element is returned as it is.
 */
fun unwrapAt(index: Int, list: List<Element>): Element {
    val element = list[index]
    return if (element is NamedElement) element.value else element
}

/**
 * Named matches win over position. The list is scanned in order, and the first NamedElement whose
 * name equals any of names returns its value. Only after that is fallbackIndex used, unwrapped the
 * same way, and an index outside the list gives null. Example: names a and b with elements [x,
 * b=2, a=1] give 2.
 */
fun findNamed(list: List<Element>, fallbackIndex: Int, vararg names: String): Element? {
    for (element in list) {
        if (element is NamedElement) {
            for (name in names) {
                if (element.name == name) {
                    return element.value
                }
            }
        }
    }
    val element = list.getOrNull(fallbackIndex)
    return if (element is NamedElement) element.value else element
}

/**
 * Checks whether [candidate] is a better focus target than [currentBest].
 */
fun isBetterCandidate(
    direction: Int,
    source: Rect,
    candidate: Rect,
    currentBest: Rect,
): Boolean {
    // The candidate can win only if it lies in the beam and currentBest does not. When both or
    // neither are in the beam, the result is false.
    val candidateInBeam = isCandidateInBeamInDirection(direction, source, candidate)
    if (!isCandidateInBeamInDirection(direction, source, currentBest) && candidateInBeam) {
        // A currentBest that does not lie wholly past the source edge in the direction of travel
        // loses at once. Example, FOCUS_LEFT: source left 100 and currentBest right 120 return
        // true.
        when (direction) {
            View.FOCUS_LEFT -> if (source.left < currentBest.right) return true
            View.FOCUS_UP -> if (source.top < currentBest.bottom) return true
            View.FOCUS_RIGHT -> if (source.right > currentBest.left) return true
            View.FOCUS_DOWN -> if (source.bottom > currentBest.top) return true
            else -> throw IllegalArgumentException(
                "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.",
            )
        }
        // Up and down get a further check: the candidate's gap must be smaller than the distance
        // to currentBest's far edge, taken as at least 1. Example, FOCUS_UP with source top 100:
        // candidate bottom 60 gives a gap of 40. A currentBest top of 50 gives 50, so the result
        // is true; a currentBest top of 90 gives 10, so the result is false.
        if (direction != View.FOCUS_LEFT && direction != View.FOCUS_RIGHT) {
            val gapToCandidate = getGapInDirection(direction, source, candidate)
            val farEdgeOfCurrentBest = when (direction) {
                View.FOCUS_LEFT -> source.left - currentBest.left
                View.FOCUS_UP -> source.top - currentBest.top
                View.FOCUS_RIGHT -> currentBest.right - source.right
                View.FOCUS_DOWN -> currentBest.bottom - source.bottom
                else -> throw IllegalArgumentException(
                    "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.",
                )
            }
            if (gapToCandidate >= max(1, farEdgeOfCurrentBest)) {
                return false
            }
        }
        return true
    }
    return false
}

/**
 * Tests overlap on the axis across the movement, with edges inclusive, so rectangles that only
 * touch count as in the beam. Example, FOCUS_LEFT: source top 0 and bottom 100 against candidate
 * top 100 counts as overlapping.
 */
fun isCandidateInBeamInDirection(
    direction: Int,
    source: Rect,
    candidate: Rect,
): Boolean {
    return when (direction) {
        View.FOCUS_LEFT,
        View.FOCUS_RIGHT,
        -> candidate.bottom >= source.top && candidate.top <= source.bottom
        View.FOCUS_UP,
        View.FOCUS_DOWN,
        -> candidate.right >= source.left && candidate.left <= source.right
        else -> throw IllegalArgumentException(
            "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.",
        )
    }
}

/**
 * Resolves a width and returns it through ConstraintsFactory together with 0 and the constraints'
 * max height. The upper limit is the max width only when the width is bounded and either
 * useMaxWidth is set or unit is 2, 4 or 5; otherwise it is Int.MAX_VALUE.
 */
fun coerceScrollSize(value: Float, unit: Int, constraints: Long, useMaxWidth: Boolean): Long {
    // && binds tighter than ||, so an unbounded width alone forces Int.MAX_VALUE whatever the
    // unit.
    val measuredSize = if (!useMaxWidth && unit != 2 && unit != 4 && unit != 5 || !ConstraintsUtils.hasBoundedWidth(constraints)) {
        Int.MAX_VALUE
    } else {
        ConstraintsUtils.maxWidth(constraints)
    }

    // When the min width equals the limit, the width is fixed at that value. Otherwise value is
    // converted to pixels and coerced between the min width and the limit. Example: min 0, max
    // 300, unit 2 and 500 px give 300.
    return ConstraintsFactory.computeBufferSizeReversed(
        0,
        if (ConstraintsUtils.minWidth(constraints) != measuredSize) {
            ComponentUtils.coerceInInt(
                DensityConverter.toPixels(value),
                ConstraintsUtils.minWidth(constraints),
                measuredSize,
            )
        } else {
            measuredSize
        },
        0,
        ConstraintsUtils.maxHeight(constraints),
    )
}

/**
 * Walks from this view up through the parents given by ViewTreeUtils.getParent and returns the
 * first tag that is a SavedStateOwner. Tags of other types are passed over. The walk stops with
 * null when a parent is missing or is not a View.
 */
fun View.findSavedStateOwner(): SavedStateOwner? {
    var current: View? = this
    while (current != null) {
        val owner = current.getTag(R.id.view_tree_saved_state_registry_owner)
        if (owner is SavedStateOwner) return owner
        val parent = ViewTreeUtils.getParent(current)
        current = parent as? View
    }
    return null
}

/**
 * Built on first access into a 120 by 120 viewport and stored in avgOpponentIconCache; later reads
 * return that same instance.
 */
val avgOpponentIcon: VectorImage
    get() {
        val cached = avgOpponentIconCache
        if (cached != null) {
            return cached
        }
        val builder = ImageBuilder("IcAvgOpponent", 120.0f, 120.0f, 120.0f, 120.0f, 0L, 0, false, 96)
        val backgroundFill = SolidBrush(GraphicsFactory.color(4281221739L))
        val defaultFillType = VectorDefaults.fillType
        // The first path fills the whole viewport from 0,0 to 120,120, so it lies behind the two
        // paths added after it.
        val background = ArrayList<Any>(32)
        background.add(PathMoveNode(0.0f, 0.0f))
        background.add(PathLineNode(120.0f, 0.0f))
        background.add(PathLineNode(120.0f, 120.0f))
        background.add(PathLineNode(0.0f, 120.0f))
        background.add(PathNodes.close)
        ImageBuilder.addPath(builder, background, 0, backgroundFill, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f)

        // The second and third paths share one fill color and are drawn in order over the
        // background. Each moveTo starts a separate closed subpath within its path.
        val avgFill = SolidBrush(GraphicsFactory.color(4294967295L))
        val avg = VectorPathBuilder(2, 0.toByte())
        avg.moveTo(49.18f, 84.0f)
        avg.horizontalLineTo(53.47f)
        avg.lineTo(49.69f, 58.8f)
        avg.horizontalLineTo(44.21f)
        avg.lineTo(40.43f, 84.0f)
        avg.horizontalLineTo(44.43f)
        avg.lineTo(45.08f, 79.43f)
        avg.horizontalLineTo(48.57f)
        avg.lineTo(49.18f, 84.0f)
        avg.close()
        avg.moveTo(45.51f, 76.22f)
        avg.lineTo(46.88f, 66.36f)
        avg.lineTo(48.17f, 76.22f)
        avg.horizontalLineTo(45.51f)
        avg.close()
        avg.moveTo(62.3f, 84.0f)
        avg.lineTo(66.12f, 58.8f)
        avg.horizontalLineTo(61.87f)
        avg.lineTo(59.74f, 76.8f)
        avg.lineTo(57.58f, 58.8f)
        avg.horizontalLineTo(53.19f)
        avg.lineTo(57.01f, 84.0f)
        avg.horizontalLineTo(62.3f)
        avg.close()
        avg.moveTo(76.28f, 82.6f)
        avg.lineTo(78.65f, 84.0f)
        avg.horizontalLineTo(79.62f)
        avg.verticalLineTo(71.08f)
        avg.horizontalLineTo(73.14f)
        avg.verticalLineTo(74.82f)
        avg.horizontalLineTo(75.52f)
        avg.verticalLineTo(78.28f)
        avg.curveTo(75.52f, 79.64f, 74.87f, 80.54f, 73.54f, 80.54f)
        avg.curveTo(71.96f, 80.54f, 71.49f, 79.28f, 71.49f, 78.28f)
        avg.verticalLineTo(64.52f)
        avg.curveTo(71.49f, 63.55f, 71.88f, 62.26f, 73.47f, 62.26f)
        avg.curveTo(75.05f, 62.26f, 75.45f, 63.55f, 75.45f, 64.52f)
        avg.verticalLineTo(67.33f)
        avg.horizontalLineTo(79.55f)
        avg.verticalLineTo(64.56f)
        avg.curveTo(79.55f, 61.28f, 77.79f, 58.48f, 73.47f, 58.48f)
        avg.curveTo(69.11f, 58.48f, 67.13f, 61.28f, 67.13f, 64.52f)
        avg.verticalLineTo(78.71f)
        avg.curveTo(67.13f, 81.77f, 68.86f, 84.32f, 72.5f, 84.32f)
        avg.curveTo(74.48f, 84.32f, 75.7f, 83.5f, 76.28f, 82.6f)
        avg.close()
        ImageBuilder.addPath(builder, avg.nodes, 0, avgFill, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f)

        val opponentFill = SolidBrush(GraphicsFactory.color(4294967295L))
        val opponent = VectorPathBuilder(2, 0.toByte())
        opponent.moveTo(35.0f, 50.0f)
        opponent.verticalLineTo(45.09f)
        opponent.horizontalLineTo(37.24f)
        opponent.verticalLineTo(43.42f)
        opponent.horizontalLineTo(35.0f)
        opponent.verticalLineTo(40.46f)
        opponent.horizontalLineTo(37.88f)
        opponent.verticalLineTo(38.8f)
        opponent.horizontalLineTo(33.08f)
        opponent.verticalLineTo(50.0f)
        opponent.horizontalLineTo(35.0f)
        opponent.close()
        opponent.moveTo(40.54f, 50.0f)
        opponent.verticalLineTo(38.8f)
        opponent.horizontalLineTo(38.62f)
        opponent.verticalLineTo(50.0f)
        opponent.horizontalLineTo(40.54f)
        opponent.close()
        opponent.moveTo(45.71f, 49.38f)
        opponent.lineTo(46.77f, 50.0f)
        opponent.horizontalLineTo(47.2f)
        opponent.verticalLineTo(44.26f)
        opponent.horizontalLineTo(44.32f)
        opponent.verticalLineTo(45.92f)
        opponent.horizontalLineTo(45.38f)
        opponent.verticalLineTo(47.46f)
        opponent.curveTo(45.38f, 48.06f, 45.09f, 48.46f, 44.5f, 48.46f)
        opponent.curveTo(43.79f, 48.46f, 43.58f, 47.9f, 43.58f, 47.46f)
        opponent.verticalLineTo(41.34f)
        opponent.curveTo(43.58f, 40.91f, 43.76f, 40.34f, 44.46f, 40.34f)
        opponent.curveTo(45.17f, 40.34f, 45.34f, 40.91f, 45.34f, 41.34f)
        opponent.verticalLineTo(42.59f)
        opponent.horizontalLineTo(47.17f)
        opponent.verticalLineTo(41.36f)
        opponent.curveTo(47.17f, 39.9f, 46.38f, 38.66f, 44.46f, 38.66f)
        opponent.curveTo(42.53f, 38.66f, 41.65f, 39.9f, 41.65f, 41.34f)
        opponent.verticalLineTo(47.65f)
        opponent.curveTo(41.65f, 49.01f, 42.42f, 50.14f, 44.03f, 50.14f)
        opponent.curveTo(44.91f, 50.14f, 45.46f, 49.78f, 45.71f, 49.38f)
        opponent.close()
        opponent.moveTo(50.23f, 45.09f)
        opponent.horizontalLineTo(51.95f)
        opponent.verticalLineTo(50.0f)
        opponent.horizontalLineTo(53.87f)
        opponent.verticalLineTo(38.8f)
        opponent.horizontalLineTo(51.95f)
        opponent.verticalLineTo(43.42f)
        opponent.horizontalLineTo(50.23f)
        opponent.verticalLineTo(38.8f)
        opponent.horizontalLineTo(48.31f)
        opponent.verticalLineTo(50.0f)
        opponent.horizontalLineTo(50.23f)
        opponent.verticalLineTo(45.09f)
        opponent.close()
        opponent.moveTo(58.25f, 50.0f)
        opponent.verticalLineTo(40.46f)
        opponent.horizontalLineTo(59.98f)
        opponent.verticalLineTo(38.8f)
        opponent.horizontalLineTo(54.62f)
        opponent.verticalLineTo(40.46f)
        opponent.horizontalLineTo(56.35f)
        opponent.verticalLineTo(50.0f)
        opponent.horizontalLineTo(58.25f)
        opponent.close()
        opponent.moveTo(64.14f, 46.0f)
        opponent.verticalLineTo(47.46f)
        opponent.curveTo(64.14f, 47.89f, 63.96f, 48.46f, 63.26f, 48.46f)
        opponent.curveTo(62.55f, 48.46f, 62.38f, 47.89f, 62.38f, 47.46f)
        opponent.verticalLineTo(41.34f)
        opponent.curveTo(62.38f, 40.91f, 62.55f, 40.34f, 63.26f, 40.34f)
        opponent.curveTo(63.96f, 40.34f, 64.14f, 40.91f, 64.14f, 41.34f)
        opponent.verticalLineTo(42.59f)
        opponent.horizontalLineTo(65.96f)
        opponent.verticalLineTo(41.36f)
        opponent.curveTo(65.96f, 39.9f, 65.18f, 38.66f, 63.26f, 38.66f)
        opponent.curveTo(61.32f, 38.66f, 60.44f, 39.9f, 60.44f, 41.34f)
        opponent.verticalLineTo(47.46f)
        opponent.curveTo(60.44f, 48.9f, 61.32f, 50.14f, 63.26f, 50.14f)
        opponent.curveTo(65.18f, 50.14f, 65.96f, 48.9f, 65.96f, 47.44f)
        opponent.verticalLineTo(46.0f)
        opponent.horizontalLineTo(64.14f)
        opponent.close()
        opponent.moveTo(70.24f, 50.0f)
        opponent.horizontalLineTo(72.14f)
        opponent.lineTo(70.46f, 38.8f)
        opponent.horizontalLineTo(68.03f)
        opponent.lineTo(66.35f, 50.0f)
        opponent.horizontalLineTo(68.13f)
        opponent.lineTo(68.41f, 47.97f)
        opponent.horizontalLineTo(69.97f)
        opponent.lineTo(70.24f, 50.0f)
        opponent.close()
        opponent.moveTo(68.61f, 46.54f)
        opponent.lineTo(69.21f, 42.16f)
        opponent.lineTo(69.79f, 46.54f)
        opponent.horizontalLineTo(68.61f)
        opponent.close()
        opponent.moveTo(74.65f, 46.82f)
        opponent.curveTo(74.65f, 45.34f, 74.61f, 43.38f, 74.53f, 41.86f)
        opponent.lineTo(75.81f, 50.0f)
        opponent.horizontalLineTo(77.69f)
        opponent.lineTo(78.97f, 41.86f)
        opponent.curveTo(78.89f, 43.38f, 78.85f, 45.34f, 78.85f, 46.82f)
        opponent.verticalLineTo(50.0f)
        opponent.horizontalLineTo(80.67f)
        opponent.verticalLineTo(38.8f)
        opponent.horizontalLineTo(77.85f)
        opponent.lineTo(76.75f, 46.26f)
        opponent.lineTo(75.64f, 38.8f)
        opponent.horizontalLineTo(72.83f)
        opponent.verticalLineTo(50.0f)
        opponent.horizontalLineTo(74.65f)
        opponent.verticalLineTo(46.82f)
        opponent.close()
        opponent.moveTo(83.83f, 50.0f)
        opponent.verticalLineTo(45.09f)
        opponent.horizontalLineTo(84.53f)
        opponent.curveTo(86.27f, 45.09f, 87.39f, 44.05f, 87.39f, 42.18f)
        opponent.verticalLineTo(41.7f)
        opponent.curveTo(87.39f, 39.82f, 86.24f, 38.8f, 84.53f, 38.8f)
        opponent.horizontalLineTo(81.91f)
        opponent.verticalLineTo(50.0f)
        opponent.horizontalLineTo(83.83f)
        opponent.close()
        opponent.moveTo(83.83f, 40.46f)
        opponent.horizontalLineTo(84.4f)
        opponent.curveTo(85.09f, 40.46f, 85.49f, 40.88f, 85.49f, 41.71f)
        opponent.verticalLineTo(42.18f)
        opponent.curveTo(85.49f, 43.01f, 85.09f, 43.42f, 84.4f, 43.42f)
        opponent.horizontalLineTo(83.83f)
        opponent.verticalLineTo(40.46f)
        opponent.close()
        ImageBuilder.addPath(builder, opponent.nodes, 0, opponentFill, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f)

        val icon = builder.build()
        avgOpponentIconCache = icon
        return icon
    }

/**
 * Uses the same caching as avgOpponentIcon, with a 24 by 24 viewport, the icon color as fill, and
 * lockIconCache as storage.
 */
val lockIcon: VectorImage
    get() {
        val cached = lockIconCache
        if (cached != null) return cached
        val builder = ImageBuilder("Filled.Lock", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val defaultFillType = VectorDefaults.fillType
        val fill = SolidBrush(Colors.iconColor)
        val path = VectorPathBuilder(2, 0.toByte())
        val nodes = path.nodes
        path.moveTo(18.0f, 8.0f)
        path.horizontalLineToRelative(-1.0f)
        path.lineTo(17.0f, 6.0f)
        path.curveToRelative(0.0f, -2.76f, -2.24f, -5.0f, -5.0f, -5.0f)
        // This node is appended to nodes directly, between builder calls. Its place in the node
        // sequence passed to addPath therefore depends on this line staying where it is.
        nodes.add(ReflectiveCurveNode(7.0f, 3.24f, 7.0f, 6.0f))
        path.verticalLineToRelative(2.0f)
        path.lineTo(6.0f, 8.0f)
        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
        path.verticalLineToRelative(10.0f)
        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
        path.horizontalLineToRelative(12.0f)
        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
        path.lineTo(20.0f, 10.0f)
        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
        path.close()
        path.moveTo(12.0f, 17.0f)
        path.curveToRelative(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f)
        path.reflectiveCurveToRelative(0.9f, -2.0f, 2.0f, -2.0f)
        path.reflectiveCurveToRelative(2.0f, 0.9f, 2.0f, 2.0f)
        path.reflectiveCurveToRelative(-0.9f, 2.0f, -2.0f, 2.0f)
        path.close()
        path.moveTo(15.1f, 8.0f)
        path.lineTo(8.9f, 8.0f)
        path.lineTo(8.9f, 6.0f)
        path.curveToRelative(0.0f, -1.71f, 1.39f, -3.1f, 3.1f, -3.1f)
        path.curveToRelative(1.71f, 0.0f, 3.1f, 1.39f, 3.1f, 3.1f)
        path.verticalLineToRelative(2.0f)
        path.close()
        ImageBuilder.addPath(builder, nodes, 0, fill, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f)
        val icon = builder.build()
        lockIconCache = icon
        return icon
    }

/**
 * SkipNext icon.
 */
val SkipNext: VectorImage
    get() {
        val cached = skipNextIcon
        if (cached != null) {
            return cached
        }
        val builder = ImageBuilder("Rounded.SkipNext", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val defaultFillType = VectorDefaults.fillType
        val fill = SolidBrush(Colors.iconColor)
        val path = VectorPathBuilder(2, 0.toByte())
        // Two closed subpaths are built in one path and added with a single addPath call, so they
        // share one fill.
        path.moveTo(7.58f, 16.89f)
        path.lineToRelative(5.77f, -4.07f)
        path.curveToRelative(0.56f, -0.4f, 0.56f, -1.24f, 0.0f, -1.63f)
        path.lineTo(7.58f, 7.11f)
        path.curveTo(6.91f, 6.65f, 6.0f, 7.12f, 6.0f, 7.93f)
        path.verticalLineToRelative(8.14f)
        path.curveToRelative(0.0f, 0.81f, 0.91f, 1.28f, 1.58f, 0.82f)
        path.close()
        path.moveTo(16.0f, 7.0f)
        path.verticalLineToRelative(10.0f)
        path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
        path.reflectiveCurveToRelative(1.0f, -0.45f, 1.0f, -1.0f)
        path.verticalLineTo(7.0f)
        path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
        path.reflectiveCurveToRelative(-1.0f, 0.45f, -1.0f, 1.0f)
        path.close()
        ImageBuilder.addPath(builder, path.nodes, 0, fill, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f)
        val icon = builder.build()
        skipNextIcon = icon
        return icon
    }

/**
 * Says whether candidate lies at least partly beyond source in the given direction, with no beam
 * check. For FOCUS_LEFT, the candidate's left edge must be strictly left of the source's left
 * edge, and the source must either reach further right than the candidate or start at or after its
 * right edge. Example: with source 100..200, candidate 50..150 counts as left, but candidate
 * 50..250 does not.
 */
fun isCandidateInDirection(direction: Int, source: Rect, candidate: Rect): Boolean {
    when (direction) {
        View.FOCUS_LEFT -> {
            if ((source.right > candidate.right || source.left >= candidate.right) && source.left > candidate.left) return true
        }
        View.FOCUS_UP -> {
            if ((source.bottom > candidate.bottom || source.top >= candidate.bottom) && source.top > candidate.top) return true
        }
        View.FOCUS_RIGHT -> {
            if ((source.left < candidate.left || source.right <= candidate.left) && source.right < candidate.right) return true
        }
        View.FOCUS_DOWN -> {
            if ((source.top < candidate.top || source.bottom <= candidate.top) && source.bottom < candidate.bottom) return true
        }
        else -> throw IllegalArgumentException(
            "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.",
        )
    }
    return false
}

/**
 * Builds a pipeline in which a CacheFetcher reads data through firstCache, BlockFlow wraps it, and
 * CatchingFlow hands errors to a FetchErrorHandler. The last argument 0 gives fetcher and handler
 * the same index; the three variants below pass 1 to 3 with their own caches.
 */
fun FetchContext.flowFromFirstCache(data: Any, resourceConfig: ResourceConfig): CatchingFlow {
    val dataKClass = data::class
    val cache = firstCache
    val fetcher = CacheFetcher(this, data, dataKClass, cache, resourceConfig, null, 0)
    val flow = BlockFlow(fetcher)
    val errorHandler = FetchErrorHandler(3, null, 0)
    return CatchingFlow(flow, errorHandler)
}

/**
 * Looks up synchronously in the given cache, with a key built from this context, data and its
 * runtime class. A hit is labelled CacheLevel.Memory whichever cache is passed, and a miss returns
 * null.
 */
fun FetchContext.cachedResult(data: Any, cache: ResourceCache): CachedResult? {
    val dataKClass = data::class
    val value = cache.get(CacheKeys.keyFor(this, data, dataKClass))
    if (value != null) {
        return CachedResult(value, CacheLevel.Memory)
    }
    return null
}

/**
 * Same as flowFromFirstCache, but reading secondCache with index 1 for both fetcher and handler.
 */
fun FetchContext.flowFromSecondCache(data: Any, resourceConfig: ResourceConfig): CatchingFlow {
    val dataKClass = data::class
    val cache = secondCache
    val fetcher = CacheFetcher(this, data, dataKClass, cache, resourceConfig, null, 1)
    val flow = BlockFlow(fetcher)
    val errorHandler = FetchErrorHandler(3, null, 1)
    return CatchingFlow(flow, errorHandler)
}

/**
 * Same as flowFromFirstCache, but reading thirdCache with index 2 for both fetcher and handler.
 */
fun FetchContext.flowFromThirdCache(data: Any, resourceConfig: ResourceConfig): CatchingFlow {
    val dataKClass = data::class
    val cache = thirdCache
    val fetcher = CacheFetcher(this, data, dataKClass, cache, resourceConfig, null, 2)
    val flow = BlockFlow(fetcher)
    val errorHandler = FetchErrorHandler(3, null, 2)
    return CatchingFlow(flow, errorHandler)
}

/**
 * Same as flowFromFirstCache, but reading fourthCache with index 3 for both fetcher and handler.
 */
fun FetchContext.flowFromFourthCache(data: Any, resourceConfig: ResourceConfig): CatchingFlow {
    val dataKClass = data::class
    val cache = fourthCache
    val fetcher = CacheFetcher(this, data, dataKClass, cache, resourceConfig, null, 3)
    val flow = BlockFlow(fetcher)
    val errorHandler = FetchErrorHandler(3, null, 3)
    return CatchingFlow(flow, errorHandler)
}

fun logMessage(logger: Logger, message: String) {
    Logging.log(Logger.Companion, message, 3)
}

/**
 * Distance from the source edge to the candidate's nearer edge in the direction of travel.
 * Overlapping rectangles give 0 instead of a negative value. Example, FOCUS_RIGHT: source right
 * 100 and candidate left 130 give 30, while candidate left 90 gives 0.
 */
fun getGapInDirection(direction: Int, source: Rect, candidate: Rect): Int {
    return when (direction) {
        View.FOCUS_LEFT -> max(0, source.left - candidate.right)
        View.FOCUS_RIGHT -> max(0, candidate.left - source.right)
        View.FOCUS_UP -> max(0, source.top - candidate.bottom)
        View.FOCUS_DOWN -> max(0, candidate.top - source.bottom)
        else -> throw IllegalArgumentException(
            "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.",
        )
    }
}
