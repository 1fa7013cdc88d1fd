/*
 * Gives Stance two helpers for the session cards: whether a stance is southpaw, and the tag state
 * to show for it.
 */
package app.home.marketing

import androidx.compose.ui.graphics.Color
import app.session.Stance
import app.workout.state.WorkoutLabelState
import com.cynenix.android.R

// The stance helpers the session cards call (app/lambdas/SessionUiKt.kt). BadgeUiKt.kt in this
// package holds the same two (its tag on tags.WorkoutTagModel, which stands nowhere) but is not
// brought in; when it is, these two give way to it.

private val southpawLight = Color(0xFF3D7CFA)
/**
 * The WorkoutLabelState constructor receives this light and dark pair twice, one pair after the
 * other.
 */
private val southpawDark = Color(0xFF67ADFF)

fun Stance.isSouthpaw(): Boolean {
    return this == Stance.SOUTHPAW
}

/** The southpaw tag of a workout card: outlined, its border and text in the accent blue. */
fun Stance.southpawTagModel(): WorkoutLabelState {
    // The stance is not checked here, so this returns the southpaw tag for any value and the
    // caller decides when to show it.
    return WorkoutLabelState(
        R.string.label_workout_tag_southpaw,
        true,
        southpawLight,
        southpawDark,
        southpawLight,
        southpawDark,
    )
}
