package app.graphql;

/**
 * Interceptor whose behaviour is chosen by mode when it is built; one class serves both header
 * rewrites.
 */
public final class ClientHeadersInterceptor implements l20.a0_2 {
    // 0 adds the Apollo client identification headers; any other value moves x-api-key to x-gateway-api-key
    public final int mode;

    public ClientHeadersInterceptor(int mode) {
        this.mode = mode;
    }

    /**
     * Both branches cast the chain to the concrete chain type to reach its current request;
     * another chain type would fail the cast.
     */
    public final l20.m0_2 intercept(l20.z_2 chain) {
        switch (this.mode) {
            case 0: {
                q20.e_2 chainCall = (q20.e_2) chain;
                gr.e_2 requestBuilder = chainCall.e.b();
                requestBuilder.O("apollographql-client-name", "Android");
                requestBuilder.O("apollographql-client-version", "2.6.1.0");
                return chainCall.b(requestBuilder.A());
            }
            default: {
                q20.e_2 chainCall = (q20.e_2) chain;
                l20.h0_2 request = chainCall.e;
                String gatewayKey = request.c.a("x-api-key");
                // Requests without x-api-key pass through unchanged; otherwise the header is
                // removed and its value resent under the gateway name, so the key is never sent
                // twice.
                if (gatewayKey != null) {
                    gr.e_2 requestBuilder = request.b();
                    ((unnamed.g_2) requestBuilder.t).G("x-api-key");
                    requestBuilder.O("x-gateway-api-key", gatewayKey);
                    return chainCall.b(requestBuilder.A());
                }
                return chainCall.b(request);
            }
        }
    }
}
