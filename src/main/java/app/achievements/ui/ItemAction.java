/*
 * Click callback that hands a stored TrainerCardState to onAction.
 */
package app.achievements.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.workout.state.TrainerCardState;

public final class ItemAction implements Function0 {
    public final int mode;
    public final Function1 onAction;
    public final TrainerCardState item;

    public ItemAction(Function1 function1, TrainerCardState trainerCardState, int i) {
        this.mode = i;
        this.onAction = function1;
        this.item = trainerCardState;
    }

    @Override
    public final Object invoke() {
        // Both the 0 case and every other mode call onAction with the same item, so mode does not
        // change the outcome; the return is always Unit.
        switch (this.mode) {
            case 0:
                this.onAction.invoke(this.item);
                break;
            default:
                this.onAction.invoke(this.item);
                break;
        }
        return Unit.INSTANCE;
    }
}
