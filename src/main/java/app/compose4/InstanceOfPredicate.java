/*
 * One-argument predicate, shared as INSTANCE, that returns a boxed Boolean saying whether its
 * argument is an OtherExercise. A null argument yields false.
 */
package app.compose4;

import functions.Function1;
import gestures.OtherExercise;

public final class InstanceOfPredicate implements Function1 {
    public static final InstanceOfPredicate INSTANCE = new InstanceOfPredicate();

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(obj instanceof OtherExercise);
    }
}
