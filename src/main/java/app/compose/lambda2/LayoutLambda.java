/*
 * Function2 callback that draws one tracker element for a stored SessionEventHandler with the
 * given Composer. Kind 0 draws the indicator, kind 1 the shape icon, and any other kind the core
 * icon.
 */
package app.compose.lambda2;

import core.Unit;

import app.runtime.Composer;

import app.runtime.ComposerUtils;

import session.SessionEventHandler;

import functions.Function2;

import indicators.UiHelpersKt;

public final class LayoutLambda implements Function2 {
    public final int kind;
    public final SessionEventHandler mode;

    /**
     * The middle int argument is discarded; only kind and the handler are kept.
     */
    public LayoutLambda(SessionEventHandler sessionEventHandler, int unused, int kind) {
        this.kind = kind;
        this.mode = sessionEventHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        switch (this.kind) {
            case 0:
                int flags = ComposerUtils.updateFlags(1);
                UiHelpersKt.TrackerIndicator(this.mode, (Composer) obj, flags);
                return Unit.INSTANCE;
            case 1:
                int flags2 = ComposerUtils.updateFlags(1);
                UiHelpersKt.TrackerShapeIcon(this.mode, (Composer) obj, flags2);
                return Unit.INSTANCE;
            default:
                int flags3 = ComposerUtils.updateFlags(1);
                UiHelpersKt.TrackerCoreIcon(this.mode, (Composer) obj, flags3);
                return Unit.INSTANCE;
        }
    }
}
