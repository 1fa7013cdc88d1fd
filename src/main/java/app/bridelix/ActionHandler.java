/*
 * Adapts a view model to a two-argument composable callback. The first argument is the Composer,
 * the second is ignored, and each call returns Unit.
 */
package app.bridelix;

import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.screens.BrideLixUi;

import functions.Function2;

import stdlib.Unit;

/**
 * Composable callback that switches on kind. Kind 0 renders BrideLixScreen for target; every
 * other value renders BrideLixContent.
 */
public final class ActionHandler implements Function2 {
    public final int kind;
    public final BrideLixViewModel target;

    /**
     * The first constructor argument is discarded; only kind and the view model are kept, so the
     * branch taken is fixed for the object's lifetime.
     */
    public ActionHandler(int flags, int kind, BrideLixViewModel brideLixViewModel) {
        this.kind = kind;
        this.target = brideLixViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // The first argument must be a Composer, or this cast throws ClassCastException before
        // either branch runs.
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0:
                {
                    // Both branches compute the changed flags from the same value, so the two
                    // child calls differ only in which function is rendered.
                    int changed = ComposerUtils.updateChangedFlags(1);
                    BrideLixUi.BrideLixScreen(this.target, composer, changed);
                    break;
                }
            default:
                {
                    int changed = ComposerUtils.updateChangedFlags(1);
                    BrideLixUi.BrideLixContent(this.target, composer, changed);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
