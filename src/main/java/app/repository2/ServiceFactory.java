/*
 * Factory for an ApiService that pairs one of the repository's three PasswordLoginClient holders
 * with a RetryPolicy built from the context and 3. Kind 0 uses the Android client, 1 the iOS beta
 * client, and any other value the iOS client.
 */
package app.repository2;

import android.content.Context;
import api.ApiService;
import app.auth2.PasswordLoginClient;
import functions.Function0;
import retry.RetryPolicy;

public final class ServiceFactory implements Function0 {
    public final int kind;
    public final Auth0Manager repository;
    public final Context context;

    public ServiceFactory(Auth0Manager repository, Context context, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if the held value is not a
                // PasswordLoginClient, and the same holds for the other two branches.
                Object authClient = repository.androidAuthClient.getValue();
                return new ApiService((PasswordLoginClient) authClient, new RetryPolicy(this.context, 3));
            case 1:
                return new ApiService((PasswordLoginClient) this.repository.iosBetaAuthClient.getValue(), new RetryPolicy(this.context, 3));
            default:
                return new ApiService((PasswordLoginClient) this.repository.iosAuthClient.getValue(), new RetryPolicy(this.context, 3));
        }
    }
}
