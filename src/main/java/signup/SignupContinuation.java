package signup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for checkAvailability, holding the resumed result and the label.
 */
public final class SignupContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UsernameViewModel value;

    public SignupContinuation(UsernameViewModel value, ContinuationImpl continuation) {
        super(continuation);
        this.value = value;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the high bit of label so checkAvailability knows it is resuming with this frame
        // rather than starting a new one.
        this.label |= 0x80000000;
        return this.value.checkAvailability(null, this);
    }
}
