package scope

/** The workout setup's name for the scope its opponent lookups run in. */
typealias ScopeHolder = kotlinx.coroutines.CoroutineScope
