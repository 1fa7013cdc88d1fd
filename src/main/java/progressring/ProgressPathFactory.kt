/*
 * Supplies a new empty Path with even-odd fill, used by ProgressRingPainter's lazy path.
 */
package progressring

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType

object ProgressPathFactory : () -> Path {
  override fun invoke(): Path = Path().also{ thePath ->
    thePath.fillType = PathFillType.EvenOdd}
}
