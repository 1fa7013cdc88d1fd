/*
 * Implements ChainStep with two behaviours, chosen by which constructor ran. Kind 0 sends the
 * request through an HttpClient. Kind 1 wraps an MtuSplitter, together with the request and
 * continuation, into a SuspendWorkflow returned inside a Flow3. The single collaborator lives in
 * captured and is cast back by kind in handle.
 */
package app.network2;

import app.adapters.FieldSpec;
import app.adapters.FieldSpecExt;
import app.adapters.Selection2;

import app.bottomsheet.SuspendWorkflow;

import app.http.HttpClient;

import app.runtime.Request;

import coroutines.Continuation;

import remote.MtuSplitter;

import flow.Flow3;
import flow.FlowCollector;

public final class ChainStepImpl implements ChainStep {
    public final int kind;
    /**
     * Holds an HttpClient when kind is 0 and an MtuSplitter when kind is 1, and handle casts it
     * according to kind.
     */
    public final Object captured;

    public ChainStepImpl(HttpClient httpClient, HttpClient httpClient2) {
        kind = 0;
        this.captured = httpClient;
    }

    public ChainStepImpl(MtuSplitter mtuSplitter) {
        kind = 1;
        captured = mtuSplitter;
    }

    @Override // app.network2.ChainStep
    public final FlowCollector handle(Request request, Continuation continuation) {
        switch (kind) {
            case 0:
                HttpClient httpClient = (HttpClient) captured;
                // Only FieldSpecExt and FieldSpec targets are sent. Any other target, including
                // null, fails both instanceof tests and ends in the IllegalStateException.
                Selection2 selection2 = (Selection2) request.target;
                if (selection2 instanceof FieldSpecExt) {
                    return httpClient.execute(request);
                }
                if (selection2 instanceof FieldSpec) {
                    return httpClient.execute(request);
                }
                throw new IllegalStateException("");
            default:
                // Every kind other than 0 ends here, and the continuation and request are handed
                // to the workflow rather than executed in this method.
                return new Flow3(new SuspendWorkflow(continuation, request, (MtuSplitter) captured, null, 24));
        }
    }
}
