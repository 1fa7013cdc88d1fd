/*
 * Builds a workout filter sheet by driving a Composer directly. filterSheet stacks a top bar, a
 * divider, the scrollable filterContent and filterButton. filterContent stacks the status tabs,
 * the bookmark switch and the duration, level, equipment, workout-type and trainer sections. Each
 * section collects flows from one ItemListController and hands that controller to remembered
 * callbacks. Most functions follow one protocol: open a restart group, fold parameter comparisons
 * into a dirty bit set, then either run the body or skip to the group end, then close the group
 * and register a rerun block. Which options a section offers depends on the controller's category,
 * mapped to a case number and then to a fixed enum list.
 */
package app.filter2

import actions.PairAction
import buttons.PrimaryButtons
import callbacks.BooleanAction
import callbacks.StateContent
import callbacks.ToggleRecompose
import colors.LevelColors
import com.cynenix.android.R
import common.IndexedLambda
import components.CommonComponents
import components.TabItem
import components.TabRows
import design.AppFonts
import design.Scrolling
import font.FontWeight
import graphics.ColorBox
import graphics.Shapes
import headers.HeaderRecompose
import icons.AppIcons
import labels.LevelLabel
import lambdas.ComposableContent
import lambdas.ComposableContents
import layout.Arrangements
import layout.Boxes
import layout.ColumnScopeImpl
import layout.Columns
import layout.Rows
import layout.Spacers
import material.ButtonDefaultValues
import material.MaterialControls
import material.MaterialLocals
import material.Switches
import material.Texts
import node.UiNodeOps
import nodes.CompositeKeys
import recompose.FloatRecompose
import app.ui.util.StringResources
import runtime.Composer
import app.runtime.ComposerConstants
import runtime.RuntimeHelpers
import shapes.RoundedShapes
import text.TextStyle
import theme.Dimens
import theme.Palette
import app.theme5.ThemeColors
import titles.CategoryTitles
import ui.Alignments
import ui.ModifierCompanion
import ui.ModifierMaterializer
import units.TextUnits
import app.session.ComboLevel
import workout.ComboLevelWhenMappings
import workout.Equipment
import workout.EquipmentWhenMappings
import workout.WorkoutDuration
import workout.WorkoutDurationWhenMappings
import app.workout2.WorkoutType
import workout.WorkoutTypeWhenMappings
import wrappers.ActionWrapper

/** Content lambda handed to the apply button when its state flag is set. */
@JvmField
val selectedBorder = ComposableContent(IndexedLambda(17), false, -1159771276)

private val placeholderLambda = ComposableContent(IndexedLambda(18), false, 591685010)

/** Row holding the "bookmarked" switch, bound to the bookmarked filter of [filterState]. */
fun bookmarkSection(filterState: ItemListController, composer: Composer, changed: Int) {
    // The restart group spans the whole function. It must be closed by the endRestartGroup below
    // on every path, the skip path included, or the composer's group stack goes out of balance.
    composer.startRestartGroup(761336562)
    var dirty = changed
    // Bits 1 to 3 of changed describe filterState. When the caller left them at zero, the state is
    // compared here and written as 4 (changed) or 2 (unchanged). The bit of value 8 selects an
    // instance comparison instead of composer.changed.
    if ((changed and 6) == 0) {
        val stateChanged = if ((changed and 8) == 0) composer.changed(filterState) else composer.changedInstance(filterState)
        dirty = (if (stateChanged) 4 else 2) or changed
    }
    // The second argument is false only when the filterState flag is 2 and bit 0 is clear. For
    // example, filterContent passes 2 for an unchanged controller, which lets the composer skip
    // the body.
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        // Reading .value below ties this restart scope to the bookmarked flow, so a new emission
        // reruns this function.
        val bookmarked = RuntimeHelpers.collectAsState(filterState.bookmarkedFilter(), composer, 0)
        val modifier = androidx.compose.foundation.layout.a_2.p(ModifierCompanion.INSTANCE, 16f, 0f, 14f, 0f, 10)
        val measurePolicy = Boxes.boxMeasurePolicy(Alignments.topStart, false)
        val hashCode = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, modifier)
        val factory = UiNodeOps.nodeFactory
        // This is the node setup every container here repeats. A layout node is created on insert
        // and reused otherwise, then the measure policy, composition locals and modifier are
        // pushed. The composite key hash is written only on insert or when the remembered hash
        // differs.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        RuntimeHelpers.setNodeValue(composer, measurePolicy, UiNodeOps.setMeasurePolicy)
        RuntimeHelpers.setNodeValue(composer, localMap, UiNodeOps.setLocals)
        val setKeyHash = UiNodeOps.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != hashCode) {
            CompositeKeys.applyCompositeKeyHash(hashCode, composer, hashCode, setKeyHash)
        }
        RuntimeHelpers.setNodeValue(composer, materialized, UiNodeOps.setModifier)
        val isBookmarked: Boolean = bookmarked.value
        // The callback is rebuilt only if filterState is flagged 4, or if instance checks were
        // requested and the instance differs. Otherwise the remembered FilterToggle is reused, so
        // the switch keeps receiving the same lambda.
        val invalid = (dirty and 0xe) == 4 || ((dirty and 8) != 0 && composer.changedInstance(filterState))
        var onToggle = composer.rememberedValue()
        // EMPTY marks a slot that has never been written, which is always the case on first
        // composition.
        if (invalid || onToggle === ComposerConstants.EMPTY) {
            onToggle = FilterToggle(filterState, 0)
            composer.updateRememberedValue(onToggle)
        }
        // Passing changed 0 leaves both slots unset, so bookmarkedToggle compares checked and the
        // callback itself.
        bookmarkedToggle(isBookmarked, onToggle as (Boolean) -> Unit, composer, 0)
        // Closes the box node opened by startReusableNode.
        composer.end(true)
    } else {
        // Skipping leaves the existing children and remembered slots untouched.
        composer.skipToGroupEnd()
    }
    // A null scope needs no rerun block. Otherwise the block reinvokes this section with the
    // incoming changed rather than dirty, so comparisons are redone on the rerun. Each
    // SectionRecompose caller in this file passes a different trailing number; this one passes 1.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = SectionRecompose(filterState, changed, 1)
    }
}

/** Level picker: one full-width button per level available for the selected category. */
fun levelSection(filterState: ItemListController, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1420787318)
    var dirty = changed
    if ((changed and 6) == 0) {
        val stateChanged = if ((changed and 8) == 0) composer.changed(filterState) else composer.changedInstance(filterState)
        dirty = (if (stateChanged) 4 else 2) or changed
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val selectedLevels = RuntimeHelpers.collectAsState(filterState.selectedLevels(), composer, 0)
        val category = filterState.category()
        // Case numbers come from the generated enum mapping of the category.
        val levelMapping = if (category == null) -1 else ComboLevelWhenMappings.`$SwitchMap$workout$WorkoutCategory`[category.ordinal]
        // Mapping 1 yields only OPEN. Every other value, including -1 for a null category, yields
        // BEGINNER, OPEN and INTERMEDIATE in that on-screen order.
        val levels = if (levelMapping == 1) {
            listOf(ComboLevel.OPEN)
        } else {
            listOf(ComboLevel.BEGINNER, ComboLevel.OPEN, ComboLevel.INTERMEDIATE)
        }
        // The category is read again and mapped through a different table,
        // FilterScreenWhenMappings. That table decides the heading independently of the level list
        // above.
        val currentCategory = filterState.category()
        var categoryMapping = -1
        if (currentCategory != null) {
            categoryMapping = FilterScreenWhenMappings.`$SwitchMap$workout$WorkoutCategory`[currentCategory.ordinal]
        }
        // Cases 1 to 4 get the combo title with 4 below it, followed by the subtitle. Anything
        // else, null included, gets the plain level title with 12. The two replace groups carry
        // different keys, so switching cases replaces the title slots instead of reusing them.
        if (categoryMapping == 1 || categoryMapping == 2 || categoryMapping == 3 || categoryMapping == 4) {
            composer.startReplaceGroup(228078646)
            // 54 marks both the titleRes slot and the padding slot as set. Defaults 0 keeps the 4
            // passed here instead of falling back to 12.
            sectionTitle(R.string.title_combo_level, 4f, composer, 54, 0)
            openLevelSubtitle(0f, composer, 6)
            composer.end(false)
        } else {
            composer.startReplaceGroup(228243473)
            sectionTitle(R.string.title_level, 12f, composer, 54, 0)
            composer.end(false)
        }
        val horizontalAlignment = Alignments.centerHorizontally
        val companion = ModifierCompanion.INSTANCE
        val horizontalPadding = 16f
        val modifier = androidx.compose.foundation.layout.a_2.p(
            androidx.compose.foundation.layout.d_2.e(companion, 1f), horizontalPadding,
            0f, horizontalPadding, 0f, 10
        )
        // Children are stacked from the top and centered horizontally inside the column, which has
        // 16 of horizontal padding.
        val measurePolicy = Columns.columnMeasurePolicy(Arrangements.top, horizontalAlignment, composer, 48)
        val hashCode = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, modifier)
        val factory = UiNodeOps.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        RuntimeHelpers.setNodeValue(composer, measurePolicy, UiNodeOps.setMeasurePolicy)
        RuntimeHelpers.setNodeValue(composer, localMap, UiNodeOps.setLocals)
        val setKeyHash = UiNodeOps.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != hashCode) {
            CompositeKeys.applyCompositeKeyHash(hashCode, composer, hashCode, setKeyHash)
        }
        RuntimeHelpers.setNodeValue(composer, materialized, UiNodeOps.setModifier)
        // This replace group holds the per-level groups and remembered callbacks of the loop.
        // Their count follows levels.size, for example 1 or 3.
        composer.startReplaceGroup(900671158)
        for (level in levels) {
            val buttonModifier = androidx.compose.foundation.layout.d_2.e(androidx.compose.foundation.layout.d_2.g(companion, 48f), 1f)
            val shape = RoundedShapes.rounded(Dimens.cornerRadius)
            val contentPadding = ButtonDefaultValues.contentPadding
            // Selection is a membership test on the current set. For example, selectedLevels
            // {OPEN} marks only the OPEN button.
            val isSelected = selectedLevels.value.contains(level)
            val levelStyle = level.style
            // The outer group wraps the color choice. Each branch opens its own inner group and
            // then closes both, so the stack is balanced whichever branch ran.
            composer.startReplaceGroup(71578213)
            val backgroundColor: Long
            if (isSelected) {
                composer.startReplaceGroup(2082903766)
                backgroundColor = LevelColors.selectedColor(levelStyle)
                composer.end(false)
                composer.end(false)
            } else {
                composer.startReplaceGroup(2082950080)
                // Unselected buttons use the neutral pair, chosen by whether the current material
                // colors are light.
                backgroundColor = if (composer.consume(MaterialLocals.colors).isLight()) Palette.neutralLight else Palette.neutralDark
                composer.end(false)
                composer.end(false)
            }
            val buttonColors = ButtonDefaultValues.buttonColors(
                backgroundColor, levelContentColor(selectedLevels.value.contains(level), composer), 0L, composer, 4
            )
            // The non-short-circuit or makes changedInt(level.ordinal) run on every pass, so each
            // iteration reads the same number of composer slots. The callback is rebuilt when
            // filterState changed or when this position now holds a different level.
            val invalid = ((dirty and 0xe) == 4 || ((dirty and 8) != 0 && composer.changedInstance(filterState))) or
                composer.changedInt(level.ordinal)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === ComposerConstants.EMPTY) {
                // PairAction captures the controller together with this iteration's level, so each
                // button carries its own level.
                onClick = PairAction(28, filterState, level)
                composer.updateRememberedValue(onClick)
            }
            MaterialControls.button(
                onClick as () -> Unit, buttonModifier, false, null, shape, null, buttonColors, null,
                ComposableContents.rememberContent(-1611248016, LevelLabel(28, level), composer),
                composer, 805330992, 332
            )
            // A spacer with 12 at the bottom follows every button, the last one included, before
            // the next section starts.
            Spacers.spacer(composer, androidx.compose.foundation.layout.a_2.p(companion, 0f, 0f, 0f, 12f, 7))
        }
        // The first end closes the loop's replace group; the second closes the column node.
        composer.end(false)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = SectionRecompose(filterState, changed, 4)
    }
}

/** Two-column grid of the workout durations offered for the selected category. */
fun durationChips(filterState: ItemListController, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1238444367)
    var dirty = changed
    if ((changed and 6) == 0) {
        val stateChanged = if ((changed and 8) == 0) composer.changed(filterState) else composer.changedInstance(filterState)
        dirty = (if (stateChanged) 4 else 2) or changed
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val selectedDurations = RuntimeHelpers.collectAsState(filterState.selectedDurations(), composer, 0)
        val category = filterState.category()
        val durationMapping = if (category == null) -1 else WorkoutDurationWhenMappings.`$SwitchMap$workout$WorkoutCategory`[category.ordinal]
        // Each case fixes the offered durations in display order. Cases 1 and 2 give four, 3 and 4
        // give two, 5 gives FIVE and EIGHT, and 6 gives four. Any other value, including -1 for a
        // null category, falls back to FOUR, SIX, EIGHT and TEN.
        val durations = when (durationMapping) {
            1, 2 -> listOf(WorkoutDuration.TWENTY, WorkoutDuration.TWENTY_FIVE, WorkoutDuration.THIRTY_FIVE, WorkoutDuration.FORTY_FIVE)
            3, 4 -> listOf(WorkoutDuration.TWENTY_FIVE, WorkoutDuration.THIRTY_FIVE)
            5 -> listOf(WorkoutDuration.FIVE, WorkoutDuration.EIGHT)
            6 -> listOf(WorkoutDuration.FIVE, WorkoutDuration.TEN, WorkoutDuration.TWELVE, WorkoutDuration.TWENTY_FOUR)
            else -> listOf(WorkoutDuration.FOUR, WorkoutDuration.SIX, WorkoutDuration.EIGHT, WorkoutDuration.TEN)
        }
        val horizontalPadding = 12f
        val modifier = androidx.compose.foundation.layout.a_2.n(ModifierCompanion.INSTANCE, horizontalPadding, 0f, 2)
        val measurePolicy = Boxes.boxMeasurePolicy(Alignments.topStart, false)
        val hashCode = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, modifier)
        val factory = UiNodeOps.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        RuntimeHelpers.setNodeValue(composer, measurePolicy, UiNodeOps.setMeasurePolicy)
        RuntimeHelpers.setNodeValue(composer, localMap, UiNodeOps.setLocals)
        val setKeyHash = UiNodeOps.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != hashCode) {
            CompositeKeys.applyCompositeKeyHash(hashCode, composer, hashCode, setKeyHash)
        }
        RuntimeHelpers.setNodeValue(composer, materialized, UiNodeOps.setModifier)
        // The grid has two columns and durations.size cells; for example, case 3 gives two cells.
        // OptionGridContent draws the cells from the list, the controller and the collected
        // selection. Its trailing index differs between its three uses here: 0 for equipment, 1
        // for workout type and 2 for durations.
        CommonComponents.verticalGrid(
            2, durations.size, 0f,
            ComposableContents.rememberContent(1731736723, OptionGridContent(durations, filterState, selectedDurations, 2), composer),
            composer, 3078, 4
        )
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = SectionRecompose(filterState, changed, 7)
    }
}

/** Scrollable column with all filter sections, filling the remaining height. */
fun filterContent(filterState: ItemListController, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1682818767)
    // The column scope instance is tracked in the first changed slot and used for the weight
    // modifier below.
    val columnScope = ColumnScopeImpl.INSTANCE
    var dirty = changed
    // Slot one (bits 1 to 3) covers the column scope and slot two (bits 4 to 6) covers
    // filterState. Each slot is compared only when the caller left it at zero.
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(columnScope)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        val stateChanged = if ((changed and 0x40) == 0) composer.changed(filterState) else composer.changedInstance(filterState)
        dirty = dirty or (if (stateChanged) 32 else 16)
    }
    // The mask 0x13 keeps bit 0 and the unchanged bit of each slot. The result equals 18 = 2 + 16
    // only when both slots report unchanged and bit 0 is clear, and only then may the composer
    // skip.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        // Weight 1 with fill true gives this column the height left over by its siblings in the
        // parent column. The vertical scroll, with its remembered state, lets the sections run
        // past that height.
        val modifier = Scrolling.verticalScroll(
            columnScope.weight(androidx.compose.foundation.layout.d_2.e(ModifierCompanion.INSTANCE, 1f), 1f, true),
            Scrolling.rememberScrollState(composer),
            true
        )
        val measurePolicy = Columns.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
        val hashCode = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, modifier)
        val factory = UiNodeOps.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        RuntimeHelpers.setNodeValue(composer, measurePolicy, UiNodeOps.setMeasurePolicy)
        RuntimeHelpers.setNodeValue(composer, localMap, UiNodeOps.setLocals)
        val setKeyHash = UiNodeOps.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != hashCode) {
            CompositeKeys.applyCompositeKeyHash(hashCode, composer, hashCode, setKeyHash)
        }
        RuntimeHelpers.setNodeValue(composer, materialized, UiNodeOps.setModifier)
        // Change flags of filterState, moved into the first parameter slot of each section.
        val sectionChanged = (dirty shr 3) and 0xe
        // The calls run in on-screen order: status tabs, bookmark switch, divider, duration,
        // level, equipment, workout type and trainer. Reordering them moves both the sections and
        // their composer slots.
        statusFilterChips(filterState, composer, sectionChanged)
        bookmarkSection(filterState, composer, sectionChanged)
        // Changed 0 reports no known state, which still lets the divider skip, because its test is
        // changed != 0.
        sectionDivider(0, composer)
        durationSection(filterState, composer, sectionChanged)
        levelSection(filterState, composer, sectionChanged)
        equipmentSection(filterState, composer, sectionChanged)
        workoutTypeSection(filterState, composer, sectionChanged)
        trainerSection(filterState, composer, sectionChanged)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The incoming changed is captured, not dirty, so a rerun recomputes both comparisons.
        scope.block = SectionRecompose(filterState, changed, 6)
    }
}

/** "Bookmarked" label with a switch at the end of the row. */
fun bookmarkedToggle(checked: Boolean, onClick: (Boolean) -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(407078831)
    // Both arguments are compared on every call whatever the incoming slots say. This gives 4 or 2
    // for checked and 32 or 16 for onClick.
    val dirty = changed or (if (composer.changedBoolean(checked)) 4 else 2) or (if (composer.changedInstance(onClick)) 32 else 16)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val companion = ModifierCompanion.INSTANCE
        val modifier = androidx.compose.foundation.layout.d_2.e(companion, 1f)
        val verticalAlignment = Alignments.centerVertically
        // spaceBetween puts the label at the start and the switch box at the end, both centered
        // vertically.
        val measurePolicy = Rows.rowMeasurePolicy(Arrangements.spaceBetween, verticalAlignment, composer, 54)
        val hashCode = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, modifier)
        val factory = UiNodeOps.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = UiNodeOps.setMeasurePolicy
        RuntimeHelpers.setNodeValue(composer, measurePolicy, setMeasurePolicy)
        val setLocals = UiNodeOps.setLocals
        RuntimeHelpers.setNodeValue(composer, localMap, setLocals)
        val setKeyHash = UiNodeOps.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != hashCode) {
            CompositeKeys.applyCompositeKeyHash(hashCode, composer, hashCode, setKeyHash)
        }
        val setModifier = UiNodeOps.setModifier
        RuntimeHelpers.setNodeValue(composer, materialized, setModifier)
        // The label text is resolved from resources on each composition. The style is bold, 16 sp
        // with a 24 sp line height, and 20 sp is also passed to Texts.text directly.
        val label = StringResources.stringResource(R.string.filter_bookmarked, composer)
        val fontFamily = AppFonts.fontFamily(composer)
        val weight = FontWeight.bold
        val fontSize = TextUnits.sp(16)
        val lineHeight = TextUnits.sp(24)
        val style = TextStyle(0L, fontSize, weight, fontFamily, 0L, 0, lineHeight, 16646105)
        val labelFontSize = TextUnits.sp(20)
        Texts.text(
            label, null, composer.consume(MaterialLocals.colors).textColor(), labelFontSize, null, null, 0L, null, 0L, 0,
            false, 1, 0, null, style, composer, 3072, 3072, 57330
        )
        // This is a second box node, holding the switch. It reuses the factory and setter
        // references fetched for the row.
        val switchBoxModifier = androidx.compose.foundation.layout.d_2.o(companion, 40f)
        val boxPolicy = Boxes.boxMeasurePolicy(Alignments.topStart, false)
        val boxHashCode = composer.compoundKeyHash.hashCode()
        val boxLocalMap = composer.currentCompositionLocalMap()
        val boxMaterialized = ModifierMaterializer.materialize(composer, switchBoxModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        RuntimeHelpers.setNodeValue(composer, boxPolicy, setMeasurePolicy)
        RuntimeHelpers.setNodeValue(composer, boxLocalMap, setLocals)
        if (composer.inserting || composer.rememberedValue() != boxHashCode) {
            CompositeKeys.applyCompositeKeyHash(boxHashCode, composer, boxHashCode, setKeyHash)
        }
        RuntimeHelpers.setNodeValue(composer, boxMaterialized, setModifier)
        val accent = Palette.accent
        // The same accent is passed for both color arguments. dirty and 0x7e forwards the checked
        // and onClick slots unchanged, since they sit in the same positions in toggleSwitch.
        Switches.toggleSwitch(checked, onClick, null, false, MaterialControls.switchColors(accent, accent, composer, 1020), composer, dirty and 0x7e)
        // The first end closes the switch box; the second closes the row.
        composer.end(true)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // ToggleRecompose keeps the checked value and callback it was given, so a rerun draws the
        // same values.
        scope.block = ToggleRecompose(checked, onClick, changed, 9)
    }
}

/** Padded horizontal divider between sections. */
fun sectionDivider(changed: Int, composer: Composer) {
    composer.startRestartGroup(-327174425)
    // The only slot is changed itself. With 0, as filterContent passes, the composer may skip.
    if (composer.shouldExecute(changed and 1, changed != 0)) {
        val modifier = androidx.compose.foundation.layout.a_2.l(ModifierCompanion.INSTANCE, 16f)
        // In a light theme the divider uses dividerLight; otherwise it uses mutedGray.
        val color = if (composer.consume(MaterialLocals.colors).isLight()) Palette.dividerLight else Palette.mutedGray
        CommonComponents.divider(modifier, 0f, ColorBox(color), composer, 54, 0)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The rerun block is an IndexedLambda built from the incoming changed.
        scope.block = IndexedLambda(changed, 19)
    }
}

/** Subtitle under the level title; its bottom padding is always reset to 16. */
fun openLevelSubtitle(bottomPadding: Float, composer: Composer, changed: Int) {
    var padding = bottomPadding
    composer.startRestartGroup(1930288752)
    // The padding slot is forced to 0x30, so bottomPadding is never compared. With levelSection's
    // 6, dirty becomes 0x36, and 0x36 and 0x13 = 0x12 = 18, which allows a skip.
    val dirty = changed or 0x30
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        // After a run, FloatRecompose below captures 16. After a skip, it captures bottomPadding
        // as received.
        padding = 16f
        val subtitle = StringResources.stringResource(R.string.subtitle_open_level, composer)
        val horizontalPadding = 16f
        val modifier = androidx.compose.foundation.layout.a_2.p(ModifierCompanion.INSTANCE, horizontalPadding, 0f, horizontalPadding, padding, 2)
        val fontFamily = AppFonts.fontFamily(composer)
        val weight = FontWeight.semiBold
        val fontSize = TextUnits.sp(14)
        val lineHeight = TextUnits.sp(22)
        val style = TextStyle(0L, fontSize, weight, fontFamily, 0L, 0, lineHeight, 16646105)
        Texts.text(
            subtitle, modifier, composer.consume(MaterialLocals.colors).textColor(), 0L, null, null, 0L, null, 0L, 0,
            false, 1, 0, null, style, composer, 0, 3072, 57336
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = FloatRecompose(padding, changed, 1)
    }
}

/** Section heading; bit 2 of [defaults] makes the bottom padding fall back to 12. */
fun sectionTitle(titleRes: Int, bottomPadding: Float, composer: Composer, changed: Int, defaults: Int) {
    var padding = bottomPadding
    composer.startRestartGroup(1724684862)
    val paddingDefault = defaults and 2
    // When the default bit is set, the padding slot is marked 0x30 and never compared. Otherwise
    // an unset slot is filled from changedFloat as 32 or 16, and a slot the caller set is kept.
    val dirty = if (paddingDefault != 0) {
        changed or 0x30
    } else if ((changed and 0x30) == 0) {
        changed or (if (composer.changedFloat(padding)) 32 else 16)
    } else {
        changed
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        // Example: durationSection passes 0f with defaults 2, so padding becomes 12 here and the
        // title gets 12 below it.
        if (paddingDefault != 0) {
            padding = 12f
        }
        val title = StringResources.stringResource(titleRes, composer)
        val companion = ModifierCompanion.INSTANCE
        val sidePadding = 16f
        // 16 is passed three times alongside padding; only padding varies from one title to
        // another.
        val modifier = androidx.compose.foundation.layout.a_2.o(companion, sidePadding, sidePadding, sidePadding, padding)
        val fontFamily = AppFonts.fontFamily(composer)
        val weight = FontWeight.bold
        val fontSize = TextUnits.sp(16)
        val lineHeight = TextUnits.sp(24)
        val style = TextStyle(0L, fontSize, weight, fontFamily, 0L, 0, lineHeight, 16646105)
        val titleFontSize = TextUnits.sp(20)
        Texts.text(
            title, modifier, composer.consume(MaterialLocals.colors).textColor(), titleFontSize, null, null, 0L, null, 0L, 0,
            false, 1, 0, null, style, composer, 3072, 3072, 57328
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // TitleRecompose captures the resolved padding and the incoming defaults. A rerun of a
        // defaulted title therefore resolves 12 again.
        scope.block = TitleRecompose(titleRes, padding, changed, defaults)
    }
}

/** Apply button at the bottom of the sheet, driven by the button state of [filterState]. */
fun filterButton(filterState: ItemListController, onClose: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1828746225)
    // filterState is compared on every call, giving 4 or 2. onClose is compared only when the
    // caller left its slot (0x30) at zero.
    var dirty = (if (composer.changed(filterState)) 4 else 2) or changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClose)) 32 else 16)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        // The button's text, enabled flag and loading flag all come from this one collected state
        // object.
        val buttonState = RuntimeHelpers.collectAsState(filterState.applyButtonState(), composer, 0)
        val companion = ModifierCompanion.INSTANCE
        val modifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.d_2.e(companion, 1f), 24f, 14f)
        val measurePolicy = Boxes.boxMeasurePolicy(Alignments.topStart, false)
        val hashCode = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, modifier)
        val factory = UiNodeOps.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        RuntimeHelpers.setNodeValue(composer, measurePolicy, UiNodeOps.setMeasurePolicy)
        RuntimeHelpers.setNodeValue(composer, localMap, UiNodeOps.setLocals)
        val setKeyHash = UiNodeOps.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != hashCode) {
            CompositeKeys.applyCompositeKeyHash(hashCode, composer, hashCode, setKeyHash)
        }
        RuntimeHelpers.setNodeValue(composer, materialized, UiNodeOps.setModifier)
        val text = buttonState.value.text
        val widthModifier = androidx.compose.foundation.layout.d_2.s(companion, Dimens.buttonWidth)
        val alignment = Alignments.bottomCenter
        val buttonModifier = androidx.compose.foundation.layout.b_2.a.a(widthModifier, alignment)
        val enabled = buttonState.value.enabled
        // While loading, selectedBorder is passed as the extra content; otherwise null is passed.
        val extraContent = if (buttonState.value.loading) selectedBorder else null
        // The click handler is rebuilt when filterState is flagged 4 or onClose is flagged 32.
        val invalid = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32)
        var onClick = composer.rememberedValue()
        if (invalid || onClick === ComposerConstants.EMPTY) {
            // PairAction captures the controller and onClose together in one remembered callback.
            onClick = PairAction(29, filterState, onClose)
            composer.updateRememberedValue(onClick)
        }
        PrimaryButtons.primaryButton(text, onClick as () -> Unit, buttonModifier, enabled, false, 0f, 0f, extraContent, composer, 0, 112)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // This function reruns through SheetRecompose with 1, while filterSheet uses 0.
        scope.block = SheetRecompose(filterState, onClose, changed, 1)
    }
}

/** Tab row switching between all, new and completed workouts. */
fun statusFilterChips(filterState: ItemListController, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1032746353)
    var dirty = changed
    if ((changed and 6) == 0) {
        val stateChanged = if ((changed and 8) == 0) composer.changed(filterState) else composer.changedInstance(filterState)
        dirty = (if (stateChanged) 4 else 2) or changed
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        // The index of the collected status picks the selected tab in the row below.
        val status = RuntimeHelpers.collectAsState(filterState.status, composer, 0)
        val allLabel = StringResources.stringResource(R.string.filter_all, composer)
        val stateFlags = dirty and 0xe
        // Three callbacks are remembered in a fixed order. Each takes its own slot, so the order
        // All, New, Completed must stay the same from one composition to the next.
        val allInvalid = stateFlags == 4 || ((dirty and 8) != 0 && composer.changedInstance(filterState))
        var onAll = composer.rememberedValue()
        val empty = ComposerConstants.EMPTY
        if (allInvalid || onAll === empty) {
            // The indices 1, 2 and 3 are the only difference between the three tab callbacks;
            // filterSheet builds its clear action with 0.
            onAll = FilterStateAction(filterState, 1)
            composer.updateRememberedValue(onAll)
        }
        val allTab = TabItem(allLabel, onAll as () -> Unit)
        val newLabel = StringResources.stringResource(R.string.filter_new_to_you, composer)
        val newInvalid = stateFlags == 4 || ((dirty and 8) != 0 && composer.changedInstance(filterState))
        var onNew = composer.rememberedValue()
        if (newInvalid || onNew === empty) {
            onNew = FilterStateAction(filterState, 2)
            composer.updateRememberedValue(onNew)
        }
        val newTab = TabItem(newLabel, onNew as () -> Unit)
        val completedLabel = StringResources.stringResource(R.string.filter_completed, composer)
        val completedInvalid = stateFlags == 4 || ((dirty and 8) != 0 && composer.changedInstance(filterState))
        var onCompleted = composer.rememberedValue()
        if (completedInvalid || onCompleted === empty) {
            onCompleted = FilterStateAction(filterState, 3)
            composer.updateRememberedValue(onCompleted)
        }
        // The tab list is rebuilt on every composition, but the callbacks inside it are the
        // remembered instances.
        val tabs = arrayListOf(allTab, newTab, TabItem(completedLabel, onCompleted as () -> Unit))
        val sidePadding = 16f
        // Example: status index 2 selects the third entry of tabs, the Completed tab.
        TabRows.tabRow(
            androidx.compose.foundation.layout.a_2.o(ModifierCompanion.INSTANCE, sidePadding, sidePadding, sidePadding, 32f),
            status.value.index, tabs, TextUnits.sp(14), composer, 3072, 0
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = SectionRecompose(filterState, changed, 5)
    }
}

/** Top bar with the category title, a close icon and an action enabled by [hasActiveFilters]. */
fun filterTopBar(
    title: Int?,
    hasActiveFilters: Boolean,
    onClose: () -> Unit,
    onClear: () -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(227565024)
    var dirty = changed
    // There are four slots: title at 0x6, hasActiveFilters at 0x30, onClose at 0x180 and onClear
    // at 0xc00. Each slot is compared only when the caller left it at zero.
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(title)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedBoolean(hasActiveFilters)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClose)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClear)) 2048 else 1024)
    }
    // A skip is possible only for 1170 = 2 + 16 + 128 + 1024, meaning every slot reports unchanged
    // and bit 0 is clear.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        // title must be non-null whenever the body runs, because !! throws on null.
        val titleText = StringResources.stringResource(title!!, composer)
        val closeIcon = AppIcons.closeIcon()
        val contentColor = Palette.toolbarContent
        val backgroundColor = composer.consume(MaterialLocals.colors).backgroundColor()
        // Only the onClose slot is tested: 256 means the close callback changed, so the wrapper is
        // rebuilt around the new one.
        val invalid = (dirty and 0x380) == 256
        var onNavigate = composer.rememberedValue()
        if (invalid || onNavigate === ComposerConstants.EMPTY) {
            onNavigate = ActionWrapper(2, onClose)
            composer.updateRememberedValue(onNavigate)
        }
        // This call receives the title text, the close icon, the navigation callback, the
        // background and content colors, and a remembered action content built from
        // hasActiveFilters and onClear.
        android.support.v4.media.session.b_2.e(
            titleText, null, closeIcon, onNavigate as () -> Unit, backgroundColor, contentColor, false,
            ComposableContents.rememberContent(738280655, BooleanAction(hasActiveFilters, onClear, 4), composer),
            composer, 12582912, 66
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // HeaderRecompose keeps all four arguments and the incoming changed for the rerun.
        scope.block = HeaderRecompose(title, hasActiveFilters, onClose, onClear, changed)
    }
}

/** Trainer section: title and a two-column grid of trainers. */
fun trainerSection(filterState: ItemListController, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1082217546)
    var dirty = changed
    if ((changed and 6) == 0) {
        val stateChanged = if ((changed and 8) == 0) composer.changed(filterState) else composer.changedInstance(filterState)
        dirty = (if (stateChanged) 4 else 2) or changed
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val selectedTrainers = RuntimeHelpers.collectAsState(filterState.selectedTrainers(), composer, 0)
        // Defaults 0 keeps the 12 passed for the space below the trainer title.
        sectionTitle(R.string.title_trainer, 12f, composer, 54, 0)
        val horizontalPadding = 10f
        val modifier = androidx.compose.foundation.layout.a_2.p(ModifierCompanion.INSTANCE, horizontalPadding, 0f, horizontalPadding, 24f, 2)
        val measurePolicy = Boxes.boxMeasurePolicy(Alignments.topStart, false)
        val hashCode = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, modifier)
        val factory = UiNodeOps.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        RuntimeHelpers.setNodeValue(composer, measurePolicy, UiNodeOps.setMeasurePolicy)
        RuntimeHelpers.setNodeValue(composer, localMap, UiNodeOps.setLocals)
        val setKeyHash = UiNodeOps.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != hashCode) {
            CompositeKeys.applyCompositeKeyHash(hashCode, composer, hashCode, setKeyHash)
        }
        RuntimeHelpers.setNodeValue(composer, materialized, UiNodeOps.setModifier)
        // The cell count is read from filterState.trainers() on every composition, while the
        // selection comes from the collected state. StateContent draws each cell from both.
        CommonComponents.verticalGrid(
            2, filterState.trainers().size, 0f,
            ComposableContents.rememberContent(-155121260, StateContent(16, filterState, selectedTrainers), composer),
            composer, 3078, 4
        )
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = SectionRecompose(filterState, changed, 8)
    }
}

/** Equipment section; shown only for categories that have an equipment list. */
fun equipmentSection(filterState: ItemListController, composer: Composer, changed: Int) {
    composer.startRestartGroup(1311882126)
    var dirty = changed
    if ((changed and 6) == 0) {
        val stateChanged = if ((changed and 8) == 0) composer.changed(filterState) else composer.changedInstance(filterState)
        dirty = (if (stateChanged) 4 else 2) or changed
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val selectedEquipment = RuntimeHelpers.collectAsState(filterState.selectedEquipment(), composer, 0)
        val category = filterState.category()
        val equipmentMapping = if (category == null) -1 else EquipmentWhenMappings.`$SwitchMap$workout$WorkoutCategory`[category.ordinal]
        // Cases 1 and 2 share BAG_AND_GLOVES, STRIKE_TRACKERS and TRACKERS_OPTIONAL, and case 1
        // adds WEIGHTS and STABILITY_BALL. Cases 3 to 5 give shorter lists. Any other value,
        // including -1, gives null.
        val equipment = when (equipmentMapping) {
            1 -> listOf(
                Equipment.BAG_AND_GLOVES, Equipment.STRIKE_TRACKERS, Equipment.TRACKERS_OPTIONAL,
                Equipment.WEIGHTS, Equipment.STABILITY_BALL
            )
            2 -> listOf(Equipment.BAG_AND_GLOVES, Equipment.STRIKE_TRACKERS, Equipment.TRACKERS_OPTIONAL)
            3 -> listOf(Equipment.WEIGHTS, Equipment.RESISTANCE_BANDS)
            4 -> listOf(Equipment.SPEED_LADDER)
            5 -> listOf(Equipment.FOAM_ROLLER)
            else -> null
        }
        // A null list still opens an empty replace group, so the end(false) after the branch
        // always has a group to close. The two keys differ, so showing and hiding the section swap
        // whole groups.
        if (equipment == null) {
            composer.startReplaceGroup(-1921634918)
        } else {
            composer.startReplaceGroup(-1921634917)
            sectionTitle(R.string.title_workout_equipment, 12f, composer, 54, 0)
            val companion = ModifierCompanion.INSTANCE
            val modifier = androidx.compose.foundation.layout.a_2.n(companion, 8f, 0f, 2)
            val measurePolicy = Boxes.boxMeasurePolicy(Alignments.topStart, false)
            val hashCode = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, modifier)
            val factory = UiNodeOps.nodeFactory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            RuntimeHelpers.setNodeValue(composer, measurePolicy, UiNodeOps.setMeasurePolicy)
            RuntimeHelpers.setNodeValue(composer, localMap, UiNodeOps.setLocals)
            val setKeyHash = UiNodeOps.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != hashCode) {
                CompositeKeys.applyCompositeKeyHash(hashCode, composer, hashCode, setKeyHash)
            }
            RuntimeHelpers.setNodeValue(composer, materialized, UiNodeOps.setModifier)
            // Example: case 4 yields a grid with a single SPEED_LADDER cell.
            CommonComponents.verticalGrid(
                2, equipment.size, 0f,
                ComposableContents.rememberContent(-1545048899, OptionGridContent(equipment, filterState, selectedEquipment, 0), composer),
                composer, 3078, 4
            )
            // The spacer with 24 at the bottom appears only when the section is shown.
            Spacers.spacer(composer, androidx.compose.foundation.layout.a_2.p(companion, 0f, 0f, 0f, 24f, 7))
            // Closes the grid's box node; the replace group is closed after the branch.
            composer.end(true)
        }
        composer.end(false)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = SectionRecompose(filterState, changed, 0)
    }
}

/** Duration section: title followed by the duration grid. */
fun durationSection(filterState: ItemListController, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1220212892)
    var dirty = changed
    if ((changed and 6) == 0) {
        val stateChanged = if ((changed and 8) == 0) composer.changed(filterState) else composer.changedInstance(filterState)
        dirty = (if (stateChanged) 4 else 2) or changed
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        // Changed 6 sets only the titleRes slot, and defaults 2 discards the 0f, so the title gets
        // 12 below it.
        sectionTitle(R.string.label_workout_duration, 0f, composer, 6, 2)
        // Only filterState's flags are forwarded from dirty, for example 4 when it changed.
        durationChips(filterState, composer, dirty and 0xe)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = SectionRecompose(filterState, changed, 2)
    }
}

/** Whole filter sheet: top bar, divider, scrollable sections and the apply button. */
fun filterSheet(filterState: ItemListController, onCloseButtonClicked: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1860950356)
    // filterState is compared on every call. onCloseButtonClicked is compared only when its slot
    // (0x30) is unset.
    val stateDirty = (if (composer.changed(filterState)) 4 else 2) or changed
    val dirty = if ((changed and 0x30) == 0) stateDirty or (if (composer.changedInstance(onCloseButtonClicked)) 32 else 16) else stateDirty
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        // Any active filter count above 0 enables the top bar action; 0 disables it.
        val activeFilterCount = RuntimeHelpers.collectAsState(filterState.activeFilterCount(), composer, 0)
        val sheetModifier = androidx.compose.foundation.layout.d_2.c(
            androidx.compose.foundation.layout.d_2.e(ModifierCompanion.INSTANCE, 1f),
            0.95f
        )
        val localColors = MaterialLocals.colors
        // The sheet background color comes from the theme helper and is drawn in a rectangle
        // shape.
        val modifier = androidx.compose.foundation.a_2.b(sheetModifier, ThemeColors.sheetBackground(composer.consume(localColors)), Shapes.rectangle)
        val measurePolicy = Columns.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
        val hashCode = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, modifier)
        val factory = UiNodeOps.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        RuntimeHelpers.setNodeValue(composer, measurePolicy, UiNodeOps.setMeasurePolicy)
        RuntimeHelpers.setNodeValue(composer, localMap, UiNodeOps.setLocals)
        val setKeyHash = UiNodeOps.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != hashCode) {
            CompositeKeys.applyCompositeKeyHash(hashCode, composer, hashCode, setKeyHash)
        }
        RuntimeHelpers.setNodeValue(composer, materialized, UiNodeOps.setModifier)
        // The title resource is derived from the category. A null result reaches the !! in
        // filterTopBar.
        val title = CategoryTitles.titleRes(filterState.category())
        val hasActiveFilters = activeFilterCount.value > 0
        // The clear callback depends only on filterState and is rebuilt when filterState is
        // flagged 4.
        val invalid = (dirty and 0xe) == 4
        var onClear = composer.rememberedValue()
        if (invalid || onClear === ComposerConstants.EMPTY) {
            onClear = FilterStateAction(filterState, 0)
            composer.updateRememberedValue(onClear)
        }
        // Shifting by 3 moves every slot one position up. filterState's 4 or 2 becomes 32 or 16,
        // and onCloseButtonClicked's 32 or 16 becomes 256 or 128.
        val shifted = dirty shl 3
        // 0x380 forwards only the onClose slot, the top bar's third parameter. The top bar's other
        // slots stay zero, so it compares those arguments itself.
        filterTopBar(title, hasActiveFilters, onCloseButtonClicked, onClear as () -> Unit, composer, shifted and 0x380)
        val dividerColor = if (composer.consume(localColors).isLight()) Palette.sheetDividerLight else Palette.mutedGray
        CommonComponents.divider(null, 0f, ColorBox(dividerColor), composer, 0, 3)
        // 0x70 lands filterState's flags in filterContent's second slot. The 6 fills the first
        // slot, so filterContent does not compare the column scope.
        filterContent(filterState, composer, (shifted and 0x70) or 6)
        // filterButton takes its parameters in the same order, so both slots pass through
        // unchanged.
        filterButton(filterState, onCloseButtonClicked, composer, dirty and 0x7e)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = SheetRecompose(filterState, onCloseButtonClicked, changed, 0)
    }
}

/** Workout type section; shown only for categories that have a type list. */
fun workoutTypeSection(filterState: ItemListController, composer: Composer, changed: Int) {
    composer.startRestartGroup(686057336)
    var dirty = changed
    if ((changed and 6) == 0) {
        val stateChanged = if ((changed and 8) == 0) composer.changed(filterState) else composer.changedInstance(filterState)
        dirty = (if (stateChanged) 4 else 2) or changed
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val selectedTypes = RuntimeHelpers.collectAsState(filterState.selectedWorkoutTypes(), composer, 0)
        val category = filterState.category()
        val typeMapping = if (category == null) -1 else WorkoutTypeWhenMappings.`$SwitchMap$workout$WorkoutCategory`[category.ordinal]
        // Cases 1 and 2 give ten types each. They differ only in PURE_PUNCHING versus
        // PURE_STRIKING and in SHADOW_BOXING versus SHADOW_KICKBOXING. Case 3 gives two types,
        // case 4 gives three, and any other value gives null.
        val workoutTypes = when (typeMapping) {
            1 -> listOf(
                WorkoutType.COMBO_BUILDUP, WorkoutType.PRO_COMBOS, WorkoutType.PURE_PUNCHING,
                WorkoutType.BURNOUT_WORKOUT, WorkoutType.SWITCH_STANCE, WorkoutType.KNOCKOUT_POWER, WorkoutType.FULL_BODY,
                WorkoutType.LOWER_BODY, WorkoutType.DRILL, WorkoutType.SHADOW_BOXING
            )
            2 -> listOf(
                WorkoutType.COMBO_BUILDUP, WorkoutType.PRO_COMBOS, WorkoutType.PURE_STRIKING,
                WorkoutType.BURNOUT_WORKOUT, WorkoutType.SWITCH_STANCE, WorkoutType.KNOCKOUT_POWER, WorkoutType.FULL_BODY,
                WorkoutType.LOWER_BODY, WorkoutType.DRILL, WorkoutType.SHADOW_KICKBOXING
            )
            3 -> listOf(WorkoutType.SHRED, WorkoutType.STABILIZATION)
            4 -> listOf(WorkoutType.STRETCH, WorkoutType.WARMUP, WorkoutType.RECOVERY)
            else -> null
        }
        // This uses the same pattern as equipmentSection: an empty group when hidden, and a group
        // with a different key when shown.
        if (workoutTypes == null) {
            composer.startReplaceGroup(-1414961273)
        } else {
            composer.startReplaceGroup(-1414961272)
            // 12 serves both as the title's bottom padding and as the grid box's horizontal
            // padding.
            val padding = 12f
            sectionTitle(R.string.title_workout_type, padding, composer, 54, 0)
            val companion = ModifierCompanion.INSTANCE
            val modifier = androidx.compose.foundation.layout.a_2.n(companion, padding, 0f, 2)
            val measurePolicy = Boxes.boxMeasurePolicy(Alignments.topStart, false)
            val hashCode = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, modifier)
            val factory = UiNodeOps.nodeFactory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            RuntimeHelpers.setNodeValue(composer, measurePolicy, UiNodeOps.setMeasurePolicy)
            RuntimeHelpers.setNodeValue(composer, localMap, UiNodeOps.setLocals)
            val setKeyHash = UiNodeOps.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != hashCode) {
                CompositeKeys.applyCompositeKeyHash(hashCode, composer, hashCode, setKeyHash)
            }
            RuntimeHelpers.setNodeValue(composer, materialized, UiNodeOps.setModifier)
            CommonComponents.verticalGrid(
                2, workoutTypes.size, 0f,
                ComposableContents.rememberContent(1629582569, OptionGridContent(workoutTypes, filterState, selectedTypes, 1), composer),
                composer, 3078, 4
            )
            Spacers.spacer(composer, androidx.compose.foundation.layout.a_2.p(companion, 0f, 0f, 0f, 24f, 7))
            composer.end(true)
        }
        composer.end(false)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = SectionRecompose(filterState, changed, 3)
    }
}

/** Background color of a level option, depending on selection and light theme. */
fun levelBackgroundColor(selected: Boolean, composer: Composer): Long {
    // Each branch has its own replace group key, so a change in selection swaps groups, and the
    // colors are read inside that group. Example: selected in a dark theme returns neutralLight.
    if (selected) {
        composer.startReplaceGroup(-88485774)
        val color = if (composer.consume(MaterialLocals.colors).isLight()) Palette.selectedBackgroundLight else Palette.neutralLight
        composer.end(false)
        return color
    }
    composer.startReplaceGroup(-88388527)
    val color = if (composer.consume(MaterialLocals.colors).isLight()) Palette.neutralLight else Palette.neutralDark
    composer.end(false)
    return color
}

/** Content color of a level option, depending on selection and light theme. */
fun levelContentColor(selected: Boolean, composer: Composer): Long {
    // levelSection calls this for each button. Example: unselected in a light theme returns
    // mutedGray, and selected in a dark theme returns selectedContentDark.
    if (selected) {
        composer.startReplaceGroup(1045812603)
        val color = if (composer.consume(MaterialLocals.colors).isLight()) Palette.selectedContentLight else Palette.selectedContentDark
        composer.end(false)
        return color
    }
    composer.startReplaceGroup(1045906006)
    val color = if (composer.consume(MaterialLocals.colors).isLight()) Palette.mutedGray else Palette.neutralLight
    composer.end(false)
    return color
}
