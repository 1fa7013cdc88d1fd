/*
 * Provides sheet content that composes nothing; the single shared INSTANCE is built with arity 4
 * to match Function4 and can fill any slot expecting sheet content.
 */
package app.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

/** Sheet content that draws nothing. */
class EmptySheetLambda(arity: Int) : Lambda<Unit>(arity),
    Function4<ColumnScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(
        scope: ColumnScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
    }

    companion object {
        @JvmField
        val INSTANCE = EmptySheetLambda(4)
    }
}
