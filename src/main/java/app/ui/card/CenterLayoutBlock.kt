/*
 * Places the child at half of width minus childWidth across and half of width minus childHeight
 * down; width 100, childWidth 40, childHeight 60 gives (30, 20).
 */
package app.ui.card

import androidx.compose.ui.layout.Placeable

class CenterLayoutBlock(
    val placeable: Placeable,
    val width: Int,
    val childWidth: Int,
    val childHeight: Int
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            placeable.place(
                (width - childWidth) / 2,
                (width - childHeight) / 2
            );
        }
    }
}
