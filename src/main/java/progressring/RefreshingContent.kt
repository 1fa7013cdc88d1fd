/*
 * Fills its slot with a centered box layout node. Inside it shows a Material circular spinner
 * sized from the ring geometry when the Crossfade's boolean is true, or otherwise the shared
 * ProgressRingPainter as an image. The node is created when first inserted and reused afterwards.
 * Its measure policy, composition locals, key hash and modifier are pushed into it on each pass.
 * Distinct replaceable group keys keep the slot data of the two branches apart when the boolean
 * flips.
 */
package progressring

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.layout.BoxMeasurePolicies
import app.runtime.ComposerUtils
import app.ui.components.NodeUpdates
import app.ui.onboarding.StatsUiKt

/**
 * Crossfade content: a spinner while refreshing, otherwise the progress ring painter.
 */
class RefreshingContent(val ringState: ProgressSource, val color: Color,
    val painter: ProgressRingPainter) : Function3<Boolean, Composer, Int, Unit> {
  override fun invoke(booleanValue: Boolean, composer: Composer, intValue: Int): Unit
      {
    // If the caller left the boolean's change bits empty, they are computed here: 4 when the value
    // changed and 2 when it is the same.
    val i = if (((intValue and 14) == 0)) {
      intValue or if (composer.changed(booleanValue)) { 4 } else { 2 }
    }
 else  { intValue }
    // Skipping happens only when the boolean is known unchanged and the composer allows it, so the
    // node and its child stay as they were.
    if (i and 91 == 18 && composer.skipping) {
      composer.skipToGroupEnd()
    }
 else  {
    val companion = Modifier
    val columnModifier = companion.fillMaxSize(1.0f)
    val boxMeasurePolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignment.Center,false)
    val compositeKeyHash = ComposerUtils.currentCompositeKeyHash(composer)
    val localMap = composer.currentCompositionLocalMap
    val modifier = composer.materializeModifier(columnModifier)
    val factory = ComposeUiNode.Constructor
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(factory)
    } else {
      composer.useNode()
    }
    ComposerUtils.updateNode(composer,boxMeasurePolicy,ComposeUiNode.SetMeasurePolicy)
    ComposerUtils.updateNode(composer,localMap,ComposeUiNode.SetResolvedCompositionLocals)
    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
    // The key hash is written only on insertion or when it differs from the remembered value, so
    // an unchanged hash causes no node update.
    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
      NodeUpdates.updateCompositeKeyHash(compositeKeyHash,composer,compositeKeyHash,setKeyHash)
    }
    ComposerUtils.updateNode(composer,modifier,ComposeUiNode.SetModifier)
    if (booleanValue) {
      composer.startReplaceableGroup(-1527193583)
      val arcRadius = this.ringState.arcRadius
      val strokeWidth = this.ringState.strokeWidth
      // The diameter is twice the sum of arc radius and stroke width; for example, radius 10dp
      // with stroke 4dp gives a 28dp spinner that matches the painted ring's outer edge.
      CircularProgressIndicator(companion.size((arcRadius + strokeWidth) * 2),this.color,strokeWidth,
          Color(0UL),StrokeCap.Butt,composer,0,24)
      composer.endReplaceableGroup()
    } else {
      composer.startReplaceableGroup(-1527193245)
      StatsUiKt.PainterImage(this.painter,"Refreshing",null,null,
          null,0.0f,null,composer,56,124)
      composer.endReplaceableGroup()
    }
    composer.endNode()
  }
}
}
