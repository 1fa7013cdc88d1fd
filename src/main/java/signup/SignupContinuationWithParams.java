package signup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for submitUserName; both of its other arguments are passed as null when it
 * resumes.
 */
public final class SignupContinuationWithParams extends ContinuationImpl {
    public Object result;
    public int label;
    public final UsernameViewModel value;

    public SignupContinuationWithParams(UsernameViewModel value, ContinuationImpl continuation) {
        super(continuation);
        this.value = value;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // High bit marks a resume so submitUserName reuses this frame instead of allocating another.
        this.label |= 0x80000000;
        return this.value.submitUserName(null, null, this);
    }
}
