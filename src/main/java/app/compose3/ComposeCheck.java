/*
 * No-argument callback over a RankInfoUiState that answers one of two yes/no questions, chosen by
 * kind, and returns the answer boxed as a Boolean.
 */
package app.compose3;

import app.session.PartnerInvite;

import qx.a_2;

public final class ComposeCheck implements a_2 {
    public final RankInfoUiState state;
    public final int kind;

    public ComposeCheck(RankInfoUiState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Kind 0 gives true only when rankings exists and has non-null details; a null
                // rankings counts as having no details.
                PartnerInvite invite = state.rankings;
                if ((invite != null ? invite.details : null) != null) {
                    return true;
                } else {
                    return false;
                }
            default:
                boolean visible;
                // Other kinds give true whenever expanded holds. When collapsed, the result is
                // true only if rankings has a count above zero, with a null rankings or null count
                // read as 0. For example, collapsed with count 3 gives true and count 0 gives
                // false.
                if (!(Boolean) state.expanded.getValue()) {
                    PartnerInvite rankings = state.rankings;
                    visible = false;
                    Integer count;
                    int intValue;
                    if (rankings != null && (count = rankings.count) != null) {
                        intValue = count;
                    } else {
                        intValue = 0;
                    }
                    if (intValue > 0) {
                        visible = true;
                    }
                } else {
                    visible = true;
                }
                return visible;
        }
    }
}
