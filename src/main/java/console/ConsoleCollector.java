/*
 * Handles each emitted value by asking the host to refresh its status. The value and the mode
 * given at construction are both ignored, and the four branches are identical, so mode has no
 * effect on behavior.
 */
package console;

import ax.b0_2;

import ble.services.ConsoleCharacteristics;

import kotlin.coroutines.Continuation;

import s00.i_2;

public final class ConsoleCollector implements i_2 {
	public final int mode;
	public final ConsoleCharacteristics host;

	public ConsoleCollector(ConsoleCharacteristics host, int mode) {
		this.mode = mode;
		this.host = host;
	}

	// Every observed flow refreshes the console status on emission.
	@Override
	public final Object emit(Object value, Continuation continuation) {
		switch (mode) {
			case 0:
				host.updateStatus();
				return b0_2.a;
			case 1:
				host.updateStatus();
				return b0_2.a;
			case 2:
				host.updateStatus();
				return b0_2.a;
			default:
				host.updateStatus();
				return b0_2.a;
		}
	}
}
