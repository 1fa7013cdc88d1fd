/*
 * Two-argument callback that redraws ProfileStats for the captured profile and invite, given a
 * composer and an Integer. The Integer is unboxed but not used. The flags passed on come from
 * changed with bit 0 set, run through c1.b_2.D. Each case of kind, including values outside 0 to
 * 2, takes the same path.
 */
package app.compose3;

import ax.b0_2;

import app.runtime.t_2;

import com.cynenix.base.model.user.UserProfile;

import app.session.PartnerInvite;

import qx.n_2;

public final class ComposeRunnerD implements n_2 {
    public final UserProfile profile;
    public final PartnerInvite invite;
    /**
     * Bit flags captured at creation. Bit 0 is forced on before each use, so 4 becomes 5 and 5
     * stays 5.
     */
    public final int changed;
    public final int kind;

    public ComposeRunnerD(UserProfile profile, PartnerInvite invite, int changed, int kind) {
        this.kind = kind;
        this.profile = profile;
        this.invite = invite;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        int i = this.kind;
        t_2 composer = (t_2) composerObj;
        ((Integer) flagsObj).intValue();
        switch (i) {
            case 0: {
                int flags = c1.b_2.D(this.changed | 1);
                ProfileComposables.ProfileStats(this.profile, this.invite, composer, flags);
                break;
            }
            case 1: {
                int flags = c1.b_2.D(this.changed | 1);
                ProfileComposables.ProfileStats(this.profile, this.invite, composer, flags);
                break;
            }
            case 2: {
                int flags = c1.b_2.D(this.changed | 1);
                ProfileComposables.ProfileStats(this.profile, this.invite, composer, flags);
                break;
            }
            default: {
                int flags = c1.b_2.D(this.changed | 1);
                ProfileComposables.ProfileStats(this.profile, this.invite, composer, flags);
                break;
            }
        }
        return b0_2.a;
    }
}
