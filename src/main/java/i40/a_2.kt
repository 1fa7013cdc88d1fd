package i40

/** Koin's scope registry under the shrinker's name: its `b` is the root scope (navigation3's names). */
typealias a_2 = org.koin.core.registry.ScopeRegistry
