package app.console2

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
import gestures.SpecProvider
import com.cynenix.android.R
import unnamed.SwitchLambda

abstract class BleScannerBase : SpecProvider {
  companion object {
    const val DEFAULT_FLAGS: Int = 0

    const val INITIAL_COUNT: Int = 0

    @JvmStatic
    fun ContentPanel(
      statusBarViewModel: StatusBarViewModel,
      dimens: DimensionSource,
      composer: Composer,
      changed: Int,
    ) {
      composer.startRestartGroup(549317018)
      var dirty: Int
      // The low parameter bits are tested: 6 means the caller already knows whether
      // statusBarViewModel changed. Bit 8 selects an instance comparison instead of an equality
      // comparison.
      if ((changed and 6) == 0) {
        val viewModelChanged = if ((changed and 8) == 0) composer.changed(statusBarViewModel) else composer.changedInstance(statusBarViewModel)
        dirty = (if (viewModelChanged) 4 else 2) or changed
      } else {
        dirty = changed
      }
      if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changedInstance(dimens)) 32 else 16
      }
      // The body runs only when a parameter bit marks it dirty, or when skipping isn't allowed.
      // Otherwise the whole group is skipped and the previous output is reused.
      if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val dismissed = RuntimeFunctions.collectAsState(statusBarViewModel.dismissed, composer, 0).value as Boolean
        val panelAlignment = Alignments.panelAlignment
        val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.columnArrangement, panelAlignment, composer, 48)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap()
        val modifier = ModifierCompanion.INSTANCE
        val materialized = ModifierMaterializer.materialize(composer, modifier)
        val nodeFactory = NodeSetters.factory
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(nodeFactory)
        } else {
          composer.useNode()
        }
        RuntimeFunctions.updateNode(composer, columnPolicy, NodeSetters.setMeasurePolicy)
        RuntimeFunctions.updateNode(composer, localMap, NodeSetters.setLocalMap)
        val setKeyHash = NodeSetters.setKeyHash
        // The key hash is rewritten on insertion, or when it differs from the remembered one. This
        // avoids a node update on every recomposition.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
          NodeUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        RuntimeFunctions.updateNode(composer, materialized, NodeSetters.setModifier)
        val topSpacing = dimens.dp1()
        SizeRecorder.record(topSpacing, composer)
        Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.g(modifier, topSpacing))
        val enterTween = AnimationSpecs.tween(400, 0, null, 6)
        // The offset lambdas are remembered on first composition, so the enter and exit
        // transitions see the same instances across recompositions. Each rememberedValue call
        // reads the next slot, so these blocks must keep their order.
        var enterOffset = composer.rememberedValue()
        val empty = ComposerDefaults.empty
        if (enterOffset === empty) {
          enterOffset = OffsetLambda(0)
          composer.updateRememberedValue(enterOffset)
        }
        val enter = Transitions.enterFrom(enterOffset as (Int) -> Int, enterTween)
        val exitTween = AnimationSpecs.tween(400, 0, null, 6)
        var exitOffset = composer.rememberedValue()
        if (exitOffset === empty) {
          exitOffset = OffsetLambda(1)
          composer.updateRememberedValue(exitOffset)
        }
        // All three sections follow the same dismissed flag: the top one slides, the middle one
        // fades, and the lower one slides with SwitchLambda offsets.
        androidx.compose.animation.b_2.d(dismissed, null, enter, Transitions.exitTo(exitOffset as (Int) -> Int, exitTween), null,
          ComposableLambdas.rememberLambda(-72050072, StatusBarSection(statusBarViewModel, dimens, 0), composer), composer, 1600518, 18)
        val sectionSpacing = dimens.sectionSpacing()
        SizeRecorder.record(sectionSpacing, composer)
        Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.g(modifier, sectionSpacing))
        val fadeTween = MotionSpecs.fadeTween
        androidx.compose.animation.b_2.d(dismissed, null, Transitions.enterWith(fadeTween, 2), Transitions.exitWith(fadeTween, 2), null,
          ComposableLambdas.rememberLambda(1568941791, StatusBarSection(statusBarViewModel, dimens, 1), composer), composer, 1600518, 18)
        val weight = 1.0f
        // The weight is a constant 1.0, so this check never throws. Because of the clamp below, a
        // weight above Float.MAX_VALUE could never reach the layout.
        if (!(1.0f > 0.0)) {
          Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
        }
        // This weighted spacer takes the free height, which pushes the lower section to the bottom
        // of the column.
        Spacers.spacer(composer, LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true))
        val bottomPadding = dimens.bottomPadding()
        SizeRecorder.record(bottomPadding, composer)
        val paddedModifier = androidx.compose.foundation.layout.a_2.j(modifier, 0.0f, bottomPadding, 1)
        val lowerEnterTween = AnimationSpecs.tween(400, 0, null, 6)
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
        composer.endGroup(true)
      } else {
        composer.skipToGroupEnd()
      }
      val scope = composer.endRestartGroup()
      if (scope != null) {
        // Registering the recompose block lets this panel be redrawn alone with the same arguments
        // when its state changes.
        scope.updateBlock = StatusBarRecompose(statusBarViewModel, dimens, changed, 1)
      }
    }

    // Replaces the arguments of the type (or of both flexible bounds) with star projections.
    @JvmStatic
    fun KotlinType.replaceTypeArguments(): UnwrappedType {
      val unwrapped = unwrap()
      val replaced: UnwrappedType
      if (unwrapped is FlexibleType) {
        var lowerBound = unwrapped.lowerBound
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
        // Any unwrapped type that is neither flexible nor simple is rejected.
        if (unwrapped !is SimpleType) {
          throw androidx.fragment.app.i0_2(0)
        }
        if (unwrapped.typeConstructor().parameters.isNotEmpty() && unwrapped.typeConstructor().declarationDescriptor() != null) {
          val parameters = unwrapped.typeConstructor().parameters
          replaced = TypeUtils.replaceArguments(unwrapped, parameters.map { StarProjection(it) }, null, 2)
        } else {
          replaced = unwrapped
        }
      }
      return TypeUtils.inheritEnhancement(replaced, unwrapped)
    }

    @JvmStatic
    fun BotDetails(state: BotSelectionViewModel, composer: Composer, changed: Int) {
      composer.startRestartGroup(-119127662)
      val dirty = (if (composer.changed(state)) 4 else 2) or changed
      if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        // The cast assumes the implementation class; another BotSelectionViewModel would throw
        // ClassCastException here.
        val bot = (state as BotSelectionViewModelImpl).selectedBot
        // With no selected bot, nothing is drawn. The restart group is still closed and a
        // recompose block is registered, so the panel reappears once a bot is selected.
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
        // The panel and footer colours follow the light or dark theme read from the local colours.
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
        val imageDescription = "${bot.name} full body image"
        val fillSize = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
        val imagePadding = 12f
        val paddedImage = androidx.compose.foundation.layout.a_2.o(fillSize, imagePadding, 20f, imagePadding, imagePadding)
        val imageAlignment = Alignments.imageAlignment
        val boxScope = androidx.compose.foundation.layout.b_2.a
        RemoteImages.asyncImage(imageUrl, imageDescription, boxScope.a(paddedImage, imageAlignment), Scales.imageScale, null, composer, 1572864, 4024)
        // A half-transparent shadow, 30 units high, is drawn beneath the bot image at the same
        // alignment.
        Drawing.image(PainterResources.load(R.drawable.img_shadow, composer, 6), null,
          androidx.compose.foundation.layout.a_2.p(Drawing.alpha(boxScope.a(androidx.compose.foundation.layout.d_2.g(androidx.compose.foundation.layout.d_2.e(modifier,
            1.0f), 30f), imageAlignment), 0.5f), 0.0f, 0.0f, 0.0f, 4f, 7), null, Scales.shadowScale, 0.0f, null, composer, 24624, 104)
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
        Texts.text(name, null, 0L, titleSize, headingWeight, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 199680, 0, 65494)
        val levelText = "Level ${bot.level}"
        val levelSize = Units.sp(14)
        Texts.text(levelText, null, GraphicsColors.levelTextColor, levelSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058)
        Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.g(modifier, smallSpacing))
        Dividers.divider(null, 0L, 0.0f, 0.0f, composer, 0, 15)
        Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.g(modifier, smallSpacing))
        val description = bot.description
        // Separate replace-group keys for the null and non-null branches keep the slot table
        // consistent when the description appears or disappears.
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
        // This ends whichever origin replace group was started in the branch above. Both branches
        // open one, so they share this single endGroup.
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
        // The bit test checks whether state was reported as changed. The click lambda is rebuilt
        // only then, or on first composition, so the button gets a stable reference.
        val stateChanged = (dirty and 0xe) == 4
        var selectClick: Any? = composer.rememberedValue()
        if (stateChanged || selectClick === ComposerDefaults.empty) {
          selectClick = state::onSelectClick
          composer.updateRememberedValue(selectClick)
        }
        Buttons.primaryButton("Select", selectClick as () -> Unit, buttonModifier, false, false, 0.0f, 0.0f, null, composer, 6, 248)
        composer.endGroup(true)
        composer.endGroup(true)
      } else {
        composer.skipToGroupEnd()
      }
      val scope = composer.endRestartGroup()
      if (scope != null) {
        scope.updateBlock = BotDetailsRecompose(state, changed, 1)
      }
    }

    // Adds a duration to a value given in unit, saturating at the ends of the long range.
    @JvmStatic
    fun addDurations(value: Long, duration: Long, unit: TimeUnitKind): Long {
      val durationInUnit = DurationOps.toLong(duration, unit)
      // A value of Long.MAX_VALUE or Long.MIN_VALUE already stands for an infinite amount. (v - 1)
      // or 1 equals Long.MAX_VALUE only for those two values, since MIN_VALUE - 1 wraps to
      // MAX_VALUE. Such a value is returned unchanged.
      if ((value - 1L or 1L) == Long.MAX_VALUE) {
        // Adding an infinite duration whose sign differs from an infinite value has no defined
        // result, so it is rejected rather than clamped.
        if (DurationOps.isInfinite(duration) && (value xor durationInUnit) < 0L) {
          throw IllegalArgumentException("Summing infinities of different signs")
        }
        return value
      }
      // The same saturation test is applied to the converted duration. A result at either extreme
      // means the duration overflowed the unit, so a direct sum would be meaningless.
      if ((durationInUnit - 1L or 1L) == Long.MAX_VALUE) {
        // The duration does not fit in unit: add it in two halves.
        val half: Long
        // The low bit of the raw duration picks its encoding. When the bit is 0, the value after
        // shr 1 is a count of nanoseconds, and halving it keeps nanosecond precision.
        if ((duration.toInt() and 1) == 0) {
          half = DurationFactory.fromNanos((duration shr 1) / 2)
        } else if (DurationOps.isInfinite(duration)) {
          half = DurationOps.times(Integer.signum(2), duration)
        } else {
          // When the bit is 1, the value after shr 1 is a count of milliseconds. The half is split
          // into whole milliseconds plus the remainder, so odd counts are not truncated. For
          // example, 5 ms gives a quotient of 2 and a remainder of 1, which is 2,000,000 + 500,000
          // = 2,500,000 ns.
          val rawValue = duration shr 1
          val divisor = 2L
          val quotient = rawValue / divisor
          // The nanosecond form is used only while quotient times 1,000,000 stays inside the range
          // this bound allows. Outside it the half is kept in milliseconds, and the odd remainder
          // is dropped.
          if (-4611686018426L <= quotient && quotient < 4611686018427L) {
            val nanosPerMilli = 1000000L
            half = DurationFactory.fromNanos(quotient * nanosPerMilli + (rawValue - quotient * divisor) * nanosPerMilli / divisor)
          } else {
            half = DurationFactory.fromMillis(quotient)
          }
        }
        val halfInUnit = DurationOps.toLong(half, unit)
        // If even half of the duration overflows the unit, the total overflows with the same sign,
        // so the saturated half is already the answer.
        if ((halfInUnit - 1L or 1L) == Long.MAX_VALUE) {
          return halfInUnit
        }
        // The value and half are added first, then the remainder (duration minus half). Each step
        // converts a smaller amount, so neither conversion saturates on its own. Saturation still
        // happens in the final sum if needed.
        return addDurations(addDurations(value, half, unit), DurationOps.plus(duration, DurationOps.unaryMinus(half)), unit)
      }
      val sum = value + durationInUnit
      // Signed overflow occurred when the sum's sign differs from both operands. In that case both
      // operands share a sign, so the sign of value picks which end of the range to clamp to.
      if (((durationInUnit xor sum) and (value xor sum)) < 0L) {
        if (value < 0L) {
          return Long.MIN_VALUE
        }
        return Long.MAX_VALUE
      }
      return sum
    }
  }
}
