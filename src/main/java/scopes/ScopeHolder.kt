package scopes

/** The music settings' name for the scope its work runs in (the live workout's view model scope). */
typealias ScopeHolder = kotlinx.coroutines.CoroutineScope
