package ui

import android.content.Context
import dagger.hilt.android.EntryPointAccessors

/**
 * The entry point [entryPoint] of the application component that the application of [context]
 * holds.
 */
fun <T : Any> resolveFromContext(context: Context, entryPoint: Class<T>): T =
    EntryPointAccessors.fromApplication(context, entryPoint)
