/*
 * Compares objects in one of four modes chosen by kind, each adding a tie-break: buttons by
 * checked state, pressed state, then child index in the group held by inner; semantics nodes by
 * the inner comparator, then layout-node Z order; semantics nodes by an inner SortComparator, then
 * id; and for any other kind, list items by the string form of the function in inner. Arguments of
 * the wrong type fail with ClassCastException.
 */
package comparators

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.semantics.SemanticsNode
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import items.ListItem
import java.util.Comparator

class SortComparator(
    @JvmField val kind: Int,
    @JvmField val inner: Any
) : Comparator<Any?> {

    /**
     * Wrapping a plain comparator selects kind 1, which breaks ties by Z order.
     */
    constructor(comparator: Comparator<Any?>) : this(1, comparator)

    override fun compare(a: Any?, b: Any?): Int {
        return when (kind) {
            0 -> {
                val bA = a as MaterialButton
                val bB = b as MaterialButton
                val group = inner as MaterialButtonToggleGroup
                // A checked button sorts after unchecked ones.
                var result = bA.isChecked.compareTo(bB.isChecked)
                if (result == 0) {
                    // If both have the same checked state, we use pressedness state to decide the order.
                    result = bA.isPressed.compareTo(bB.isPressed)
                    if (result == 0) {
                        // If the pressed state is the same too, we order them by index in group.
                        result = group.indexOfChild(bA).compareTo(group.indexOfChild(bB))
                    }
                }
                result
            }
            1 -> {
                var result = (inner as Comparator<Any?>).compare(a, b)
                if (result == 0) {
                    result = LayoutNode.ZComparator.compare((a as SemanticsNode).layoutNode, (b as SemanticsNode).layoutNode)
                }
                result
            }
            2 -> {
                // Because inner is itself a SortComparator, modes chain: kind 2 wrapping kind 1
                // tries the inner comparator, then Z order, then id.
                var result = (inner as SortComparator).compare(a, b)
                if (result == 0) {
                    result = compareValues((a as SemanticsNode).id, (b as SemanticsNode).id)
                }
                result
            }
            else -> {
                // Strings compare lexicographically, so keys 10 and 9 order as "10" before "9".
                compareValues(
                    (inner as (ListItem) -> Any?)(a as ListItem).toString(),
                    (inner as (ListItem) -> Any?)(b as ListItem).toString()
                )
            }
        }
    }
}
