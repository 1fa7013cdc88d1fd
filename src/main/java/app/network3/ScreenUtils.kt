/*
 * Holds helpers for the workout and profile screens: duration badges, theme attribute lookups,
 * drawable-to-colour conversion, error mapping, two floats packed into one Long, and Compose UI
 * for the profile weight screen and achievement badges. Apart from the lazily cached icon fields,
 * every helper works only from its arguments and the fixed colour constants. ProfileStateBody
 * composes the weight section first, then layers a loading indicator or an info dialog on top
 * based on the profile state. While it stays composed, it also forwards lifecycle events to
 * WeightScreenEventHandler.OnLifecycleEvent.
 */
package app.network3

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.SystemClock
import android.util.TypedValue
import androidx.compose.foundation.border
import app.dialog.Dialogs
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import app.model.badge.Badge
import androidx.compose.foundation.layout.fillMaxWidth
import app.profile6.ProfileActionInvoker
import app.profile6.WeightScreenEventHandler
import androidx.compose.foundation.layout.padding
import app.profile6.WeightProfileViewModel
import app.theme5.ThemeColors
import app.theme5.ThemeDimens
import app.validation.WeightValidationError
import app.workout.state.WorkoutLabelState
import app.workout.state.WorkoutLabelState as WorkoutTag
import app.workout2.IdleState
import app.workout2.NamedOpponent
import app.workout2.UnitSystem
import app.workout2.WorkoutType
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Star
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import com.cynenix.android.R
import androidx.compose.ui.Modifier
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleEventObserver
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

object ScreenUtils {

    // Kicks tag and badge colours: a filled tag with readable text, an accent border on light and
    // dark surfaces.
    private val tagBackground = Color(0xFFFF6B00)
    private val tagText = Color(0xFFFFFFFF)
    private val accentLight = Color(0xFFFF6B00)
    private val accentDark = Color(0xFFFF8A3D)
    private val surfaceLight = Color(0xFFFFFFFF)
    private val surfaceDark = Color(0xFF1E1E1E)

    @JvmField
    var sharedIconOne: ImageVector? = null

    @JvmField
    var filledCloseIcon: ImageVector? = null

    /**
     * Set on the first call to getOutlinedStarIcon, the same way as filledCloseIcon.
     */
    @JvmField
    var outlinedStarIcon: ImageVector? = null

    @JvmField
    var sharedIconFour: ImageVector? = null

    /**
     * Rounds win only when there is more than one round; otherwise minutes is shown, and minutes
     * must then be non-null or the !! throws. For example, rounds=3 gives value "3" with the
     * rounds plural for 3, while rounds=1 and minutes=20 give "20" with the minutes plural. When
     * useRounds is false and hasRounds is true, the unit is left null.
     */
    fun formatDuration(res: Resources, useRounds: Boolean, hasRounds: Boolean, rounds: Int?, minutes: Int?): app.workout.state.Badge {
        val showRounds = rounds != null && rounds > 1
        val value: String
        val unit: String
        if (rounds != null && showRounds) {
            value = rounds.toString()
            unit = res.getQuantityString(R.plurals.label_rounds_short, rounds)
        } else {
            value = minutes!!.toString()
            unit = res.getQuantityString(R.plurals.label_minutes_short, minutes)
        }
        if (useRounds) {
            return app.workout.state.Badge(1, value, unit)
        }
        return app.workout.state.Badge(0, value, if (hasRounds) null else unit)
    }

    /**
     * Appends key as one more segment of parent's qualified name.
     */
    fun resolveChild(key: String, parent: FqName): FqName =
        parent.child(Name.identifier(key))

    /**
     * Counts the tracks that the selection reports as excluded at the current elapsedRealtime and
     * reports them in the fourth slot of FallbackOptions. Every track is counted, as the third
     * slot; the second is zero.
     */
    fun countActive(states: ExoTrackSelection): LoadErrorHandlingPolicy.FallbackOptions {
        var active = 0
        val now = SystemClock.elapsedRealtime()
        val size = states.length()
        for (index in 0 until size) {
            if (states.isTrackExcluded(index, now)) {
                active++
            }
        }
        return LoadErrorHandlingPolicy.FallbackOptions(1, 0, size, active)
    }

    /**
     * Unpacks the high and low floats, halves each, and repacks them. A packed (4f, 10f) becomes
     * (2f, 5f).
     */
    fun halveFloatPair(packed: Long): Long {
        val s = java.lang.Float.intBitsToFloat((packed shr 32).toInt()) / 2f
        val o = java.lang.Float.intBitsToFloat((packed and 0xFFFFFFFFL).toInt()) / 2f
        return packFloatPair(s, o)
    }

    // Packs two floats into one Long: the first in the high 32 bits, the second in the low 32 bits.
    fun packFloatPair(scaleX: Float, scaleY: Float): Long {
        val scaleXBits = java.lang.Float.floatToRawIntBits(scaleX).toLong() shl 32
        // The mask is needed because toLong sign-extends. floatToRawIntBits(-1f) is negative, so
        // without the mask its upper 32 one-bits would overwrite the first float in the high half.
        val scaleYBits = java.lang.Float.floatToRawIntBits(scaleY).toLong() and 0xFFFF_FFFFL
        return scaleXBits or scaleYBits
    }

    // The decompiled bodies called the runtime with an explicit composer; these entry points keep
    // that (value, composer, changed) shape for their callers and run the composable content on it.
    @Suppress("UNCHECKED_CAST")
    private fun runComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) {
        (content as Any as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /**
     * Public entry points taking a Composer forward to their private composable through
     * runComposable, with the same changed flags.
     */
    fun AchievementBadge(modifier: Modifier, badge: Badge, onAchievementClicked: (Badge) -> Unit, composer: Composer, changed: Int) =
        runComposable(composer, changed) { AchievementBadgeContent(modifier, badge, onAchievementClicked) }

    // A bordered badge card; a click hands the badge to the callback.
    @Composable
    private fun AchievementBadgeContent(modifier: Modifier, badge: Badge, onAchievementClicked: (Badge) -> Unit) {
        val isLight = MaterialTheme.colors.isLight
        val surfaceColor = if (isLight) surfaceLight else surfaceDark
        val accentColor = if (isLight) accentLight else accentDark
        val shape = RoundedCornerShape(ThemeDimens.cornerRadius)
        Surface(
            modifier = modifier
                .padding(horizontal = 16.dp, vertical = 5.dp)
                .fillMaxWidth()
                .border(1.dp, accentDark, shape)
                .clickable { onAchievementClicked(badge) },
            shape = shape,
            color = surfaceColor,
        ) {
            Text(badge.name, modifier = Modifier.padding(12.dp), color = accentColor)
        }
    }

    /**
     * Composes the full profile screen, namely the weight section plus the state-driven dialogs,
     * on the caller's composer.
     */
    @JvmStatic
    fun ProfileStateContent(state: WeightProfileViewModel, composer: Composer, changed: Int) =
        runComposable(composer, changed) { ProfileStateBody(state) }

    // The weight section is always composed; the loading and error dialogs are layered over it
    // depending on the profile state.
    @Composable
    private fun ProfileStateBody(state: WeightProfileViewModel) {
        // Collecting as state makes each new profile state recompose this body, so the dialogs
        // appear and disappear with it.
        val uiState by state.profileState.collectAsState()
        ProfileWeightBody(state)
        val current = uiState
        if (current is IdleState) {
            Dialogs.showLoadingIndicator()
        }
        if (current is NamedOpponent) {
            // remember(state) keeps one invoker across recompositions and builds a new one only
            // when the view model instance changes.
            val onDismiss = remember(state) { ProfileActionInvoker(state, 3) }
            Dialogs.showInfoDialog(current.name) { onDismiss.invoke() }
        }
        val onEvent = remember(state) { WeightScreenEventHandler.OnLifecycleEvent(state) }
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the owner and the handler, so the observer is moved when either changes.
        // onDispose removes it so it never outlives this composition.
        DisposableEffect(lifecycleOwner, onEvent) {
            val observer = LifecycleEventObserver { _, event -> onEvent(event) }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }
    }

    @JvmStatic
    fun ProfileWeightSection(state: WeightProfileViewModel, composer: Composer, changed: Int) =
        runComposable(composer, changed) { ProfileWeightBody(state) }

    // Title, subtitle and the weight field; save submits the weight and is enabled only while
    // there is no validation error, close goes back.
    @Composable
    private fun ProfileWeightBody(state: WeightProfileViewModel) {
        val weight by state.weightState.collectAsState()
        val weightError by state.weightError.collectAsState()
        // The error is displayed only while canContinue is true and weightError is non-null. The
        // save button ignores canContinue and checks weightError alone.
        val showError by state.canContinue.collectAsState()
        val onSave = remember(state) { ProfileActionInvoker(state, 0) }
        val onClose = remember(state) { ProfileActionInvoker(state, 1) }
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            IconButton(onClick = { onClose.invoke() }) {
                Icon(getFilledCloseIcon(), contentDescription = null)
            }
            Text(stringResource(R.string.title_profile_weight), style = MaterialTheme.typography.h5)
            Text(stringResource(R.string.subtitle_profile_weight), modifier = Modifier.padding(top = 8.dp))
            // Any unit system other than IMPERIAL gets the kilogram label.
            val unitLabel = if (weight.unitSystem == UnitSystem.IMPERIAL) R.string.label_weight_in_lbs else R.string.label_weight_in_kg
            OutlinedTextField(
                value = weight.formatWeight() ?: "",
                onValueChange = { state.onWeightChanged(it) },
                label = { Text(stringResource(unitLabel)) },
                isError = showError && weightError != null,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            )
            if (showError && weightError != null) {
                // TOO_SMALL picks the too-small message; any other non-null error shows the
                // too-large message.
                val errorText = if (weightError == WeightValidationError.TOO_SMALL) R.string.error_weight_too_small else R.string.error_weight_too_large
                Text(stringResource(errorText), color = MaterialTheme.colors.error)
            }
            Button(
                onClick = { onSave.invoke() },
                enabled = weightError == null,
                modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
            ) {
                Text(stringResource(R.string.button_save_weight))
            }
        }
    }

    /**
     * True only for KICKBOXING and SHADOW_KICKBOXING.
     */
    fun isKickboxing(type: WorkoutType): Boolean = type in listOf(WorkoutType.KICKBOXING, WorkoutType.SHADOW_KICKBOXING)

    @JvmStatic
    fun workoutTagFor(type: WorkoutType): WorkoutTag {
        // Builds the kicks tag from the shared colour constants. The type argument is not read, so
        // every type gets the same tag.
        return WorkoutTag(R.string.label_workout_tag_kicks, true, tagBackground, tagText, accentLight, surfaceLight)
    }

    /**
     * Null or empty input gives an empty list. Otherwise the string is split on every comma and
     * each piece trimmed, keeping empty pieces: " a, b ,," gives ["a", "b", "", ""].
     */
    fun splitCommaList(csv: String?): List<String> {
        if (csv == null || csv.length == 0) return emptyList()
        return csv.split(",").map { it.trim() }
    }

    fun resolveThemeValue(context: Context, attr: Int): TypedValue? {
        val value = TypedValue()
        // resolveRefs=true follows references to the final value. An attribute missing from the
        // theme makes this return false, giving null.
        if (context.theme.resolveAttribute(attr, value, true)) return value
        return null
    }

    fun resolveThemeBoolean(context: Context, attr: Int, dynamicZero: Boolean): Boolean {
        val resolved = resolveThemeValue(context, attr)
        // Only a resolved value whose type equals 18 is read, with any non-zero data meaning true.
        // An unresolved attribute or any other type returns dynamicZero.
        return if (resolved != null && resolved.type == 18) resolved.data != 0 else dynamicZero
    }

    fun requireThemeValue(context: Context, attr: Int, name: String): TypedValue {
        // The message names the attribute by its resource name, looked up only when the attribute
        // is missing.
        return resolveThemeValue(context, attr) ?: throw IllegalArgumentException(String.format("%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", name, context.resources.getResourceName(attr)))
    }


    /**
     * A ColorDrawable becomes a single-colour list. On API 29 and above a ColorStateListDrawable
     * yields its own list, and the version check keeps that class from being touched on older
     * devices. Every other drawable, and null, gives null.
     */
    fun toColorStateList(drawable: Drawable?): ColorStateList? {
        if (drawable is ColorDrawable) {
            return ColorStateList.valueOf(drawable.color)
        }
        return if (Build.VERSION.SDK_INT >= 29 && drawable is ColorStateListDrawable) {
            drawable.colorStateList
        } else {
            null
        }
    }

    /**
     * The material close icon, cached in the shared field.
     */
    @JvmStatic
    fun getFilledCloseIcon(): ImageVector {
        // Returns whatever vector the field already holds, including one assigned by other code.
        filledCloseIcon?.let { return it }
        val icon = Icons.Filled.Close
        filledCloseIcon = icon
        return icon
    }

    @JvmStatic
    fun getOutlinedStarIcon(): ImageVector {
        // Same lazy caching as getFilledCloseIcon, using the outlined star.
        outlinedStarIcon?.let { return it }
        val icon = Icons.Outlined.Star
        outlinedStarIcon = icon
        return icon
    }

    @JvmStatic
    fun errorStateFrom(throwable: Throwable?): NamedOpponent {
        // Checks the throwable and up to two levels of cause for ErrorMessageException. At the top
        // level it reads errorMessage; at the nested levels it reads message.
        val msg = when { throwable is ErrorMessageException -> throwable.errorMessage
            throwable?.cause is ErrorMessageException -> throwable.cause?.message
            throwable?.cause?.cause is ErrorMessageException -> throwable.cause?.cause?.message
            else -> null
        }
        // A null throwable, or one with no matching exception within two causes, gives a
        // NamedOpponent with a null name.
        return NamedOpponent(msg)
    }

}
