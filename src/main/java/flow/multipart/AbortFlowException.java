/*
 * Cancellation thrown to end a flow early, carrying the collector that asked for the stop.
 */
package flow.multipart;

import java.util.concurrent.CancellationException;

public final class AbortFlowException extends CancellationException {
    public final EdgeAdapter owner;

    public AbortFlowException(EdgeAdapter owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }
}
