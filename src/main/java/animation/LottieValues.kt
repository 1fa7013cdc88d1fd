package animation

import com.airbnb.lottie.value.Keyframe
import com.airbnb.lottie.value.LottieFrameInfo

/** Lottie's keyframe, under the name that app/annotation/ArgumentHolder.kt (a shrinker-merged class) uses. */
typealias AnimationFrame = Keyframe<*>

/** Lottie's frame info that a value callback is handed, under the name ArgumentHolder uses. */
typealias FrameState = LottieFrameInfo<Any?>
