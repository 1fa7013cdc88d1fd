/*
 * Callback that redraws ClickableCard for one LeaderBoardItem, with its three display flags and
 * click handler. The changed constructor argument is not stored; the flags passed on are derived
 * from the constant 1.
 */
package app.compose3;

import ax.b0_2;

import app.leaderboard.LeaderBoardItem;

import app.runtime.t_2;

import qx.a_2;
import qx.n_2;

public final class ComposeRunnerG implements n_2 {
    public final LeaderBoardItem item;
    public final boolean showBadge;
    public final boolean showRank;
    public final boolean highlighted;
    public final a_2 onClick;

    public ComposeRunnerG(LeaderBoardItem item, boolean showBadge, boolean showRank, boolean highlighted, a_2 onClick, int changed) {
        this.item = item;
        this.showBadge = showBadge;
        this.showRank = showRank;
        this.highlighted = highlighted;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        t_2 composer = (t_2) composerObj;
        ((Integer) flagsObj).getClass();
        int i = c1.b_2.D(1);
        ProfileComposables.ClickableCard(this.item, this.showBadge, this.showRank, this.highlighted, this.onClick, composer, i);
        return b0_2.a;
    }
}
