/*
 * Walks placeables in order and takes each one's horizontal offset from its ChildData alignment if
 * present, else from policy.alignment. It then passes that offset and the matching spacings entry
 * to m2.z0.h on the scope given to invoke.
 */
package app.dispatch

class ChildPlacement(@JvmField val placeables: Array<m2.a1_2>, @JvmField val policy: DeclarationKind, @JvmField val maxWidth: Int, @JvmField val layoutScope: m2.q0_2, @JvmField val spacings: IntArray) : Function1<Any?,Any?> {

    override fun invoke(p1: Any?): Any? {

        val scope = p1 as m2.z0
        var i = 0
        for (placeable in placeables) {
            val next = i + 1
            val childData = placeable.I() as? ChildData
            val layoutDirection = layoutScope.getLayoutDirection()
            val alignment = childData?.alignment
            // a child's own alignment wins over the policy's horizontal alignment
            val x = if (alignment != null) {
                // Both alignment paths get maxWidth minus the placeable's q, and spacings needs an
                // entry for every placeable or the lookup throws.
                alignment.align(maxWidth - placeable.q, layoutDirection)
            } else {
                policy.alignment.a(0, maxWidth - placeable.q, layoutDirection)
            }
            m2.z0.h(scope, placeable, x, spacings[i])
            i = next
        }
        return Unit
    }
}
