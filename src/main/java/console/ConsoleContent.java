/*
 * Supplies composable content for the console settings. Mode 0, from the one-argument constructor,
 * draws a 36-unit settings icon with a tint read from the composer, and its click handlers launch
 * or close the factory app through ConsoleActions. Mode 1, from the two-argument constructor,
 * delegates to ComposeScreenHost.render for the same host.
 */
package console;

import ax.b0_2;

import ble.services.ConsoleCharacteristics;

import app.runtime.t_2;
import app.runtime.w0;

import com.cynenix.android.R;

import o1.q;

import qx.n_2;

import app.remote2.RemoteSerializerProvider;

import u0.k1_2;
import u0.m1_2;

import unnamed.ComposeScreenHost;

import w1.m_2;

import y8.i_2;

public final class ConsoleContent implements n_2 {
	public final int mode;
	public final ConsoleCharacteristics host;

	public ConsoleContent(ConsoleCharacteristics host) {
		mode = 0;
		this.host = host;
	}

	// Creates the variant that renders the screen host.
	public ConsoleContent(ConsoleCharacteristics host, int flags) {
		mode = 1;
		this.host = host;
	}

	@Override
	public final Object invoke(Object o, Object o2) {
		switch (this.mode) {
			case 0:
				{
					t_2 composer = (t_2) o;
					int changed = (Integer) o2;
					// Both arguments come from the low two bits of changed. When the check fails,
					// the else branch calls composer.W and draws nothing.
					if (composer.T(changed & 1, (changed & 3) != 2)) {
						composer.c0(-1673459365);
						q sizeModifier = androidx.compose.foundation.layout.d_2.o(o1.n_2.a, 36);
						ConsoleCharacteristics host = this.host;
						boolean hostChanged = composer.h(host);
						Object launchAction = composer.Q();
						w0 empty = c1.n_2.a;
						// A new action is built only when the host differs or the stored slot
						// holds the empty marker, and it is written back with n0, so later calls
						// with the same host reuse the stored object.
						if (hostChanged || launchAction == empty) {
							launchAction = new ConsoleActions(host, 0);
							composer.n0(launchAction);
						}

						qx.a_2 onLaunch = (qx.a_2) launchAction;
						boolean hostChangedAgain = composer.h(host);
						Object closeAction = composer.Q();
						if (hostChangedAgain || closeAction == empty) {
							closeAction = new ConsoleActions(host, 1);
							composer.n0(closeAction);
						}

						qx.a_2 onClose = (qx.a_2) closeAction;
						Object defaultAction = composer.Q();
						// There is no host check here, because this action depends on nothing, so
						// it is built once and kept.
						if (defaultAction == empty) {
							defaultAction = new RemoteSerializerProvider(0);
							composer.n0(defaultAction);
						}

						q clickModifier = androidx.compose.foundation.a_2.i(sizeModifier, onLaunch, onClose, (qx.a_2) defaultAction);
						composer.q(false);
						b2.b_2 painter = i_2.q(R.drawable.ic_settings_console_new, composer, 6);
						long tint = ((k1_2) composer.j(m1_2.a)).f();
						sc.d_2.d(painter, null, clickModifier, null, null, 0.0F, new m_2(tint, 5), composer, 48, 56);
					} else {
						composer.W();
					}
					return b0_2.a;
				}
			default:
				{
					t_2 composer = (t_2) o;
					// This branch ignores o2 and computes its own changed value.
					int changed = c1.b_2.D(1);
					ComposeScreenHost.render(this.host, composer, changed);
					return b0_2.a;
				}
		}
	}
}
