/*
 * Factory for a PasswordLoginClient built from one of the owner's three auth configs. Kind 0 uses
 * the Android config, 1 the iOS beta config, and any other value the iOS config. In each case only
 * the secondary and tertiary strings go to DeliveryScreensKt.getCachedServiceClient.
 */
package app.repository2;

import app.auth2.PasswordLoginClient;
import app.delivery.ui.DeliveryScreensKt;
import functions.Function0;

public final class CacheStateProvider implements Function0 {
    public final int kind;
    public final Auth0Manager owner;

    public CacheStateProvider(Auth0Manager auth0Manager, int i) {
        this.kind = i;
        this.owner = auth0Manager;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AndroidAuthConfig androidAuthConfig = this.owner.androidAuthConfig;
                return new PasswordLoginClient(DeliveryScreensKt.getCachedServiceClient(androidAuthConfig.secondary, androidAuthConfig.tertiary));
            case 1:
                StringTripleAlt stringTripleAlt = this.owner.iosBetaAuthConfig;
                return new PasswordLoginClient(DeliveryScreensKt.getCachedServiceClient(stringTripleAlt.secondary, stringTripleAlt.tertiary));
            // Any kind beyond 0 and 1, such as 2 or -1, lands here.
            default:
                StringTriple stringTriple = this.owner.iosAuthConfig;
                return new PasswordLoginClient(DeliveryScreensKt.getCachedServiceClient(stringTriple.secondary, stringTriple.tertiary));
        }
    }
}
