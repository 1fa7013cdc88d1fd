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
import app.achievements.CallbackAction
import app.callbacks.ScopeRestartLambda
import app.dialog.Dialogs
import app.dialogs.FormContentLambda
import app.effects.ScreenEffects
import app.model.badge.Badge
import app.profile.ui2.ProfileScreens
import app.profile6.ProfileActionInvoker
import app.profile6.ProfileEventHandler
import app.profile6.ProfileSessionInvoker
import app.profile6.WeightProfileViewModel
import app.theme5.ThemeColors
import app.theme5.ThemeDimens
import app.validation.WeightValidationError
import app.workout.state.WorkoutLabelState
import app.workout.state.WorkoutTag
import app.workout2.LoadingState
import app.workout2.NamedOpponent
import app.workout2.UiState
import app.workout2.WorkoutType
import app.dispatch.o0_2
import app.runtime.n_2
import app.runtime.t_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Star
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import com.cynenix.android.R
import o1.q
import qx.k
import u0.c2_2
import u0.k1_2
import u0.m1_2
import w1.r0_2
import y8.i_2

object ScreenUtils {

    @JvmField
    var sharedIconOne: ImageVector? = null

    @JvmField
    var filledCloseIcon: ImageVector? = null

    @JvmField
    var outlinedStarIcon: ImageVector? = null

    @JvmField
    var sharedIconFour: ImageVector? = null

    /**
     * Builds the duration label: the round count when there is more than one round, otherwise the
     * minutes. When rounds is null or at most 1, minutes must be non-null or the !! throws.
     */
    fun formatDuration(res: Resources, useRounds: Boolean, hasRounds: Boolean, rounds: Int?, minutes: Int?): WorkoutLabelState {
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
        // With useRounds the label is tagged 1 and always keeps its unit; otherwise it is tagged 0
        // and the unit is dropped when hasRounds is set.
        if (useRounds) {
            return WorkoutLabelState(1, value, unit)
        }
        return WorkoutLabelState(0, value, if (hasRounds) null else unit)
    }

    fun resolveChild(key: String, parent: jz.c_2): jz.c_2 =
        parent.a(jz.e_2.e(key))

    /**
     * Counts the entries that report active at one shared elapsedRealtime reading, so every entry
     * is checked against the same instant.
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
     * Splits a packed pair, halves each float and packs it again. For example, the pair (8f, 3f)
     * comes back as (4f, 1.5f).
     */
    fun halveFloatPair(packed: Long): Long {
        // The high 32 bits hold the first float, matching packFloatPair.
        val s = java.lang.Float.intBitsToFloat((packed shr 32).toInt()) / 2f
        val o = java.lang.Float.intBitsToFloat((packed and 0xFFFFFFFFL).toInt()) / 2f
        return packFloatPair(s, o)
    }

    // Packs two floats into one Long: the first in the high 32 bits, the second in the low 32 bits.
    fun packFloatPair(scaleX: Float, scaleY: Float): Long {
        val scaleXBits = java.lang.Float.floatToRawIntBits(scaleX).toLong() shl 32
        // The mask keeps the sign extension of a negative bit pattern out of the high half, which
        // would otherwise overwrite the first float.
        val scaleYBits = java.lang.Float.floatToRawIntBits(scaleY).toLong() and 0xFFFF_FFFFL
        return scaleXBits or scaleYBits
    }


    fun AchievementBadge(modifier: q, badge: Badge, onAchievementClicked: k, composer: t_2, changed: Int) {
        composer.e0(351745078)
        // Each parameter takes a group of change bits: modifier in bits 1-2, badge in bits 4-5 and
        // onAchievementClicked in bits 7-8. A group is only probed when the caller left it as
        // zero.
        var dirty = (if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed) or
            (if (composer.h(badge)) 32 else 16)
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(onAchievementClicked)) 256 else 128)
        }
        // Skips the body only when the caller says all three parameters are unchanged and no
        // forced recomposition is pending.
        if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
            val isLight = (composer.j(m1_2.a) as k1_2).l()
            val surfaceColor = if (isLight) ThemeColors.surfaceLight else ThemeColors.surfaceDark
            val accentColor = if (isLight) {
                ThemeColors.accentLight
            } else {
                ThemeColors.accentDark
            }
            val horizontalPadding = 16f
            val verticalPadding = 5f
            val sizedModifier = androidx.compose.foundation.layout.d_2.e(
                androidx.compose.foundation.layout.a_2.f(
                    androidx.compose.foundation.layout.a_2.o(o1.n_2.a, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding),
                    o0_2.Min
                ),
                1.0f
            )
            val border = s5.n_2.a(1, ThemeColors.accentDark)
            val shape = h0.f_2.a(ThemeDimens.cornerRadius)
            val borderedModifier = i_2.g(sizedModifier, border.a, border.b, shape)
            // Both parts are evaluated, so the composer sees the badge comparison either way.
            val invalid = ((dirty and 0x380) == 256) or ((dirty and 0x70) == 32 || composer.h(badge))
            var onClick = composer.Q()
            // The click action is rebuilt only when the callback or badge changed or nothing is
            // remembered yet. Otherwise the remembered instance is reused so the clickable
            // modifier stays stable.
            if (invalid || onClick === n_2.a) {
                onClick = CallbackAction(onAchievementClicked, badge, 2)
                composer.n0(onClick)
            }
            c2_2.c(
                modifier.g(androidx.compose.foundation.a_2.g(borderedModifier, false, null, onClick as qx.a_2, 15)),
                null, 0L, 0L, 0,
                k1.d_2.e(-604199309, ProgressBadgeContent(modifier, surfaceColor, badge, accentColor, 0), composer),
                composer, 1769472, 30
            )
        } else {
            composer.W()
        }
        // Registers how to restart this scope with the same arguments when it is invalidated on
        // its own.
        composer.u()?.d = ScopeRestartLambda(changed, 18, modifier, badge, onAchievementClicked)
    }

    @JvmStatic
    fun ProfileStateContent(state: WeightProfileViewModel, composer: t_2, changed: Int) {
        composer.e0(2017012504)
        val dirty = (if (composer.f(state)) 4 else 2) or changed
        // Recomposes only when state changed or the caller forces it; otherwise the previous
        // output is skipped.
        if (composer.T(dirty and 1, (dirty and 3) != 2)) {
            val uiState = c1.b_2.m(state.uiState, composer, 0).value as UiState?
            val stateDirty = dirty and 0xe
            // The weight section is always composed. The loading and error dialogs are layered
            // over it depending on the current UI state.
            ProfileWeightSection(state, composer, stateDirty)
            if (uiState is LoadingState) {
                // Each branch opens its own group key so that switching between the loading and
                // idle states does not mix up remembered slots.
                composer.c0(-2067749142)
                Dialogs.LoadingDialog(0, composer)
            } else {
                composer.c0(-2069453398)
            }
            composer.q(false)
            if (uiState is NamedOpponent) {
                composer.c0(-2067680229)
                val errorText = uiState.message
                var onDismiss = composer.Q()
                // Remembered callbacks are tied to state. They are recreated only when state
                // itself changed (value 4) or on first composition.
                if (stateDirty == 4 || onDismiss === n_2.a) {
                    onDismiss = ProfileActionInvoker(state, 3)
                    composer.n0(onDismiss)
                }
                Dialogs.ErrorDialog(errorText, onDismiss as qx.a_2, composer, 0, 0)
            } else {
                composer.c0(-2069453398)
            }
            composer.q(false)
            var onEvent = composer.Q()
            if (stateDirty == 4 || onEvent === n_2.a) {
                onEvent = ProfileEventHandler(state, 2)
                composer.n0(onEvent)
            }
            ScreenEffects.EventEffect(onEvent as k, composer, 0)
        } else {
            composer.W()
        }
        composer.u()?.d = ProfileSessionInvoker(state, changed, 1)
    }

    @JvmStatic
    fun ProfileWeightSection(state: WeightProfileViewModel, composer: t_2, changed: Int) {
        composer.e0(-383380044)
        val dirty = (if (composer.f(state)) 4 else 2) or changed
        if (composer.T(dirty and 1, (dirty and 3) != 2)) {
            val weightState = c1.b_2.m(state.weightState, composer, 0)
            val weightError = c1.b_2.m(state.weightError, composer, 0).value as WeightValidationError?
            val isWeightValid = c1.b_2.m(state.isWeightValid, composer, 0).value as Boolean
            // Both actions depend only on state, so a single change check guards both remembered
            // lambdas.
            val stateChanged = (dirty and 0xe) == 4
            var firstAction = composer.Q()
            if (stateChanged || firstAction === n_2.a) {
                firstAction = ProfileActionInvoker(state, 0)
                composer.n0(firstAction)
            }
            var secondAction = composer.Q()
            if (stateChanged || secondAction === n_2.a) {
                secondAction = ProfileActionInvoker(state, 1)
                composer.n0(secondAction)
            }
            ProfileScreens.EditFieldScreen(
                R.string.title_profile_weight,
                R.string.subtitle_profile_weight,
                weightError == null,
                false,
                firstAction as qx.a_2,
                secondAction as qx.a_2,
                k1.d_2.e(-1662101776, FormContentLambda(state, isWeightValid, weightError, weightState), composer),
                composer, 1572918, 8
            )
        } else {
            composer.W()
        }
        composer.u()?.d = ProfileSessionInvoker(state, changed, 0)
    }

    /**
     * Both the plain and shadow variants count as kickboxing.
     */
    fun isKickboxing(type: WorkoutType): Boolean = type in listOf(WorkoutType.KICKBOXING, WorkoutType.SHADOW_KICKBOXING)

    /**
     * Returns the same kicks tag for every type; the type argument is not read.
     */
    @JvmStatic
    fun workoutTagFor(type: WorkoutType): WorkoutTag {
        return WorkoutTag(R.string.label_workout_tag_kicks, true, ThemeColors.tagBackground, ThemeColors.tagText, ThemeColors.accentLight, ThemeColors.surfaceLight)
    }

    fun splitCommaList(csv: String?): List<String> {
        // Null or empty input gives an empty list rather than one empty item. Items are trimmed
        // but never filtered, so "a,,b" gives "a", "", "b".
        if (csv == null || csv.length == 0) return emptyList()
        return csv.split(",").map { it.trim() }
    }

    fun resolveThemeValue(context: Context, attr: Int): TypedValue? {
        val value = TypedValue()
        // The true argument follows references, so an attribute that points to another resource
        // resolves to its final value.
        if (context.theme.resolveAttribute(attr, value, true)) return value
        return null
    }

    fun resolveThemeBoolean(context: Context, attr: Int, dynamicZero: Boolean): Boolean {
        val resolved = resolveThemeValue(context, attr)
        // Type 18 is TypedValue.TYPE_INT_BOOLEAN. Any other type, or an unresolved attribute,
        // falls back to the given default.
        return if (resolved != null && resolved.type == 18) resolved.data != 0 else dynamicZero
    }

    fun requireThemeValue(context: Context, attr: Int, name: String): TypedValue {
        // Fails fast with the attribute's resource name when the theme does not define it.
        return resolveThemeValue(context, attr) ?: throw IllegalArgumentException(String.format("%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", name, context.resources.getResourceName(attr)))
    }


    fun toColorStateList(drawable: Drawable?): ColorStateList? {
        if (drawable is ColorDrawable) {
            return ColorStateList.valueOf(drawable.color)
        }
        // ColorStateListDrawable only exists from API 29. On older releases, or for any other
        // drawable type, the result is null.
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
        filledCloseIcon?.let { return it }
        val icon = Icons.Filled.Close
        filledCloseIcon = icon
        return icon
    }

    /**
     * Cached in the same way as the close icon.
     */
    @JvmStatic
    fun getOutlinedStarIcon(): ImageVector {
        outlinedStarIcon?.let { return it }
        val icon = Icons.Outlined.Star
        outlinedStarIcon = icon
        return icon
    }

    /**
     * Looks for the error message at most two causes deep. Anything deeper, or a null throwable,
     * gives a null message.
     */
    @JvmStatic
    fun errorStateFrom(throwable: Throwable?): NamedOpponent {
        // A direct match uses errorMessage, while wrapped matches fall back to the cause's
        // message.
        val msg = when { throwable is ErrorMessageException -> throwable.errorMessage
            throwable?.cause is ErrorMessageException -> throwable.cause?.message
            throwable?.cause?.cause is ErrorMessageException -> throwable.cause?.cause?.message
            else -> null
        }
        return NamedOpponent(msg)
    }

}
