package app.console2

import android.bluetooth.BluetoothAdapter
import android.os.Handler
import android.os.Looper
import achievements.ComponentStyle
import achievements.SectionHeader
import animate.AnimatedValues
import util.Placeholders
import arcs.ArcDrawer
import box.BoxPolicies
import canvas.CanvasViews
import combat.AchievementsContent
import app.combat.ComboPhase
import app.combat.ComboState
import app.combat.IconDispatchHandler
import combat.drawComboStatus
import composables.ComposeRunner
import contracts.ScannerContract
import app.dimens.DimensionSource
import app.dimens.PunchComboConfig
import draw.DrawModifiers
import app.fight.AnimationSpecs
import app.ui.helpers.HashHelper
import items.SerialItem
import java.util.Collections
import lambdas.SpecLambda
import links.Link
import links.LinkBuilder
import links.LinkParser
import loading.LoadingContent
import unnamed.MiscCaseFunction
import navigation.OffsetLambda
import app.navigation3.StatusBarViewModel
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
import app.theme5.ThemeColors
import themes.ThemeConfig
import transition.EnterEffect
import transition.ExitEffect
import transition.Transitions
import ui.Alignments
import ui.ModifierCompanion
import ui.ModifierMaterializer
import ui.UiModifier
import units.SizeHolder

abstract class BleScannerBase : ScannerContract {
	companion object {
		@JvmField
		var instance: ScanResultMapper? = null

		const val DEFAULT_FLAGS: Int = 0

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
			composer.startRestartGroup(1834355347)
			// Change flags for the state and configuration arguments
			val movementInt: Int = num2 or
					(if (composer.changedInstance(comboState)) 4 else 2) or
					(if (composer.changedInstance(configuration)) 256 else 128)

			// Skips the body only when the composer reports that nothing relevant changed; the
			// 0x93 mask compared with 146 means the state and configuration arguments are both
			// unchanged and no forced run is requested. If a new argument is added, its change
			// bits must be folded into movementInt and into this mask, or edits to that argument
			// will be missed.
			if (composer.shouldExecute(movementInt and 1, (movementInt and 0x93) != 146)) {
				val isPunch: Boolean = configuration is PunchComboConfig
				val phaseState = ComposerUtils.collectAsState(comboState.phase, composer, 0)

				// Phase ordinals 0 and 2 give a 200 image (81 in punch layout), 1 and 11 give 160
				// (65), and every other phase gives 220 (90). The target is fed to an animation,
				// so changing phase resizes smoothly instead of jumping.
				val profileSize: Float = when ((phaseState.value as ComboPhase).ordinal) {
					0, 2 -> if (isPunch) 81 else 200
					1, 11 -> if (isPunch) 65 else 160
					else -> if (isPunch) 90 else 220
				}.toFloat()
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
				// Bottom padding exists only for phase ordinals 12 and 13: 40, or 10 in punch
				// layout; every other phase animates it back to 0.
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
				// INACTIVE and COMPLETE_INACTIVE fade to 0.5 alpha; all other phases animate to
				// full opacity.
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

				val modifierCompanion = ModifierCompanion.instance
				// Only the bottom padding is set here; the other three sides stay 0, and the
				// animated value is read on every recomposition so the header moves as the
				// animation runs.
				val profileHeaderModifier: UiModifier = androidx.compose.foundation.layout.a_2.p(
					DrawModifiers.alpha(modifierCompanion, alpha),
					0.0f,
					0.0f,
					0.0f,
					(bottomPaddingAnim.value as SizeHolder).value,
					7
				)

				val center = Alignments.center
				val outerPolicy = BoxPolicies.measurePolicyFor(center, false)
				val outerHashCode: Int = composer.compoundKeyHash.hashCode()
				val outerLocals = composer.currentLocalMap()
				val outerModifier = ModifierMaterializer.materialize(composer, profileHeaderModifier)
				val nodeConstructor = ComposeNodeKeys.constructor
				// Node emission pattern: a new node is created only while inserting; otherwise the
				// existing node is reused and only its changed properties are updated.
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
				// The key hash is written when the node is new or the remembered hash differs, so
				// an unchanged position does not rewrite the node.
				if (composer.inserting || composer.rememberedValue() != outerHashCode) {
					HashHelper.applyKeyHash(outerHashCode, composer, outerHashCode, setKeyHash)
				}
				val setModifier = ComposeNodeKeys.setModifier
				ComposerUtils.setNodeValue(composer, outerModifier, setModifier)

				val innerPolicy = BoxPolicies.measurePolicyFor(Alignments.topStart, false)
				val innerHashCode: Int = composer.compoundKeyHash.hashCode()
				val innerLocals = composer.currentLocalMap()
				val innerModifier = ModifierMaterializer.materialize(composer, modifierCompanion)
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
				// The image content receives the animated size, so it follows profileImageSize
				// while fading in or out.
				androidx.compose.animation.b_2.b(
					listOf(ComboPhase.COMPLETE_REACTIVATED, ComboPhase.ACHIEVEMENTS).contains(imagePhase),
					null,
					Transitions.fadeIn(slideSpec, 2),
					Transitions.fadeOut(slideSpec, 2),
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
				// Closes the inner box opened above; the next end(true) closes the outer box, so
				// the two must stay paired with their startReusableNode calls.
				composer.end(true)

				val phaseOrdinal: Int = (phaseState.value as ComboPhase).ordinal
				// Top padding is larger than the image size for the same phase (for example 300
				// against 200) so the name sits below the image; ordinals 12 and 13 share the 240
				// / 70 bucket here, unlike the image size.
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
				// Font size uses the same phase buckets as top padding: 80, 64 or 100, and 28, 24
				// or 36 in punch layout.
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
					Transitions.fadeIn(slideSpec, 2),
					Transitions.fadeOut(slideSpec, 2),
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
				composer.end(true)
			} else {
				composer.skipToGroupEnd()
			}

			// A non-null scope means this group may be recomposed alone; the restart block calls
			// back with the original flags, not the locally computed ones.
			val scope = composer.endRestartGroup()
			if (scope != null) {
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
			composer.startRestartGroup(-649793054)
			val localNum3: Int = num3 or
					(if (composer.changedInstance(state)) 4 else 2) or
					(if (composer.changedInstance(config)) 256 else 128)

			// Same skip rule as the profile header: state and config unchanged, and no forced run.
			if (composer.shouldExecute(localNum3 and 1, (localNum3 and 0x93) != 146)) {
				val mainBoxCompanion = ModifierCompanion.instance
				val mainBoxModifier: UiModifier = androidx.compose.foundation.layout.d_2.c(mainBoxCompanion, 1.0f)
				val topCenter = Alignments.topCenter

				val outerPolicy = BoxPolicies.measurePolicyFor(topCenter, false)
				val outerHashCode: Int = composer.compoundKeyHash.hashCode()
				val outerLocals = composer.currentLocalMap()
				val outerModifier = ModifierMaterializer.materialize(composer, mainBoxModifier)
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

				val contentPolicy = BoxPolicies.measurePolicyFor(topCenter, false)
				val contentHashCode: Int = composer.compoundKeyHash.hashCode()
				val contentLocals = composer.currentLocalMap()
				val contentModifier = ModifierMaterializer.materialize(composer, mainBoxCompanion)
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

				val headerPolicy = BoxPolicies.measurePolicyFor(Alignments.center, false)
				val headerHashCode: Int = composer.compoundKeyHash.hashCode()
				val headerLocals = composer.currentLocalMap()
				val headerModifier = ModifierMaterializer.materialize(composer, mainBoxCompanion)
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
				// Passes through the bits for the first three arguments only (mask 0x3fe), so the
				// header and section see the same change information this function computed.
				val profileDescription: Int = localNum3 and 0x3fe
				// Header Section Composable
				renderProfileHeader(state, style, config, composer, profileDescription)
				ComposeHolder.renderSection(state, style, config, composer, profileDescription)
				composer.end(true)

				val density: Float = config.sectionPadding()
				Placeholders.emptyBox(density, composer)
				val mainSectionModifier: UiModifier =
					androidx.compose.foundation.layout.a_2.j(mainBoxCompanion, 0.0f, density, 1)
				val sectionHeight: Float = config.sectionHeight()
				Placeholders.emptyBox(sectionHeight, composer)
				val sectionModifier: UiModifier =
					androidx.compose.foundation.layout.d_2.g(mainSectionModifier, sectionHeight)

				val sectionPolicy = BoxPolicies.measurePolicyFor(Alignments.topStart, false)
				val currentHashCode: Int = composer.compoundKeyHash.hashCode()
				val characteristicsContainer = composer.currentLocalMap()
				val characteristicsModifier = ModifierMaterializer.materialize(composer, sectionModifier)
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

				// The config bits, which sit at 256/128, are shifted right by three to land in the
				// second argument slot (32/16) that drawComboStatus expects, combined with the
				// state bits in the first slot.
				drawComboStatus(state, config, composer, ((localNum3 shr 3) and 0x70) or stateFlags)
				composer.end(true)
				composer.end(true)

				// The achievements block exists only in the ACHIEVEMENTS phase. Both branches open
				// a replace group with a different key, so switching phase replaces the contents
				// instead of trying to reuse them; end(false) closes whichever group was opened.
				if (ComposerUtils.collectAsState(state.phase, composer, 0).value == ComboPhase.ACHIEVEMENTS) {
					composer.startReplaceGroup(-1957492734)
					val selectedPreset = ComposerUtils.collectAsState(state.achievementsState, composer, 0).value
					// The transition spec is created once and remembered, so the same lambda
					// instance is reused on every recomposition.
					var transitionSpec = composer.rememberedValue()
					if (transitionSpec === ComposerConstants.empty) {
						transitionSpec = SpecLambda(15)
						composer.updateRememberedValue(transitionSpec)
					}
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
			composer.startRestartGroup(-538390900)
			val localMovementInt: Int = num4 or
					(if (composer.changed(animationData)) 4 else 2) or
					(if (composer.changedInt(style.ordinal)) 32 else 16) or
					(if (composer.changed(config)) 256 else 128) or
					(if (composer.changed(modifier)) 2048 else 1024)

			// Four tracked arguments here, so the mask 0x493 compared with 1170 covers the
			// "unchanged" bit of each.
			if (composer.shouldExecute(localMovementInt and 1, (localMovementInt and 0x493) != 1170)) {
				// The list of queued entries is kept across recompositions; creating it only when
				// nothing is remembered keeps existing entries while new data arrives.
				var list = composer.rememberedValue()
				val empty = ComposerConstants.empty
				if (list === empty) {
					list = MutableItems<OutputAnimationData>()
					composer.updateRememberedValue(list)
				}
				val animationDataList = list as MutableItems<OutputAnimationData>

				val key1Int = animationData.key
				// A value of 4 in the first slot means animationData changed. The job is rebuilt
				// then, and the effect is keyed on the data's key so it restarts when that key
				// changes.
				val dataChanged: Boolean = (localMovementInt and 0xe) == 4
				var animationSetup = composer.rememberedValue()
				if (dataChanged || animationSetup === empty) {
					animationSetup = BackgroundJob(animationDataList, animationData, null, 0)
					composer.updateRememberedValue(animationSetup)
				}
				ComposerUtils.launchedEffect(composer, key1Int, animationSetup as suspend (Any?) -> Unit)

				val mainPolicy = BoxPolicies.measurePolicyFor(Alignments.topStart, false)
				val mainHashCode: Int = composer.compoundKeyHash.hashCode()
				val mainLocals = composer.currentLocalMap()
				val mainModifier = ModifierMaterializer.materialize(composer, modifier)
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

				composer.startReplaceGroup(288747684)
				val iterator = animationDataList.listIterator()
				while (iterator.hasNext()) {
					val item = iterator.next() as OutputAnimationData
					// Movable groups keyed by item.key let a hint keep its remembered state when
					// entries before it are removed.
					composer.startMovableGroup(-503952122, item.key)
					val text = item.text
					val itemChanged: Boolean = composer.changed(item)
					var onClick = composer.rememberedValue()
					// The click handler is rebuilt only when the item changes; it captures the
					// shared list so clicking removes this entry from it.
					if (itemChanged || onClick === empty) {
						onClick = SerialItem(20, animationDataList, item)
						composer.updateRememberedValue(onClick)
					}
					// Passes on the style, config and modifier bits (mask 0x3f0); the text's
					// change is detected inside SwipeHint.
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
			composer.startRestartGroup(-109003816)
			val localMovementInt: Int = (if (composer.changed(shareCardViewModel)) 4 else 2) or
					num2 or
					(if (composer.changedInstance(configuration)) 32 else 16)

			// Two tracked arguments; mask 0x13 compared with 18 means both unchanged.
			if (composer.shouldExecute(localMovementInt and 1, (localMovementInt and 0x13) != 18)) {
				val arcOuterBoxSize: Float = configuration.arcSize()
				Placeholders.emptyBox(arcOuterBoxSize, composer)
				val modifierCompanion = ModifierCompanion.instance
				val countdownHeight: UiModifier =
					androidx.compose.foundation.layout.d_2.o(modifierCompanion, arcOuterBoxSize)
				val innerButtonStart: Float = configuration.arcPadding()
				Placeholders.emptyBox(innerButtonStart, composer)
				val arcOuterMainBoxModifier: UiModifier =
					androidx.compose.foundation.layout.a_2.l(countdownHeight, innerButtonStart)

				val arcPolicy = BoxPolicies.measurePolicyFor(Alignments.topStart, false)
				val composableHashCode: Int = composer.compoundKeyHash.hashCode()
				val composableNode = composer.currentLocalMap()
				val composableModifier = ModifierMaterializer.materialize(composer, arcOuterMainBoxModifier)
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

				val composableArcFillBox: UiModifier = androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f)
				val drawerChanged: Boolean = composer.changedFloat(composableArcProgressValue)
				var drawerContent = composer.rememberedValue()
				val empty = ComposerConstants.empty
				// The draw lambda is rebuilt only when the sweep angle changes, so steady frames
				// reuse it.
				if (drawerChanged || drawerContent === empty) {
					drawerContent = ArcDrawer(composableArcProgressValue, 1)
					composer.updateRememberedValue(drawerContent)
				}
				CanvasViews.canvas(composableArcFillBox, drawerContent as (Any?) -> Unit, composer, 6)

				val composableArcIsLoading: Boolean =
					ComposerUtils.collectAsState(shareCardViewModel.loading, composer, 0).value as Boolean
				// The status content and the loading content are driven by opposite flags, so
				// exactly one of them is visible once their transitions finish.
				val composableArcAnimatedContentModifier: Boolean = !composableArcIsLoading
				val composableArcAlignment = Alignments.center
				val boxScope = androidx.compose.foundation.layout.b_2.a
				val composableArcContentBoxMovementInt: UiModifier =
					boxScope.a(modifierCompanion, composableArcAlignment)
				val composableArcEnterTransition = EnterEffect.none
				// Offset lambdas are remembered once so each recomposition passes the same slide
				// transition.
				var exitOffset = composer.rememberedValue()
				if (exitOffset === empty) {
					exitOffset = MiscCaseFunction(29)
					composer.updateRememberedValue(exitOffset)
				}
				androidx.compose.animation.b_2.b(
					composableArcAnimatedContentModifier,
					composableArcContentBoxMovementInt,
					composableArcEnterTransition,
					Transitions.slideOut(null, exitOffset as (Int) -> Int, 1).plus(Transitions.fadeOut(null, 3)),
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

				val loadingModifier: UiModifier = boxScope.a(modifierCompanion, composableArcAlignment)
				var enterOffset = composer.rememberedValue()
				if (enterOffset === empty) {
					enterOffset = OffsetLambda(2)
					composer.updateRememberedValue(enterOffset)
				}
				androidx.compose.animation.b_2.b(
					composableArcIsLoading,
					loadingModifier,
					Transitions.slideIn(null, enterOffset as (Int) -> Int, 1).plus(Transitions.fadeIn(null, 3)),
					ExitEffect.none,
					null,
					ComposeRunner.rememberLambda(552815021, LoadingContent(configuration, 1), composer),
					composer,
					196992,
					16
				)
				composer.end(true)
			} else {
				composer.skipToGroupEnd()
			}

			val scope = composer.endRestartGroup()
			if (scope != null) {
				scope.block = ContentFactory(shareCardViewModel, configuration, num2, 27)
			}
		}

		@JvmStatic
		fun buildUrl(urlString: String): Link {
			// All builder parts start empty; the whole address comes from parsing urlString.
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
		// A null callback fails with IllegalArgumentException before anything is scheduled.
		requireNotNull(callback) { "callback is null" }

		// Results are delivered on a handler bound to the main looper, whatever thread starts the
		// scan.
		val currentHandler = Handler(Looper.getMainLooper())

		val actualFilters = filters ?: Collections.EMPTY_LIST

		// Default settings are used when none are given; filters likewise fall back to an empty
		// list, so scanInternal never gets nulls.
		val actualSettings = settings ?: Screen(0, 1, 0L, 1, 3, true, 255, true, true, true, 10000L, 10000L, 500L, 4500L)

		this.scanInternal(actualFilters, actualSettings, callback, currentHandler)
	}

	/**
	 * Stops an ongoing BLE scan for the specified callback.
	 *
	 * @param callback the callback that was used to start the scan
	 */
	open fun stopScan(callback: SessionEventHandler?) {
		requireNotNull(callback) { "callback is null" }

		// The cast assumes every concrete scanner is a ScanResultMapper; any other subclass fails
		// here with ClassCastException.
		val scanner = this as ScanResultMapper
		// The wrapper is removed under the map's lock, so a concurrent start or stop for the same
		// callback sees a consistent map. Stopping a callback that is not registered does nothing.
		val edgeAdapter: EdgeAdapter? = synchronized(scanner.callbackWrappers) {
			scanner.callbackWrappers.remove(callback) as EdgeAdapter?
		}

		if (edgeAdapter != null) {
			// Marked stopped first and its pending handler work dropped before buffers are
			// cleared, so queued callbacks cannot refill or report from them.
			edgeAdapter.stopped = true

			edgeAdapter.handler.removeCallbacksAndMessages(null)
			synchronized(edgeAdapter.lock) {
				edgeAdapter.results.clear()
				edgeAdapter.devices.clear()
				edgeAdapter.matches.clear()
			}
			// Without a default adapter or LE scanner this does nothing; the wrapper has already
			// been removed and cleared either way.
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
