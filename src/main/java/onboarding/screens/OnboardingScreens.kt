/*
 * Shows Compose onboarding screens and holds a set of standalone helpers. The screens read
 * view-model state flows through collectAsState, choose what to draw from the current value, and
 * pass clicks back to view-model callbacks. BrideLixContent hosts WelcomeContent, which draws
 * three TrackerSection rows, and ConnectionContent hosts WifiConnectionRow. The helpers resolve
 * theme colors, color lists and drawables, read required values from a Bundle, check a component
 * dependency graph for duplicates and cycles, and collect scrollable semantics nodes. The helpers
 * keep no state between calls, so they can be called in any order.
 */
package onboarding.screens

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.scrollcapture.ScrollCaptureCandidate
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.isHidden
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.roundToIntRect
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.cynenix.android.R
import com.cynenix.onboarding.model.OnboardingStep
import app.achievements.ui.AchievementsContent
import app.annotations.KeyValueAnnotation
import app.colors.contentBackground
import app.components.ComponentDefinition
import app.components.ComponentNode
import app.components.DependencyCycleException
import app.components.ProvidedKey
import app.drawables.loadDrawable
import app.errors.getErrorMessage
import app.bridelix.Breakpoints
import app.bridelix.BrideLixViewModel
import app.fonts.brandFontFamily
import app.selbetec.SelbeTecState
import app.resources.headerIcon
import app.resources.resolveThemeAttribute
import app.resources.resolveThemeAttributeOrThrow
import app.savedstate.throwInvalidSavedStateKey
import app.theme.bodyTextStyle
import app.theme.titleTextStyle
import app.themes.ThemeAttributes
import app.ui.components.ErrorDialog
import app.ui.components.ScreenContent
import app.ui.screens.OnboardingBottomOptionsData
import app.ui.screens.OnboardingGuideContentData
import app.ui.settings.NetworkSettingsRows
import app.ui.steps.Step
import app.wificonnection.WifiConnectionViewModel
import app.workout2.IdleState
import app.workout2.LoadDone
import app.workout2.NamedOpponent
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinSpecialProperties
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.fqNameOrNull

object OnboardingScreens {

    const val ZERO = 0

    // Lazily built icon vectors, null until first requested.
    @JvmField
    var vectorIconCache: ImageVector? = null

    /**
     * Holds a second lazily built icon vector; it stays null until something assigns it.
     */
    @JvmField
    var secondVectorIconCache: ImageVector? = null

    /**
     * Holds a third lazily built icon vector; it stays null until something assigns it.
     */
    @JvmField
    var thirdVectorIconCache: ImageVector? = null

    /**
     * Centers a title, a message and two captioned groups of trackers. The first group draws
     * indices 0 and 1 and the second draws index 2; each TrackerSection draws nothing when the
     * view model has no entry for its index.
     */
    @Composable
    fun WelcomeContent(viewModel: BrideLixViewModel) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.title_lets_go),
                modifier = Modifier.padding(bottom = 8.dp),
                fontSize = 48.sp,
                style = titleTextStyle()
            )

            Text(
                text = stringResource(R.string.message_start_journey),
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp),
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
                style = bodyTextStyle()
            )

            Column {
                Caption(stringResource(R.string.title_bag_plus_trackers))
                TrackerSection(0, viewModel)
                TrackerSection(1, viewModel)

                Caption(stringResource(R.string.title_trackers_only))
                TrackerSection(2, viewModel)
            }
        }
    }

    @Composable
    fun BrideLixContent(state: BrideLixViewModel) {
        // Recomposes this screen each time the view model's state flow emits a new value.
        val uiState by state.state.collectAsState()

        Column(modifier = Modifier.fillMaxSize()) {
            b_2.e(
                title = stringResource(R.string.label_your_first_workout),
                icon = headerIcon(),
                onIconClick = { state.onCloseClick() }
            )

            Box(modifier = Modifier.fillMaxSize()) {
                // The three type checks are separate ifs rather than a when, so each state type
                // adds its own content to the Box. LoadDone shows the welcome content, IdleState
                // shows a centered spinner, and NamedOpponent shows an error dialog.
                if (uiState is LoadDone) {
                    WelcomeContent(state)
                }

                if (uiState is IdleState) {
                    Box(modifier = Modifier.fillMaxSize()) {
                        CircularProgressIndicator(
                            modifier = Modifier.align(Alignment.Center)
                        )
                    }
                }

                if (uiState is NamedOpponent) {
                    // Builds the dialog text from the error state, and dismissing the dialog goes
                    // back to the view model.
                    val errorMsg = uiState.getErrorMessage()
                    ErrorDialog(
                        message = errorMsg,
                        onDismiss = { state.onErrorDismiss() }
                    )
                }
            }
        }
    }

    /**
     * Builds the footer of a step-by-step guide from the guide's current-step and last-step flows.
     * The primary button text depends on position and completion, and the secondary button takes
     * its title and link from the current step.
     */
    @Composable
    fun SelbeTecFooter(state: SelbeTecState) {
        val isCompleted = state.isCompleted
        val guide = state.guide
        val currentStep by guide.currentStep.collectAsState()
        val isLastStep by guide.isLastStep.collectAsState()

        // Casts the step to SelbeTecStep, so any other step type here throws ClassCastException. A
        // null current step leaves both title and url null.
        var title = currentStep?.let {
            (it.step as OnboardingStep.SelbeTecStep).secondaryButtonTitle
        }
        // When already completed, the secondary button only shows on the fourth step.
        if (isCompleted) {
            val current = guide.currentStep.value
            if (current == null || current.position != 3) {
                title = null
            }
        }
        // A null title is passed on as an empty string, because the bottom options take a non-null
        // title.
        val secondaryTitle = title ?: ""

        val url = currentStep?.let {
            (it.step as OnboardingStep.SelbeTecStep).secondaryButtonUrl
        }

        // Checked in order: the last step of an already completed guide shows close, any other
        // last step offers to continue to the first workout, and every earlier step shows next.
        val buttonText = when {
            isLastStep && isCompleted -> R.string.action_description_close
            isLastStep -> R.string.title_continue_with_first_workout
            else -> R.string.label_next
        }

        ScreenContent(
            onboardingContent = OnboardingGuideContentData(
                uiState = guide,
                additionalContent = null,
                bottomOptions = OnboardingBottomOptionsData(
                    primaryButtonText = buttonText,
                    onPrimaryClick = { state.onNextClick() },
                    secondaryButtonTitle = secondaryTitle,
                    onSecondarySelect = { state.onSecondaryButtonClick(url) }
                )
            )
        )
    }

    /**
     * Shows the Wi-Fi settings row. It is enabled while connected and shows loading whenever the
     * state reports not online, even if it is connected.
     */
    @Composable
    fun WifiConnectionRow(state: WifiConnectionViewModel) {
        val connectionState by state.uiState.collectAsState()

        NetworkSettingsRows(
            label = stringResource(R.string.label_wifi),
            iconResId = R.drawable.ic_wifi_connected,
            isEnabled = connectionState.isConnected,
            isLoading = !connectionState.isOnline
        )
    }

    /**
     * Draws a bold 14sp caption in the brand font with a fixed 16sp line height and uneven
     * vertical padding, so group titles sit closer to their content.
     */
    @Composable
    fun Caption(text: String) {
        Text(
            text = text,
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            textAlign = TextAlign.Start,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = brandFontFamily(),
                lineHeight = 16.sp
            )
        )
    }

    /**
     * Stacks a header with a back action, the Wi-Fi row, and a weighted column that fills the rest
     * of the height with the content background color.
     */
    @Composable
    fun ConnectionContent(state: WifiConnectionViewModel) {
        Column(modifier = Modifier.fillMaxSize()) {
            b_2.e(
                title = stringResource(R.string.title_connection),
                onIconClick = { state.onBackClick() }
            )

            WifiConnectionRow(state)

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(MaterialTheme.colorScheme.contentBackground)
            ) {
                // Collects the same uiState flow a second time, separately from WifiConnectionRow.
                // The step's checked flag comes from showLoadingIndicator, and its button hands
                // the link to the state's onLinkClick.
                val uiState = state.uiState.collectAsState().value
                Step(
                    uiState.title,
                    uiState.message,
                    isChecked = uiState.showLoadingIndicator,
                    onNextClick = { uiState.onLinkClick(it) },
                    buttonTitleResId = uiState.buttonTextResId
                )
            }
        }
    }

    /**
     * Uses index to pick a key from Breakpoints.widths and uses that key to look up tracker data
     * in viewModel.extras. When there is no entry, nothing is drawn, not even the spacer.
     */
    @Composable
    fun TrackerSection(index: Int, viewModel: BrideLixViewModel) {
        val mapping = Breakpoints.widths
        val targetOut = viewModel.extras[mapping[index]]

        targetOut?.let { uiState ->
            AchievementsContent(
                trackerData = uiState,
                onClick = { viewModel.onTrackerClick(it) }
            )
            Spacer(Modifier.height(8.dp))
        }
    }

    // Fails when two value components provide the same type or when the dependency graph has a cycle.
    fun ArrayList<ComponentDefinition>.registerDependencies(): Unit {
        var processed = 0
        // Maps each provided key to the set of nodes that provide it. The key's flag is true for
        // any kind other than 0, so kind-0 providers and the other kinds are kept under separate
        // keys even when they provide the same type.
        val adj = HashMap<ProvidedKey, HashSet<ComponentNode>>(size)
        forEach { def ->
            val node = ComponentNode(def)
            def.provides.forEach { type ->
                val key = ProvidedKey(type, def.kind != 0)
                val children = adj.getOrPut(key) { HashSet() }
                // Only a kind-0 provider joining a non-empty set throws. Providers of any other
                // kind may share a key with each other.
                if (children.isNotEmpty() && def.kind == 0)
                    throw IllegalArgumentException("Multiple components provide $type.")
                children.add(node)
            }
        }
        adj.values.forEach { children ->
            children.forEach { child ->
                child.definition.dependencies.forEach { dep ->
                    if (dep.required == 0) {
                        // Only dependencies with required equal to 0 add edges, and kind 2 looks
                        // up the key with the flag set. For example, if B depends on X and A
                        // provides X, then B gets A as a dependent and A gets B as a dependency. A
                        // dependency that no component provides is skipped.
                        val parents = adj[ProvidedKey(dep.type, dep.kind == 2)] ?: return@forEach
                        parents.forEach { parent ->
                            child.dependents.add(parent)
                            parent.dependencies.add(child)
                        }
                    }
                }
            }
        }
        // Collects the nodes into a set, so a component that provides several types is counted
        // once even though its node sits under several keys.
        val remaining = HashSet<ComponentNode>().apply { adj.values.forEach { addAll(it) } }
        // Repeatedly strip nodes nothing depends on; whatever is left over lies on a cycle.
        val ready = remaining.filterTo(HashSet()) { it.dependencies.isEmpty() }
        // Each node removed from ready counts toward processed, and a node joins ready once its
        // last dependency is removed. In the two-node example above, B is ready first, removing it
        // empties A's dependencies, A is then processed, and processed equals size, which is 2.
        while (ready.isNotEmpty()) {
            val child = ready.iterator().next().also { ready.remove(it) }
            processed++
            child.dependents.forEach { parent ->
                parent.dependencies.remove(child)
                if (parent.dependencies.isEmpty()) ready.add(parent)
            }
        }
        // When the counts differ, the message lists only nodes that still have both dependencies
        // and dependents, because those are the nodes stuck in the unresolved part of the graph.
        if (processed != size) {
            throw DependencyCycleException("Dependency cycle detected: ${remaining
                .filter { it.dependencies.isNotEmpty() && it.dependents.isNotEmpty() }
                .map { it.definition }
                .toTypedArray()
                .contentToString()}")
        }
    }

    /**
     * Resolves a theme attribute to a color. A non-zero resourceId means the attribute points at a
     * color resource, which ContextCompat loads. Otherwise the raw data holds the color itself.
     * When the attribute does not resolve, defaultColor is returned.
     */
    @ColorInt
    fun Context.getThemeColor(@AttrRes attrId: Int, @ColorInt defaultColor: Int): Int {
        val value = resolveThemeAttribute(this, attrId)
        val color = if (value != null) {
            if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
        } else {
            null
        }
        return color ?: defaultColor
    }

    /**
     * Unlike getThemeColor, this has no fallback: it uses the variant that throws, with the view's
     * class name passed along, when the attribute does not resolve.
     */
    @ColorInt
    fun View.getViewThemeColor(@AttrRes attr: Int): Int {
        val compileTarget = resolveThemeAttributeOrThrow(context, attr, javaClass.canonicalName)
        return if (compileTarget.resourceId != 0) ContextCompat.getColor(context, compileTarget.resourceId)
        else compileTarget.data
    }

    /**
     * Tries the referenced resource through ContextCompat first, so a color-list resource is
     * loaded with the context's theme. It falls back to the TypedArray's own conversion when the
     * index has no resource id or that lookup returns null. It returns null when the TypedArray
     * has no color list at that index.
     */
    fun resolveColorStateList(
        context: Context,
        attributes: TypedArray,
        index: Int
    ): ColorStateList? {
        if (attributes.hasValue(index)) {
            val resourceId = attributes.getResourceId(index, 0)
            if (resourceId != 0) {
                ContextCompat.getColorStateList(context, resourceId)?.let { return it }
            }
        }
        return attributes.getColorStateList(index)
    }

    /**
     * Follows the same order as resolveColorStateList: it checks for a resource id in the wrapped
     * array, and its fallback goes through the ThemeAttributes wrapper instead of the raw array.
     */
    fun resolveThemedColorStateList(
        context: Context,
        attributes: ThemeAttributes,
        index: Int
    ): ColorStateList? {
        val array = attributes.array
        if (array.hasValue(index)) {
            val resourceId = array.getResourceId(index, 0)
            if (resourceId != 0) {
                ContextCompat.getColorStateList(context, resourceId)?.let { return it }
            }
        }
        return attributes.getColorStateList(index)
    }

    // A stored MIN_VALUE is told apart from a missing key by reading again with MAX_VALUE as default.
    fun requireDouble(key: String, bundle: Bundle): Double {
        // For a missing key, the first read gives MIN_VALUE and the second gives MAX_VALUE, so the
        // key is reported. A stored MIN_VALUE comes back from both reads and is returned.
        val result = bundle.getDouble(key, Double.MIN_VALUE)
        if (result == Double.MIN_VALUE) {
            val defaultResult = bundle.getDouble(key, Double.MAX_VALUE)
            if (defaultResult == Double.MAX_VALUE) {
                throwInvalidSavedStateKey(key)
            }
        }
        return result
    }

    /**
     * Loads a referenced drawable through loadDrawable when the index holds a resource id. It
     * falls back to the TypedArray's own getDrawable when there is no id or loading returns null.
     */
    fun resolveDrawable(context: Context, attributes: TypedArray, index: Int): Drawable? {
        if (attributes.hasValue(index)) {
            val resourceId = attributes.getResourceId(index, 0)
            if (resourceId != 0) {
                loadDrawable(context, resourceId)?.let { return it }
            }
        }
        return attributes.getDrawable(index)
    }

    /**
     * Uses the same two-default check as requireDouble: only a value equal to Float.MIN_VALUE
     * triggers the second read with Float.MAX_VALUE. Any other stored value is returned after one
     * read.
     */
    fun requireFloat(key: String, bundle: Bundle): Float {
        val result = bundle.getFloat(key, Float.MIN_VALUE)
        if (result == Float.MIN_VALUE) {
            val defaultResult = bundle.getFloat(key, Float.MAX_VALUE)
            if (defaultResult == Float.MAX_VALUE) {
                throwInvalidSavedStateKey(key)
            }
        }
        return result
    }

    /**
     * Uses the two-default check for Int. A stored Int.MIN_VALUE is returned, and only a missing
     * key gives MIN_VALUE and then MAX_VALUE, which is reported.
     */
    fun requireInt(key: String, bundle: Bundle): Int {
        val result = bundle.getInt(key, Int.MIN_VALUE)
        if (result == Int.MIN_VALUE) {
            val defaultResult = bundle.getInt(key, Int.MAX_VALUE)
            if (defaultResult == Int.MAX_VALUE) {
                throwInvalidSavedStateKey(key)
            }
        }
        return result
    }

    /**
     * Uses the two-default check for Long. A stored Long.MIN_VALUE survives the second read with
     * Long.MAX_VALUE and is returned.
     */
    fun requireLong(key: String, bundle: Bundle): Long {
        val result = bundle.getLong(key, Long.MIN_VALUE)
        if (result == Long.MIN_VALUE) {
            val defaultResult = bundle.getLong(key, Long.MAX_VALUE)
            if (defaultResult == Long.MAX_VALUE) {
                throwInvalidSavedStateKey(key)
            }
        }
        return result
    }

    // Splits "a=b;c" into ("a", "b") and ("", "c").
    val KeyValueAnnotation.keyValuePairs: List<Pair<String, String>>
        get() = value
            .split(';')
            .map { entry ->
                val splitIndex = entry.indexOf('=')
                if (splitIndex == -1) {
                    Pair("", entry)
                } else {
                    // Splits only at the first '=', so "a=b=c" gives the key "a" and the value
                    // "b=c".
                    val k = entry.substring(0, splitIndex)
                    val v = entry.substring(splitIndex + 1)
                    Pair(k, v)
                }
            }

    /**
     * Returning result as non-null depends on throwInvalidSavedStateKey never returning, so a
     * missing or null bundle always ends in that call.
     */
    fun requireBundle(key: String, bundle: Bundle): Bundle {
        val result = bundle.getBundle(key)
        if (result == null) {
            throwInvalidSavedStateKey(key)
        }
        return result
    }

    fun requireBundleList(key: String, bundle: Bundle): ArrayList<Bundle> {
        // From UPSIDE_DOWN_CAKE on, the typed overload is used. Older versions use the deprecated
        // untyped one, so the element type is not checked there.
        val result: ArrayList<Bundle>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            bundle.getParcelableArrayList(key, Bundle::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelableArrayList(key)
        }
        if (result == null) {
            throwInvalidSavedStateKey(key)
        }
        return result
    }

    /**
     * A property is special when its short name is in the special set and either its full name
     * matches with no value parameters, or it is a built-in and one of the members it overrides is
     * special. The check recurses up the override chain.
     */
    fun isSpecialBuiltinProperty(callableMemberDescriptor: CallableMemberDescriptor): Boolean {
        if (callableMemberDescriptor.name !in BuiltinSpecialProperties.SPECIAL_SHORT_NAMES) {
            return false
        }
        if (callableMemberDescriptor.fqNameOrNull() in BuiltinSpecialProperties.SPECIAL_FQ_NAMES &&
            callableMemberDescriptor.valueParameters.isEmpty()
        ) {
            return true
        }
        if (!KotlinBuiltIns.isBuiltIn(callableMemberDescriptor)) {
            return false
        }
        return callableMemberDescriptor.overriddenDescriptors.any { isSpecialBuiltinProperty(it) }
    }

    /**
     * A color of 0 always counts as not light. Any other color counts as light when its relative
     * luminance is above 0.5, so white, at 1.0, counts as light.
     */
    fun isLightColor(@ColorInt color: Int): Boolean =
        color != 0 && ColorUtils.calculateLuminance(color) > 0.5

    /**
     * The threshold is inclusive: a font scale of exactly 1.3 counts as large.
     */
    fun isLargeFontScale(context: Context): Boolean =
        context.resources.configuration.fontScale >= 1.3f

    /**
     * Separates a key stored with a null value, which gives true, from a missing key, which gives
     * false.
     */
    @Suppress("DEPRECATION")
    fun isNullValue(key: String, bundle: Bundle): Boolean =
        bundle.containsKey(key) && bundle.get(key) == null

    /**
     * Scales the overlay's own alpha by overlayAlpha before compositing it over the background.
     * For example, an overlay alpha of 200 and an overlayAlpha of 0.5 give round(100.0), which is
     * 100.
     */
    @ColorInt
    fun layerColor(overlayAlpha: Float, @ColorInt backgroundColor: Int, @ColorInt overlayColor: Int): Int =
        ColorUtils.compositeColors(
            ColorUtils.setAlphaComponent(overlayColor, Math.round(Color.alpha(overlayColor) * overlayAlpha)),
            backgroundColor
        )

    // Walks the semantics tree depth-first and reports every visible, vertically scrollable node.
    fun visitScrollCandidates(
        node: SemanticsNode,
        depth: Int,
        onCandidate: (ScrollCaptureCandidate) -> Unit
    ) {
        // Uses its own stack for ordinary nodes and recursion only below scrollable nodes. Nodes
        // between two scrollable ancestors therefore keep the depth of the outer one.
        val stack = mutableVectorOf<SemanticsNode>()
        var children = node.getChildren(false, false)
        while (true) {
            // Appends the children of the node expanded last; the first pass appends the children
            // of the starting node.
            stack.addAll(stack.size, children)
            while (true) {
                if (stack.size == 0) {
                    return
                }
                // Pops from the end, so the most recently added nodes are visited first.
                val candidate = stack.removeAt(stack.size - 1)
                val hidden = candidate.isHidden
                val config = candidate.unmergedConfig
                // A hidden or disabled node is skipped together with its whole subtree, because
                // its children are never pushed.
                if (hidden || config.contains(SemanticsProperties.Disabled)) {
                    continue
                }
                val coordinator = candidate.findCoordinatorToGetBounds()
                    ?: throw IllegalStateException("Expected semantics node to have a coordinator.")
                val bounds = coordinator.boundsInWindow().roundToIntRect()
                // Drops nodes with zero or negative width or height after rounding the bounds to
                // whole pixels, and their subtrees are never searched.
                if (bounds.left >= bounds.right || bounds.top >= bounds.bottom) {
                    continue
                }
                val scrollByOffset = config.getOrNull(SemanticsActions.ScrollByOffset)
                val verticalRange = config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)
                // A node is a candidate only if it supports scrolling by offset and its vertical
                // range can move past 0. Its subtree is searched by a recursive call one level
                // deeper, so its children are not pushed here.
                if (scrollByOffset != null && verticalRange != null && verticalRange.maxValue() > 0f) {
                    val childDepth = depth + 1
                    onCandidate(ScrollCaptureCandidate(candidate, childDepth, bounds, coordinator))
                    visitScrollCandidates(candidate, childDepth, onCandidate)
                    continue
                }
                // For a visible node that is not a candidate, its children are taken and the outer
                // loop pushes them before it pops again.
                children = candidate.getChildren(false, false)
                break
            }
        }
    }
}
