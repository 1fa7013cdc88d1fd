/*
 * Builds reusable pieces for onboarding screens, plus some descriptor and request helpers. The
 * pieces are a settings-style labeled row, a circular date chip with an optional marker, Lottie
 * animation wrappers, a content box and a square-measuring layout function. Each composable opens
 * a restart group and builds a dirty bitmask from composer change checks. It then either emits its
 * nodes or skips to the group end, and finally stores a restart block holding its resolved
 * arguments. AnimationWithProgress and LottieFrameAnimation each remember a progress provider and
 * hand it to LottieAnimation. The override-resolution wrappers check their arguments, report nulls
 * through reportNull by numeric code, and delegate to resolveOverrides with a fixed static flag.
 */
package app.ui.onboarding

import actions.ClickAction
import android.content.Context
import android.content.res.Configuration
import android.graphics.Matrix
import androidx.compose.foundation.FoundationModifiers
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.PaddingModifiers
import androidx.compose.foundation.layout.SizeModifiers
import androidx.compose.ui.layout.LayoutModifiers
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import app.dispatch.Arrangements
import app.dispatch.BoxLayout
import app.dispatch.InsetsDefaults
import app.dispatch.LayoutHelper
import app.runtime.Composer
import app.runtime.ComposerConstants
import app.runtime.MutableFlag
import app.runtime.RuntimeHelpers
import boxes.ContentBoxRestart
import calendar.DatePickerRowRestart
import canvas.DrawCanvas
import checks.Preconditions
import com.airbnb.lottie.compose.LottieAnimationSizeElement
import com.cynenix.android.R
import components.OverrideCollector
import coroutinecontext.EmptyContext
import coroutines.CoroutineLauncher
import descriptorimpl.ConstructorDescriptorImpl
import descriptorimpl.DeclarationDescriptorImpl
import descriptorimpl.FunctionDescriptorImpl
import descriptors.ClassDescriptor
import descriptors.PropertyDescriptor
import descriptors.ValueParameterDescriptor
import font.FontWeight
import fonts.AppFonts
import graphics.ColorFilter
import graphics.Shapes
import interaction.InteractionSource
import io.ktor.utils.io.ToggleCallback
import java.time.LocalDate
import javaclasses.JavaClassDescriptor
import keys.CompositeKeys
import lambdas.ComposableLambda
import lottie.Composition
import lottie.CompositionDrawable
import lottiecompose.AnimationRestart
import lottiecompose.ClipSpec
import lottiecompose.CompositionDraw
import lottiecompose.FrameAnimationRestart
import material.ConstantProgress
import material.Icons
import material.LottieProgressRestart
import material.MaterialDefaults
import material.Palette
import material.PaletteLocals
import material.Texts
import material.Toggles
import measure.ContentScale
import measure.ContentScales
import measure.Measurable
import measure.MeasurePolicy
import measure.MeasureResult
import measure.MeasureScope
import measurers.SquareMeasure
import names.Name
import node.UiNode
import overriding.OverridingUtil
import picker.CenteredPlacement
import picker.DateClick
import policies.ContentMeasurePolicy
import producers.ProduceBlock
import progress.ProgressReader
import query.QueryParam
import reflection.Property
import request.RequestBuilder
import resources.Painters
import rows.LabeledRowRestart
import app.delivery.ui.DeliveryScreensKt
import shape.RoundShapes
import shared.ErrorReporter
import shared.InteractionHelpers
import spacing.Spacers
import state.ScopeProvider
import state.StateKey
import state.StateLocals
import state.StateSubject
import text.TextStyle
import textalign.TextAlign
import theme.AppColors
import typography.TextStyles
import ui.Alignment
import ui.EmptyModifier
import ui.Modifier
import ui.Modifiers
import units.Units
import values.Provider
import vector.VectorImage

object DateUtils {

    @JvmField
    var cachedImage: VectorImage? = null

    const val NO_FLAGS = 0
    const val NO_OPTIONS = 0

    // Throws the error for a null argument (or, for code 18, a null result) identified by the code.
    @JvmStatic
    fun reportNull(code: Int) {
        // Code 18 alone selects the return-value message, which has two placeholders; every other
        // code uses the three-placeholder argument message, so the argument array below is sized 2
        // or 3 to match.
        val format = if (code != 18) "Argument for @NotNull parameter '%s' of %s.%s must not be null"
        else "@NotNull method %s.%s must not return null"
        val args = arrayOfNulls<Any>(if (code != 18) 3 else 2)
        // Maps the code to the offending parameter name: codes come in groups of three per
        // parameter, for example 1, 7 and 13 all name membersFromSupertypes. Codes 0, 6, 12, 19
        // and any unlisted code fall through to "name".
        when (code) {
            1, 7, 13 -> args[0] = "membersFromSupertypes"
            2, 8, 14 -> args[0] = "membersFromCurrent"
            3, 9, 15 -> args[0] = "classDescriptor"
            4, 10, 16 -> args[0] = "errorReporter"
            5, 11, 17 -> args[0] = "overridingUtil"
            18 -> args[0] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
            20 -> args[0] = "annotationClass"
            else -> args[0] = "name"
        }
        // The second slot holds the class path for argument errors; for code 18 it holds the
        // method name, because that message has no parameter slot.
        if (code != 18) {
            args[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
        } else {
            args[1] = "resolveOverrides"
        }
        // Picks the method name: 0–5 and unlisted codes give the non-static wrapper, 6–11 the
        // static one, 12–17 resolveOverrides, 19–20 the annotation lookup. Code 18 writes nothing
        // because its array has only two slots. Example: reportNull(16) yields "Argument for
        // @NotNull parameter 'errorReporter' of
        // kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils.resolveOverrides
        // must not be null".
        when (code) {
            6, 7, 8, 9, 10, 11 -> args[2] = "resolveOverridesForStaticMembers"
            12, 13, 14, 15, 16, 17 -> args[2] = "resolveOverrides"
            18 -> {}
            19, 20 -> args[2] = "getAnnotationParameterByName"
            else -> args[2] = "resolveOverridesForNonStaticMembers"
        }
        val message = String.format(format, *args)
        // The method always throws and never returns normally: IllegalStateException for the
        // return-value code, IllegalArgumentException for all others.
        throw if (code != 18) IllegalArgumentException(message) else IllegalStateException(message)
    }

    /**
     * Emits a full-width row 56 high that holds an optional 24-size icon, the label, a weighted
     * spacer, an optional caption subtitle, an optional arrow and an optional toggle. The row is
     * clickable when a click handler survives defaulting. The defaults bitmask chooses which
     * parameters take their default values: 4 for color, 8 for icon, 0x10 for iconTint, 0x20 for
     * showArrow, 0x40 for checked and 0x80 for onClick.
     */
    @JvmStatic
    fun LabeledRow(
        label: String,
        subtitle: String?,
        color: Long,
        iconRes: Int?,
        iconTint: Long,
        showArrow: Boolean,
        checked: Boolean?,
        onClick: Function0<Unit>?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // These are reassigned when defaults apply, so the restart block captures the resolved
        // values rather than the raw arguments.
        var color = color
        var iconTint = iconTint
        var showArrow = showArrow
        composer.startRestartGroup(647814737)
        // Each parameter adds one of two bit values to dirty, the higher one when the composer
        // reports a change, and the caller's changed bits are ORed in. Subtitle is queried only
        // when the caller has left its bits in changed empty.
        val labelDirty = (if (composer.changed(label)) 4 else 2) or changed
        var dirty = (if ((changed and 0x30) == 0) labelDirty or (if (composer.changed(subtitle)) 32 else 16) else labelDirty) or
            (if ((defaults and 4) == 0 && composer.changedLong(color)) 256 else 128)
        // When icon is defaulted, fixed bits are set without asking the composer; the icon itself
        // is nulled later, in the defaults block.
        val iconMask = defaults and 8
        var icon = iconRes
        if (iconMask != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changed(iconRes)) 2048 else 1024)
        }
        // When iconTint is defaulted (bit 0x10), changedLong is never called for it and the lower
        // of its two bit values is used.
        dirty = dirty or (if ((defaults and 0x10) == 0 && composer.changedLong(iconTint)) 16384 else 8192)
        val arrowMask = defaults and 0x20
        if (arrowMask != 0) {
            dirty = dirty or 0x30000
        } else if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.changedBoolean(showArrow)) 131072 else 65536)
        }
        val checkedMask = defaults and 0x40
        dirty = if (checkedMask != 0) {
            dirty or 0x180000
        } else {
            dirty or (if (composer.changed(checked)) 1048576 else 524288)
        }
        val clickMask = defaults and 0x80
        dirty = if (clickMask != 0) {
            dirty or 0xc00000
        } else {
            dirty or (if (composer.changedInstance(onClick)) 8388608 else 4194304)
        }
        val finalClick: Function0<Unit>?
        val finalColor: Long
        val checkedValue: Boolean?
        if (composer.shouldExecute(dirty and 1, (dirty and 0x492493) != 4793490)) {
            composer.startDefaults()
            val click: Function0<Unit>?
            if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
                if ((defaults and 4) != 0) {
                    dirty = dirty and 0x380.inv()
                }
                if ((defaults and 0x10) != 0) {
                    dirty = dirty and 0xe000.inv()
                }
                checkedValue = checked
                click = onClick
            } else {
                // Color must be defaulted before iconTint, because the tint default copies the
                // resolved color. Example: defaults 0x14 on a light palette gives color =
                // textPrimary and iconTint = textPrimary; on a dark palette both become
                // textInverse.
                if ((defaults and 4) != 0) {
                    color = if ((composer.consume(PaletteLocals.localPalette) as Palette).isLight()) {
                        AppColors.textPrimary
                    } else {
                        AppColors.textInverse
                    }
                    dirty = dirty and 0x380.inv()
                }
                if (iconMask != 0) {
                    icon = null
                }
                if ((defaults and 0x10) != 0) {
                    dirty = dirty and 0xe000.inv()
                    iconTint = color
                }
                if (arrowMask != 0) {
                    showArrow = false
                }
                // A defaulted checked or onClick becomes null, which suppresses the toggle and the
                // click modifier below.
                checkedValue = if (checkedMask != 0) null else checked
                click = if (clickMask != 0) null else onClick
            }
            composer.endDefaults()
            val empty = ComposerConstants.empty
            val modifierCompanion = EmptyModifier.instance
            val clickModifier: Modifier
            // Both branches open a replace group with distinct keys, so adding or removing a click
            // handler swaps the group instead of misreading the remembered ClickAction.
            if (click != null) {
                composer.startReplaceGroup(-220281493)
                // True when the onClick bits equal the value written for a changed handler; the
                // bits set for a defaulted handler do not match, so a defaulted handler never
                // forces a rebuild.
                val clickChanged = (dirty and 0x1c00000) == 8388608
                var action = composer.rememberedValue()
                if (clickChanged || action === empty) {
                    action = ClickAction(5, click)
                    composer.updateRememberedValue(action)
                }
                @Suppress("UNCHECKED_CAST")
                clickModifier = FoundationModifiers.clickable(modifierCompanion, false, null, action as Function0<Unit>, 15)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-220280487)
                composer.end(false)
                clickModifier = modifierCompanion
            }
            // The clickable modifier starts the chain, and the palette-dependent background
            // (surfaceLight or surfaceDark), 16 of horizontal padding, full width and a height of
            // 56 are appended after it.
            val rowModifier = SizeModifiers.height(
                SizeModifiers.fillMaxWidth(
                    PaddingModifiers.paddingSymmetric(
                        FoundationModifiers.background(
                            clickModifier,
                            if ((composer.consume(PaletteLocals.localPalette) as Palette).isLight()) AppColors.surfaceLight else AppColors.surfaceDark,
                            Shapes.rectangle
                        ),
                        16f, 0.0f, 2
                    ),
                    1.0f
                ),
                56f
            )
            val verticalAlignment = Alignment.rowCenter
            // Children are laid out from the start edge and centered vertically.
            val rowPolicy = LayoutHelper.rowMeasurePolicy(Arrangements.start, verticalAlignment, composer, 48)
            // Emit the row's layout node.
            val keyHash = composer.compoundKeyHash.hashCode()
            // Node protocol: the key hash, the locals and the materialized modifier are read
            // before the node is opened. A node is created while inserting and reused otherwise.
            // The policy, locals, key hash (only when inserting or changed) and modifier are then
            // pushed, and the node must be closed with end(true) after its children.
            val locals = composer.currentLocals()
            val materialized = Modifiers.materialize(composer, rowModifier)
            val factory = UiNode.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            RuntimeHelpers.updateNode(composer, rowPolicy, UiNode.setMeasurePolicy)
            RuntimeHelpers.updateNode(composer, locals, UiNode.setLocals)
            val setKeyHash = UiNode.setKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                CompositeKeys.update(keyHash, composer, keyHash, setKeyHash)
            }
            RuntimeHelpers.updateNode(composer, materialized, UiNode.setModifier)
            // Icon branch: 24 in size with 12 of end padding, tinted with iconTint. The no-icon
            // branch opens an empty group with the same key used for every other empty branch in
            // this row.
            if (icon != null) {
                composer.startReplaceGroup(1870583728)
                Icons.icon(
                    Painters.painterResource(icon, composer, (dirty shr 9) and 0xe), null,
                    SizeModifiers.size(PaddingModifiers.paddingSides(modifierCompanion, 0.0f, 0.0f, 12f, 0.0f, 11), 24f),
                    iconTint, composer, ((dirty shr 3) and 0x1c00) or 0x1b0, 0
                )
            } else {
                composer.startReplaceGroup(1868697781)
            }
            composer.end(false)
            // The label takes the resolved color and body style; its dirty bits are forwarded so
            // the text can skip when unchanged.
            Texts.text(
                label, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.body(composer), composer,
                dirty and 0x38e, 0, 65530
            )
            if (!(1.0f > 0.0)) {
                Preconditions.fail("invalid weight; must be greater than zero")
            }
            // A weighted spacer of weight 1 absorbs the free width, which pushes the subtitle,
            // arrow and toggle to the far end of the row.
            Spacers.weightedSpacer(1.0f, true, composer)
            // The subtitle is shown only when non-null, in caption style with a zero (unset)
            // color.
            if (subtitle != null) {
                composer.startReplaceGroup(1871050340)
                Texts.text(
                    subtitle, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.caption(composer), composer,
                    (dirty shr 3) and 0xe, 0, 65534
                )
                composer.end(false)
            } else {
                composer.startReplaceGroup(1868697781)
                composer.end(false)
            }
            // finalColor is assigned in both branches because it is a val that the restart block
            // reads. The arrow is 18 in size with 12 of start padding and is tinted with the row
            // color through a ColorFilter.
            if (showArrow) {
                composer.startReplaceGroup(1871200163)
                finalColor = color
                Drawing.image(
                    Painters.painterResource(R.drawable.ic_arrow_right, composer, 6), null,
                    SizeModifiers.size(PaddingModifiers.paddingSides(modifierCompanion, 12f, 0.0f, 0.0f, 0.0f, 14), 18f),
                    null, null, 0.0f, ColorFilter(finalColor, 5), composer, 432, 56
                )
            } else {
                finalColor = color
                composer.startReplaceGroup(1868697781)
            }
            composer.end(false)
            // The toggle appears only when checked is non-null. Its callback wraps click and is
            // rebuilt under the same onClick-changed test used for the click action, and accent is
            // used for both switch color slots.
            if (checkedValue != null) {
                composer.startReplaceGroup(1871572659)
                val isChecked: Boolean = checkedValue
                val toggleChanged = (dirty and 0x1c00000) == 8388608
                var toggle = composer.rememberedValue()
                if (!toggleChanged && toggle !== empty) {
                    finalClick = click
                } else {
                    finalClick = click
                    toggle = ToggleCallback(3, finalClick)
                    composer.updateRememberedValue(toggle)
                }
                val accent = AppColors.accent
                @Suppress("UNCHECKED_CAST")
                Toggles.toggle(
                    isChecked, toggle as Function1<Boolean, Unit>, null, false,
                    MaterialDefaults.switchColors(accent, accent, composer, 1020), composer, (dirty shr 18) and 0xe
                )
            } else {
                finalClick = click
                composer.startReplaceGroup(1868697781)
            }
            composer.end(false)
            // Closes the row node that was opened before the icon.
            composer.end(true)
        } else {
            // On the skip path the raw arguments are used, so the restart block replays exactly
            // what the caller passed.
            composer.skipToGroupEnd()
            finalColor = color
            checkedValue = checked
            finalClick = onClick
        }
        // A non-null scope means this row can be recomposed on its own; the stored block
        // re-invokes it with the resolved values and the original changed and defaults masks.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = LabeledRowRestart(
                label, subtitle, finalColor, icon, iconTint, showArrow, checkedValue, finalClick, changed, defaults
            )
        }
    }

    /**
     * Emits a column holding a circular date chip and, when highlighted, a short divider marker
     * below it. The chip nests an outer clickable circle, an inner contrasting ring and an accent
     * fill around the title. Clicking runs a remembered DateClick built from onDateChange, enabled
     * and date; defaults bit 0x10 makes emphasized true.
     */
    @JvmStatic
    fun DatePickerRow(
        enabled: Boolean,
        highlighted: Boolean,
        title: String,
        pending: Boolean,
        emphasized: Boolean,
        date: LocalDate?,
        onDateChange: Function1<LocalDate, Unit>?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // A var so that the defaulted value reaches the restart block.
        var emphasized = emphasized
        composer.startRestartGroup(1193730395)
        // Every parameter except emphasized is queried unconditionally, and the caller's changed
        // bits are ORed in.
        val baseDirty = changed or (if (composer.changedBoolean(enabled)) 4 else 2) or
            (if (composer.changedBoolean(highlighted)) 32 else 16) or
            (if (composer.changed(title)) 256 else 128) or
            (if (composer.changedBoolean(pending)) 2048 else 1024)
        val emphasizedMask = defaults and 0x10
        val emphasizedDirty = if (emphasizedMask != 0) {
            baseDirty or 0x6000
        } else {
            baseDirty or (if (composer.changedBoolean(emphasized)) 16384 else 8192)
        }
        val dirty = emphasizedDirty or (if (composer.changedInstance(date)) 131072 else 65536) or
            (if (composer.changedInstance(onDateChange)) 1048576 else 524288)
        if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
            if (emphasizedMask != 0) {
                emphasized = true
            }
            val paletteLocal = PaletteLocals.localPalette
            val isLight = (composer.consume(paletteLocal) as Palette).isLight()
            val titleColor: Long
            // Title color cases: enabled on a light palette gives textInverse; any dark palette
            // gives neutral; disabled on a light palette reads the palette's contentColor.
            if (enabled && isLight) {
                composer.startReplaceGroup(418653216)
                composer.end(false)
                titleColor = AppColors.textInverse
            } else if (!isLight) {
                composer.startReplaceGroup(418654341)
                composer.end(false)
                titleColor = AppColors.neutral
            } else {
                composer.startReplaceGroup(418655879)
                titleColor = (composer.consume(paletteLocal) as Palette).contentColor()
                composer.end(false)
            }
            // Accent is used only when enabled; otherwise neutral on a light palette and
            // neutralDark on a dark one.
            val accentColor = if (enabled) AppColors.accent else if (isLight) AppColors.neutral else AppColors.neutralDark
            // Example: pending and enabled gives the accent; pending but disabled on a dark
            // palette gives textPrimary, and on a light palette textInverse.
            val backgroundColor = if (pending && enabled) accentColor else if (!isLight) AppColors.textPrimary else AppColors.textInverse
            // Only the inner ring is faded; a non-emphasized chip draws it at half opacity.
            val alpha = if (emphasized) 1.0f else 0.5f
            // Nodes opened in order: column, row, outer box, inner box, fill box. The four
            // end(true) calls after the title close them back up to the row, and the column stays
            // open for the marker.
            val columnPolicy = InsetsDefaults.columnMeasurePolicy(Arrangements.top, Alignment.columnStart, composer, 0)
            val columnKeyHash = composer.compoundKeyHash.hashCode()
            val columnLocals = composer.currentLocals()
            val modifierCompanion = EmptyModifier.instance
            val columnModifier = Modifiers.materialize(composer, modifierCompanion)
            val factory = UiNode.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiNode.setMeasurePolicy
            RuntimeHelpers.updateNode(composer, columnPolicy, setMeasurePolicy)
            val setLocals = UiNode.setLocals
            RuntimeHelpers.updateNode(composer, columnLocals, setLocals)
            val setKeyHash = UiNode.setKeyHash
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                CompositeKeys.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = UiNode.setModifier
            RuntimeHelpers.updateNode(composer, columnModifier, setModifier)
            val start = Arrangements.start
            val rowTop = Alignment.rowTop
            val rowPolicy = LayoutHelper.rowMeasurePolicy(start, rowTop, composer, 0)
            val rowKeyHash = composer.compoundKeyHash.hashCode()
            val rowLocals = composer.currentLocals()
            val rowModifier = Modifiers.materialize(composer, modifierCompanion)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            RuntimeHelpers.updateNode(composer, rowPolicy, setMeasurePolicy)
            RuntimeHelpers.updateNode(composer, rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                CompositeKeys.update(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            RuntimeHelpers.updateNode(composer, rowModifier, setModifier)
            // Outer circle: a circular background with 2 of padding, then a remembered square
            // layout function.
            val topStart = Alignment.boxTopStart
            val circle = RoundShapes.circle
            val backgroundModifier = FoundationModifiers.background(modifierCompanion, backgroundColor, circle)
            val spacing = 2f
            val paddedModifier = PaddingModifiers.paddingAll(backgroundModifier, spacing)
            // The remembered values in this group (outer measure, interaction source, click
            // action, inner measure, fill measure) are read in this fixed order, so reordering the
            // reads would pair them with the wrong stored values.
            var outerMeasure = composer.rememberedValue()
            val empty = ComposerConstants.empty
            if (outerMeasure === empty) {
                outerMeasure = SquareMeasure(21)
                composer.updateRememberedValue(outerMeasure)
            }
            val outerSquare = LayoutModifiers.layout(paddedModifier, outerMeasure as Function3<*, *, *, *>)
            // An interaction source is created only when the slot is empty; otherwise the stored
            // one is reused.
            val rememberedSource = composer.rememberedValue()
            val interactionSource = (if (rememberedSource === empty) {
                InteractionHelpers.rememberInteractionSource(composer)
            } else {
                rememberedSource
            }) as InteractionSource
            // Non-short-circuit so the date change is always recorded.
            val clickChanged = ((dirty and 0x380000) == 1048576) or ((dirty and 0xe) == 4) or composer.changedInstance(date)
            // The click action is rebuilt when onDateChange or enabled was flagged as changed in
            // dirty, or when date changed, so it never captures a stale date or enabled flag.
            var onSelect = composer.rememberedValue()
            if (clickChanged || onSelect === empty) {
                onSelect = DateClick(onDateChange, enabled, date)
                composer.updateRememberedValue(onSelect)
            }
            @Suppress("UNCHECKED_CAST")
            val clickableModifier = FoundationModifiers.clickableWithSource(
                outerSquare, interactionSource, null, false, null, onSelect as Function0<Unit>, 28
            )
            // The outer box aligns its child top-start and places the clickable modifier on that
            // node.
            val outerPolicy = BoxLayout.boxMeasurePolicy(topStart, false)
            val outerKeyHash = composer.compoundKeyHash.hashCode()
            val outerLocals = composer.currentLocals()
            val outerModifier = Modifiers.materialize(composer, clickableModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            RuntimeHelpers.updateNode(composer, outerPolicy, setMeasurePolicy)
            RuntimeHelpers.updateNode(composer, outerLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
                CompositeKeys.update(outerKeyHash, composer, outerKeyHash, setKeyHash)
            }
            RuntimeHelpers.updateNode(composer, outerModifier, setModifier)
            // Inner ring: a contrasting circle (textInverse on light, textPrimary on dark) padded
            // by 2, with alpha applied last so it wraps the background and the padding.
            val innerBackground = Drawing.alpha(
                PaddingModifiers.paddingAll(
                    FoundationModifiers.background(modifierCompanion, if (isLight) AppColors.textInverse else AppColors.textPrimary, circle),
                    spacing
                ),
                alpha
            )
            var innerMeasure = composer.rememberedValue()
            if (innerMeasure === empty) {
                innerMeasure = SquareMeasure(22)
                composer.updateRememberedValue(innerMeasure)
            }
            val innerSquare = LayoutModifiers.layout(innerBackground, innerMeasure as Function3<*, *, *, *>)
            val center = Alignment.boxCenter
            val innerPolicy = BoxLayout.boxMeasurePolicy(center, false)
            val innerKeyHash = composer.compoundKeyHash.hashCode()
            val innerLocals = composer.currentLocals()
            val innerModifier = Modifiers.materialize(composer, innerSquare)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            RuntimeHelpers.updateNode(composer, innerPolicy, setMeasurePolicy)
            RuntimeHelpers.updateNode(composer, innerLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                CompositeKeys.update(innerKeyHash, composer, innerKeyHash, setKeyHash)
            }
            RuntimeHelpers.updateNode(composer, innerModifier, setModifier)
            // Fill: an accent-colored circle made square by its own remembered measure, centering
            // the title.
            val fillBackground = FoundationModifiers.background(modifierCompanion, accentColor, circle)
            var fillMeasure = composer.rememberedValue()
            if (fillMeasure === empty) {
                fillMeasure = SquareMeasure(23)
                composer.updateRememberedValue(fillMeasure)
            }
            val fillSquare = LayoutModifiers.layout(fillBackground, fillMeasure as Function3<*, *, *, *>)
            val fillPolicy = BoxLayout.boxMeasurePolicy(center, false)
            val fillKeyHash = composer.compoundKeyHash.hashCode()
            val fillLocals = composer.currentLocals()
            val fillModifier = Modifiers.materialize(composer, fillSquare)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            RuntimeHelpers.updateNode(composer, fillPolicy, setMeasurePolicy)
            RuntimeHelpers.updateNode(composer, fillLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != fillKeyHash) {
                CompositeKeys.update(fillKeyHash, composer, fillKeyHash, setKeyHash)
            }
            RuntimeHelpers.updateNode(composer, fillModifier, setModifier)
            // The title is padded by 6 and uses the primary font at 14 sp with a 22 sp line
            // height.
            val titlePadding = PaddingModifiers.paddingAll(modifierCompanion, 6f)
            val family = AppFonts.primary(composer)
            val weight = FontWeight.titleWeight
            val fontSize = Units.sp(14)
            val lineHeight = Units.sp(22)
            val style = TextStyle(0L, fontSize, weight, family, 0L, 0, lineHeight, 16646105)
            Texts.text(
                title, titlePadding, titleColor, 0L, null, null, 0L, TextAlign(3), 0L, 0, false, 0, 0, null, style, composer,
                ((dirty shr 6) and 0xe) or 0x30, 0, 65016
            )
            composer.end(true)
            composer.end(true)
            composer.end(true)
            composer.end(true)
            // The marker is a row centered horizontally and padded by 2. It holds a divider 8 wide
            // and 2 high, colored accent when enabled, otherwise textPrimary on light and
            // textInverse on dark.
            if (highlighted) {
                composer.startReplaceGroup(1488167519)
                val centerHorizontally = Alignment.columnCenter
                val element = HorizontalAlignElement(centerHorizontally)
                val none = 0f
                val markerPadding = PaddingModifiers.padding(element, none, spacing, none, spacing)
                val markerPolicy = LayoutHelper.rowMeasurePolicy(start, rowTop, composer, 0)
                val markerKeyHash = composer.compoundKeyHash.hashCode()
                val markerLocals = composer.currentLocals()
                val markerModifier = Modifiers.materialize(composer, markerPadding)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.updateNode(composer, markerPolicy, setMeasurePolicy)
                RuntimeHelpers.updateNode(composer, markerLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != markerKeyHash) {
                    CompositeKeys.update(markerKeyHash, composer, markerKeyHash, setKeyHash)
                }
                RuntimeHelpers.updateNode(composer, markerModifier, setModifier)
                MaterialDefaults.divider(
                    SizeModifiers.width(SizeModifiers.height(modifierCompanion, spacing), 8f),
                    if (enabled) accentColor else if (isLight) AppColors.textPrimary else AppColors.textInverse,
                    0.0f, 0.0f, composer, 6, 12
                )
                composer.end(true)
            } else {
                composer.startReplaceGroup(1484175773)
            }
            composer.end(false)
            // Closes the outer column node.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart block receives emphasized after its default has been applied, together
            // with the original masks.
            scope.block = DatePickerRowRestart(
                enabled, highlighted, title, pending, emphasized, date, onDateChange, changed, defaults
            )
        }
    }

    /**
     * Wraps a fixed progress value in a remembered provider and delegates to LottieAnimation with
     * progressScale, no clip spec override, clipping off and no dynamic properties.
     */
    @JvmStatic
    fun AnimationWithProgress(
        composition: Composition?,
        progress: Float,
        modifier: Modifier,
        clipSpec: ClipSpec?,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(1170781710)
        // The provider is rebuilt only when progress changes, so LottieAnimation sees a new
        // provider instance only on a real progress change.
        composer.startReplaceableGroup(185155711)
        val progressChanged = composer.changedFloat(progress)
        var provider = composer.rememberedValue()
        if (progressChanged || provider === ComposerConstants.empty) {
            provider = ConstantProgress(progress, 1)
            composer.updateRememberedValue(provider)
        }
        @Suppress("UNCHECKED_CAST")
        val progressProvider = provider as Function0<Float>
        composer.end(false)
        LottieAnimation(
            composition, progressProvider, modifier, clipSpec, ContentScales.progressScale, false, null, composer,
            1073742216, 48, 24576
        )
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = LottieProgressRestart(composition, progress, modifier, clipSpec, changed)
        }
    }

    /**
     * Animates a composition through animateCompositionAsState and feeds its progress to
     * LottieAnimation. Defaults bit 0x40 sets frame to 1, and bit 0x10000 substitutes the default
     * content scale.
     */
    @JvmStatic
    fun LottieFrameAnimation(
        composition: Composition?,
        modifier: Modifier,
        frame: Int,
        dynamicProperties: ContentScale?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        var frame = frame
        composer.startRestartGroup(1331239405)
        if ((defaults and 0x40) != 0) {
            frame = 1
        }
        val contentScale = if ((defaults and 0x10000) != 0) ContentScales.defaultScale else dynamicProperties
        // The ProgressReader is rebuilt only when the state object itself changes; between
        // rebuilds it keeps reading the same state.
        val state = DeliveryScreensKt.animateCompositionAsState(composition, frame, composer, 896)
        composer.startReplaceableGroup(185157769)
        val stateChanged = composer.changed(state)
        var provider = composer.rememberedValue()
        if (stateChanged || provider === ComposerConstants.empty) {
            provider = ProgressReader(8, state)
            composer.updateRememberedValue(provider)
        }
        @Suppress("UNCHECKED_CAST")
        val progressProvider = provider as Function0<Float>
        composer.end(false)
        LottieAnimation(
            composition, progressProvider, modifier, null, contentScale, false, null, composer,
            (0x380 and (changed shl 3)) or 0x40000008, 0x8000 or ((changed1 shr 15) and 0x70), 0
        )
        // The restart block stores the defaulted frame and contentScale along with all three
        // masks.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = FrameAnimationRestart(composition, modifier, frame, contentScale, changed, changed1, defaults)
        }
    }

    /**
     * Draws a Lottie composition into a canvas sized to its bounds, pulling progress from the
     * given provider on each draw. A missing or zero-duration composition lays out an empty box
     * instead. Defaults bit 0x2000 forces clip off and bit 0x4000 drops the dynamic properties.
     */
    @JvmStatic
    fun LottieAnimation(
        composition: Composition?,
        progress: Function0<Float>,
        modifier: Modifier,
        clipSpec: ClipSpec?,
        contentScale: ContentScale?,
        clip: Boolean,
        dynamicProperties: Map<*, *>?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        var clip = clip
        composer.startRestartGroup(382909894)
        if ((defaults and 0x2000) != 0) {
            clip = false
        }
        val properties: Map<*, *>? = if ((defaults and 0x4000) != 0) null else dynamicProperties
        // The drawable and Matrix are remembered once and reused for every draw; they are never
        // recreated, even when the composition changes.
        composer.startReplaceableGroup(185152185)
        var drawableValue = composer.rememberedValue()
        val empty = ComposerConstants.empty
        if (drawableValue === empty) {
            drawableValue = CompositionDrawable()
            composer.updateRememberedValue(drawableValue)
        }
        val drawable = drawableValue as CompositionDrawable
        composer.end(false)
        composer.startReplaceableGroup(185152232)
        var matrixValue = composer.rememberedValue()
        if (matrixValue === empty) {
            matrixValue = Matrix()
            composer.updateRememberedValue(matrixValue)
        }
        val matrix = matrixValue as Matrix
        composer.end(false)
        composer.startReplaceableGroup(185152312)
        // The composition state is reset to a fresh null-valued mutable state whenever the
        // composition instance changes.
        val compositionChanged = composer.changed(composition)
        var stateValue = composer.rememberedValue()
        if (compositionChanged || stateValue === empty) {
            stateValue = RuntimeHelpers.mutableStateOf(null)
            composer.updateRememberedValue(stateValue)
        }
        val compositionState = stateValue as MutableFlag
        composer.end(false)
        composer.startReplaceableGroup(185152364)
        // The replaceable group is closed in both branches, because drawing and the empty box must
        // sit outside it.
        if (composition != null && composition.duration() != 0.0f) {
            composer.end(false)
            // The size element takes the composition bounds' width and height, so the canvas
            // measures to the animation's intrinsic size.
            val bounds = composition.bounds
            val context = composer.consume(LocalContext) as Context
            val width = bounds.width()
            val height = bounds.height()
            DrawCanvas.draw(
                modifier.then(LottieAnimationSizeElement(width, height)),
                CompositionDraw(
                    bounds, contentScale, matrix, drawable, composition, properties, clipSpec, clip, context, progress,
                    compositionState
                ),
                composer, 0
            )
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = AnimationRestart(
                    composition, progress, modifier, clipSpec, contentScale, clip, properties, changed, changed1, defaults, 1
                )
                // Returns after storing the restart block; when the scope is null, control simply
                // reaches the end of the method.
                return
            }
        } else {
            // For a null or zero-duration composition, an empty box with the same modifier is laid
            // out.
            BoxLayout.emptyBox(modifier, composer, (changed shr 6) and 0xe)
            composer.end(false)
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = AnimationRestart(
                    composition, progress, modifier, clipSpec, contentScale, clip, properties, changed, changed1, defaults, 0
                )
            }
        }
    }

    /**
     * Emits one layout node with the given modifier and a shared ContentMeasurePolicy, then
     * invokes content inside it so the content's nodes become its children.
     */
    @JvmStatic
    fun ContentBox(
        modifier: Modifier,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(-1854833411)
        val dirty = (if (composer.changed(modifier)) 4 else 2) or changed
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            // The policy instance is stored on first composition and read back on later ones.
            var policyValue = composer.rememberedValue()
            if (policyValue === ComposerConstants.empty) {
                policyValue = ContentMeasurePolicy.instance
                composer.updateRememberedValue(policyValue)
            }
            val policy = policyValue as MeasurePolicy
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentLocals()
            val materialized = Modifiers.materialize(composer, modifier)
            val factory = UiNode.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            RuntimeHelpers.updateNode(composer, policy, UiNode.setMeasurePolicy)
            RuntimeHelpers.updateNode(composer, locals, UiNode.setLocals)
            val setKeyHash = UiNode.setKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                CompositeKeys.update(keyHash, composer, keyHash, setKeyHash)
            }
            RuntimeHelpers.updateNode(composer, materialized, UiNode.setModifier)
            // content runs before end(true), while this node is still open; calling it after the
            // close would attach its nodes to the parent instead.
            content.invoke(composer, 6)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = ContentBoxRestart(modifier, content, changed, 12)
        }
    }

    /** Returns the first day of the current month. */
    @JvmStatic
    fun firstDayOfMonth(): LocalDate =
        LocalDate.now()
            .withDayOfMonth(1)

    /**
     * Finds a value parameter of an annotation class's constructor by name. Null arguments are
     * reported through codes 19 and 20.
     */
    @JvmStatic
    fun getAnnotationParameterByName(name: Name?, annotationClass: ClassDescriptor?): ValueParameterDescriptor? {
        if (name == null) {
            reportNull(19)
            throw NullPointerException()
        }
        if (annotationClass == null) {
            reportNull(20)
            throw NullPointerException()
        }
        val constructors = annotationClass.constructors()
        // Returns null unless there is exactly one constructor, so annotations with zero or
        // several constructors yield no parameter.
        if (constructors.size != 1) {
            return null
        }
        val constructor = (constructors.iterator().next() as ConstructorDescriptorImpl) as FunctionDescriptorImpl
        @Suppress("UNCHECKED_CAST")
        for (parameter in constructor.valueParameters() as List<ValueParameterDescriptor>) {
            if ((parameter as DeclarationDescriptorImpl).getName() == name) {
                return parameter
            }
        }
        return null
    }

    /** Measures the child and lays it out in a square whose side is the child's larger dimension. */
    @JvmStatic
    fun measureSquare(measureScope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult {
        // Example: a child measured at 40×24 gives size 40, so the result is a 40×40 layout;
        // CenteredPlacement receives the square size and the child's own height and width.
        val placeable = measurable.measure(constraints)
        val width = placeable.width
        val height = placeable.height
        val size = Math.max(height, width)
        val placement = CenteredPlacement(placeable, size, height, width)
        return measureScope.layout(size, size, emptyMap<Any?, Any?>(), placement)
    }

    /**
     * Property delegate read: the property argument is ignored and the provider is invoked on
     * every access, so nothing is cached here.
     */
    @JvmStatic
    fun Provider.getValue(p: Property): Any? = invoke()

    /**
     * True when the descriptor's getter is null.
     */
    @JvmStatic
    fun PropertyDescriptor.hasNoGetter(): Boolean = getter == null

    /**
     * Android's uiMode keeps the night bits under mask 0x30, and 0x20 means night mode is on; the
     * "no" and "undefined" values both return false.
     */
    @JvmStatic
    fun isNightMode(composer: Composer): Boolean =
        ((composer.consume(LocalConfiguration) as Configuration).uiMode and 0x30) == 32

    /**
     * Remembers a mutable state whose initial value comes from CoroutineLauncher.launchBlocking
     * running a ProduceBlock over block and the current scope. The state is rebuilt when any of
     * the three keys or the scope changes.
     */
    @JvmStatic
    fun rememberProducedState(
        key1: StateKey,
        key2: StateSubject,
        key3: Any,
        getDefault: Function0<*>,
        block: Function2<*, *, *>,
        composer: Composer,
    ): MutableFlag {
        composer.startReplaceGroup(-1116698203)
        composer.consume(StateLocals.localProvider) as ScopeProvider
        val scope = ScopeProvider.current(composer)
        composer.startReplaceGroup(406061423)
        // The non-short-circuit or makes all four changed checks run on every pass.
        val keysChanged = composer.changed(key1) or composer.changed(key2) or composer.changed(key3) or composer.changed(scope)
        var state = composer.rememberedValue()
        // A rebuild runs the producer again through launchBlocking during composition and stores
        // its result in a new state object.
        if (keysChanged || state === ComposerConstants.empty) {
            val producer = ProduceBlock(block, scope, null, 11)
            state = RuntimeHelpers.mutableStateOf(CoroutineLauncher.launchBlocking(EmptyContext.instance, producer))
            composer.updateRememberedValue(state)
        }
        val result = state as MutableFlag
        composer.end(false)
        composer.end(false)
        return result
    }

    /**
     * Runs the override generator for one member name, collecting the outcome into a new set.
     * isStaticContext is handed to the collector, and every null check except membersFromCurrent
     * reports a code from 12 to 17.
     */
    @JvmStatic
    fun resolveOverrides(
        name: Name?,
        membersFromSupertypes: Collection<*>?,
        membersFromCurrent: Collection<*>?,
        classDescriptor: ClassDescriptor?,
        errorReporter: ErrorReporter?,
        overridingUtil: OverridingUtil?,
        isStaticContext: Boolean,
    ): LinkedHashSet<Any?> {
        if (name == null) {
            reportNull(12)
            throw NullPointerException()
        }
        if (membersFromSupertypes == null) {
            reportNull(13)
            throw NullPointerException()
        }
        if (classDescriptor == null) {
            reportNull(15)
            throw NullPointerException()
        }
        if (errorReporter == null) {
            reportNull(16)
            throw NullPointerException()
        }
        if (overridingUtil == null) {
            reportNull(17)
            throw NullPointerException()
        }
        // A LinkedHashSet keeps insertion order and drops duplicates. The collector fills it while
        // generateOverrides runs, so it is returned only after that call completes.
        val result = LinkedHashSet<Any?>()
        overridingUtil.generateOverrides(
            name, membersFromSupertypes, membersFromCurrent, classDescriptor,
            OverrideCollector(errorReporter, result, isStaticContext)
        )
        return result
    }

    /**
     * Checks its arguments with codes 0, 3, 4 and 5, then delegates with isStaticContext set to
     * false.
     */
    @JvmStatic
    fun resolveOverridesForNonStaticMembers(
        name: Name?,
        membersFromSupertypes: java.util.AbstractCollection<*>?,
        membersFromCurrent: Collection<*>?,
        classDescriptor: ClassDescriptor?,
        errorReporter: ErrorReporter?,
        overridingUtil: OverridingUtil?,
    ): LinkedHashSet<Any?> {
        if (name == null) {
            reportNull(0)
            throw NullPointerException()
        }
        if (classDescriptor == null) {
            reportNull(3)
            throw NullPointerException()
        }
        if (errorReporter == null) {
            reportNull(4)
            throw NullPointerException()
        }
        if (overridingUtil == null) {
            reportNull(5)
            throw NullPointerException()
        }
        return resolveOverrides(
            name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, false
        )
    }

    /**
     * Checks its arguments with codes 6, 7, 9, 10 and 11, then delegates with isStaticContext set
     * to true.
     */
    @JvmStatic
    fun resolveOverridesForStaticMembers(
        name: Name?,
        membersFromSupertypes: Collection<*>?,
        membersFromCurrent: java.util.AbstractCollection<*>?,
        classDescriptor: JavaClassDescriptor?,
        errorReporter: ErrorReporter?,
        overridingUtil: OverridingUtil?,
    ): LinkedHashSet<Any?> {
        if (name == null) {
            reportNull(6)
            throw NullPointerException()
        }
        if (membersFromSupertypes == null) {
            reportNull(7)
            throw NullPointerException()
        }
        if (classDescriptor == null) {
            reportNull(9)
            throw NullPointerException()
        }
        if (errorReporter == null) {
            reportNull(10)
            throw NullPointerException()
        }
        if (overridingUtil == null) {
            reportNull(11)
            throw NullPointerException()
        }
        return resolveOverrides(
            name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, true
        )
    }

    /**
     * Appends a userId query parameter only when userId is non-null. Example: 7 adds
     * QueryParam("userId", "7") after any existing values, while null leaves the builder
     * untouched.
     */
    @JvmStatic
    fun addUserId(builder: RequestBuilder, userId: Int?) {
        if (userId != null) {
            val value = userId.toString()
            // A null value list is treated as empty, and plus builds a new list that replaces the
            // holder's values rather than changing the old list.
            val holder = builder.params
            @Suppress("UNCHECKED_CAST")
            val current = holder.values as List<Any?>?
            holder.values = (current ?: emptyList()) + QueryParam("userId", value)
        }
    }
}
