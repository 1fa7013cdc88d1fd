/*
 * Continuation for ProfileViewModel.findLastEarnedBadge: on resume it keeps the result and
 * re-enters that method with itself and a null second argument.
 */
package app.profile2;

import hx.ContinuationImpl;

public final class ProfileContinuationB extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileViewModel owner;

    public ProfileContinuationB(ProfileViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets bit 31 while keeping the low bits, so label 2 becomes 0x80000002.
        this.label |= 0x80000000;
        return ProfileViewModel.findLastEarnedBadge(this.owner, null, this);
    }
}
