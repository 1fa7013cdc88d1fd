package app.tutorial

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory

/**
 * Written new: AnimationAssetLoader builds its composition as `b_2(json)`, the Compottie copy's constructor; its
 * composition is lottie-compose's [LottieComposition] (imported there as b_2), parsed here from the JSON text.
 */
internal fun b_2(json: String): LottieComposition =
    LottieCompositionFactory.fromJsonStringSync(json, null).let { it.value ?: throw it.exception!! }
