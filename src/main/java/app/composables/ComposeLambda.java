/*
 * Captures a q value, two strings, a count and a timestamp, and replays them through
 * ComposeScreenHost.Content when invoke runs with a t_2 composer.
 */
package app.composables;

import ax.b0_2;

import app.runtime.b_2;
import app.runtime.t_2;

import o1.q;

import qx.n_2;

import unnamed.ComposeScreenHost;

public final class ComposeLambda implements n_2 {
    
	public final q pager;
	public final String title;
	public final String subtitle;
	public final int count;
	public final long timestamp;
	public final int flags;
	public final int modifierBits;
	
	
	public ComposeLambda(
			q pager,
			String title,
			String subtitle,
			int count,
			long timestamp, 
			int flags,
			int modifier
			) {
		this.pager = pager;
		this.title = title;
		this.subtitle = subtitle;
		this.count = count;
		this.timestamp = timestamp;
		this.flags = flags;
		this.modifierBits = modifier;
		
	}

	@Override
	public Object invoke(Object object, Object object2) {
		t_2 composer = (t_2) object;
		object2.getClass();
		// Despite its name, this local is flags with bit 0 set, passed through b_2.D; the stored
		// modifierBits goes in unchanged as the last argument.
		int modifier = b_2.D(this.flags | 1);
		ComposeScreenHost.Content(this.pager, this.title, this.subtitle, this.count, this.timestamp, composer, modifier, this.modifierBits);
		return b0_2.a;

	}
	
	
}
