/*
 * Captures the arguments of one header call and replays them through
 * android.support.v4.media.session.b_2.j, in the stored order, when invoke runs with a t_2
 * composer. Only flags and otherFlags are changed first: both pass through c1.b_2.D, and flags
 * also gets bit 0 set, while mask goes through unchanged.
 */
package app.animation;

import ax.b0_2;

import app.runtime.t_2;

import qx.n_2;

public final class FeedHeaderLambda implements n_2 {
	public final String key;
	public final String label;
	public final String description;
	public final long startTime;
	public final long endTime;
	public final boolean expanded;
	public final boolean selected;
	public final boolean enabled;
	public final LiveSettingsState state;
	public final SetupUpdateContinuation continuation;
	public final int flags;
	public final int otherFlags;
	public final int mask;
	

	public FeedHeaderLambda(
			String key, String label, String description,
			long startTime, long endTime,
			boolean expanded, boolean selected, boolean enabled, LiveSettingsState state,
			SetupUpdateContinuation continuation,
			int flags, int otherFlags, int mask) {
		this.key = key;
		this.label = label;
		this.description = description;
		this.startTime = startTime;
		this.endTime = endTime;
		this.expanded = expanded;
		this.selected = selected;
		this.enabled = enabled;
		this.state = state;
		this.continuation = continuation;
		this.flags = flags;
		this.otherFlags = otherFlags;
		this.mask = mask;
		
	}

	@Override
	public Object invoke(Object androidComposer, Object composer) {
		t_2 compose = (t_2) androidComposer;
		// getClass throws NullPointerException when the second argument is null; the value is
		// otherwise ignored.
		composer.getClass();
		// OR-ing with 1 sets bit 0 before the call, so flags 6 becomes 7 while 7 stays 7.
		int updateFlags = c1.b_2.D(this.flags | 1);
		int updateOtherFlags = c1.b_2.D(this.otherFlags);
		android.support.v4.media.session.b_2.j(key,
				label,
				description,
				startTime,
				endTime,
				expanded,
				selected,
				enabled,
				state,
				continuation,
				compose,
				updateFlags,
				updateOtherFlags,
				mask);
		return b0_2.a;
	}
}
