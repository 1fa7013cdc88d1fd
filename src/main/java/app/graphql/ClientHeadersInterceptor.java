/*
 * OkHttp interceptor that rewrites outgoing request headers before passing the request down the
 * chain, with the rewrite chosen by the mode given at construction.
 */
package app.graphql;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ClientHeadersInterceptor implements Interceptor {
    // 0 adds the Apollo client identification headers; any other value moves x-api-key to x-gateway-api-key
    public final int mode;

    public ClientHeadersInterceptor(int mode) {
        this.mode = mode;
    }

    /**
     * Both branches read the chain's current request and proceed with the rewritten one.
     */
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        switch (this.mode) {
            case 0: {
                Interceptor.Chain chainCall = chain;
                Request.Builder requestBuilder = chainCall.request().newBuilder();
                // header() replaces any value already set under the same name, so a request that
                // passes through here more than once still carries one copy of each client header.
                requestBuilder.header("apollographql-client-name", "Android");
                requestBuilder.header("apollographql-client-version", "2.6.1.0");
                return chainCall.proceed(requestBuilder.build());
            }
            default: {
                Interceptor.Chain chainCall = chain;
                Request request = chainCall.request();
                String gatewayKey = request.header("x-api-key");
                // Without an x-api-key header the request goes on unchanged; with one, its value
                // is moved under the new name and the old header is removed, so the forwarded
                // request carries only the gateway key.
                if (gatewayKey != null) {
                    Request.Builder requestBuilder = request.newBuilder();
                    requestBuilder.removeHeader("x-api-key");
                    requestBuilder.header("x-gateway-api-key", gatewayKey);
                    return chainCall.proceed(requestBuilder.build());
                }
                return chainCall.proceed(request);
            }
        }
    }
}
