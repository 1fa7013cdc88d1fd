/*
 * An abstract base for suspend-function continuation frames that hands the caller's completion
 * straight to the Kotlin runtime's ContinuationImpl.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The frame of a suspend function between its suspensions (the state machine kotlinc generates),
 * under the name the decompiled continuations extend.
 */
public abstract class Continuation2 extends ContinuationImpl {
    public Continuation2(Continuation completion) {
        super(completion);
    }
}
