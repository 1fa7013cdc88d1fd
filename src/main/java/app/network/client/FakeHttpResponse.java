/*
 * Holds the metadata of an HTTP response without a body. Request, status, headers, trailers and
 * version are copied from a BotDifficulty when the object is built, and the call context is passed
 * in separately. Each getter returns its stored field, while getContent and getBody always throw
 * IllegalStateException, so callers may read only the metadata.
 */
package app.network.client;

import session.ConnectionState;
import session.ConsoleViewModel;
import session.DeclarationKind;

import app.context.CoroutineScopeRef;

import io.ktor.utils.io.ByteReadChannel;

import call.ResponseBody;

import headers.HeaderSet;

import response.BaseResponse;

public final class FakeHttpResponse extends BaseResponse {
    public final ConsoleViewModel request;
    public final DeclarationKind status;
    public final HeaderSet headers;
    public final HeaderSet trailers;
    public final ConnectionState version;
    public final CoroutineScopeRef callContext;

    /**
     * Copies the five fields by reference at construction, so later changes to requestData's
     * fields are not seen here.
     */
    public FakeHttpResponse(BotDifficulty requestData, CoroutineScopeRef callContext) {
        this.request = requestData.request;
        this.status = requestData.status;
        this.headers = requestData.headers;
        this.trailers = requestData.trailers;
        this.version = requestData.version;
        this.callContext = callContext;
    }

    @Override
    public final ConnectionState getVersion() {
        return this.version;
    }

    @Override
    public final ByteReadChannel getContent() {
        // There is no content stream, so any attempt to read the payload fails right away.
        throw new IllegalStateException("This is a fake response");
    }

    @Override
    public final HeaderSet getHeaders() {
        return this.headers;
    }

    @Override
    public final ResponseBody getBody() {
        // Throws for the same reason as getContent.
        throw new IllegalStateException("This is a fake response");
    }

    @Override
    public final HeaderSet getTrailers() {
        return this.trailers;
    }

    @Override
    public final ConsoleViewModel getRequest() {
        return this.request;
    }

    @Override
    public final DeclarationKind getStatus() {
        return this.status;
    }

    @Override
    public final CoroutineScopeRef getCallContext() {
        return this.callContext;
    }
}
