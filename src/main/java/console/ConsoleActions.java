/*
 * Runs one of three console commands, chosen by the mode fixed at construction. Mode 0 sends a
 * factory-app launch request through the host's service, 1 sends a close request, and any other
 * value refreshes the host status.
 */
package console;

import ax.b0_2;

import ble.services.ConsoleCharacteristics;

import com.cynenix.remote.common.message.request.FactoryAppCloseRequest;
import com.cynenix.remote.common.message.request.FactoryAppLaunchRequest;

import qx.a_2;

import service.ConsoleService;

public final class ConsoleActions implements a_2 {
	public final int mode;
	public final ConsoleCharacteristics host;

	public ConsoleActions(ConsoleCharacteristics host, int mode) {
		this.mode = mode;
		this.host = host;
	}

	@Override
	public final Object invoke() {
		switch (mode) {
			case 0:
				{
					// Launches the factory app.
					ConsoleService service = (ConsoleService) host.service;
					service.send(new FactoryAppLaunchRequest());
					break;
				}
			case 1:
				{
					// Closes the factory app.
					ConsoleService service = (ConsoleService) host.service;
					service.send(new FactoryAppCloseRequest());
					break;
				}
			default:
				host.updateStatus();
				break;
		}
		// The result is the same for every mode.
		return b0_2.a;
	}
}
