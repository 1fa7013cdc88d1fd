package a40

/** Koin's global context under the shrinker's name: its `b` is the started Koin, or null (navigation3's names). */
typealias a_2 = org.koin.core.context.GlobalContext
