package app.runtime

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** The value that a ScopedRunLambda block runs on. */
class AnimatableValue

/** The receiver of a ScopedRunLambda block: its target, in the caller's coroutine context. */
class ScopeValue(val target: AnimatableValue, override val coroutineContext: CoroutineContext) : CoroutineScope
