/*
 * Forwards showBackground, content and defaultFlags to gu.f_2.a with the composer, always setting
 * the lowest bit of flags and ignoring the incoming Int.
 */
package app.compose2

import kotlin.jvm.internal.Lambda

class ComposeWrapperFunction(
  val showBackground: Boolean,
  val content: () -> Unit,
  val flags: Int,
  val defaultFlags: Int,
) : Lambda<Unit>(2), Function2<c1.t_2, Int, Unit> {
  override fun invoke(p1: c1.t_2, p2: Int) {
    val combined = flags or 1
    gu.f_2.a(showBackground, content, p1, combined, defaultFlags)
  }
}
