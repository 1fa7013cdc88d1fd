/*
 * Continuation that resumes the email-existence check. On resume it records the result, flags the
 * label and calls checkEmailExists again with null and itself. A suspension marker is passed back
 * unchanged, and a finished value is wrapped in Result.
 */
package app.repository2;

import com.cynenix.auth.EmailExistsChecker;
import core.Result;
import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;
import java.io.Serializable;

public final class AuthContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final EmailExistsChecker authService;

    public AuthContinuation(EmailExistsChecker emailExistsChecker, Continuation2 continuation2) {
        super(continuation2);
        this.authService = emailExistsChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit and keeps the low bits, so label 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        Serializable checkEmailExists = this.authService.checkEmailExists(null, this);
        if (checkEmailExists == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return checkEmailExists;
        }
        return new Result(checkEmailExists);
    }
}
