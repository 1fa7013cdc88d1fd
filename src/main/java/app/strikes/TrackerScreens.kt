/*
 * Builds the tracker strike-test screens as Jetpack Compose content written directly against the
 * Composer. Each method opens a restart group and decides from its demoMode flag word and
 * Composer.changed whether to run. When it runs, it emits layout nodes and text, then registers a
 * restart block. showGoalScreen and showStrikeScreen are the top-level layouts: each nests a Box
 * node around a Column node and calls the smaller pieces in a fixed order, while showTrackerPanel
 * stacks showCountdown, which itself calls showResultDetails, above showPauseResume. Changing
 * screen data is read from the PageInfoAdapter through ComposerUtils.collectState, and user
 * actions go back to it through remembered StateCallback objects. Remembered values live in
 * positional slots, so the sequence of rememberedValue, changed and group calls in every method
 * must stay the same from one composition to the next.
 */
package app.strikes

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bottomsheet.SuspendTask2
import app.combo2.LiveSettingsComponents
import app.console.ContentLambda
import app.dialog.Dialogs
import app.dispatch.BoxMeasurePolicies
import app.dispatch.ColumnWeightScope
import app.dispatch.EdgeAdapter2
import app.dispatch.SessionEventHandler
import app.events.filter.PageInfoAdapter
import app.events.filter.StateCallback
import app.events.filter.StateRecomposeBlock
import app.events.filter.StateUpdateBlock
import app.images.ImageResources
import app.lambdas.StateLambda
import app.profile4.ProfileFonts
import app.runtime.ComposableLambda
import app.runtime.ComposeNodeKeys
import app.runtime.ComposerConstants
import app.runtime.ComposerUtils
import app.ui.helpers.HashHelper
import app.runtime.Preconditions
import app.text.TextBlock
import app.theme5.ThemeColors
import app.ui.helpers.ScreenEffects
import app.ui.onboarding.OnboardingImage
import app.ui.util.StringResources
import app.ui3.ActionButtons
import com.cynenix.android.R
import java.util.Locale

/**
 * Holds the screen functions; its only field is cachedLambda, and every method gets everything
 * else from its state, composer and demoMode arguments.
 */
object TrackerScreens {
    /**
     * Built once when the object loads; showHowToPlay passes it to Dialogs.showConfirmationDialog,
     * so every composition hands over the same instance.
     */
    val cachedLambda = ComposableLambda(ContentLambda(20), false, -1159251950)

    init {
        ComposableLambda(ContentLambda(21), false, 1052776929)
    }

    /**
     * Emits a 105 dp tall, full-width column holding a start button and, below it, a clickable
     * centred instructions link. Both click handlers are StateCallback objects bound to state and
     * kept in remembered slots.
     */
    fun showStartInstructions(state: PageInfoAdapter, composer: Composer, demoMode: Int) {
        // The integer key identifies this group; the group is closed by endRestartGroup at the end
        // on both the run path and the skip path.
        val it = composer.startRestartGroup(2065079047)
        // Bits 1 to 3 of i describe state: 4 when Composer.changed reports a new value, 2 when it
        // matches the last composition. With demoMode 0 and a changed state, i becomes 4.
        val i = demoMode or (if (it.changed(state)) 4 else 2)
        // The body runs unless the low two bits read 2, meaning state is unchanged and bit 0 of
        // demoMode is clear. With i = 4 from the example, 4 and 3 is 0, so parametersChanged is
        // true; bit 0 itself is passed on as the second argument.
        if (it.shouldExecute((i and 3) != 2, i and 1)) {
            val modifier = Modifier
            val modifier3 = modifier.fillMaxWidth(1.0f).height(105.dp)
            val alignment = Alignment.CenterHorizontally
            // Measure policy that arranges children from the top using SessionEventHandler.top and
            // centres them horizontally.
            val measurement2 = EdgeAdapter2.measurePolicy(SessionEventHandler.top, alignment, it, 48)
            // The composite key hash, the composition locals and the materialized modifier are
            // taken at this position, then written onto the node by the set calls after it is
            // opened.
            val i2 = it.compositeKeyHashCode.hashCode()
            val modifier5 = it.currentCompositionLocalMap
            val modifier6 = ComposerConstants.materialize(it, modifier3)
            val layoutNodeFactory2 = ComposeNodeKeys.constructor
            // On first composition (inserting) a new layout node is created from the constructor
            // factory; on later passes the existing node is reused, and the set calls below write
            // the measure policy, locals, key hash and modifier onto it.
            it.startReusableNode()
            if (it.inserting) {
                it.createNode(layoutNodeFactory2)
            } else {
                it.useNode()
            }
            ComposerUtils.set(it, measurement2, ComposeNodeKeys.setMeasurePolicy)
            ComposerUtils.set(it, modifier5, ComposeNodeKeys.setCompositionLocalMap)
            val propSet = ComposeNodeKeys.setCompositeKeyHash
            // Only push the key hash to the node when it is new or has changed
            if (it.inserting || it.rememberedValue() != i2) {
                HashHelper.updateKeyHash(i2, it, i2, propSet)
            }
            ComposerUtils.set(it, modifier6, ComposeNodeKeys.setModifier)
            // The button label comes from resources through the composer rather than from state.
            val string = StringResources.stringResource(R.string.label_start, it)
            // i4 keeps only the three state bits; it equals 4 exactly when this pass saw state as
            // changed, which is the case that forces a new callback below.
            val i4 = i and 14
            // The slot value is reused unless state changed or the slot still holds Composer.Empty
            // on first composition. The button callback must be read before the link callback,
            // because each rememberedValue call advances to the next slot.
            var composer3 = it.rememberedValue()
            val empty = Composer.Empty
            if (i4 == 4 || composer3 === empty) {
                composer3 = StateCallback(state, 2)
                it.updateRememberedValue(composer3)
            }
            val onClickAction = composer3 as Function0<Unit>
            val horizontalPadding = 16.0f
            val modifier2 = modifier.fillMaxWidth(1.0f).padding(horizontal = horizontalPadding.dp)
            // Full-width start button inset 16 dp on each side; a click invokes the remembered
            // StateCallback(state, 2).
            ActionButtons.ActionButton(
                string,
                onClickAction,
                modifier2,
                false,
                false,
                0.0f,
                0.0f,
                null,
                it,
                384,
                0xF8
            )
            // The link follows the same remember rule with StateCallback(state, 3), in the slot
            // right after the button callback.
            val string2 = StringResources.stringResource(R.string.label_view_instructions, it)
            var layoutNodeFactory6 = it.rememberedValue()
            if (i4 == 4 || layoutNodeFactory6 === empty) {
                layoutNodeFactory6 = StateCallback(state, 3)
                it.updateRememberedValue(layoutNodeFactory6)
            }
            val onClickAction2 = layoutNodeFactory6 as Function0<Unit>
            // clickable comes before padding in the chain, so the 16 dp padding lies inside the
            // touch area.
            val clickableModifier = modifier.clickable(onClick = onClickAction2)
            val paddingModifier = clickableModifier.padding(horizontalPadding.dp)
            val tintColor = ThemeColors.primary
            val centerAlignment = TextAlign.Center
            val fontFamilyResult = ProfileFonts.bodyFontFamily(it)
            val fontWeight = androidx.compose.ui.text.font.FontWeight.w
            // Base style is 14 sp with a 22 sp line height; the copy at the call raises the size
            // to 16 sp and keeps the font and line height.
            val textStyle = TextStyle(
                fontSize = 14.sp,
                fontWeight = fontWeight,
                fontFamily = fontFamilyResult,
                lineHeight = 22.sp
            )
            TextBlock.Text(
                string2,
                paddingModifier,
                tintColor,
                0L,
                null,
                null,
                0L,
                centerAlignment,
                0L,
                0,
                false,
                0,
                0,
                null,
                textStyle.copy(fontSize = 16.sp),
                it,
                0,
                0,
                65016
            )
            // Closes the column node opened by startReusableNode; the skip branch opens no node,
            // so it needs only skipToGroupEnd.
            it.endNode()
        } else {
            // Skipping leaves the previously emitted node and its children as they were.
            it.skipToGroupEnd()
        }
        // endRestartGroup returns a scope only when the runtime may need to rerun this group; on
        // null, no restart block is registered.
        val endRestartGroup = it.endRestartGroup()
        if (endRestartGroup != null) {
            // The block captures state, the caller's original demoMode and selector 4, so a
            // restart uses the incoming flags rather than the computed i.
            endRestartGroup.updateScope(StateRecomposeBlock(state, demoMode, 4))
        }
    }

    /**
     * Same column layout as showStartInstructions, with the first-workout button bound to
     * StateCallback(state, 6) and a beat-your-best link bound to StateCallback(state, 7). Its
     * restart block uses selector 7.
     */
    fun showChooseBrideLix(state: PageInfoAdapter, composer: Composer, demoMode: Int) {
        val it = composer.startRestartGroup(-1785711562)
        val i = demoMode or (if (it.changed(state)) 4 else 2)
        if (it.shouldExecute((i and 3) != 2, i and 1)) {
            val modifier = Modifier
            val modifier3 = modifier.fillMaxWidth(1.0f).height(105.dp)
            val alignment = Alignment.CenterHorizontally
            val layoutNodeFactory = EdgeAdapter2.measurePolicy(SessionEventHandler.top, alignment, it, 48)
            val i2 = it.compositeKeyHashCode.hashCode()
            val modifier5 = it.currentCompositionLocalMap
            val modifier6 = ComposerConstants.materialize(it, modifier3)
            val layoutNodeFactory2 = ComposeNodeKeys.constructor
            it.startReusableNode()
            if (it.inserting) {
                it.createNode(layoutNodeFactory2)
            } else {
                it.useNode()
            }
            ComposerUtils.set(it, layoutNodeFactory, ComposeNodeKeys.setMeasurePolicy)
            ComposerUtils.set(it, modifier5, ComposeNodeKeys.setCompositionLocalMap)
            val propSet = ComposeNodeKeys.setCompositeKeyHash
            if (it.inserting || it.rememberedValue() != i2) {
                HashHelper.updateKeyHash(i2, it, i2, propSet)
            }
            ComposerUtils.set(it, modifier6, ComposeNodeKeys.setModifier)
            val string = StringResources.stringResource(R.string.label_choose_your_first_workout, it)
            // Same three state bits; a value of 4 replaces both remembered callbacks, button first
            // and link second.
            val i4 = i and 14
            var composer3 = it.rememberedValue()
            val empty = Composer.Empty
            if (i4 == 4 || composer3 === empty) {
                composer3 = StateCallback(state, 6)
                it.updateRememberedValue(composer3)
            }
            val onClickAction = composer3 as Function0<Unit>
            val horizontalPadding = 16.0f
            val modifier2 = modifier.fillMaxWidth(1.0f).padding(horizontal = horizontalPadding.dp)
            ActionButtons.ActionButton(
                string,
                onClickAction,
                modifier2,
                false,
                false,
                0.0f,
                0.0f,
                null,
                it,
                384,
                0xF8
            )
            // The link below the button reads the next remembered slot, so its position after the
            // button callback must be kept.
            val string2 = StringResources.stringResource(R.string.label_beat_your_best, it)
            var layoutNodeFactory6 = it.rememberedValue()
            if (i4 == 4 || layoutNodeFactory6 === empty) {
                layoutNodeFactory6 = StateCallback(state, 7)
                it.updateRememberedValue(layoutNodeFactory6)
            }
            val onClickAction2 = layoutNodeFactory6 as Function0<Unit>
            val clickableModifier = modifier.clickable(onClick = onClickAction2)
            val paddingModifier = clickableModifier.padding(horizontalPadding.dp)
            val tintColor = ThemeColors.primary
            val centerAlignment = TextAlign.Center
            val fontFamilyResult = ProfileFonts.bodyFontFamily(it)
            val fontWeight = androidx.compose.ui.text.font.FontWeight.w
            val textStyle = TextStyle(
                fontSize = 14.sp,
                fontWeight = fontWeight,
                fontFamily = fontFamilyResult,
                lineHeight = 22.sp
            )
            TextBlock.Text(
                string2,
                paddingModifier,
                tintColor,
                0L,
                null,
                null,
                0L,
                centerAlignment,
                0L,
                0,
                false,
                0,
                0,
                null,
                textStyle.copy(fontSize = 16.sp),
                it,
                0,
                0,
                65016
            )
            it.endNode()
        } else {
            it.skipToGroupEnd()
        }
        val endRestartGroup = it.endRestartGroup()
        if (endRestartGroup != null) {
            // Restart reruns with the caller's flags and selector 7.
            endRestartGroup.updateScope(StateRecomposeBlock(state, demoMode, 7))
        }
    }

    /**
     * Emits a weighted, full-size Box that layers the stars image, the large goal number, an
     * uppercase strikes label and a headline. Each element is placed by top padding and alignment
     * within the box. There is no state parameter, so only the demoMode bits decide whether the
     * body runs.
     */
    fun showStrikeGoalInfo(demoMode: Int, composer: Composer) {
        val it = composer.startRestartGroup(1310274577)
        // With no parameters, the low two bits of demoMode decide alone. showGoalScreen passes 6,
        // and 6 and 3 is 2, so parametersChanged is false and the body may be skipped.
        if (it.shouldExecute((demoMode and 3) != 2, demoMode and 1)) {
            val modifier3 = Modifier
            val modifier4 = modifier3.fillMaxSize(1.0f)
            // Inlined column weight of 1 with fill
            if (!(1.0f > 0.0)) {
                Preconditions.fail("invalid weight; must be greater than zero")
            }
            // The weight is capped at Float.MAX_VALUE before it goes into LayoutWeightElement;
            // true lets the child fill its weighted share of the parent column.
            val modifier4_w1 = modifier4.then(
                LayoutWeightElement(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true)
            )
            // Children that set no alignment of their own sit at the top start of this box.
            val measurement2 = BoxMeasurePolicies.boxMeasurePolicy(Alignment.TopStart, false)
            val i3 = it.compositeKeyHashCode.hashCode()
            val modifier5 = it.currentCompositionLocalMap
            val modifier6 = ComposerConstants.materialize(it, modifier4_w1)
            val layoutNodeFactory3 = ComposeNodeKeys.constructor
            it.startReusableNode()
            if (it.inserting) {
                it.createNode(layoutNodeFactory3)
            } else {
                it.useNode()
            }
            ComposerUtils.set(it, measurement2, ComposeNodeKeys.setMeasurePolicy)
            ComposerUtils.set(it, modifier5, ComposeNodeKeys.setCompositionLocalMap)
            val propSet = ComposeNodeKeys.setCompositeKeyHash
            if (it.inserting || it.rememberedValue() != i3) {
                HashHelper.updateKeyHash(i3, it, i3, propSet)
            }
            ComposerUtils.set(it, modifier6, ComposeNodeKeys.setModifier)
            // The stars image spans the box width, 50 dp below its top.
            OnboardingImage.Image(
                ImageResources.painterResource(R.drawable.ic_stars, it, 0),
                null,
                modifier3.fillMaxWidth(1.0f).padding(top = 50.dp),
                null,
                m2.i_2.d,
                0.0f,
                null,
                it,
                25008,
                104
            )
            // The goal text is centred in the box at 188 sp with a 49 sp line height, copied over
            // the display style.
            val string = StringResources.stringResource(R.string.tracker_game_strike_test_goal, it)
            val alignment2 = Alignment.Center
            val scopeWithAlignment = BoxScopeInstance
            // BoxScopeInstance supplies align; these modifiers take effect because the texts are
            // children of the Box node opened above.
            val rippleModifier = with(scopeWithAlignment) { modifier3.align(alignment2) }
            val tintColor = ThemeColors.primary
            TextBlock.Text(
                string,
                rippleModifier,
                tintColor,
                0L,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                LiveSettingsComponents.displayStyle(it).copy(fontSize = 188.sp, lineHeight = 49.sp),
                it,
                0,
                0,
                65528
            )
            // Uppercased with Locale.ROOT so locale-specific casing rules, such as the Turkish
            // dotted i, do not alter the label.
            val rippleAlpha2 = StringResources.stringResource(R.string.label_strikes, it).uppercase(Locale.ROOT)
            // The 170 dp top padding is part of the centred child, so the text's centre lands 85
            // dp below the box centre, half the padding, under the big number.
            val modifier7_w1 = with(scopeWithAlignment) { modifier3.padding(top = 170.dp).align(alignment2) }
            TextBlock.Text(
                rippleAlpha2,
                modifier7_w1,
                tintColor,
                0L,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                LiveSettingsComponents.labelStyle(it),
                it,
                0,
                0,
                65528
            )
            // By the same rule, 350 dp of top padding puts the headline 175 dp below centre; the
            // 28 dp side padding keeps its centred lines away from the edges.
            val modifier2_w1 = StringResources.stringResource(R.string.title_track_strikes_in_record_time, it)
            val horizontalPadding = 28.0f
            val modifier6_w1 = with(scopeWithAlignment) {
                modifier3.padding(start = horizontalPadding.dp, top = 350.dp, end = horizontalPadding.dp)
                    .align(alignment2)
            }
            TextBlock.Text(
                modifier2_w1,
                modifier6_w1,
                ThemeColors.onBackground,
                0L,
                null,
                null,
                0L,
                TextAlign.Center,
                0L,
                0,
                false,
                0,
                0,
                null,
                LiveSettingsComponents.displayStyle(it).copy(fontSize = 48.sp, lineHeight = 49.sp),
                it,
                0,
                0,
                65016
            )
            // Closes the Box; the image and the three texts above are its children.
            it.endNode()
        } else {
            it.skipToGroupEnd()
        }
        val endRestartGroup = it.endRestartGroup()
        if (endRestartGroup != null) {
            // The restart block gets demoMode and selector 22; there is no state to capture.
            endRestartGroup.updateScope(ContentLambda(demoMode, 22))
        }
    }

    /**
     * Emits a weighted Box that shows either the live strike count or a ready/set/go prompt,
     * depending on the collected phase, then lays the result details over it through
     * showResultDetails. The flag word reserves bits 1 to 3 for the ColumnWeightScope object and
     * bits 4 to 6 for state.
     */
    fun showCountdown(state: PageInfoAdapter, composer: Composer, demoMode: Int) {
        val alignment2 = Alignment.Center
        val it = composer.startRestartGroup(-278502874)
        val scope = ColumnWeightScope
        // Composer.changed decides the scope bits only when the caller left them at 0;
        // showTrackerPanel passes 6 there, so the call is not made.
        val i = if ((demoMode and 6) == 0) {
            demoMode or (if (it.changed(scope)) 4 else 2)
        } else {
            demoMode
        }
        // State bits are 32 for changed and 16 for unchanged. When bit 64 is set, the test uses
        // changedInstance, which compares by identity instead of equality.
        val i2 = if ((demoMode and 48) == 0) {
            val z = if ((demoMode and 64) == 0) {
                it.changed(state)
            } else {
                it.changedInstance(state)
            }
            i or (if (z) 32 else 16)
        } else {
            i
        }

        // 19 masks bit 0 and the low bits of both slots, and 18 means both are unchanged. From
        // showTrackerPanel with state changed the flags arrive as 38, and 38 and 19 is 2, so the
        // body runs; with state unchanged they arrive as 22, and 22 and 19 is 18.
        if (it.shouldExecute((i2 and 19) != 18, i2 and 1)) {
            val modifier3 = Modifier
            // Fills the maximum size and then takes weight 1 with fill inside the enclosing
            // column.
            val modifier4_w1 = scope.weight(modifier3.fillMaxSize(1.0f), 1.0f, true)
            val measurement2 = BoxMeasurePolicies.boxMeasurePolicy(Alignment.TopStart, false)
            val i3 = it.compositeKeyHashCode.hashCode()
            val modifier5 = it.currentCompositionLocalMap
            val modifier6 = ComposerConstants.materialize(it, modifier4_w1)
            val layoutNodeFactory2 = ComposeNodeKeys.constructor
            it.startReusableNode()
            if (it.inserting) {
                it.createNode(layoutNodeFactory2)
            } else {
                it.useNode()
            }
            ComposerUtils.set(it, measurement2, ComposeNodeKeys.setMeasurePolicy)
            ComposerUtils.set(it, modifier5, ComposeNodeKeys.setCompositionLocalMap)
            val propSet = ComposeNodeKeys.setCompositeKeyHash
            if (it.inserting || it.rememberedValue() != i3) {
                HashHelper.updateKeyHash(i3, it, i3, propSet)
            }
            ComposerUtils.set(it, modifier6, ComposeNodeKeys.setModifier)
            // Reading the phase through collectState makes a new phase value recompose this
            // function; the value is cast to BotDifficulty? and compared against AggregateAdapter
            // constants.
            val zMode = ComposerUtils.collectState(state.phase(), it, 0)
            val isCounting = (zMode.value as BotDifficulty?) == AggregateAdapter.COUNTING
            val scopeRef = BoxScopeInstance
            // Each branch sits in its own replace group with a distinct key, so moving between
            // counting and a prompt discards the other branch's slots instead of reusing them.
            if (isCounting) {
                it.startReplaceGroup(15885128)
                // The strike count is collected as a Number and shown as integer text; a value of
                // 12.0 would show as 12.
                val int = (ComposerUtils.collectState(state.strikeCount(), it, 0).value as Number).toInt().toString()
                val modifier7 = with(scopeRef) { modifier3.align(alignment2) }
                val tintColor = ThemeColors.onBackground
                val fontFamilyResult = ProfileFonts.headingFontFamily(it)
                val fontWeight = androidx.compose.ui.text.font.FontWeight.w
                val textStyle = TextStyle(
                    fontSize = 24.sp,
                    fontWeight = fontWeight,
                    fontFamily = fontFamilyResult
                )
                TextBlock.Text(
                    int,
                    modifier7,
                    tintColor,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    textStyle.copy(fontSize = 188.sp, lineHeight = 49.sp),
                    it,
                    0,
                    0,
                    65528
                )
                it.endReplaceGroup()
            } else {
                it.startReplaceGroup(16242930)
                val value = zMode.value as BotDifficulty?
                val int2 = StringResources.stringResource(
                    if (value == AggregateAdapter.READY) {
                        R.string.tracker_game_get_ready
                    } else if (value == AggregateAdapter.SET) {
                        R.string.tracker_game_set
                    } else {
                        R.string.tracker_game_go
                    },
                    it
                )
                val modifier2_w1 = with(scopeRef) { modifier3.align(alignment2) }
                val accentColor = ThemeColors.onBackground
                val centerAlignment = TextAlign.Center
                val fontFamilyResult2 = ProfileFonts.headingFontFamily(it)
                val fontWeight = androidx.compose.ui.text.font.FontWeight.w
                val textStyle2 = TextStyle(
                    fontSize = 24.sp,
                    fontWeight = fontWeight,
                    fontFamily = fontFamilyResult2
                )
                TextBlock.Text(
                    int2,
                    modifier2_w1,
                    accentColor,
                    0L,
                    null,
                    null,
                    0L,
                    centerAlignment,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    textStyle2.copy(fontSize = 48.sp, lineHeight = 49.sp),
                    it,
                    0,
                    0,
                    65016
                )
                it.endReplaceGroup()
            }
            // Result details become the last child of the same Box. (i2 and 112) keeps state's
            // bits 4 to 6, and 6 fills the BoxScopeInstance slot so that showResultDetails makes
            // no changed call for it.
            showResultDetails(state, it, (i2 and 112) or 6)
            it.endNode()
        } else {
            it.skipToGroupEnd()
        }
        val endRestartGroup = it.endRestartGroup()
        if (endRestartGroup != null) {
            // Restart reruns with the caller's original flags and selector 1.
            endRestartGroup.updateScope(StateUpdateBlock(state, demoMode, 1))
        }
    }

    /**
     * Emits a weighted Box for the goal-reached state: the goal_reached image near the top, the
     * centred goal number, the collected time text and, when one exists, the personal best line.
     * Flags are read as in showCountdown, with scope bits 1 to 3 and state bits 4 to 6.
     */
    fun showGoalReached(state: PageInfoAdapter, composer: Composer, demoMode: Int) {
        val it = composer.startRestartGroup(856646732)
        val scope = ColumnWeightScope
        var i = if ((demoMode and 6) == 0) {
            demoMode or (if (it.changed(scope)) 4 else 2)
        } else {
            demoMode
        }
        if ((demoMode and 48) == 0) {
            val z = if ((demoMode and 64) == 0) {
                it.changed(state)
            } else {
                it.changedInstance(state)
            }
            i = i or (if (z) 32 else 16)
        }

        // showStrikeScreen passes ((v4 shl 3) and 112) or 6, giving the same 38 or 22 outcome as
        // in showCountdown: the body runs when state changed.
        if (it.shouldExecute((i and 19) != 18, i and 1)) {
            val modifier3 = Modifier
            val modifier4_w1 = scope.weight(modifier3.fillMaxSize(1.0f), 1.0f, true)
            val measurement2 = BoxMeasurePolicies.boxMeasurePolicy(Alignment.TopStart, false)
            val i3 = it.compositeKeyHashCode.hashCode()
            val modifier5 = it.currentCompositionLocalMap
            val modifier6 = ComposerConstants.materialize(it, modifier4_w1)
            val layoutNodeFactory2 = ComposeNodeKeys.constructor
            it.startReusableNode()
            if (it.inserting) {
                it.createNode(layoutNodeFactory2)
            } else {
                it.useNode()
            }
            ComposerUtils.set(it, measurement2, ComposeNodeKeys.setMeasurePolicy)
            ComposerUtils.set(it, modifier5, ComposeNodeKeys.setCompositionLocalMap)
            val propSet = ComposeNodeKeys.setCompositeKeyHash
            if (it.inserting || it.rememberedValue() != i3) {
                HashHelper.updateKeyHash(i3, it, i3, propSet)
            }
            ComposerUtils.set(it, modifier6, ComposeNodeKeys.setModifier)
            val painter = ImageResources.painterResource(R.drawable.goal_reached, it, 0)
            val heightModifier = androidx.compose.foundation.layout.d_2.l(modifier3.padding(top = 85.dp), 95f)
            val alignment2 = Alignment.TopCenter
            val paddedModifier = BoxScopeInstance
            // The image is top-centred after 85 dp of top padding.
            val imageModifier = with(paddedModifier) { heightModifier.align(alignment2) }
            OnboardingImage.Image(
                painter,
                null,
                imageModifier,
                null,
                null,
                0.0f,
                null,
                it,
                48,
                120
            )
            val goalText = StringResources.stringResource(R.string.tracker_game_strike_test_goal, it)
            val alignment3 = Alignment.Center
            val goalAligned = with(paddedModifier) { modifier3.align(alignment3) }
            TextBlock.Text(
                goalText,
                goalAligned,
                ThemeColors.onBackground,
                0L,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                LiveSettingsComponents.displayStyle(it).copy(fontSize = 188.sp, lineHeight = 49.sp),
                it,
                0,
                0,
                65528
            )
            // The time text is collected from state; with 350 dp of top padding on a centred child
            // it sits 175 dp below the box centre.
            val timeText = ComposerUtils.collectState(state.timeText(), it, 0).value as String
            val subAligned = with(paddedModifier) { modifier3.padding(top = 350.dp).align(alignment3) }
            val subColor = ThemeColors.primary
            val subTextStyle = LiveSettingsComponents.titleStyle(it).copy(fontSize = 80.sp, lineHeight = 49.sp)
            TextBlock.Text(
                timeText,
                subAligned,
                subColor,
                0L,
                null,
                null,
                0L,
                TextAlign.Start,
                0L,
                0,
                false,
                0,
                0,
                null,
                subTextStyle,
                it,
                0,
                0,
                65016
            )
            // A null personal best still emits an empty replace group at this position; the
            // non-null key differs by one, so switching between the cases replaces the group.
            val bestRunTime = ComposerUtils.collectState(state.personalBest(), it, 0).value as String?
            if (bestRunTime == null) {
                it.startReplaceGroup(-1313804352)
                it.endReplaceGroup()
            } else {
                it.startReplaceGroup(-1313804351)
                // formatString inserts bestRunTime into message_personal_best and the result is
                // uppercased with Locale.ROOT; 480 dp of padding puts it 240 dp below centre.
                val bestTimeText = StringResources.formatString(
                    R.string.message_personal_best,
                    arrayOf<Any>(bestRunTime),
                    it
                ).uppercase(Locale.ROOT)
                val bestTimeAligned = with(paddedModifier) { modifier3.padding(top = 480.dp).align(alignment3) }
                TextBlock.Text(
                    bestTimeText,
                    bestTimeAligned,
                    ThemeColors.secondary,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    LiveSettingsComponents.titleStyle(it),
                    it,
                    0,
                    0,
                    65528
                )
                it.endReplaceGroup()
            }
            it.endNode()
        } else {
            it.skipToGroupEnd()
        }
        val endRestartGroup = it.endRestartGroup()
        if (endRestartGroup != null) {
            // Restart reruns with the caller's flags and selector 3.
            endRestartGroup.updateScope(StateUpdateBlock(state, demoMode, 3))
        }
    }

    /**
     * Draws only the uppercase goal-reached heading, top-centred 16 dp down, and opens no node of
     * its own. Its align modifier applies because showStrikeScreen calls it inside the Box node.
     */
    fun showStrikeGoalReached(demoMode: Int, composer: Composer) {
        val it = composer.startRestartGroup(-608145060)
        // showStrikeScreen passes 6, so 6 and 3 is 2 and the body may be skipped.
        if (it.shouldExecute((demoMode and 3) != 2, demoMode and 1)) {
            val goalText = StringResources.stringResource(R.string.label_strike_goal_reached, it).uppercase(Locale.ROOT)
            val goalAligned = with(BoxScopeInstance) { Modifier.padding(top = 16.dp).align(Alignment.TopCenter) }
            val goalColor = ThemeColors.onBackground
            val goalFontFamily = ProfileFonts.headingFontFamily(it)
            val fontWeight = androidx.compose.ui.text.font.FontWeight.w
            val goalTextStyle = TextStyle(
                fontSize = 24.sp,
                fontWeight = fontWeight,
                fontFamily = goalFontFamily
            )
            TextBlock.Text(
                goalText,
                goalAligned,
                goalColor,
                0L,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                goalTextStyle,
                it,
                0,
                0,
                65528
            )
        } else {
            it.skipToGroupEnd()
        }
        val endRestartGroup = it.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(ContentLambda(demoMode, 24))
        }
    }

    /**
     * Shows the how-to-play confirmation dialog only while the collected showInstructions value is
     * true; otherwise it emits nothing.
     */
    fun showHowToPlay(state: PageInfoAdapter, composer: Composer, demoMode: Int) {
        val it = composer.startRestartGroup(1867757905)
        val consume = demoMode or (if (it.changed(state)) 4 else 2)
        if (it.shouldExecute((consume and 3) != 2, consume and 1)) {
            // The Boolean comes from collectState, so a change in showInstructions recomposes this
            // group.
            if (ComposerUtils.collectState(state.showInstructions(), it, 0).value as Boolean) {
                // Both branches open a replace group with different keys and share the
                // endReplaceGroup after the if, which keeps the group count balanced.
                it.startReplaceGroup(1074617773)
                val title = R.string.title_how_to_play
                val textRes = R.drawable.trackers_instructions
                val buttonRes = R.string.confirm_action_got_it
                val changedState = (consume and 14) == 4
                // Two callbacks are remembered in fixed order, StateCallback(state, 4) and then
                // StateCallback(state, 5); both are rebuilt when the state bits read 4.
                var callback2 = it.rememberedValue()
                val empty = Composer.Empty
                if (changedState || callback2 === empty) {
                    callback2 = StateCallback(state, 4)
                    it.updateRememberedValue(callback2)
                }
                val closeCallback = callback2 as Function0<Unit>
                var cachedLambda3 = it.rememberedValue()
                if (changedState || cachedLambda3 === empty) {
                    cachedLambda3 = StateCallback(state, 5)
                    it.updateRememberedValue(cachedLambda3)
                }
                val composer6 = cachedLambda3 as Function0<Unit>
                // The dialog receives the title, the trackers_instructions drawable, the got-it
                // label, the shared cachedLambda, closeCallback and composer6, each in its own
                // argument position.
                Dialogs.showConfirmationDialog(
                    title,
                    null,
                    textRes,
                    buttonRes,
                    null,
                    false,
                    cachedLambda,
                    closeCallback,
                    null,
                    composer6,
                    null,
                    null,
                    null,
                    false,
                    null,
                    it,
                    1572864,
                    24576,
                    47794
                )
            } else {
                // The empty key 1070341137 is still opened and closed, so the structure of the
                // following slots matches whichever branch ran.
                it.startReplaceGroup(1070341137)
            }
            it.endReplaceGroup()
        } else {
            it.skipToGroupEnd()
        }
        val endRestartGroup = it.endRestartGroup()
        if (endRestartGroup != null) {
            // Restart reruns with the caller's flags and selector 5.
            endRestartGroup.updateScope(StateRecomposeBlock(state, demoMode, 5))
        }
    }

    /**
     * Emits a 105 dp, full-width column with one button. Its label switches between resume and
     * pause according to the collected isPaused value, and the same remembered
     * StateCallback(state, 1) handles clicks for both labels.
     */
    fun showPauseResume(state: PageInfoAdapter, composer: Composer, demoMode: Int) {
        val it = composer.startRestartGroup(1994108562)
        val consume = (if (it.changed(state)) 4 else 2) or demoMode
        if (it.shouldExecute((consume and 3) != 2, consume and 1)) {
            val modifier3 = Modifier
            val columnModifier = modifier3.fillMaxWidth(1.0f).height(105.dp)
            val measurement2 = EdgeAdapter2.measurePolicy(SessionEventHandler.top, Alignment.CenterHorizontally, it, 48)
            val i2 = it.compositeKeyHashCode.hashCode()
            val modifier5 = it.currentCompositionLocalMap
            val modifier6 = ComposerConstants.materialize(it, columnModifier)
            val layoutNodeFactory2 = ComposeNodeKeys.constructor
            it.startReusableNode()
            if (it.inserting) {
                it.createNode(layoutNodeFactory2)
            } else {
                it.useNode()
            }
            ComposerUtils.set(it, measurement2, ComposeNodeKeys.setMeasurePolicy)
            ComposerUtils.set(it, modifier5, ComposeNodeKeys.setCompositionLocalMap)
            val propSet = ComposeNodeKeys.setCompositeKeyHash
            if (it.inserting || it.rememberedValue() != i2) {
                HashHelper.updateKeyHash(i2, it, i2, propSet)
            }
            ComposerUtils.set(it, modifier6, ComposeNodeKeys.setModifier)
            // isPaused is collected here, so toggling pause recomposes this group and swaps the
            // label; true gives label_resume, false label_pause.
            val buttonText = StringResources.stringResource(
                if (ComposerUtils.collectState(state.isPaused(), it, 0).value as Boolean) {
                    R.string.label_resume
                } else {
                    R.string.label_pause
                },
                it
            )
            // changedState is true when the state bits read 4; the callback is then rebuilt,
            // otherwise the remembered one is reused.
            val changedState = (consume and 14) == 4
            var composer3 = it.rememberedValue()
            if (changedState || composer3 === Composer.Empty) {
                composer3 = StateCallback(state, 1)
                it.updateRememberedValue(composer3)
            }
            ActionButtons.ActionButton(
                buttonText,
                composer3 as Function0<Unit>,
                modifier3.fillMaxWidth(1.0f).padding(horizontal = 16.dp),
                false,
                false,
                0.0f,
                0.0f,
                null,
                it,
                384,
                0xF8
            )
            it.endNode()
        } else {
            it.skipToGroupEnd()
        }
        val endRestartGroup = it.endRestartGroup()
        if (endRestartGroup != null) {
            // Restart reruns with the caller's flags and selector 2.
            endRestartGroup.updateScope(StateRecomposeBlock(state, demoMode, 2))
        }
    }

    /**
     * Runs a launched effect tied to the collected isActive value and draws the time text, primary
     * while active and secondary otherwise. It adds an optional personal best line; both texts are
     * aligned within the caller's BoxScopeInstance.
     */
    fun showResultDetails(state: PageInfoAdapter, composer: Composer, demoMode: Int) {
        val it = composer.startRestartGroup(-1490969707)
        val scope = BoxScopeInstance
        // showCountdown presets the scope bits to 6, so changed is called on BoxScopeInstance only
        // by callers that pass 0 there.
        var i4 = if ((demoMode and 6) == 0) {
            demoMode or (if (it.changed(scope)) 4 else 2)
        } else {
            demoMode
        }
        if ((demoMode and 48) == 0) {
            val z = if ((demoMode and 64) == 0) {
                it.changed(state)
            } else {
                it.changedInstance(state)
            }
            i4 = i4 or (if (z) 32 else 16)
        }

        // Flags of 38 from a changed state give 38 and 19 = 2, so the body runs; 22 gives 18,
        // which allows skipping.
        if (it.shouldExecute((i4 and 19) != 18, i4 and 1)) {
            // n is the holder returned by collectState; its value is read for the colour below,
            // and the holder itself is checked with changed.
            val n = ComposerUtils.collectState(state.isActive(), it, 0)
            // Restart the effect when the collected state or the screen state instance changes
            val z = it.changed(n) or
                !((i4 and 112) != 32 && ((i4 and 64) == 0 || !it.changedInstance(state)))
            // With flags 38, 38 and 112 is 32, so z is true and a fresh SuspendTask2 replaces the
            // remembered one. With 22 and no change in n, z stays false unless bit 64 is set and
            // changedInstance reports a new state instance.
            var view = it.rememberedValue()
            if (z || view === Composer.Empty) {
                view = SuspendTask2(state, n, null, 13)
                it.updateRememberedValue(view)
            }
            // The remembered task, rebuilt only when z was true, is what launchedEffect receives,
            // keyed on Unit.
            ComposerUtils.launchedEffect(it, Unit, view as Function2<*, *, *>)
            val timeText = ComposerUtils.collectState(state.timeText(), it, 0).value as String
            val modifier3 = Modifier
            val paddedModifier = modifier3.padding(top = 350.dp)
            val alignment2 = Alignment.Center
            val alignedModifier = with(scope) { paddedModifier.align(alignment2) }
            // n.value true gives ThemeColors.primary and false gives ThemeColors.secondary.
            val timeColor = if (n.value as Boolean) {
                ThemeColors.primary
            } else {
                ThemeColors.secondary
            }
            val timeTextStyle = LiveSettingsComponents.titleStyle(it).copy(fontSize = 80.sp, lineHeight = 49.sp)
            TextBlock.Text(
                timeText,
                alignedModifier,
                timeColor,
                0L,
                null,
                null,
                0L,
                TextAlign.Start,
                0L,
                0,
                false,
                0,
                0,
                null,
                timeTextStyle,
                it,
                0,
                0,
                65016
            )
            // A null personal best keeps an empty replace group keyed 1074014421, a non-null one
            // uses 1074014422; the shared endReplaceGroup after the if closes either.
            val personalBest = ComposerUtils.collectState(state.personalBest(), it, 0).value as String?
            if (personalBest == null) {
                it.startReplaceGroup(1074014421)
            } else {
                it.startReplaceGroup(1074014422)
                val bestText = StringResources.formatString(
                    R.string.message_personal_best,
                    arrayOf<Any>(personalBest),
                    it
                ).uppercase(Locale.ROOT)
                val bestModifier = with(scope) { modifier3.padding(top = 480.dp).align(alignment2) }
                TextBlock.Text(
                    bestText,
                    bestModifier,
                    ThemeColors.secondary,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    LiveSettingsComponents.titleStyle(it),
                    it,
                    0,
                    0,
                    65528
                )
            }
            it.endReplaceGroup()
        } else {
            it.skipToGroupEnd()
        }
        val endRestartGroup = it.endRestartGroup()
        if (endRestartGroup != null) {
            // Restart reruns with the caller's flags and selector 2.
            endRestartGroup.updateScope(StateUpdateBlock(state, demoMode, 2))
        }
    }

    /**
     * Draws the uppercase test title top-centred 16 dp down inside the caller's Box; it opens no
     * node and reads no state.
     */
    fun showTestTitle(demoMode: Int, composer: Composer) {
        val it = composer.startRestartGroup(1962638493)
        // showGoalScreen passes 6, so 6 and 3 is 2 and the body may be skipped.
        if (it.shouldExecute((demoMode and 3) != 2, demoMode and 1)) {
            val modifierRef = Modifier
            val testTitleUpper = StringResources.stringResource(R.string.title_test_your_strike_trackers, it)
                .uppercase(Locale.ROOT)
            val titleAligned = with(BoxScopeInstance) { modifierRef.padding(top = 16.dp).align(Alignment.TopCenter) }
            val titleColor = ThemeColors.onBackground
            val titleFontFamily = ProfileFonts.headingFontFamily(it)
            val fontWeight = androidx.compose.ui.text.font.FontWeight.w
            val titleTextStyle = TextStyle(
                fontSize = 24.sp,
                fontWeight = fontWeight,
                fontFamily = titleFontFamily
            )
            TextBlock.Text(
                testTitleUpper,
                titleAligned,
                titleColor,
                0L,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                titleTextStyle,
                it,
                0,
                0,
                65528
            )
        } else {
            it.skipToGroupEnd()
        }
        val endRestartGroup = it.endRestartGroup()
        if (endRestartGroup != null) {
            // The restart block gets demoMode and selector 23.
            endRestartGroup.updateScope(ContentLambda(demoMode, 23))
        }
    }

    /**
     * Emits a column that holds the countdown box above the pause/resume button. After the column
     * closes, it passes a remembered StateLambda(14, state) to ScreenEffects.run.
     */
    fun showTrackerPanel(state: PageInfoAdapter, composer: Composer, demoMode: Int) {
        val it = composer.startRestartGroup(2017894258)
        val i2 = (if (it.changed(state)) 4 else 2) or demoMode
        if (it.shouldExecute((i2 and 3) != 2, i2 and 1)) {
            val alignment = Alignment.CenterHorizontally
            val measurement2 = EdgeAdapter2.measurePolicy(SessionEventHandler.top, alignment, it, 48)
            val hash = it.compositeKeyHashCode.hashCode()
            val modifier4 = it.currentCompositionLocalMap
            val modifier5 = ComposerConstants.materialize(it, Modifier)
            val layoutNodeFactory2 = ComposeNodeKeys.constructor
            it.startReusableNode()
            if (it.inserting) {
                it.createNode(layoutNodeFactory2)
            } else {
                it.useNode()
            }
            ComposerUtils.set(it, measurement2, ComposeNodeKeys.setMeasurePolicy)
            ComposerUtils.set(it, modifier4, ComposeNodeKeys.setCompositionLocalMap)
            val propSet = ComposeNodeKeys.setCompositeKeyHash
            if (it.inserting || it.rememberedValue() != hash) {
                HashHelper.updateKeyHash(hash, it, hash, propSet)
            }
            ComposerUtils.set(it, modifier5, ComposeNodeKeys.setModifier)
            // State's bits move from bits 1 to 3 up to bits 4 to 6 for showCountdown, whose first
            // slot holds ColumnWeightScope and is set to 6. For example, i2 = 4 gives (32 and 112)
            // or 6 = 38.
            showCountdown(state, it, ((i2 shl 3) and 112) or 6)
            // i5 passes only state's bits on to showPauseResume and also serves as the rebuild
            // test for the effect below.
            val i5 = i2 and 0xe
            showPauseResume(state, it, i5)
            it.endNode()
            // The effect lambda is remembered after the column's endNode, so its slot follows
            // every slot used by the two children; it is rebuilt when i5 is 4.
            var effect = it.rememberedValue()
            if (i5 == 4 || effect === Composer.Empty) {
                effect = StateLambda(14, state)
                it.updateRememberedValue(effect)
            }
            // ScreenEffects.run receives the lambda with flag 0.
            ScreenEffects.run(effect as Function1<*, *>, it, 0)
        } else {
            it.skipToGroupEnd()
        }
        val endRestartGroup = it.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(StateRecomposeBlock(state, demoMode, 1))
        }
    }

    /**
     * Builds the pre-test screen: a Box holding the title and a column with the strike goal info
     * and start controls. The how-to-play dialog is composed after the Box closes.
     */
    fun showGoalScreen(state: PageInfoAdapter, composer: Composer, demoMode: Int) {
        val it = composer.startRestartGroup(475536892)
        val v3 = (if (it.changed(state)) 4 else 2) or demoMode
        if (it.shouldExecute((v3 and 3) != 2, v3 and 1)) {
            val measurement = BoxMeasurePolicies.boxMeasurePolicy(Alignment.TopStart, false)
            val hash = it.compositeKeyHashCode.hashCode()
            val locals = it.currentCompositionLocalMap
            val modifier = Modifier
            val materialized = ComposerConstants.materialize(it, modifier)
            // The same node factory creates both the Box and the inner column.
            val factory = ComposeNodeKeys.constructor
            it.startReusableNode()
            if (it.inserting) {
                it.createNode(factory)
            } else {
                it.useNode()
            }
            val setMeasurePolicy = ComposeNodeKeys.setMeasurePolicy
            ComposerUtils.set(it, measurement, setMeasurePolicy)
            val setLocals = ComposeNodeKeys.setCompositionLocalMap
            ComposerUtils.set(it, locals, setLocals)
            val propSet = ComposeNodeKeys.setCompositeKeyHash
            if (it.inserting || it.rememberedValue() != hash) {
                HashHelper.updateKeyHash(hash, it, hash, propSet)
            }
            val setModifier = ComposeNodeKeys.setModifier
            ComposerUtils.set(it, materialized, setModifier)
            // Passing 6 makes 6 and 3 equal 2 in showTestTitle, so it counts as unchanged; calling
            // it inside the Box lets its align modifier apply.
            showTestTitle(6, it)
            val columnMeasurement = EdgeAdapter2.measurePolicy(
                SessionEventHandler.top,
                Alignment.CenterHorizontally,
                it,
                48
            )
            // The hash, locals and modifier are read again at the inner column's position rather
            // than reused from the Box.
            val hash1 = it.compositeKeyHashCode.hashCode()
            val columnLocals = it.currentCompositionLocalMap
            val columnMaterialized = ComposerConstants.materialize(it, modifier)
            it.startReusableNode()
            if (it.inserting) {
                it.createNode(factory)
            } else {
                it.useNode()
            }
            ComposerUtils.set(it, columnMeasurement, setMeasurePolicy)
            ComposerUtils.set(it, columnLocals, setLocals)
            if (it.inserting || it.rememberedValue() != hash1) {
                HashHelper.updateKeyHash(hash1, it, hash1, propSet)
            }
            ComposerUtils.set(it, columnMaterialized, setModifier)
            // showStrikeGoalInfo gets 6, and its weight modifier applies inside this column.
            showStrikeGoalInfo(6, it)
            // goalParams carries state's bits 1 to 3 to both showStartInstructions and
            // showHowToPlay.
            val goalParams = v3 and 0xe
            showStartInstructions(state, it, goalParams)
            // The first endNode closes the inner column and the second closes the Box;
            // showHowToPlay then follows outside the Box, in the caller's layout.
            it.endNode()
            it.endNode()
            showHowToPlay(state, it, goalParams)
        } else {
            it.skipToGroupEnd()
        }
        val endRestartGroup = it.endRestartGroup()
        if (endRestartGroup != null) {
            // Restart reruns with the caller's flags and selector 3.
            endRestartGroup.updateScope(StateRecomposeBlock(state, demoMode, 3))
        }
    }

    /**
     * Builds the post-test screen with the same Box-and-column nesting: the goal-reached heading
     * sits in the Box, then the goal-reached details and the choose-workout controls sit in the
     * column.
     */
    fun showStrikeScreen(state: PageInfoAdapter, composer: Composer, demoMode: Int) {
        val it = composer.startRestartGroup(-991420910)
        val v4 = (if (it.changed(state)) 4 else 2) or demoMode
        if (it.shouldExecute((v4 and 3) != 2, v4 and 1)) {
            val measurement = BoxMeasurePolicies.boxMeasurePolicy(Alignment.TopStart, false)
            val hash = it.compositeKeyHashCode.hashCode()
            val locals = it.currentCompositionLocalMap
            val modifier = Modifier
            val materialized = ComposerConstants.materialize(it, modifier)
            val factory = ComposeNodeKeys.constructor
            it.startReusableNode()
            if (it.inserting) {
                it.createNode(factory)
            } else {
                it.useNode()
            }
            val setMeasurePolicy = ComposeNodeKeys.setMeasurePolicy
            ComposerUtils.set(it, measurement, setMeasurePolicy)
            val setLocals = ComposeNodeKeys.setCompositionLocalMap
            ComposerUtils.set(it, locals, setLocals)
            val propSet = ComposeNodeKeys.setCompositeKeyHash
            if (it.inserting || it.rememberedValue() != hash) {
                HashHelper.updateKeyHash(hash, it, hash, propSet)
            }
            val setModifier = ComposeNodeKeys.setModifier
            ComposerUtils.set(it, materialized, setModifier)
            // The heading is a direct child of the Box, so its TopCenter alignment places it over
            // the column.
            showStrikeGoalReached(6, it)
            val columnMeasurement = EdgeAdapter2.measurePolicy(
                SessionEventHandler.top,
                Alignment.CenterHorizontally,
                it,
                48
            )
            val hash1 = it.compositeKeyHashCode.hashCode()
            val columnLocals = it.currentCompositionLocalMap
            val columnMaterialized = ComposerConstants.materialize(it, modifier)
            it.startReusableNode()
            if (it.inserting) {
                it.createNode(factory)
            } else {
                it.useNode()
            }
            ComposerUtils.set(it, columnMeasurement, setMeasurePolicy)
            ComposerUtils.set(it, columnLocals, setLocals)
            if (it.inserting || it.rememberedValue() != hash1) {
                HashHelper.updateKeyHash(hash1, it, hash1, propSet)
            }
            ComposerUtils.set(it, columnMaterialized, setModifier)
            // showGoalReached expects state in slot two, so state's bits are shifted up by three
            // and slot one is set to 6, as in showTrackerPanel.
            showGoalReached(state, it, ((v4 shl 3) and 112) or 6)
            // showChooseBrideLix takes state in slot one, so state's bits are passed on unshifted.
            showChooseBrideLix(state, it, v4 and 0xe)
            // Closes the inner column first and then the Box; the reverse order would close the
            // wrong node.
            it.endNode()
            it.endNode()
        } else {
            it.skipToGroupEnd()
        }
        val endRestartGroup = it.endRestartGroup()
        if (endRestartGroup != null) {
            // Restart reruns with the caller's flags and selector 6.
            endRestartGroup.updateScope(StateRecomposeBlock(state, demoMode, 6))
        }
    }
}
