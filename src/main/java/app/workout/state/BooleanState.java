/*
 * List item holding one immutable boolean, set once in the constructor.
 */
package app.workout.state;

public final class BooleanState implements ListItem {
           public final boolean value;

           public BooleanState(boolean value) {
                   this.value = value;
                   }
                   }
