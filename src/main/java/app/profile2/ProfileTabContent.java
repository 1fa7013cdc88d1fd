package app.profile2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.runtime.ComposerUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two composable lambdas in one class; the constructor chosen sets index, and the int parameter of
 * the second constructor only picks that overload.
 */
public final class ProfileTabContent implements Function2 {
    public final int index;
    public final Modifier state;
    public final SessionEventHandler callbacks;

    public ProfileTabContent(Modifier state, SessionEventHandler callbacks) {
        this.index = 0;
        this.state = state;
        this.callbacks = callbacks;
    }
    public ProfileTabContent(Modifier state, SessionEventHandler callbacks, int flags) {
        this.index = 1;
        this.state = state;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object left, Object right) {
        switch (index) {
            case 0:
                Composer composer = (Composer) left;
                int flags = (Integer) right;
                // Bits 0 and 1 of the changed flags decide whether to compose or skip; skipping
                // calls skipToGroupEnd so the group stays balanced.
                if ((flags & 3) != 2 || !composer.getSkipping()) {
                    ProfileScreenKt.ProfileStateContent(state, callbacks, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer flags1 = (Composer) left;
                ((Integer) right).getClass();
                // Restart path: recomposes with changed flags derived from 1 and ignores the
                // supplied Integer.
                ProfileScreenKt.ProfileStateContent(state, callbacks, flags1, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
