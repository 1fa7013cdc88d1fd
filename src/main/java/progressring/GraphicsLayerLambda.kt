package progressring

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Density
import app.analytics.AnalyticsPlugin
import com.segment.analytics.kotlin.core.Settings
import kotlin.jvm.internal.Ref

/**
 * One-argument lambda picked by kind: offsets the indicator graphics layer, stores a density
 * conversion in a float reference, or passes settings to an analytics plugin.
 */
class GraphicsLayerLambda(val target: Any, val amount: Int, val kind: Int) :
    Function1<Any, Any> {

  constructor(amount: Int, state: AppMediator, extraOffset: Float, offsetState: MutableFloatState) :
      this(offsetState, amount, 0)

  override fun invoke(o: Any): Any
      {
    when (this.kind) {
    0 -> {
    val layer = o as GraphicsLayerScope
    // For example, an offset of 40 with amount 100 gives −60 px. At offset 0 the layer sits amount
    // pixels to the left.
    layer.translationX = (target as MutableFloatState).value - amount
    layer.scaleX = 1.0f
    layer.scaleY = 1.0f
    return Unit
  }
    1 -> {
    val density = o as Density
    // Converts amount pixels to dp. For example, 30 px at density 2 gives 15. The value is both
    // stored and returned.
    val converted = with(density) { amount.toDp().value }
    (target as Ref.FloatRef).element = converted
    return converted
  }
 else-> {
    val plugin = o as AnalyticsPlugin
    plugin.update(target as Settings, amount)
    return Unit
  }
}}
}
