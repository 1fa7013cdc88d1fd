package app.runtime

import kotlinx.coroutines.CoroutineScope

/**
 * Adapts a suspend block with a ScopeValue receiver into a plain suspend function of a
 * CoroutineScope.
 */
class ScopedRunLambda(
    private val animValue: suspend ScopeValue.() -> Unit,
    private val target: AnimatableValue,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The new scope shares the caller's coroutine context, so cancellation of the caller
        // reaches the block.
        val animScope = ScopeValue(target, scope.coroutineContext)
        // Run the block with the new scope as its receiver
        animValue.invoke(animScope)
    }
}
