package util;

/** Written new (the first commit holds no such class): base of the exercise specs gestures/GestureSpecA..G. */
public abstract class ClosableKt {
}
