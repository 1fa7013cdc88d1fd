/*
 * Wraps a no-argument callback in a Function0 that runs the callback and returns Unit. A kind
 * number is stored alongside it and selects a switch branch, but all branches do the same work
 * except kind 5. For kind 5, a null callback is accepted and simply skipped. For any other kind,
 * including values past 28 that fall to the default branch, the callback is called without a
 * check.
 */
package app.console.settings;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Instances are immutable. One runner can be invoked any number of times, and it calls the wrapped
 * callback on each invocation.
 */
public final /* synthetic */ class BlockRunner implements Function0 {
    /**
     * Branch selector. Only the value 5 changes what invoke does; every other value behaves the
     * same way.
     */
    public final /* synthetic */ int kind;
    /**
     * Null is accepted here only when kind is 5. With any other kind, invoke throws
     * NullPointerException.
     */
    public final /* synthetic */ Function0 action;

    /**
     * Stores both values without checking them. A null action with a kind other than 5 therefore
     * fails later, at invoke, not here.
     */
    public /* synthetic */ BlockRunner(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    /**
     * Runs the callback synchronously on the caller's thread and returns Unit. Any exception
     * thrown by the callback propagates to the caller.
     */
    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Function0 block = this.action;
                block.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                Function0 block = this.action;
                block.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                Function0 block = this.action;
                block.invoke();
                return Unit.INSTANCE;
            }
            case 3: {
                Function0 block = this.action;
                block.invoke();
                return Unit.INSTANCE;
            }
            case 4: {
                Function0 block = this.action;
                block.invoke();
                return Unit.INSTANCE;
            }
            // The only branch with a null check. Kind 5 with a null action returns Unit without
            // calling anything, while kind 3 with a null action throws NullPointerException.
            case 5: {
                Function0 block = this.action;
                if (block != null) {
                    block.invoke();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Function0 block = this.action;
                block.invoke();
                return Unit.INSTANCE;
            }
            case 7: {
                Function0 block = this.action;
                block.invoke();
                return Unit.INSTANCE;
            }
            case 8: {
                Function0 block = this.action;
                block.invoke();
                return Unit.INSTANCE;
            }
            case 9: {
                Function0 block = this.action;
                block.invoke();
                return Unit.INSTANCE;
            }
            case 10: {
                Function0 block = this.action;
                block.invoke();
                return Unit.INSTANCE;
            }
            case 11: {
                Function0 block = this.action;
                block.invoke();
                return Unit.INSTANCE;
            }
            case 12: {
                Function0 block = this.action;
                block.invoke();
                return Unit.INSTANCE;
            }
            case 13: {
                Function0 block = this.action;
                block.invoke();
                return Unit.INSTANCE;
            }
            case 14: {
                Function0 block = this.action;
                block.invoke();
                return Unit.INSTANCE;
            }
            case 15: {
                Function0 block = this.action;
                block.invoke();
                return Unit.INSTANCE;
            }
            case 16: {
                Function0 block = this.action;
                block.invoke();
                return Unit.INSTANCE;
            }
            case 17: {
                Function0 block = this.action;
                block.invoke();
                return Unit.INSTANCE;
            }
            case 18: {
                Function0 block = this.action;
                block.invoke();
                return Unit.INSTANCE;
            }
            case 19: {
                Function0 block = this.action;
                block.invoke();
                return Unit.INSTANCE;
            }
            case 20: {
                Function0 block = this.action;
                block.invoke();
                return Unit.INSTANCE;
            }
            case 21: {
                Function0 block = this.action;
                block.invoke();
                return Unit.INSTANCE;
            }
            case 22: {
                Function0 block = this.action;
                block.invoke();
                return Unit.INSTANCE;
            }
            case 23: {
                Function0 block = this.action;
                block.invoke();
                return Unit.INSTANCE;
            }
            case 24: {
                Function0 block = this.action;
                block.invoke();
                return Unit.INSTANCE;
            }
            case 25: {
                Function0 block = this.action;
                block.invoke();
                return Unit.INSTANCE;
            }
            case 26: {
                Function0 block = this.action;
                block.invoke();
                return Unit.INSTANCE;
            }
            case 27: {
                Function0 block = this.action;
                block.invoke();
                return Unit.INSTANCE;
            }
            case 28: {
                Function0 block = this.action;
                block.invoke();
                return Unit.INSTANCE;
            }
            // Catches kind 29 and above as well as negative kinds. They run the callback exactly
            // as cases 0 to 28 do.
            default: {
                Function0 block = this.action;
                block.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
