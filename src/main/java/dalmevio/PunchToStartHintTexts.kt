/*
 * Maps each punch-to-start step to its heading, step label and instruction strings. The three when
 * expressions are exhaustive, so a new step will not compile until all three map it.
 */
package dalmevio

import com.cynenix.android.R

// The texts the punch-to-start screen shows for each setup step (PunchToStartViewModel's flows).

/** The step's heading. */
fun PunchToStartHint.titleRes(): Int = when (this) {
    PunchToStartHint.PICK_UP_TRACKERS -> R.string.title_punch_to_start_pick_up_trackers
    PunchToStartHint.PUT_ON_WRAPS -> R.string.title_punch_to_start_put_on_wraps
    PunchToStartHint.HOW_TO_PUNCH -> R.string.title_punch_to_start_how_to_punch
    PunchToStartHint.THROW_ONE_TWO -> R.string.title_punch_to_start_throw_one_two
}

/** The step's place in the setup, as a short label. */
fun PunchToStartHint.labelRes(): Int = when (this) {
    // The step numbers are fixed per constant, so reordering the enum means moving these numbers
    // too.
    PunchToStartHint.PICK_UP_TRACKERS -> R.string.label_punch_to_start_step_1
    PunchToStartHint.PUT_ON_WRAPS -> R.string.label_punch_to_start_step_2
    PunchToStartHint.HOW_TO_PUNCH -> R.string.label_punch_to_start_step_3
    PunchToStartHint.THROW_ONE_TWO -> R.string.label_punch_to_start_step_4
}

/** What to do in the step. */
fun PunchToStartHint.detailRes(): Int = when (this) {
    // Same constant order as the two maps above; keep them aligned when adding a step.
    PunchToStartHint.PICK_UP_TRACKERS -> R.string.detail_punch_to_start_pick_up_trackers
    PunchToStartHint.PUT_ON_WRAPS -> R.string.detail_punch_to_start_put_on_wraps
    PunchToStartHint.HOW_TO_PUNCH -> R.string.detail_punch_to_start_how_to_punch
    PunchToStartHint.THROW_ONE_TWO -> R.string.detail_punch_to_start_throw_one_two
}
