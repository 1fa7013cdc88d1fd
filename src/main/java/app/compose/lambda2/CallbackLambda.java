/*
 * Function2 callback that renders either a page-info view or a difficulty label with a Composer.
 * The constructor used decides which, and records the choice in kind.
 */
package app.compose.lambda2;

import core.Unit;

import app.runtime.Composer;

import app.runtime.ComposerUtils;

import app.ui.helpers.BotDifficulty;

import session.PageInfoAdapter;

import functions.Function2;

import indicators.CollectionUtils;

public final class CallbackLambda implements Function2 {
    public final int kind;
    public final int padding;
    public final boolean enabled;
    public final int flags;
    /**
     * Holds a PageInfoAdapter when kind is 0 and a String when kind is 1; invoke casts it
     * according to kind.
     */
    public final Object target;

    public CallbackLambda(PageInfoAdapter pageInfoAdapter, boolean enabled, int padding, int flags) {
        this.kind = 0;
        this.target = pageInfoAdapter;
        this.enabled = enabled;
        this.padding = padding;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed;

        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                // Kind 0 sends padding, with its low bit set, into updateFlags and passes flags
                // through unchanged, which is the reverse of kind 1.
                changed = ComposerUtils.updateFlags(this.padding | 1);
                CollectionUtils.PageInfoView((PageInfoAdapter) this.target, this.enabled, (Composer) obj, changed, this.flags);
                break;
            default:
                ((Integer) obj2).getClass();
                changed = ComposerUtils.updateFlags(this.flags | 1);
                // Here padding goes in as a plain argument, while flags, with its low bit set,
                // becomes the changed value.
                BotDifficulty.DifficultyLabel((String) this.target, this.padding, this.enabled, (Composer) obj, changed);
                break;
        }
        return Unit.INSTANCE;
    }

    public CallbackLambda(boolean enabled, String target, int padding, int flags) {
        this.kind = 1;
        this.target = target;
        this.padding = padding;
        this.enabled = enabled;
        this.flags = flags;
    }
}
