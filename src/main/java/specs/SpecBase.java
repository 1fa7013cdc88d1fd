package specs;

/** Written new (the first commit holds no such class): base of the exercise specs gestures/ButtonSpec, IconSpec, LabelSpec. */
public abstract class SpecBase {
}
