/*
 * Three empty Koin modules; including them registers nothing, so nothing can be resolved from
 * them.
 */
package converters

import org.koin.core.module.Module
import org.koin.dsl.module

/*
 * The converter modules that KoinInitializer includes beside the application's singletons. No file
 * of the first commit resolves a definition of theirs, so they declare none.
 */
val stringConvertersModule: Module = module { }
val intConvertersModule: Module = module { }
val dateConvertersModule: Module = module { }
