/*
 * Composable function object for MainActivity content whose behavior is chosen by kind. Kind 0
 * wraps a kind 1 lambda in AppTheme.ThemedContent, kind 1 renders ScreenContent, and any other
 * kind renders ScreenContent unconditionally.
 */
package app.injection2;

import app.compose.ComposableLambdas;
import app.core.Unit;
import app.function.Function2;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.theme5.AppTheme;
import com.cynenix.android.app.MainActivity;

public final class MainContentLambda implements Function2 {

    public final int kind;
    public final MainActivity activity;

    /**
     * Fixes kind to 2, which falls into the default branch; the int argument is not read.
     */
    public MainContentLambda(MainActivity activity, int ignored) {
        this.kind = 2;
        this.activity = activity;
    }

    /**
     * The byte argument is not read; it gives this constructor a signature distinct from the one
     * above.
     */
    public MainContentLambda(MainActivity activity, int kind, byte ignored) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = null;
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean configChanging = MainActivity.changingConfigurations;
                // Example: changed 2 gives (2 & 3) == 2, so the second argument is false; changed
                // 3 gives 1 and true. When shouldExecute returns false, the group is skipped.
                boolean shouldExecute = composer.shouldExecute(changed & 1, (changed & 3) != 2);
                if (shouldExecute) {
                    // 123572090 keys the nested kind 1 lambda, and 48 is passed as ThemedContent's
                    // changed flags.
                    AppTheme.ThemedContent(false, ComposableLambdas.composableLambda(123572090, new MainContentLambda(this.activity, 1, (byte) 0), composer), composer, 48);
                } else {
                    composer.skipCurrentGroup();
                }
                unit = Unit.INSTANCE;
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                boolean configChanging2 = MainActivity.changingConfigurations;
                boolean shouldExecute2 = composer2.shouldExecute(changed2 & 1, (changed2 & 3) != 2);
                if (shouldExecute2) {
                    this.activity.ScreenContent(0, composer2);
                } else {
                    composer2.skipCurrentGroup();
                }
                unit = Unit.INSTANCE;
                break;
            default:
                Composer composer3 = (Composer) obj;
                boolean configChanging3 = MainActivity.changingConfigurations;
                // There is no skip check here, so ScreenContent always runs, with flags from
                // ComposerUtils.makeKey(1).
                this.activity.ScreenContent(ComposerUtils.makeKey(1), composer3);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
