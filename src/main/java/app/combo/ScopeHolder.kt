package app.combo

/** The stats panel's coroutine scope. */
typealias ScopeHolder = kotlinx.coroutines.CoroutineScope
