/*
 * One class with two behaviours chosen by variant. Variant 0 fills a LazyListScope with four
 * EdgeAdapter items in a fixed order. Any other variant ignores its argument and returns true. The
 * companion holds one shared instance of each.
 */
package app.dismiss

import androidx.compose.foundation.lazy.LazyListScope

internal class LazyListContent(private val variant: Int) : (Any?) -> Any {
    override operator fun invoke(value: Any?): Any {
        return when (variant) {
            0 -> {
                // Throws ClassCastException if the argument is not a LazyListScope.
                val scope = value as LazyListScope
                scope.item(content = EdgeAdapter.firstItem)
                scope.item(content = EdgeAdapter.secondItem)
                scope.item(content = EdgeAdapter.thirdItem)
                scope.item(content = EdgeAdapter.fourthItem)
                Unit
            }
            else -> true
        }
    }

    companion object {
        internal val lazyColumnContent = LazyListContent(0)
        internal val alwaysTrue = LazyListContent(1)
    }
}
