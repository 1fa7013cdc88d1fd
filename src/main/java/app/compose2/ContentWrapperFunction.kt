/*
 * Forwards showBackground and content to gu.o0_2.v with the composer, always setting the lowest
 * bit of flags and ignoring the incoming Int.
 */
package app.compose2

import kotlin.jvm.internal.Lambda

class ContentWrapperFunction(
  val showBackground: Boolean,
  val content: Function2<c1.t_2, Int, Unit>,
  val flags: Int,
) : Lambda<Unit>(2), Function2<c1.t_2, Int, Unit> {
  override fun invoke(p1: c1.t_2, p2: Int) {
    val combined = flags or 1
    gu.o0_2.v(showBackground, content, p1, combined)
  }
}
