/*
 * Wraps a Function0 so that invoking it runs the wrapped action and then returns Unit.INSTANCE,
 * discarding whatever the action returned.
 */
package app.util.lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ActionInvoker implements Function0 {

	public final int kind;
	/**
	 * Called once per invoke with no guard around it, so any exception it throws propagates to the
	 * caller.
	 */
	public final Function0 action;

	public ActionInvoker(int kind, Function0 action) {
		this.kind = kind;
		this.action = action;
	}

	@Override
	public final Object invoke() {
		// Cases 0 through 28 and the default branch all run the same two statements, so kind has
		// no effect on behavior. Any int, including negative values or values above 28, reaches
		// the action through default. A null action throws NullPointerException on invoke for
		// every kind.
		switch (this.kind) {
			case 0:
				this.action.invoke();
				return Unit.INSTANCE;
			case 1:
				this.action.invoke();
				return Unit.INSTANCE;
			case 2:
				this.action.invoke();
				return Unit.INSTANCE;
			case 3:
				this.action.invoke();
				return Unit.INSTANCE;
			case 4:
				this.action.invoke();
				return Unit.INSTANCE;
			case 5:
				this.action.invoke();
				return Unit.INSTANCE;
			case 6:
				this.action.invoke();
				return Unit.INSTANCE;
			case 7:
				this.action.invoke();
				return Unit.INSTANCE;
			case 8:
				this.action.invoke();
				return Unit.INSTANCE;
			case 9:
				this.action.invoke();
				return Unit.INSTANCE;
			case 10:
				this.action.invoke();
				return Unit.INSTANCE;
			case 11:
				this.action.invoke();
				return Unit.INSTANCE;
			case 12:
				this.action.invoke();
				return Unit.INSTANCE;
			case 13:
				this.action.invoke();
				return Unit.INSTANCE;
			case 14:
				this.action.invoke();
				return Unit.INSTANCE;
			case 15:
				this.action.invoke();
				return Unit.INSTANCE;
			case 16:
				this.action.invoke();
				return Unit.INSTANCE;
			case 17:
				this.action.invoke();
				return Unit.INSTANCE;
			case 18:
				this.action.invoke();
				return Unit.INSTANCE;
			case 19:
				this.action.invoke();
				return Unit.INSTANCE;
			case 20:
				this.action.invoke();
				return Unit.INSTANCE;
			case 21:
				this.action.invoke();
				return Unit.INSTANCE;
			case 22:
				this.action.invoke();
				return Unit.INSTANCE;
			case 23:
				this.action.invoke();
				return Unit.INSTANCE;
			case 24:
				this.action.invoke();
				return Unit.INSTANCE;
			case 25:
				this.action.invoke();
				return Unit.INSTANCE;
			case 26:
				this.action.invoke();
				return Unit.INSTANCE;
			case 27:
				this.action.invoke();
				return Unit.INSTANCE;
			case 28:
				this.action.invoke();
				return Unit.INSTANCE;
			default:
				this.action.invoke();
				return Unit.INSTANCE;
		}
	}
}
