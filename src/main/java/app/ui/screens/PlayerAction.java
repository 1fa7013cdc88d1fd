/*
 * Callback bound to a LiveSettingsState: kind 0 resets it, and any other kind calls j(5, 0L) and
 * then W(true) on its current player.
 */
package app.ui.screens;

import ax.b0_2;
import app.dispatch2.i0_2;

public final class PlayerAction implements qx.a_2 {
    public final int $kind;
    public final LiveSettingsState owner;

    public PlayerAction(LiveSettingsState owner, int kind) {
        this.$kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.$kind) {
            case 0:
                this.owner.reset();
                return b0_2.a;
            default:
                i0_2 player = (i0_2) this.owner.playerHolder.player;
                // The player is read when invoke runs and may be null, in which case nothing
                // happens.
                if (player != null) {
                    player.j(5, 0L);
                    player.W(true);
                }
                return b0_2.a;
        }
    }
}
