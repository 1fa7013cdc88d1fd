/*
 * Wraps Compose's composable lambdas so that each reports the arity of the block it was made from.
 * Both factories get the lambda from the Compose runtime and wrap it with the arity from arityOf.
 * The wrapper forwards every ComposableLambda call to the runtime's lambda.
 */
package app.runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import kotlin.jvm.internal.FunctionBase

/**
 * Compose's composable lambdas as the decompiled bodies cast them (`rememberComposableLambda(...) as @Composable
 * AnimatedVisibilityScope.() -> Unit`): Kotlin checks such a cast by the object's arity, and Compose's lambda, which
 * is a function of every arity, reports 2. This one reports its block's arity, and does the same as Compose's.
 */
class ComposableLambdaOfArity(private val lambda: ComposableLambda, override val arity: Int) :
    ComposableLambda by lambda, FunctionBase<Any?>

/**
 * A ComposableLambda block is matched first and reports 2. Other blocks give their own arity, or 4
 * or 3 by function type, and anything unrecognised falls back to 2.
 */
private fun arityOf(block: Any): Int = when (block) {
    is ComposableLambda -> 2
    is FunctionBase<*> -> block.arity
    is Function4<*, *, *, *, *> -> 4
    is Function3<*, *, *, *> -> 3
    else -> 2
}

@Composable
fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any): ComposableLambda {
    // The Compose runtime remembers its lambda in this composition under key.
    val lambda = androidx.compose.runtime.internal.rememberComposableLambda(key, tracked, block)
    // Keyed on the runtime's lambda, so a new wrapper is made only when that instance changes, not
    // on every recomposition.
    return remember(lambda) { ComposableLambdaOfArity(lambda, arityOf(block)) }
}

/**
 * Not remembered: every call builds a new runtime lambda and a new wrapper around it.
 */
fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): ComposableLambda =
    ComposableLambdaOfArity(androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block), arityOf(block))
