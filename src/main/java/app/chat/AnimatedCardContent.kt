/*
 * Draws one of two card visuals for p2, chosen by the constructor's type. Type 0 passes the
 * theme's marker size and the animation color through a short chain of calls. Any other value
 * first runs a setup sequence on p2, then chains the frame width, frame height, border width,
 * corner radius and the same color. Both branches end by handing the built value to b0.c_2.b with
 * p2, and each theme reading is passed to emptyBox before it is used.
 */
package app.chat

import app.achievements.ui.AnimationColors
import app.theme3.ThemeSpec
import app.ui.util2.emptyBox
import app.util.setCompositeKeyHash
import app.runtime.t_2
import o1.n_2
import o2.j
import app.animation2.s_2
import w1.l0_2

class AnimatedCardContent(
    private val state: ThemeSpec,
    private val colors: AnimationColors,
    private val type: Int
) : Function3<s_2, t_2, Int, Unit> {
    /**
     * Only p2 is read, and p1 and p3 are ignored. Because type never changes, an instance takes
     * the same branch on every call.
     */
    override fun invoke(p1: s_2, p2: t_2, p3: Int) {
        when(type) {
            0 -> {
                // The single markerSize reading feeds both emptyBox and d_2.o, so both use the
                // same value.
                val padding = state.markerSize()
                emptyBox(padding, p2)

                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.d_2.o(n_2.a, padding),
                    colors.color,
                    l0_2.a
                )
                .let { b0.c_2.b(p2, it) }
            }

            else -> {
                run {
                    val rememberedValue = o1.c_2.u
                    val density = b0.n_2.d(rememberedValue, false)
                    val groupHash = c1.b_2.q(p2)
                    val compositionLocalMap = p2.l()
                    val drawFactory = o1.a_2.c(p2, n_2.a)
                    val init = j.b
                    p2.g0()
                    if (p2.S) p2.k(init) else p2.q0()
                    c1.b_2.A(p2, density, j.g)
                    c1.b_2.A(p2, compositionLocalMap, j.f)
                    val keyHashUpdater = j.i
                    // The key hash is written only when p2.S is true or p2.Q() differs from the
                    // groupHash taken earlier.
                    if (p2.S || p2.Q() != groupHash) {
                        setCompositeKeyHash(groupHash, p2, groupHash, keyHashUpdater)
                    }
                    c1.b_2.A(p2, drawFactory, j.d)
                    val topPadding = n_2.a
                    val backgroundColor = colors.color
                    // 2f is the top inset. The l declared inside the later block shadows it with
                    // the border width.
                    val l = 2f
                    emptyBox(l, p2)
                    // Padding with only the top edge set (mask 13 leaves start, end and bottom at their defaults)
                    androidx.compose.foundation.layout.a_2.p(topPadding, 0f, l, 0f, 0f, 13).let {
                        val width = state.frameWidth()
                        emptyBox(width, p2)
                        val height = state.frameHeight()
                        emptyBox(height, p2)
                        androidx.compose.foundation.layout.d_2.p(
                            it,
                            width,
                            height,
                        )
                    }.let {
                        val l = state.borderWidth()
                        emptyBox(l, p2)
                        val cornerRadius = state.cornerRadius()
                        emptyBox(cornerRadius, p2)
                        y8.i_2.f(
                            it,
                            l,
                            backgroundColor,
                            h0.f_2.a(cornerRadius)
                        )
                    }
                        .let { b0.c_2.b(p2, it) }
                    p2.q(true)
                }
            }
        }
    }

}
