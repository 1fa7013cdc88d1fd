/*
 * Continuation for ProfileViewModel.findLastEarnedBadgeFromFeed: on resume it keeps the result and
 * re-enters that method with itself and a null second argument.
 */
package app.profile2;

import hx.ContinuationImpl;

public final class ProfileContinuationC extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileViewModel owner;

    public ProfileContinuationC(ProfileViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets bit 31 while keeping the low bits, so label 1 becomes 0x80000001.
        this.label |= 0x80000000;
        return ProfileViewModel.findLastEarnedBadgeFromFeed(this.owner, null, this);
    }
}
