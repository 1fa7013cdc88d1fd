/*
 * A contract for one step that turns a Request and a Continuation into a FlowCollector.
 */
package app.network2;

import app.runtime.Request;

import coroutines.Continuation;

import flow.FlowCollector;

public interface ChainStep {
    FlowCollector handle(Request request, Continuation continuation);
}
