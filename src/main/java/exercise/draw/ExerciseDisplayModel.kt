/*
 * Derives how an exercise is shown: a capitalised name, a shape, a fill style and an optional
 * capitalised prefix word. All four are computed once at construction from the exercise's runtime
 * type and its nested exercise or spec. Equality, hashing and toString use only these four values,
 * so two different exercises with the same display compare equal. ExerciseDrawBehind reads shape
 * and style to draw the chip background.
 */
package exercise.draw

import app.util2.ScreenComposables
import exercise.draw.ExerciseShape.CAPSULE
import exercise.draw.ExerciseShape.NORMAL
import exercise.draw.ExerciseShape.PARALLELOGRAM
import exercise.draw.ExerciseShape.POINTER
import exercise.draw.ExerciseShape.ROUND
import gestures.CoordinatorSpec
import exercises.EdgeAdapter2
import gestures.ElbowExercise
import gestures.GestureSpecG
import gestures.HandlerSpec
import gestures.KickExercise
import gestures.KneeExercise
import gestures.ModeExercise
import gestures.Origin
import gestures.ProviderSpecA
import gestures.ProviderSpecB
import gestures.ProviderSpecC
import exercises.PunchExercise
import gestures.SpecialPunchExercise

public class ExerciseDisplayModel(exercise: Origin) {
    /**
     * Only the first character is title-cased, so "jab cross" becomes "Jab cross"; an empty name
     * stays empty.
     */
    public val text: String = ScreenComposables.exerciseName(exercise)
        .replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }

    /**
     * Checks run top to bottom and the first match wins, so an ElbowExercise holding
     * CoordinatorSpec gets POINTER before the general ElbowExercise CAPSULE case. A
     * SpecialPunchExercise with any other exercise falls through to NORMAL.
     */
    public val shape: ExerciseShape =
        if (exercise is EdgeAdapter2 && exercise.spec != null) ROUND
        else if (exercise is PunchExercise) CAPSULE
        else if (exercise is ElbowExercise && exercise.exercise == CoordinatorSpec) POINTER
        else if (exercise is ElbowExercise) CAPSULE
        else if (exercise is KickExercise) PARALLELOGRAM
        else if (exercise is KneeExercise) PARALLELOGRAM
        else if (exercise is ModeExercise) POINTER
        else if (exercise is SpecialPunchExercise && exercise.exercise == GestureSpecG) CAPSULE
        else NORMAL

    /**
     * ModeExercise is checked first and is the only FILLED case. An EdgeAdapter2 with a null spec
     * gets NORMAL here, which ExerciseDrawBehind treats as nothing to draw.
     */
    public val style: ExerciseStyle =
        if (exercise is ModeExercise) ExerciseStyle.FILLED
        else if (exercise is EdgeAdapter2 && exercise.spec != null) ExerciseStyle.OUTLINED
        else if (exercise is PunchExercise) ExerciseStyle.OUTLINED
        else if (exercise is KickExercise) ExerciseStyle.OUTLINED
        else if (exercise is ElbowExercise) ExerciseStyle.OUTLINED
        else if (exercise is KneeExercise) ExerciseStyle.OUTLINED
        else if (exercise is SpecialPunchExercise && exercise.exercise == GestureSpecG) ExerciseStyle.OUTLINED
        else ExerciseStyle.NORMAL

    /**
     * These checks use type tests on the nested exercise, whereas the shape uses equality. For
     * example, a KickExercise holding ProviderSpecA yields "jump", capitalised to "Jump". When no
     * case matches, the result stays null and is not capitalised.
     */
    public val prefix: String? = (
            if (exercise is ElbowExercise && exercise.exercise is CoordinatorSpec) "spin"
            else if (exercise is KickExercise && (exercise.exercise is ProviderSpecC || exercise.exercise is ProviderSpecB)) "spin"
            else if (exercise is KickExercise && exercise.exercise is ProviderSpecA) "jump"
            else if (exercise is KneeExercise && exercise.exercise is HandlerSpec) "clinch"
            else if (exercise is SpecialPunchExercise && exercise.exercise is GestureSpecG) "spin"
            else null
            )?.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExerciseDisplayModel) return false
        if (text != other.text) return false
        if (shape != other.shape) return false
        if (style != other.style) return false
        if (prefix != other.prefix) return false
        return true
    }

    /**
     * Uses the 31-multiplier pattern over the same four fields as equals, with 0 for a null
     * prefix, so equal models hash alike.
     */
    public override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + shape.hashCode()
        result = 31 * result + style.hashCode()
        result = 31 * result + (prefix?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String =
        "ExerciseViewModel(text=$text, shape=$shape, style=$style, prefix=$prefix)"
}
