/*
 * Wraps the next step's response flow so that, when enabled, a response carrying an ErrorCode
 * error makes the flow re-collect itself after a growing delay. Other failures end the flow.
 */
package app.network2

import chain.FlowHandler
import errors.ErrorCode
import kotlin.math.pow
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import app.adapters.ApiResponse
import runtime.RefreshRequest

class LoadingFlowFactory : ChainStep {

    override fun handle(
        request: RefreshRequest,
        next: FlowHandler
    ): Flow<ApiResponse> {
        // A null flag counts as false.
        val showLoading = request.showLoading ?: false
        val enabled = request.enabled ?: false

        // With both flags off, the downstream flow is returned unchanged.
        return if (!showLoading && !enabled) {
            next.proceed(request)
        } else {
            // Number of retries in a row; reset whenever a response passes through.
            var retryAttempt = 0
            // proceed runs once; every retry re-collects this same flow rather than calling
            // proceed again.
            val source = next.proceed(request)
            flow { emitAll(source) }
                .onEach { response ->
                    val error = response.error
                    // With enabled false, error responses pass through like any other, so
                    // showLoading alone only adds the wrapper.
                    if (enabled && error != null && error is ErrorCode) {
                        // Signals retryWhen below to collect the source again.
                        throw OfflineException.INSTANCE
                    }
                    // Reached only for responses that are emitted downstream.
                    retryAttempt = 0
                }
                .retryWhen { cause, _ ->
                    if (cause is OfflineException) {
                        retryAttempt++
                        // Exponential backoff: 2, 4, 8, ... seconds.
                        delay(2.0.pow(retryAttempt).seconds)
                        true
                    } else {
                        // Any other exception reaches the collector.
                        false
                    }
                }
        }
    }
}
