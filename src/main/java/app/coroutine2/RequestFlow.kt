/*
 * Wraps an upstream flow so that collecting it feeds each upstream value into a Collector, which
 * also carries the downstream, context, request, chain and execution context. Nothing upstream
 * runs until collect is called.
 */
package app.coroutine2

import app.adapters.ResponseMap
import app.adapters.Selection2
import app.flow.Collector
import app.panels.PanelState
import app.streams.Flow2
import app.streams.FlowCollector
import app.streams.UpstreamFlow
import kotlin.jvm.internal.d0_2

class RequestFlow(
    val upstream: UpstreamFlow,
    val context: Selection2,
    val request: ResponseMap,
    val chain: PanelState,
    val executionContext: d0_2
) : FlowCollector {
    override suspend fun collect(downstream: Flow2) {
        upstream.collect(Collector(downstream, context, request, chain, executionContext))
    }
}
