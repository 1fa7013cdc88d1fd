/*
 * A predicate that reports whether a dismiss direction is not allowed. Variant 0 checks EndToStart
 * and any other variant checks StartToEnd. The argument must be a Number, and its value is
 * otherwise ignored.
 */
package app.dismiss

import androidx.compose.material.DismissDirection

private class DismissDirectionCheck(private val variant: Int, private val directions: Set<DismissDirection>) : (Any) -> Boolean {

    override operator fun invoke(value: Any): Boolean {
        (value as Number).toFloat()
        return when (variant) {
            0 -> !directions.contains(DismissDirection.EndToStart)
            else -> !directions.contains(DismissDirection.StartToEnd)
        }
    }
}
