/*
 * Continuation for ProfileViewModel.findLastEarnedBadgeFromSource: on resume it keeps the result
 * and re-enters that method with itself and a null second argument.
 */
package app.profile2;

import hx.ContinuationImpl;

public final class ProfileContinuationD extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileViewModel owner;

    public ProfileContinuationD(ProfileViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets bit 31 while keeping the low bits, so label 3 becomes 0x80000003.
        this.label |= 0x80000000;
        return ProfileViewModel.findLastEarnedBadgeFromSource(this.owner, null, this);
    }
}
