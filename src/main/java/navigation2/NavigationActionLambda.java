/*
 * Composable callback that records a screen view. When invoked with a Composer, it calls
 * NavigationKt.trackScreen with the stored route, arguments and tracker. The class implements
 * Function2 so it can be handed over as a two-argument lambda.
 */
package navigation2;

import android.os.Bundle;

import analytics.AnalyticsTracker;

import app.filter.ResultItem;

import androidx.compose.runtime.Composer;
import app.runtime.ComposerUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class NavigationActionLambda implements Function2 {
    public final int kind;
    public final ResultItem route;
    public final Bundle arguments;
    public final AnalyticsTracker host;

    public NavigationActionLambda(ResultItem resultItem, Bundle bundle, AnalyticsTracker analyticsTracker, int flags, int kind) {
        this.kind = kind;
        this.route = resultItem;
        this.arguments = bundle;
        this.host = analyticsTracker;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int kind = this.kind;
        Composer composer = (Composer) object;
        // Kind 0 and every other kind take the same path, so the result does not depend on kind.
        switch (kind) {
            default: {
                // updateChangedFlags(1) builds the changed-flags value passed to trackScreen.
                int changedFlags = ComposerUtils.updateChangedFlags(1);
                NavigationKt.trackScreen(this.route, this.arguments, this.host, composer, changedFlags);
                break;
            }
            case 0: {
                int changedFlags = ComposerUtils.updateChangedFlags(1);
                NavigationKt.trackScreen(this.route, this.arguments, this.host, composer, changedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
