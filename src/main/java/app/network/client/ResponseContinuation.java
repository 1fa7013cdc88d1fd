/*
 * Stores the suspended state of a response handler, namely label, session, value, response and
 * state, between resumptions.
 */
package app.network.client;

import session.ConsoleConnectionRepository;

import app.ui3.ResponseHandlers;

import continuation.Continuation2;

import kotlin.coroutines.Continuation;

import response.BaseResponse;

public final class ResponseContinuation extends Continuation2 {
    public Object result;
    public int label;
    public ConsoleConnectionRepository session;
    public Object value;
    public BaseResponse response;
    public Object state;

    public ResponseContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its lower bits.
        this.label |= Integer.MIN_VALUE;
        // Passes null for the first three arguments and this object as the fourth.
        return ResponseHandlers.handleResponse(null, null, null, this);
    }
}
