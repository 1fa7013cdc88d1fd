/*
 * Builds a suspend lambda that ignores the collector and error it receives and runs one of three
 * state actions chosen by caseIndex. invoke makes a fresh instance holding the same state and case
 * and runs its body once synchronously with a successful Unit result, discarding what that body
 * returns. Case 0 sets a shared flag, case 1 only checks the captured type, and case 2 closes the
 * referenced object if there is one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

class SuspendCloseLambda(
  val state: Any,
  continuation: Continuation<Any?>?,
  val caseIndex: Int,
) : SuspendLambda(3, continuation),
  Function3<s00.i_2, Throwable?, Continuation<Any?>, Any?> {

  override fun invoke(
    collector: s00.i_2,
    error: Throwable?,
    continuation: Continuation<Any?>,
  ): Any? {
    when (caseIndex) {
      0 -> {
        val lambda = SuspendCloseLambda(state as Ref.BooleanRef, continuation, 0)
        lambda.invokeSuspend(Result.success(Unit))
        return Unit
      }

      1 -> {
        val lambda = SuspendCloseLambda(state as o8.w_2, continuation, 1)
        lambda.invokeSuspend(Result.success(Unit))
        return Unit
      }

      else -> {
        val lambda = SuspendCloseLambda(state as Ref.ObjectRef<*>, continuation, 2)
        lambda.invokeSuspend(Result.success(Unit))
        return Unit
      }
    }
  }
  override fun invokeSuspend(result: Result<Any?>): Any? {
    when (caseIndex) {
      0 -> {
        // A failed result is rethrown before the flag is set, so the flag stays false in that
        // case.
        result.getOrThrow()
        (state as Ref.BooleanRef)
          .element = true
        return Unit
      }

      1 -> {
        result.getOrThrow()
        // the captured value is only type-checked
        state as o8.w_2
        return Unit
      }

      else -> {
        result.getOrThrow()
        val ref = state as Ref.ObjectRef<*>
        // Any throwable from close is caught here and not rethrown, so this branch still returns
        // Unit.
        try {
          val closeable = ref
            .element as sa.f_2?
          if (closeable != null) {
            closeable
              .close()
          }
        } catch (throwable: Throwable) {
          Result.failure<Unit>(throwable)
        }
        return Unit
      }
    }
  }
}
