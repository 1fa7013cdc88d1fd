/*
 * Runs one suspended step, chosen by kind, against a target whose type depends on that kind. The
 * step is a delayed combo reset, a delayed resume of a repository continuation with an exception,
 * a value handed to a status consumer, or an offset animation.
 */
package app.combo

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.spring
import androidx.compose.ui.geometry.Offset
import app.animation2.AnimationDefaults
import app.combo2.ComboResultState
import app.compose.lambda.LiveWorkoutComboState
import app.connection.ConsoleConnectionRepository
import app.connection.ReconnectResult
import app.resource.ResourceLoader
import app.status.StatusSource
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.delay

// Depending on kind, delayMillis holds a delay in milliseconds or a packed offset value.
internal class ComboResetCoroutine(
    private val kind: Int,
    private val delayMillis: Long,
    private val target: Any?,
) {
    suspend fun execute() {
        when (kind) {
            0 -> {
                delay(delayMillis)
                ComboStateHolder.reset(
                    componentState = target as LiveWorkoutComboState,
                    result = ComboResultState(),
                )
            }
            1 -> {
                val repo = target as ConsoleConnectionRepository
                // The two delays add up to delayMillis when it is at least 8; below that the first
                // delay returns at once and the wait is 8 ms.
                delay(delayMillis - 8L)
                delay(8L)
                repo.continuation?.resumeWithException(ReconnectResult(delayMillis))
            }
            2 -> {
                val source = target as StatusSource
                source.consumer.consume(delayMillis)
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val anim = target as Animatable<Offset, AnimationVector2D>
                anim.animateTo(
                    targetValue = Offset(delayMillis),
                    animationSpec = AnimationDefaults.offsetSpec,
                )
            }
            else -> {
                val loader = target as ResourceLoader
                // Jumps to the packed start offset, then springs back to zero. currentValue is
                // cleared only after animateTo returns, so a cancelled animation leaves it set.
                loader.animatable.snapTo(Offset(delayMillis))
                loader.animatable.animateTo(
                    targetValue = Offset(0L),
                    animationSpec = spring(
                        stiffness = 400f,
                        visibilityThreshold = Offset(0.5f, 0.5f),
                    ),
                )
                loader.currentValue.value = null
            }
        }
    }
}
