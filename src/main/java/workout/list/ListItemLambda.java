/*
 * Lazy-list item bodies share one Function4, chosen by classId. Variants 0 to 2 treat captured as
 * a List, take the element at the given index and draw one row for it (an exercise, a trainer, or
 * an equipment header followed by a spacing call). The default variant ignores the index and
 * forwards the item scope to a captured k1.c_2. Each variant fills in missing change bits for its
 * arguments before asking the composer whether to run or skip.
 */
package workout.list;

import androidx.compose.foundation.layout.d_2;

import ax.Unit;

import app.runtime.Composer;

import catalog.Equipment;
import app.program.ui.ProgramComposablesKt;
import app.program.ui.Trainer;

import exercise.ExerciseComposables;

import java.util.List;

import qx.Function4;

import app.workout.state.WorkoutExerciseState;

public final class ListItemLambda implements Function4 {

    // Selects which of the merged lazy-list item bodies runs in invoke.
    public final int classId;

    /**
     * Holds a List for classIds 0 to 2 and a k1.c_2 for any other value; a mismatch fails with
     * ClassCastException in invoke.
     */
    public final Object captured;

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0:
                androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // When neither scope bit (mask 6) is set, it records whether the item scope
                // changed: 4 for changed, 2 for the same.
                if ((changed & 6) == 0) {
                    changed |= composer.f(itemScope) ? 4 : 2;
                }
                // When the index bits (mask 48) are clear, they are filled the same way: 32 for a
                // changed index, 16 for the same one.
                if ((changed & 48) == 0) {
                    changed |= composer.changed(index) ? 32 : 16;
                }
                // Mask 147 keeps bits 0, 1, 4 and 7; the run hint is false only when they equal
                // 146, i.e. scope and index both same, bit 7 set and bit 0 clear. For example
                // flags 2|16 = 18 mask to 18, so the hint is true.
                if (composer.T(changed & 1, (changed & 147) != 146)) {
                    // The index comes straight from the list, so an index outside the list throws
                    // IndexOutOfBoundsException.
                    WorkoutExerciseState exerciseState = (WorkoutExerciseState) ((List) this.captured).get(index);
                    // c0 with a fixed key is matched by q(false) after the item content; the two
                    // must stay paired in every variant.
                    composer.c0(-1881192407);
                    ExerciseComposables.ExerciseItem(exerciseState, composer, 0);
                    composer.q(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                androidx.compose.foundation.lazy.a_2 itemScope2 = (androidx.compose.foundation.lazy.a_2) scopeArg;
                int index2 = ((Number) indexArg).intValue();
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                if ((changed2 & 6) == 0) {
                    changed2 |= composer2.f(itemScope2) ? 4 : 2;
                }
                if ((changed2 & 48) == 0) {
                    changed2 |= composer2.changed(index2) ? 32 : 16;
                }
                if (composer2.T(changed2 & 1, (changed2 & 147) != 146)) {
                    Trainer trainerItem = (Trainer) ((List) this.captured).get(index2);
                    composer2.c0(-880006052);
                    ProgramComposablesKt.trainerCard(trainerItem, composer2, 0);
                    composer2.q(false);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                androidx.compose.foundation.lazy.a_2 itemScope3 = (androidx.compose.foundation.lazy.a_2) scopeArg;
                int index3 = ((Number) indexArg).intValue();
                Composer composer3 = (Composer) composerArg;
                int changed3 = ((Number) changedArg).intValue();
                if ((changed3 & 6) == 0) {
                    changed3 |= composer3.f(itemScope3) ? 4 : 2;
                }
                if ((changed3 & 48) == 0) {
                    changed3 |= composer3.changed(index3) ? 32 : 16;
                }
                if (composer3.T(changed3 & 1, (changed3 & 147) != 146)) {
                    Equipment it = (Equipment) ((List) this.captured).get(index3);
                    composer3.c0(-788501344);
                    ProgramComposablesKt.showTrainerHeader(it, composer3, 0);
                    // After each header a b0.c_2.b call takes a modifier built with 8, before the
                    // group closes.
                    b0.c_2.b(composer3, d_2.s(o1.n_2.a, 8));
                    composer3.q(false);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // No index is used here, so only the scope bits are filled and checked.
            default:
                androidx.compose.foundation.lazy.a_2 itemScope4 = (androidx.compose.foundation.lazy.a_2) scopeArg;
                Composer composer4 = (Composer) composerArg;
                int changed4 = ((Number) changedArg).intValue();
                if ((changed4 & 6) == 0) {
                    changed4 |= composer4.f(itemScope4) ? 4 : 2;
                }
                // Mask 131 keeps bits 0, 1 and 7 and compares them with 130, since there are no
                // index bits; the callee gets only bits 1 to 3 (changed & 14).
                if (composer4.T(changed4 & 1, (changed4 & 131) != 130)) {
                    ((k1.c_2) this.captured).invoke(itemScope4, composer4, Integer.valueOf(changed4 & 14));
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The caller chooses classId and must pass a matching captured object; neither is checked
     * here.
     */
    public ListItemLambda(int classId, Object captured) {
        this.classId = classId;
        this.captured = captured;
    }
}
